// Stand-in for the blocks runtime's Label: a line of text on its form.
package com.google.devtools.simple.runtime.components.android;

import android.view.Gravity;
import android.widget.TextView;

public class Label extends TextViewComponent {
    public Label(Form container) {
        super(container, new TextView(container));
    }

    /**
     * 0 is left, 1 centre and 2 right.
     */
    public void Alignment(int alignment) {
        textView.setGravity(alignment == 1 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT);
    }
}
