// Stand-in for the blocks runtime's Button: fires Click, GotFocus and LostFocus through the
// EventDispatcher.
package com.google.devtools.simple.runtime.components.android;

import com.google.devtools.simple.runtime.components.android.util.MediaUtil;
import com.google.devtools.simple.runtime.events.EventDispatcher;

import java.io.IOException;

public class Button extends TextViewComponent {
    public Button(Form container) {
        super(container, new android.widget.Button(container));
        view.setOnClickListener(v -> EventDispatcher.dispatchEvent(this, "Click"));
        view.setOnFocusChangeListener((v, hasFocus) -> EventDispatcher.dispatchEvent(this, hasFocus ? "GotFocus" : "LostFocus"));
    }

    public void BackgroundColor(int argb) {
        if (argb != Form.COLOR_NONE) {
            view.setBackgroundColor(argb);
        }
    }

    /**
     * The asset shown behind the button's text.
     */
    public void Image(String asset) throws IOException {
        view.setBackground(MediaUtil.getBitmapDrawable(container, asset));
    }
}
