/*
 * Registers a factory that builds a ComponentBinding from the container's RecognizerDependency
 * instance.
 */
package app.vision.ocr;

import common.RecognizerDependency;
import components.DependencyContainer;
import components.InstanceFactory;

public final class ProviderFactory implements InstanceFactory {
    @Override
    public final Object create(DependencyContainer container) {
        return new ComponentBinding(container.get(RecognizerDependency.class));
    }
}
