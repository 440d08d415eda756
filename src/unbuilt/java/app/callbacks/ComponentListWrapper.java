/*
 * Rebuilds a registrar's component list, giving each named component a copy whose factory is a
 * tracing CallbackAdapter; unnamed components pass through as they are, and order is kept.
 */
package app.callbacks;

import com.google.firebase.components.ComponentRegistrar;

import components.Component;

import java.util.ArrayList;
import java.util.List;

public final class ComponentListWrapper {
    // Named components get their factory wrapped so creation is traced under the component's name.
    public final List<Component<?>> wrapComponents(ComponentRegistrar registrar) {
        // A fresh list is filled, so the registrar's own list is not modified.
        ArrayList<Component<?>> transformed = new ArrayList<>();
        for (Component<?> component : registrar.getComponents()) {
            String tag = component.name;
            if (tag != null) {
                // The copy keeps every other field, and the adapter keeps the original component,
                // whose factory still creates the instance.
                component = new Component<>(
                        tag,
                        component.providedTypes,
                        component.dependencies,
                        component.instantiation,
                        component.type,
                        new CallbackAdapter(0, tag, component),
                        component.publishedEvents
                );
            }
            transformed.add(component);
        }
        return transformed;
    }
}
