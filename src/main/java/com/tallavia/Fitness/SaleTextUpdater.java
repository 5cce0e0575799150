package com.tallavia.Fitness;

import android.widget.RadioButton;
import android.widget.TextView;

import java.util.Locale;

/**
 * Updates a price button and the sale label. It touches views, so it must be posted to the UI
 * thread.
 */
public final class SaleTextUpdater implements Runnable {
    public final String text;
    public final PurchaseActivity.PriceQuery.PriceCallback parent;
    public final RadioButton button;

    public SaleTextUpdater(PurchaseActivity.PriceQuery.PriceCallback parent, RadioButton button, String text) {
        this.parent = parent;
        this.button = button;
        this.text = text;
    }

    @Override
    public final void run() {
        button.setText(text);
        if (Locale.getDefault().getLanguage().equals(Locale.JAPANESE.getLanguage())) {
            int i = PurchaseActivity.DEFAULT_FLAG;
        } else {
            int i = PurchaseActivity.DEFAULT_FLAG;
        }
        TextView textView = (TextView) parent.owner.activity.findViewById(R.id.textViewSale);
        // The sale text is empty, so the sale label stays hidden
        if (("".length() > 0 ? 1 : 0) != 0) {
            textView.setVisibility(0);
            textView.setText("");
            return;
        }
        // 8 is View.GONE; the 0 above is View.VISIBLE.
        textView.setVisibility(8);
    }
}
