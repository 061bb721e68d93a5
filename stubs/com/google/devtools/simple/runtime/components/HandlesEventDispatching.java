// Stand-in for the blocks runtime's HandlesEventDispatching: what a form implements to be handed
// the events registered for it.
package com.google.devtools.simple.runtime.components;

public interface HandlesEventDispatching {
    void dispatchEvent(Object componentObject, String registeredComponentName, String eventName, Object[] args);
}
