/*
 * Builds one component per Service instance from the application-level component. It keeps that
 * component for as long as this manager lives.
 */
package unnamed;

import android.app.Service;

/**
 * Makes a service's component from the application's SplitScreenComponent, once, on first use.
 */
public final class ServiceComponentManager implements GeneratedComponentSource<Object> {
    private final Service service;
    /**
     * Null until the first generatedComponent call. After that, every call returns this same
     * instance.
     */
    private Object component;

    public ServiceComponentManager(Service service) {
        this.service = service;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            // The service's Application must implement GeneratedComponentSource and yield a
            // SplitScreenComponent; otherwise these casts throw ClassCastException.
            SplitScreenComponent app = (SplitScreenComponent) ((GeneratedComponentSource<?>) service.getApplication()).generatedComponent();
            component = app.serviceComponentBuilder().service(service).build();
        }
        return component;
    }
}
