package app.misc;

import com.tallavia.Fitness.App;

public class CrashCountingHandler
implements Thread.UncaughtExceptionHandler
{
    final public App app;

    public CrashCountingHandler(App app) {
        this.app = app;
    }


    @Override
    public void uncaughtException(final Thread thread, final Throwable ex) {
        int exceptions = App.prefs.preferences.getInt("uncaughtException", 0);
        // Stops counting at Integer.MAX_VALUE so the stored count never wraps negative.
        if (exceptions < Integer.MAX_VALUE)
            App.prefs.editor.putInt("uncaughtException", ++exceptions).commit();

        // The count is written to disk first, then the saved default handler still receives the crash.
        app.defaultExceptionHandler.uncaughtException(thread, ex);
    }
}
