// Stand-in for App Inventor's EventDispatcher: hands events to the forms that registered them.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EventDispatcher {
    /** Each delegate's registrations, as {component name, event name}. */
    private static final Map<HandlesEventDispatching, List<String[]>> registrations = new LinkedHashMap<>();

    public static void registerEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
        registrations.computeIfAbsent(delegate, d -> new ArrayList<>()).add(new String[] {componentName, eventName});
    }

    public static void dispatchEvent(Component component, String eventName, Object... args) {
        // Offers each event to every registered form; App Inventor offers it only to the
        // component's own dispatch delegate.
        registrations.forEach((delegate, events) -> {
            boolean handled = false;
            for (String[] registration : events) {
                if (registration[1].equals(eventName)) {
                    handled |= delegate.dispatchEvent(component, registration[0], eventName, args);
                }
            }
            delegate.dispatchGenericEvent(component, eventName, !handled, args);
        });
    }
}
