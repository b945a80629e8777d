/*
 * Checks how often the full-screen ad may show, and that the start tap's loading overlay waits for
 * the ad. The helpers move the last-show time that every instance shares by reflection, and they
 * run the main looper after real waits. With the time pushed back 39 s, ShowAd_Chung refuses. At
 * 41 s back, a tap on start leads to a show.
 */
package prinonia.dailytarotcardsreading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class Ad_FullscreenTest {

    /** Moves the shared time of the last show, as the clock would move it. */
    private static void lastShownAgo(long millis) throws Exception {
        // The field is static, so the null receiver used below reads and writes the one value all
        // instances share.
        Field last = Ad_Fullscreen.class.getDeclaredField("LastViewAd_Chung");
        last.setAccessible(true);
        last.setLong(null, System.currentTimeMillis() - millis);
    }

    private static void waitAndIdle(long millis) throws InterruptedException {
        Thread.sleep(millis);
        // Runs the main looper's pending tasks after real time has passed, so work that was posted
        // back to the main thread takes effect before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsAtMostOnceIn40SecondsAndThePageWaitsForIt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ad_Fullscreen ad = activity.AdFullscreen;
        assertTrue(ad.IsAdReady());
        lastShownAgo(39000);
        assertFalse(ad.ShowAd_Chung());

        lastShownAgo(41000);
        View loading = activity.findViewById(R.id.frmLoading);
        activity.findViewById(R.id.imageViewStart).performClick();
        // Two separate idles, 300 ms then 1200 ms, let tasks queued during the first run come due
        // in the second; 1.5 s after the tap the overlay still shows.
        waitAndIdle(300);
        waitAndIdle(1200);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertTrue(ad.IsAdReady());
        // With the time set 41 s back a show would be allowed, so false here means the tap's path
        // has moved the last-show time forward, while a fresh ad is ready again.
        assertFalse(ad.ShowAd_Chung());
        waitAndIdle(3000);
        // About 4.5 s after the tap the overlay has been hidden.
        assertEquals(View.GONE, loading.getVisibility());
    }
}
