/*
 * Runs when a task completes, and only when task.m() is true, copies three remote config values
 * into ReviewRequester's static session, day and exception thresholds, truncating each to int;
 * otherwise the thresholds keep their previous values.
 */
package app.misc;

public class ReviewConfigListener
implements p4.c_2<Boolean>
{
    final public q6.c_2 remoteConfig;

    public ReviewConfigListener(q6.c_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }


    @Override
    public void d(p4.g_2<Boolean> task) {
        if (task.m()) {
            ReviewRequester.sessionThreshold = (int)remoteConfig.d("reviewDialogThreshPlayNum");
            ReviewRequester.dayThreshold = (int)remoteConfig.d("reviewDialogThreshDay");
            ReviewRequester.exceptionThreshold = (int)remoteConfig.d("reviewDialogThreshException");
        }
    }

}
