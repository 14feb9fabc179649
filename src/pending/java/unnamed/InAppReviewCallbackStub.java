/*
 * Binder stub for the in-app review service callback that turns incoming transaction code 2 into
 * onResult with the Bundle read from the parcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InAppReviewCallbackStub extends BinderBase implements ResultListener6 {
   public InAppReviewCallbackStub() {
      super("com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code != 2) {
         // Any other code is left unhandled by returning false.
         return false;
      } else {
         Bundle bundle = (Bundle)ParcelUtils.readParcelable(data, Bundle.CREATOR);
         ParcelUtils.enforceNoDataAvail(data);
         this.onResult(bundle);
         return true;
      }
   }
}
