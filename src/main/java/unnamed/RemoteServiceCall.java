/*
 * Callback that runs one operation on a service object and may throw RemoteException.
 */
package unnamed;

import android.os.RemoteException;

public interface RemoteServiceCall<ServiceT, ReturnT>
{
	ReturnT call(ServiceT pService) throws RemoteException;
}
