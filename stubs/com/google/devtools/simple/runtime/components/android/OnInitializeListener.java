// Part of the blocks runtime stand-in: what a component that has an Initialize step of its own
// implements; Form.callInitialize runs it.
package com.google.devtools.simple.runtime.components.android;

public interface OnInitializeListener {
    void onInitialize();
}
