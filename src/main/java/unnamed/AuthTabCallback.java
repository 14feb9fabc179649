/*
 * Binder glue for AuthTabCallback. asInterface returns the in-process object registered under
 * DESCRIPTOR when there is one. Otherwise it wraps the IBinder in a Proxy2 whose only behaviour is
 * handing that binder back.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AuthTabCallback extends IInterface {
    /**
     * Built once at class load by turning each '$' into '.'; asInterface looks up the local object
     * with it.
     */
    static final String DESCRIPTOR = "android$support$customtabs$IAuthTabCallback".replace('$', '.');


    abstract class Stub extends Binder implements AuthTabCallback {

        public static AuthTabCallback asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof AuthTabCallback)
                return (AuthTabCallback) iin;
            // A remote or foreign binder gets a new wrapper on each call.
            return new Proxy2(obj);
        }

        public static class Proxy2 implements AuthTabCallback {
            public IBinder binder;

            public Proxy2(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }
        }
    }
}
