/*
 * Binds to an Android Service by class and exposes the connected instance through the volatile
 * service field. bind() binds with BIND_AUTO_CREATE, and on connection the object referenced by a
 * WeakBinder becomes the service and is handed to onBound, which subclasses must override.
 * Disconnection or unbind() passes the current service to onUnbound and then clears it.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public class ServiceBinder<T> {

	public volatile T service;
	public Class<T> serviceClass;
	public Context context;
	public ServiceConnection connection = new ServiceConnection() {

		@SuppressWarnings("unchecked")
		@Override
		public void onServiceConnected(ComponentName className, IBinder binder) {
			if (binder != null && binder instanceof WeakBinder) {
				T service = (T) ((WeakBinder) binder).getReference();
				ServiceBinder.this.service = service;
			}
			// This refers to the field, so when the binder is not a WeakBinder, onBound gets
			// whatever value the field held before, possibly null.
			onBound(service);
		}

		@Override
		public void onServiceDisconnected(ComponentName className) {
			if (service != null) {
				onUnbound(service);
			}
			service = null;
		}

	};
	public ServiceBinder(Context context, Class<T> serviceClass) {
		this.context = context;
		this.serviceClass = serviceClass;
	}

	public void bind() {
		Intent intent = new Intent(context, serviceClass);
		context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
	}

	public void unbind() {
		try {
			context.unbindService(connection);
			onUnbound(service);
			service = null;
		} catch (Exception e) {
			// ignore
		}
	}

	public void onBound(T service) {
		// fails unless overridden
		throw null;
	}

	public void onUnbound(T service) {
		// nothing
	}

}
