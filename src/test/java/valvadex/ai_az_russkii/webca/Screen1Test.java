/*
 * Launches the app once and pins everything Screen1 shows at start. It checks the title, the
 * background bitmap's size, the six shown views in order with their text, colour, style, alignment
 * and sizes, and the settings of the clock and activity starter.
 */
package valvadex.ai_az_russkii.webca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
    @Test
    public void startShowsTheScreen() throws Exception {
        Screen1 screen = App.launch();
        assertEquals("Bronnitsy", screen.getTitle().toString());
        // The window background must be a bitmap, 48 by 80 pixels.
        Bitmap background = ((BitmapDrawable) screen.getWindow().getDecorView().getBackground()).getBitmap();
        assertEquals(48, background.getWidth());
        assertEquals(80, background.getHeight());

        ViewGroup shown = App.shown(screen);
        // In order: a label, the Online label, the picture, another label, WEB and EXIT.
        assertEquals(6, shown.getChildCount());
        assertEquals("Text for Label2", ((TextView) shown.getChildAt(0)).getText().toString());
        TextView online = (TextView) shown.getChildAt(1);
        assertEquals("Online", online.getText().toString());
        // 0xFF000000 is opaque black.
        assertEquals(0xFF000000, online.getCurrentTextColor());
        assertEquals(Typeface.BOLD, online.getTypeface().getStyle());
        // The mask keeps only horizontal gravity, so any vertical gravity bits do not affect the
        // check.
        assertEquals(Gravity.CENTER_HORIZONTAL, online.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, online.getLayoutParams().width);
        ImageView picture = (ImageView) shown.getChildAt(2);
        // The picture's height is a fixed 210 pixels, while its width fills the parent.
        assertEquals(210, picture.getLayoutParams().height);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, picture.getLayoutParams().width);
        assertEquals("Text for Label3", ((TextView) shown.getChildAt(3)).getText().toString());
        Button web = (Button) shown.getChildAt(4);
        Button exit = (Button) shown.getChildAt(5);
        assertEquals("WEB", web.getText().toString());
        assertEquals("EXIT", exit.getText().toString());
        assertEquals(Typeface.BOLD, exit.getTypeface().getStyle());
        for (Button button : new Button[]{web, exit}) {
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, button.getLayoutParams().width);
            // A BitmapDrawable background shows each button is drawn over an image.
            assertTrue(button.getBackground() instanceof BitmapDrawable);
        }
        // EXIT's unfocused text is opaque white, which ButtonsTest also sees as -1.
        assertEquals(0xFFFFFFFF, exit.getCurrentTextColor());

        assertEquals(3000, screen.Clock1.TimerInterval());
        assertEquals("android.intent.action.VIEW", screen.ActivityStarter1.Action());
        assertEquals("http://webcam.example", screen.ActivityStarter1.DataUri());
    }
}
