// Stand-in for AndroidX's ViewModel: state kept by a ViewModelStore for as long as its owner lives.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
