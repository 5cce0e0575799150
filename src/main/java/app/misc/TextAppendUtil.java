/*
 * Appends a string resource to the builder and shows the builder's whole text in the TextView.
 */
package app.misc;

import android.widget.TextView;

import com.tallavia.Fitness.MainActivity;

public final class TextAppendUtil
{
    public static void appendText(MainActivity mainActivity, int res, StringBuilder text, TextView textView)
    {
        text.append(mainActivity.getString(res));
        textView.setText(text.toString());
    }
}
