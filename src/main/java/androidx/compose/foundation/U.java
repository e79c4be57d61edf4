package androidx.compose.foundation;

import android.widget.EditText;

import com.payu.ui.view.fragments.GlobalVaultFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The input screen's tap on a suggested UPI handle (R8 placed it in this package; kind 5, the only kind
 * that the app makes): the handle takes the place of what follows the '@' of the UPI id typed so far,
 * and the screen's text watcher then sees a complete handle.
 */
public final class U implements Function1<String, Unit> {
    public final Object target;
    public final int kind;

    public U(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(String handle) {
        EditText input = ((GlobalVaultFragment) target).inputField;
        if (input != null) {
            String text = input.getText().toString();
            int at = text.indexOf('@');
            input.setText((at < 0 ? text : text.substring(0, at)) + handle);
        }
        return Unit.INSTANCE;
    }
}
