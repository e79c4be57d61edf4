package com.payu.ui.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.checkoutpro.reConverter.QuickPayConverter;
import com.payu.india.Model.QuickPay.QuickPayItem;
import com.payu.ui.R;
import com.payu.ui.viewmodel.PaymentViewModel2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PaymentOptionFragmentTest {
    private static QuickPayItem item(String order, String name, String pg, String bankCode) {
        QuickPayItem item = new QuickPayItem();
        item.order = order;
        item.name = name;
        item.pg = pg;
        item.bankCode = bankCode;
        return item;
    }

    @Test
    public void listsQuickOptionsSortedWithLogos() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        activity.getSupportFragmentManager().beginTransaction().replace(container.getId(), new PaymentOptionFragment()).commit();
        shadowOf(Looper.getMainLooper()).idle();

        PaymentViewModel2 viewModel = new ViewModelProvider(activity).get(PaymentViewModel2.class);
        viewModel.setPaymentOptions(QuickPayConverter.toQuickOptions(Arrays.asList(
                item("3", "Axis Bank", "NB", "AXIB"), item("1", "HDFC Bank", "NB", "HDFB"), item("2", "Google Pay", "UPI", "TEZ"))), new ArrayList<>());

        RecyclerView list = container.findViewById(R.id.rv_quick_options);
        TextView viewAll = container.findViewById(R.id.tvViewAll);
        assertEquals(2, list.getChildCount());
        assertEquals("HDFC Bank", ((TextView) list.getChildAt(0).findViewById(R.id.tvQuickOptionName)).getText().toString());
        viewAll.performClick();
        assertEquals(3, list.getChildCount());
        assertEquals("Axis Bank", ((TextView) list.getChildAt(2).findViewById(R.id.tvQuickOptionName)).getText().toString());
        assertEquals(View.VISIBLE, container.findViewById(R.id.llSavedOptionsGlobalVaultResult).getVisibility());
    }
}
