// Stand-in for the blocks runtime's OrientationSensor, a device: made with its container, as
// Screen1 makes it, and nothing more.
package com.google.devtools.simple.runtime.components.android;

public class OrientationSensor {
    public OrientationSensor(Form container) {
    }
}
