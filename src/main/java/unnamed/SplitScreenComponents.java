/*
 * Dagger-style component wiring for split-screen features. A Builder takes a required
 * ContextHolder3 and an optional SplitScreenFactory, then builds a SplitScreenComponentImpl whose
 * SplitScreenRepository is created on first request from the factory and the holder's context,
 * then cached. From that component a ServiceComponentBuilderImpl, given a Service, builds a
 * ServiceComponentImpl that injects the same cached repository into a SplitScreenService or a
 * FloatingButtonService. Each build call needs its required module or service set first, or
 * checkBuilderRequirement throws.
 */
package unnamed;

import android.app.Service;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.core.splitscreen.FloatingButtonService;
import pl.galnovex.core.splitscreen.SplitScreenRepository;
import pl.galnovex.core.splitscreen.SplitScreenService;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SplitScreenComponents {
    public static Builder builder() {
        // Passing null selects the marker constructor, which only delegates to the no-argument
        // one.
        return new Builder(null);
    }

    public static final class Builder {
        public ContextHolder3 contextHolder;
        public SplitScreenFactory splitScreenFactory;

        public Builder(ComponentMarker marker) {
            this();
        }

        public Builder contextHolder(ContextHolder3 module) {
            // checkNotNull rejects null when the holder is set, so the check in build fails only
            // if this was never called.
            contextHolder = Preconditions.checkNotNull(module);
            return this;
        }

        public SplitScreenComponent build() {
            // Throws IllegalStateException when contextHolder is still null.
            Preconditions.checkBuilderRequirement(contextHolder, ContextHolder3.class);
            // the factory module has a default instance when none was given
            if (splitScreenFactory == null) {
                splitScreenFactory = new SplitScreenFactory();
            }
            return new SplitScreenComponentImpl(contextHolder, splitScreenFactory);
        }

        public Builder() {}
    }

    public static final class SplitScreenComponentImpl extends SplitScreenComponent {
        public Provider<SplitScreenRepository> splitScreenRepositoryProvider;
        /**
         * Self-reference handed to SwitchingProvider and to child builders so they can reach this
         * component's fields and providers.
         */
        public final SplitScreenComponentImpl splitScreenComponentImpl = this;
        public final SplitScreenFactory splitScreenFactory;
        public final ContextHolder3 contextHolder;

        public SplitScreenComponentImpl(ContextHolder3 contextHolder, SplitScreenFactory splitScreenFactory) {
            this.splitScreenFactory = splitScreenFactory;
            this.contextHolder = contextHolder;
            initialize(contextHolder, splitScreenFactory);
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            // Each call returns a fresh child builder tied to this component.
            return new ServiceComponentBuilderImpl(splitScreenComponentImpl, null);
        }

        @Override
        public void inject(GpsStateAwareApplication application) {}

        public final void initialize(ContextHolder3 contextHolder, SplitScreenFactory splitScreenFactory) {
            // DoubleCheck makes the provider compute once and return that same instance on every
            // later get, so all service injections below share one repository per component.
            splitScreenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(splitScreenComponentImpl, 0));
        }

        @Override
        public SplitScreenRepository splitScreenRepository() {
            // The first call runs SplitScreenFactory.create with the holder's context; later calls
            // return the cached result.
            return splitScreenRepositoryProvider.get();
        }

        public static final class SwitchingProvider<T> implements Provider<T> {
            public final SplitScreenComponentImpl component;
            public final int id;

            public SwitchingProvider(SplitScreenComponentImpl component, int id) {
                this.component = component;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T get() {
                // Id 0, the repository, is the only binding; any other id throws AssertionError.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // The cast is unchecked; for id 0, as set up in initialize, T is
                // SplitScreenRepository.
                return (T) component.splitScreenFactory.create(component.contextHolder.getContext());
            }
        }
    }

    public static final class ServiceComponentImpl extends SplitScreenServiceComponent {
        public final ServiceComponentImpl serviceComponentImpl = this;
        public final SplitScreenComponentImpl splitScreenComponentImpl;

        public ServiceComponentImpl(SplitScreenComponentImpl splitScreenComponentImpl, Service service) {
            this.splitScreenComponentImpl = splitScreenComponentImpl;
        }

        public final SplitScreenService injectSplitScreenService(SplitScreenService service) {
            // Both inject paths read the shared DoubleCheck provider, so a split-screen service
            // and a floating button built from one component receive the same repository.
            SplitScreenFieldSetter.injectSplitScreenRepository(service, splitScreenComponentImpl.splitScreenRepositoryProvider.get());
            return service;
        }

        @Override
        public void inject(SplitScreenService service) {
            injectSplitScreenService(service);
        }

        @Override
        public void onServiceAttached(FloatingButtonService service) {
            injectFloatingButtonService(service);
        }

        public final FloatingButtonService injectFloatingButtonService(FloatingButtonService service) {
            FloatingButtonBinding.setBreakMode(service, splitScreenComponentImpl.splitScreenRepositoryProvider.get());
            return service;
        }
    }

    public static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
        public Service service;
        public final SplitScreenComponentImpl splitScreenComponentImpl;

        public ServiceComponentBuilderImpl(SplitScreenComponentImpl splitScreenComponentImpl, ComponentMarker marker) {
            this(splitScreenComponentImpl);
        }

        @Override
        public SplitScreenServiceComponent build() {
            // Throws if service was not called on this builder before build.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(splitScreenComponentImpl, service);
        }

        @Override
        public ServiceComponentBuilderImpl service(Service service) {
            // Null is rejected when set, so build's requirement check only catches a service that
            // was never supplied.
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        public ServiceComponentBuilderImpl(SplitScreenComponentImpl splitScreenComponentImpl) {
            this.splitScreenComponentImpl = splitScreenComponentImpl;
        }
    }
}
