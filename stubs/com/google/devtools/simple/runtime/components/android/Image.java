// Stand-in for the blocks runtime's Image: shows a picture, an asset or an http(s) address that
// is loaded again each time Picture is set. A picture that can't be had is logged.
package com.google.devtools.simple.runtime.components.android;

import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.ImageView;

import com.google.devtools.simple.runtime.components.android.util.MediaUtil;

import java.io.IOException;

public class Image extends AndroidViewComponent {
    public Image(Form container) {
        super(container, new ImageView(container));
    }

    /**
     * Loads off the screen's thread, which may not wait on the network, then shows the picture
     * on it.
     */
    public void Picture(String path) {
        new Thread(() -> {
            try {
                BitmapDrawable picture = MediaUtil.getBitmapDrawable(container, path);
                container.runOnUiThread(() -> ((ImageView) view).setImageDrawable(picture));
            } catch (IOException e) {
                Log.w("Image", "Unable to load " + path + ": " + e);
            }
        }).start();
    }
}
