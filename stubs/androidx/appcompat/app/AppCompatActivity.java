// Stand-in for AndroidX's AppCompatActivity, on the FragmentActivity stand-in. It also carries the
// ComponentActivity members its callers use: activity results and the back-press dispatcher. The
// support action bar is the framework's, on the toolbar the activity gives.
package androidx.appcompat.app;

import android.content.Intent;
import android.widget.Toolbar;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class AppCompatActivity extends FragmentActivity {
    private final List<Registration<?, ?>> resultRegistrations = new ArrayList<>();
    private final OnBackPressedDispatcher onBackPressedDispatcher =
            new OnBackPressedDispatcher(AppCompatActivity.super::onBackPressed);

    private final class Registration<I, O> extends ActivityResultLauncher<I> {
        final int requestCode;
        final ActivityResultContract<I, O> contract;
        final ActivityResultCallback<O> callback;

        Registration(int requestCode, ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
            this.requestCode = requestCode;
            this.contract = contract;
            this.callback = callback;
        }

        @Override
        public void launch(I input, ActivityOptionsCompat options) {
            startActivityForResult(contract.createIntent(AppCompatActivity.this, input), requestCode,
                    options == null ? null : options.toBundle());
        }

        void deliver(int resultCode, Intent data) {
            callback.onActivityResult(contract.parseResult(resultCode, data));
        }
    }

    public <I, O> ActivityResultLauncher<I> registerForActivityResult(
            ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        // Request codes count down from 65535 in registration order (first 65535, second 65534),
        // whereas AndroidX's registry draws random codes of 65536 and above.
        Registration<I, O> registration =
                new Registration<>(0x10000 - 1 - resultRegistrations.size(), contract, callback);
        resultRegistrations.add(registration);
        return registration;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (Registration<?, ?> registration : resultRegistrations) {
            if (registration.requestCode == requestCode) {
                registration.deliver(resultCode, data);
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    @Override
    public void onBackPressed() {
        onBackPressedDispatcher.onBackPressed();
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        // Each call wraps a fresh ActionBar around the framework bar, whereas AppCompat returns
        // one kept instance, so compare contents, not identity.
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }
}
