/*
 * Prints a plain-text report of the launched screen. Each shown view is described by type, text,
 * size, colour, style, alignment, focus and background. The report then follows the picture
 * through the start and two ticks, printing after each step the Image log lines that step added.
 * The describe overloads and size turn drawables, views and layout sizes into short phrases.
 */
package valvadex.ai_az_russkii.webca;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import webcam.Webcam;

/**
 * The start command (see README.md): starts the app from its launcher intent, with the webcam
 * stand-in unless -Dwebcam=off, prints what the screen shows, then lets the clock tick twice.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // Setting the system property webcam to off leaves webcam null, so each fetch fails and
        // the report says no webcam is running.
        Webcam webcam = "off".equals(System.getProperty("webcam")) ? null : Webcam.start();
        Screen1 screen = App.launch();
        System.out.println("Started " + screen.getComponentName().flattenToShortString() + " from the launcher intent");
        System.out.println("Title: " + screen.getTitle());
        System.out.println("Background: " + describe(screen.getWindow().getDecorView().getBackground()));
        ViewGroup shown = App.shown(screen);
        System.out.println("Shown, top to bottom:");
        for (int i = 0; i < shown.getChildCount(); i++) {
            System.out.println("  " + describe(shown.getChildAt(i)));
        }
        System.out.println("Clock1: TimerInterval " + screen.Clock1.TimerInterval() + " ms");
        System.out.println("ActivityStarter1: " + screen.ActivityStarter1.Action() + " " + screen.ActivityStarter1.DataUri());
        ImageView picture = (ImageView) shown.getChildAt(2);
        for (int tick = 0; tick <= 2; tick++) {
            // These snapshots are taken before waiting. On tick 0, before is null and logs is 0,
            // so the wait ends at the first picture or the first Image log line.
            Drawable before = tick == 0 ? null : picture.getDrawable();
            int logs = tick == 0 ? 0 : ShadowLog.getLogsForTag("Image").size();
            if (tick > 0) {
                // Each later step first lets one full TimerInterval pass so the clock fires.
                App.wait(screen.Clock1.TimerInterval());
            }
            // The step ends when the drawable object changes or a new Image log appears. If
            // neither happens, waitUntil fails the run.
            App.waitUntil(() -> picture.getDrawable() != before || ShadowLog.getLogsForTag("Image").size() > logs);
            System.out.println((tick == 0 ? "On start" : "After tick " + tick) + ": picture " + describe(picture.getDrawable())
                    + (webcam == null ? ", webcam stand-in not running" : ", webcam stand-in has served " + webcam.served()));
            // Skipping the earlier count prints only the log lines this step added.
            ShadowLog.getLogsForTag("Image").stream().skip(logs).forEach(log -> System.out.println("  log: " + log.msg));
        }
        if (webcam != null) {
            webcam.stop();
        }
    }

    private static String describe(Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable)) {
            // A missing drawable reads "none"; any other non-bitmap drawable falls back to its
            // toString.
            return drawable == null ? "none" : drawable.toString();
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Integer.toHexString prints negative ARGB values in full, so opaque black gives ff000000.
        return bitmap.getWidth() + "x" + bitmap.getHeight() + " image, colour #" + Integer.toHexString(bitmap.getPixel(0, 0));
    }

    /**
     * Any view that is not an ImageView is cast to TextView. That covers the buttons, which extend
     * TextView, but any other view type would throw ClassCastException.
     */
    private static String describe(View view) {
        String size = "width " + size(view.getLayoutParams().width) + ", height " + size(view.getLayoutParams().height);
        if (view instanceof ImageView) {
            return "Picture area (" + size + "): " + describe(((ImageView) view).getDrawable());
        }
        TextView text = (TextView) view;
        return view.getClass().getSimpleName() + " \"" + text.getText() + "\" (" + size + ", text #" + Integer.toHexString(text.getCurrentTextColor())
                + ((text.getTypeface().getStyle() & Typeface.BOLD) != 0 ? ", bold" : "")
                + ((text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL ? ", centred" : "")
                + (view.isFocused() ? ", focused" : "")
                + (view.getBackground() == null ? "" : ", on " + describe(view.getBackground())) + ")";
    }

    private static String size(int size) {
        // MATCH_PARENT reads "full" and WRAP_CONTENT reads "automatic"; anything else is a pixel
        // count, so 210 gives "210 px".
        return size == ViewGroup.LayoutParams.MATCH_PARENT ? "full" : size == ViewGroup.LayoutParams.WRAP_CONTENT ? "automatic" : size + " px";
    }
}
