/*
 * Wraps the private preference file named info and keeps one shared editor for all writes. Reads
 * go straight to preferences, and each write method applies its change at once.
 */
package app.misc;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper
{
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;
    
    public PreferencesHelper(Context context)
    {
        preferences = context.getSharedPreferences("info", Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.apply();
    }
    
    public int getInt(String key, int defaultValue)
    {
        return preferences.getInt(key, defaultValue);
    }
    
    /**
     * Same as getInt(key, defaultValue), with the arguments in the other order.
     */
    public int getInt(int defaultValue, String key)
    {
        return preferences.getInt(key, defaultValue);
    }
    
    /**
     * Same as putInt, with the value passed first.
     */
    public void setInt(int value, String key)
    {
        editor.putInt(key, value).apply();
    }
    
    public void putBoolean(String key, boolean value)
    {
        editor.putBoolean(key, value).apply();
    }
    
    public void putInt(String key, int value)
    {
        editor.putInt(key, value).apply();
    }
}
