/*
 * Adapts a raw binder to the service interface by converting it into a stub through the stub
 * factory and wrapping that stub.
 */
package unnamed;

import android.os.IBinder;

public final class BinderServiceProxy implements ServiceProxyInterface {

    public final ServiceStub stub;


    public BinderServiceProxy(ServiceStub stub) {
        this.stub = stub;
    }



    public static BinderServiceProxy asInterface(IBinder binder) {
        ServiceStub stub = ServiceStub.factory.fromBinder(binder);
        BinderServiceProxy proxy = new BinderServiceProxy(stub);
        return proxy;
    }

}
