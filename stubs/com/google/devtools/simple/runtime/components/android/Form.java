// Stand-in for the blocks runtime's Form: the Activity a screen is. When created it becomes the
// runtime's current form, runs the screen's $define() and fires its own Initialize event.
package com.google.devtools.simple.runtime.components.android;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.devtools.simple.runtime.components.HandlesEventDispatching;
import com.google.devtools.simple.runtime.components.android.util.MediaUtil;
import com.google.devtools.simple.runtime.events.EventDispatcher;
import com.google.youngandroid.runtime;

import gnu.mapping.Symbol;

import java.io.IOException;

public abstract class Form extends Activity implements HandlesEventDispatching {
    /**
     * The colour value that means no colour is set.
     */
    static final int COLOR_NONE = 0x00FFFFFF;
    private LinearLayout layout;

    public abstract void $define() throws Throwable;

    public abstract Object lookupInFormEnvironment(Symbol symbol, Object defaultValue);

    public abstract void addToFormEnvironment(Symbol symbol, Object object);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Scrollable(false);
        runtime.$Stthis$Mnform$St.set(this);
        try {
            $define();
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    /**
     * Shows a component's view below those added before it.
     */
    void $add(View view) {
        layout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void BackgroundColor(int argb) {
        if (argb != COLOR_NONE) {
            getWindow().setBackgroundDrawable(new ColorDrawable(argb));
        }
    }

    public void BackgroundImage(String asset) throws IOException {
        getWindow().setBackgroundDrawable(MediaUtil.getBitmapDrawable(this, asset));
    }

    public void Scrollable(boolean scrollable) {
        ViewGroup frame = scrollable ? new ScrollView(this) : new FrameLayout(this);
        if (layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        frame.addView(layout);
        setContentView(frame);
    }

    public void Title(String title) {
        setTitle(title);
    }

    /**
     * Runs a component's own Initialize step, once every component is made and set.
     */
    public void callInitialize(Object component) {
        if (component instanceof OnInitializeListener) {
            ((OnInitializeListener) component).onInitialize();
        }
    }

    /**
     * Toasts are shown only while the screen is up.
     */
    public boolean toastAllowed() {
        return !isFinishing();
    }
}
