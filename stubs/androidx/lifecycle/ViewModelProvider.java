// Stand-in for AndroidX's ViewModelProvider: returns the owner's view model of a class, made by the
// factory (by default through its (Application) or no-argument constructor) the first time.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

public class ViewModelProvider {
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    private final ViewModelStore store;
    private final Factory factory;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        this(owner, new DefaultFactory(owner));
    }

    public ViewModelProvider(ViewModelStoreOwner owner, Factory factory) {
        this.store = owner.getViewModelStore();
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(Class<T> modelClass) {
        // A local or anonymous class has no canonical name, so its key ends in null; AndroidX
        // throws IllegalArgumentException for it.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        ViewModel viewModel = store.map.get(key);
        if (!modelClass.isInstance(viewModel)) {
            viewModel = factory.create(modelClass);
            store.map.put(key, viewModel);
        }
        return (T) viewModel;
    }

    private static final class DefaultFactory implements Factory {
        private final Application application;

        DefaultFactory(ViewModelStoreOwner owner) {
            Activity activity = owner instanceof Fragment ? ((Fragment) owner).getActivity() : owner instanceof Activity ? (Activity) owner : null;
            application = activity != null ? activity.getApplication() : null;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                // Only the (Application) and no-argument constructors are tried; AndroidX's
                // default factory for activities and fragments also accepts a SavedStateHandle.
                if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
                    return modelClass.getConstructor(Application.class).newInstance(application);
                }
                return modelClass.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }
}
