// Part of the blocks runtime stand-in: loads a picture from the app's assets or from an http(s)
// address.
package com.google.devtools.simple.runtime.components.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.google.devtools.simple.runtime.components.android.Form;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class MediaUtil {
    private MediaUtil() {
    }

    /**
     * An address waits on the network, so it is not for the screen's thread.
     */
    public static BitmapDrawable getBitmapDrawable(Form form, String path) throws IOException {
        boolean web = path.startsWith("http://") || path.startsWith("https://");
        try (InputStream in = web ? new URL(path).openStream() : form.getAssets().open(path)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Not a picture: " + path);
            }
            return new BitmapDrawable(form.getResources(), bitmap);
        }
    }
}
