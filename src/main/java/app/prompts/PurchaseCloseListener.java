/*
 * Closes the purchase screen when clicked.
 */
package app.prompts;

import android.view.View;

import com.tallavia.Fitness.PurchaseActivity;

public final class PurchaseCloseListener implements View.OnClickListener {
    public final PurchaseActivity activity;

    public PurchaseCloseListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
