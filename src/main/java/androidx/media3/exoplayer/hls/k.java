package androidx.media3.exoplayer.hls;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.cashfree.pg.core.api.utils.CFQRUtil;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.ui.LayoutIds;
import com.cashfree.pg.ui.ViewIds;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiAppClickListener;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiPaymentModeView;
import com.google.android.material.card.MaterialCardView;
import com.payu.assetprovider.task.ImageLoadTask;

import java.util.ArrayList;

// Runs one of several deferred actions; a selects the action, b is its receiver and c its argument.
// Kind 1 fills the UPI section's app grid: one tile (icon and name) for each of the first six apps
// of the ordered list ("More" is the sixth when there are more), each tile tagged with its app id,
// kept in the section's mode cards and paying through UpiAppClickListener. Kind 4 finishes an
// asset-provider image task with its result.
public final class k implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public k(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void run() {
        if (a == 1) {
            fillUpiGrid((UpiPaymentModeView) b, (ArrayList<CFUPIApp>) c);
        } else if (a == 4) {
            ((ImageLoadTask) b).finish(c);
        }
    }

    private static void fillUpiGrid(UpiPaymentModeView upiView, ArrayList<CFUPIApp> upiApps) {
        upiView.appGrid.removeAllViews();
        upiView.modeCards.clear();
        LayoutInflater inflater = upiView.inflater;
        for (int index = 0; index < upiApps.size() && index < 6; index++) {
            CFUPIApp app = upiApps.get(index);
            View tile = inflater.inflate(LayoutIds.cf_item_upi_option, null);
            MaterialCardView card = tile.findViewById(ViewIds.cv_app);
            card.setTag(app.getAppId());
            card.setOnClickListener(new UpiAppClickListener(upiView, app, upiApps));
            try {
                ((ImageView) tile.findViewById(ViewIds.iv_cf_upi_app)).setImageBitmap(
                        CFQRUtil.getBitmapFromBase64Icon(app.getBase64Icon()));
            } catch (IllegalArgumentException e) {
                // An icon that is not base64 leaves the tile without a picture.
            }
            ((TextView) tile.findViewById(ViewIds.tv_name)).setText(app.getDisplayName());
            GridLayout.n params = new GridLayout.n();
            params.height = -2;
            params.width = -2;
            params.topMargin = 8;
            params.a();
            params.b_3 = GridLayout.l(Integer.MIN_VALUE, 1, GridLayout.A, 1.0f);
            tile.setLayoutParams(params);
            upiView.appGrid.addView(tile);
            upiView.modeCards.add(card);
        }
    }
}
