package androidx.compose.ui.text.input;

import com.cashfree.pg.ui.hidden.checkout.CardDeleteCallback;

import org.json.JSONObject;

/**
 * The answer to a saved card's delete: b is the DAO that sends the request, a_4 the callback that
 * takes the card off the checkout once the server has deleted it.
 */
public final class p implements com.cashfree.pg.ui.hidden.dao.AsyncDao.ResponseListener {
    public com.cashfree.pg.ui.hidden.dao.AsyncDao b;
    public CardDeleteCallback a_4;

    @Override
    public void onResponse(JSONObject response) {
        a_4.onDeleted();
    }

    @Override
    public void onError(JSONObject error) {
        a_4.onDeleteFailed();
    }
}
