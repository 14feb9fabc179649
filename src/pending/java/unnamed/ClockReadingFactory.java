/*
 * Factory that turns a ClockSource from its held provider into a ClockReading on each get through
 * ClockReadings.from, rejecting a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ClockReadingFactory implements DependencyFactory<ClockReading> {
    public final DependencyProvider<ClockSource> provider;

    public ClockReadingFactory(final DependencyProvider<ClockSource> provider) {
        this.provider = provider;
    }

    public static ClockReading convert(final ClockSource clockSource) {
        return Preconditions.checkNotNullFromProvides(ClockReadings.from(clockSource));
    }

    public static ClockReadingFactory of(final DependencyProvider<ClockSource> provider) {
        return new ClockReadingFactory(provider);
    }

    @Override
    public ClockReading get() {
        // A new source is fetched on every call, and nothing is cached here.
        return convert(this.provider.get());
    }
}
