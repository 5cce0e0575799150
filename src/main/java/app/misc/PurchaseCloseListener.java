/*
 * Finishes the purchase activity when its close button is tapped.
 */
package app.misc;

import android.view.View;

import com.tallavia.Fitness.PurchaseActivity;

public class PurchaseCloseListener implements View.OnClickListener
{
    public final PurchaseActivity activity;

    public PurchaseCloseListener(PurchaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
