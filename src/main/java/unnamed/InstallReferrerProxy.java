/*
 * Client-side binder proxy for the install-referrer service. newRequestParcel starts a request
 * with the service's interface token, and the caller writes the arguments. transact then sends the
 * request and returns the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InstallReferrerProxy implements IInterface
{
  public final IBinder binder;
  public final String descriptor;

  public InstallReferrerProxy(IBinder iBinder)
  {
    binder = iBinder;
    descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
  }

  @Override
  public final IBinder asBinder()
  {
    return binder;
  }

  public final Parcel newRequestParcel()
  {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(descriptor);

    return parcel;
  }

  public final Parcel transact(Parcel parcel) throws RemoteException
  {
    Parcel obtain = Parcel.obtain();
    try
    {
      binder.transact(1, parcel, obtain, 0);
      obtain.readException();
    } catch (RuntimeException e) {
      obtain.recycle();
      throw e;
    } finally {
      // The request parcel is recycled on every path, so callers must not reuse it; the returned
      // reply is theirs to recycle.
      parcel.recycle();
    }
    return obtain;
  }
}
