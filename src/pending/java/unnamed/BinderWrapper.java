/*
 * Wraps the ServiceInterface obtained from an IBinder through the AIDL Stub.asInterface. wrap
 * returns null both for a null binder and when asInterface gives null, so callers must check for
 * null.
 */
package unnamed;

import android.os.IBinder;

public class BinderWrapper {
    public final ServiceInterface service;

    public BinderWrapper(ServiceInterface service) {
        this.service = service;
    }

    public static BinderWrapper wrap(IBinder binder) {
        ServiceInterface service = binder != null
                ? ServiceInterface.Stub.asInterface(binder)
                : null;

        return service != null ? new BinderWrapper(service) : null;
    }
}
