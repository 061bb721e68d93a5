// Stand-in for the blocks runtime's EventDispatcher: keeps which forms want which component
// events, and hands each event that happens to every form registered for its name.
package com.google.devtools.simple.runtime.events;

import com.google.devtools.simple.runtime.components.HandlesEventDispatching;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventDispatcher {
    /**
     * One registration: the form that handles the event and the component name it was
     * registered under.
     */
    private static final class Registration {
        final HandlesEventDispatching form;
        final String componentName;

        Registration(HandlesEventDispatching form, String componentName) {
            this.form = form;
            this.componentName = componentName;
        }
    }

    private static final Map<String, List<Registration>> registrations = new HashMap<>();

    private EventDispatcher() {
    }

    public static void registerEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
        List<Registration> forEvent = registrations.computeIfAbsent(eventName, name -> new ArrayList<>());
        for (Registration registration : forEvent) {
            if (registration.form == form && registration.componentName.equals(componentName)) {
                return;
            }
        }
        forEvent.add(new Registration(form, componentName));
    }

    public static void unregisterEventForDelegation(String componentName, String eventName) {
        List<Registration> forEvent = registrations.get(eventName);
        if (forEvent != null) {
            forEvent.removeIf(registration -> registration.componentName.equals(componentName));
        }
    }

    /**
     * Called by a component when its event happens. Each form registered for the event name is
     * handed the component, the registered name, the event name and the arguments; the form
     * decides whether the component is the one it bound under that name.
     */
    public static void dispatchEvent(Object component, String eventName, Object... args) {
        List<Registration> forEvent = registrations.get(eventName);
        if (forEvent != null) {
            // A copy, since a form may unregister while it is handed the event.
            for (Registration registration : new ArrayList<>(forEvent)) {
                registration.form.dispatchEvent(component, registration.componentName, eventName, args);
            }
        }
    }

    public static String makeFullEventName(String componentName, String eventName) {
        return componentName + '$' + eventName;
    }
}
