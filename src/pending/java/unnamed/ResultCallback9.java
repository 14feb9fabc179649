/*
 * Binder interface that sends a result bundle under a handle together with a listener.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback9 extends IInterface {

    void sendResult(String handle, Bundle result, ResultListener6 listener) throws RemoteException;
}
