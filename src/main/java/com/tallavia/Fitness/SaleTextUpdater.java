/*
 * Runnable that writes a price string onto a purchase-option radio button and then sets the sale
 * label on the purchase screen, which it reaches through the parent callback's owner activity.
 */
package com.tallavia.Fitness;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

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
        // The label is looked up on each run, so the activity's content view must be set by then.
        TextView textView = parent.owner.activity.findViewById(R.id.textViewSale);
        // The sale text is empty, so the sale label stays hidden
        if ("".length() > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("");
            return;
        }
        textView.setVisibility(View.GONE);
    }
}
