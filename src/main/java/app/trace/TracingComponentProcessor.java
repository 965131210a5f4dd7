/*
 * Rewrites the components of a Firebase registrar so that creating each named component is
 * recorded as a trace section under its name. Unnamed components pass through unchanged, and the
 * output keeps the registrar's order. The wrapping factory calls the component's own factory
 * inside traceCall, which opens the section before creation and closes it afterwards.
 */
package app.trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class TracingComponentProcessor implements ComponentRegistrarProcessor {

    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        List<Component<?>> components = new ArrayList<>();


        for (Component<?> component : registrar.getComponents()) {
            String name = component.getName();

            if (name != null) {
                // Named components get a factory that records each instantiation as a trace section.
                @SuppressWarnings("unchecked")
                final Component<Object> original = (Component<Object>) component;
                // The lambda captures original rather than the reassigned component, so traceCall
                // invokes the original factory instead of the wrapper itself.
                component = original.withFactory((container) -> traceCall(name, original, container));
            }

            components.add(component);
        }

        return components;
    }

    private static Object traceCall(String name, Component<?> component, ComponentContainer container) {
        try {
            TraceHelper.beginTrace(name);

            return component.getFactory().create(container);
        } finally {
            TraceHelper.endTrace();
        }
    }

}
