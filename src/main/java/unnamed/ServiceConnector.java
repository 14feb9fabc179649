package unnamed;

import android.content.Context;

/**
 * Keeps a local service bound: connect binds it, disconnect releases it. Subclasses that need the
 * service take it in onConnected, or read it with getService while connected.
 */
public class ServiceConnector<T> extends ServiceBinder<T> {

	public ServiceConnector(Context context, Class<T> serviceClass) {
		super(context, serviceClass);
	}

	public void connect() {
		bind();
	}

	public void disconnect() {
		unbind();
	}

	public T getService() {
		return service;
	}

	@Override
	public void onBound(T service) {
		onConnected(service);
	}

	@Override
	public void onUnbound(T service) {
		onDisconnected(service);
	}

	/** By default the connection only keeps the service bound. */
	public void onConnected(T service) {
	}

	public void onDisconnected(T service) {
	}
}
