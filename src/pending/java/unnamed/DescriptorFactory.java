/*
 * Static factory that builds a Descriptors.Builder from a pip repository, event bus and coroutine
 * dispatcher through FeatureFactory. Dagger's provides check throws a NullPointerException when
 * that builder comes back null.
 */
package unnamed;

import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Preconditions;

public final class DescriptorFactory implements ObjectProvider<Descriptors.Builder> {
    public static Descriptors.Builder create(PipRepository repository, EventBus2 bus, CoroutineDispatcher dispatcher) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createDescriptorsBuilder(repository, bus, dispatcher));
    }
}
