/*
 * Calls the default handler installed by App.onCreate twice and checks both parts of its job: the
 * stored crash count and the hand-off to App.defaultExceptionHandler.
 */
package app.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.tallavia.Fitness.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashCountingHandlerTest {

    @Test
    public void installedHandlerCountsTheCrashThenHandsItOn() {
        final App app = (App) RuntimeEnvironment.getApplication();
        final Throwable[] handedOn = new Throwable[1];
        // Replaced after onCreate, so the crash is captured here instead of reaching the earlier
        // platform handler.
        app.defaultExceptionHandler = (thread, e) -> handedOn[0] = e;
        final RuntimeException crash = new RuntimeException("boom");

        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        assertEquals(2, App.prefs.getInt(0, "uncaughtException"));
        assertSame(crash, handedOn[0]);
    }
}
