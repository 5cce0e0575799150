/*
 * Sets a TextView's text color from a color resource id, resolved through the activity's
 * resources.
 */
package app.misc;

import android.widget.TextView;

import com.tallavia.Fitness.MainActivity;

public final class ColorUtil
{
    public static void setTextColor(MainActivity mainActivity, int colorId, TextView textView)
    {
        textView.setTextColor(mainActivity.getResources().getColor(colorId));
    }
}
