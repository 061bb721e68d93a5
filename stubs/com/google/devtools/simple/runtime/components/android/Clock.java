// Stand-in for the blocks runtime's Clock: fires Timer every TimerInterval ms on the screen's
// thread, from its Initialize step until its screen is closed.
package com.google.devtools.simple.runtime.components.android;

import android.os.Handler;
import android.os.Looper;

import com.google.devtools.simple.runtime.events.EventDispatcher;

public class Clock implements OnInitializeListener, Runnable {
    private final Form container;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int interval = 1000;

    public Clock(Form container) {
        this.container = container;
    }

    public int TimerInterval() {
        return interval;
    }

    public void TimerInterval(int interval) {
        this.interval = interval;
    }

    @Override
    public void onInitialize() {
        handler.postDelayed(this, interval);
    }

    /**
     * One tick.
     */
    @Override
    public void run() {
        if (!container.isFinishing()) {
            EventDispatcher.dispatchEvent(this, "Timer");
            handler.postDelayed(this, interval);
        }
    }
}
