/*
 * Checks the picture area, the third shown view, against a Webcam started before and stopped after
 * each test. The tests cover a fetch on start, exactly one new fetch per 3000 ms tick, and
 * unreachable fetches that are only logged. The shows method decides a match by sampling one pixel
 * and comparing each colour channel within a small tolerance.
 */
package valvadex.ai_az_russkii.webca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.util.concurrent.locks.LockSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import webcam.Webcam;

@RunWith(RobolectricTestRunner.class)
public class PictureTest {
    private Webcam webcam;

    @Before
    public void startWebcam() throws Exception {
        webcam = Webcam.start();
    }

    @After
    public void stopWebcam() {
        webcam.stop();
    }

    /**
     * Whether the picture shows the webcam's frame, give or take what JPEG's compression moves.
     */
    private static boolean shows(ImageView picture, int frame) {
        if (picture.getDrawable() == null) {
            return false;
        }
        // The tests judge a frame by this single pixel, taken at (10, 10).
        int shown = ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(10, 10);
        // Shifts 0, 8 and 16 pick the blue, green and red bytes, skipping alpha. Each may differ
        // by up to 4, so a shown blue of 0x1F passes against an expected 0x22, which differs by 3.
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs((shown >> shift & 0xFF) - (Webcam.colorOf(frame) >> shift & 0xFF)) > 4) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void pictureOnStart() throws Exception {
        ImageView picture = (ImageView) App.shown(App.launch()).getChildAt(2);
        App.waitUntil(() -> shows(picture, 1));
        assertEquals(1, webcam.served());
        assertEquals(Webcam.WIDTH, picture.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void eachTickFetchesANewPicture() throws Exception {
        ImageView picture = (ImageView) App.shown(App.launch()).getChildAt(2);
        App.waitUntil(() -> shows(picture, 1));
        // 2900 ms stops just short of the first tick. The park lets any stray off-thread fetch
        // land, so served still being 1 shows no early fetch.
        App.wait(2900);
        LockSupport.parkNanos(200_000_000);
        assertEquals(1, webcam.served());
        for (int frame = 2; frame <= 3; frame++) {
            App.wait(3000);
            // The copy gives the lambda an effectively final value of frame.
            int expected = frame;
            App.waitUntil(() -> shows(picture, expected));
        }
        // Three frames are served: one on start plus one for each of the two ticks.
        assertEquals(3, webcam.served());
    }

    @Test
    public void webcamUnreachableKeepsTheScreenTicking() throws Exception {
        // Stopping the webcam before launch makes every fetch fail, starting with the one made on
        // start.
        webcam.stop();
        Screen1 screen = App.launch();
        App.waitUntil(() -> failures() == 1);
        App.wait(3000);
        App.waitUntil(() -> failures() == 2);
        assertFalse(screen.isFinishing());
        assertNull(((ImageView) App.shown(screen).getChildAt(2)).getDrawable());
    }

    private static long failures() {
        // Each failed fetch adds one Image log line starting with this text, so the count rises by
        // one per attempt.
        return ShadowLog.getLogsForTag("Image").stream().filter(log -> log.msg.startsWith("Unable to load http://webcam.example/cam/test.jpg")).count();
    }
}
