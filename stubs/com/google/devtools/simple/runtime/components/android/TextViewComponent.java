// Part of the blocks runtime stand-in: a shown component with text (a Label or a Button). Its
// text is black until TextColor sets another colour.
package com.google.devtools.simple.runtime.components.android;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

public abstract class TextViewComponent extends AndroidViewComponent {
    protected final TextView textView;

    protected TextViewComponent(Form container, TextView textView) {
        super(container, textView);
        this.textView = textView;
        textView.setTextColor(Color.BLACK);
    }

    public void Text(String text) {
        textView.setText(text);
    }

    public void TextColor(int argb) {
        if (argb != Form.COLOR_NONE) {
            textView.setTextColor(argb);
        }
    }

    public void FontBold(boolean bold) {
        textView.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
