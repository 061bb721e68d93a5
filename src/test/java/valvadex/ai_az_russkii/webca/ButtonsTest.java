/*
 * Drives the screen's two buttons in the launched app, finding them by position in App.shown:
 * index 4 is WEB and index 5 is EXIT. WEB must start one view intent for the site and leave the
 * screen open. EXIT must finish the screen and stop further webcam fetches. Focus must recolour
 * whichever button holds it.
 */
package valvadex.ai_az_russkii.webca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import webcam.Webcam;

@RunWith(RobolectricTestRunner.class)
public class ButtonsTest {
    @Test
    public void webOpensTheWebcamSite() throws Exception {
        Screen1 screen = App.launch();
        App.shown(screen).getChildAt(4).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://webcam.example", started.getDataString());
        // A second null start shows the click started exactly one activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void exitClosesTheScreenAndStopsTheClock() throws Exception {
        Webcam webcam = Webcam.start();
        try {
            Screen1 screen = App.launch();
            // Waiting for the first fetch fixes the served count at 1 before EXIT is pressed.
            App.waitUntil(() -> webcam.served() == 1);
            App.shown(screen).getChildAt(5).performClick();
            assertTrue(screen.isFinishing());
            // 6000 ms covers two 3000 ms ticks. The park gives any fetch made off the screen's
            // thread real time to reach the webcam, so a count still at 1 shows the clock stopped.
            App.wait(6000);
            LockSupport.parkNanos(200_000_000);
            assertEquals(1, webcam.served());
            assertNull(shadowOf(screen).getNextStartedActivity());
        } finally {
            webcam.stop();
        }
    }

    @Test
    public void eachButtonLightsUpItselfWhenFocused() throws Exception {
        Screen1 screen = App.launch();
        Button web = (Button) App.shown(screen).getChildAt(4);
        Button exit = (Button) App.shown(screen).getChildAt(5);
        assertTrue(exit.requestFocus());
        // -1 equals 0xFFFFFFFF, the unfocused text colour Screen1Test expects on EXIT; -14336 is
        // the colour the focused button takes.
        assertEquals(-1, web.getCurrentTextColor());
        assertEquals(-14336, exit.getCurrentTextColor());
        assertTrue(web.requestFocus());
        assertEquals(-14336, web.getCurrentTextColor());
        assertEquals(-1, exit.getCurrentTextColor());
    }
}
