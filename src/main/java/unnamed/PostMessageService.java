/*
 * Defines a Binder interface with two calls, each receiving a CustomTabsCallback and a Bundle, and
 * onPostMessage also a message string. Stub is the receiving side. It registers itself under
 * DESCRIPTOR, checks the interface token on user calls, and reads each call's arguments from the
 * Parcel in sender order. It then invokes the abstract method and writes a no-exception reply.
 * ParcelHelper reads a Parcelable that is preceded by a presence flag. Codes Stub does not know go
 * to Binder's default handling.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface PostMessageService extends IInterface {

    /**
     * Replacing '$' with '.' yields android.support.customtabs.IPostMessageService. This same
     * string is attached in the Stub constructor and enforced on incoming calls, so it must match
     * what the caller writes.
     */
    String DESCRIPTOR =
            "android$support$customtabs$IPostMessageService".replace('$', '.');

    @SuppressWarnings("unused")
    abstract class Stub extends Binder implements PostMessageService {
        /**
         * Transaction codes are offsets from FIRST_CALL_TRANSACTION: 2 for onPostMessage and 1 for
         * relationship results. The sender must use the same numbers, or calls reach the wrong
         * case or the default.
         */
        private static final int TRANSACTION_onPostMessage = (IBinder.FIRST_CALL_TRANSACTION + 2);
        private static final int TRANSACTION_onRelationshipValidationResult =
                (IBinder.FIRST_CALL_TRANSACTION + 1);

        public Stub() {
            // Registers this object as the local implementation for DESCRIPTOR, so a lookup from
            // the same process can use it directly instead of going through a transaction.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Only user call codes carry an interface token. System codes such as
            // INTERFACE_TRANSACTION are handled without reading one.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onPostMessage: {
                    CustomTabsCallback _arg0;
                    // Arguments are read in the order the sender wrote them: first the callback
                    // binder, then the message string, then the extras flag and Bundle.
                    _arg0 = CustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    Bundle _arg2;
                    _arg2 = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
                    this.onPostMessage(_arg0, _arg1, _arg2);
                    // Writes the no-exception header the caller reads before any return value.
                    // This happens after the method returns normally.
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_onRelationshipValidationResult: {
                    CustomTabsCallback _arg0;
                    _arg0 = CustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    Bundle _arg1;
                    _arg1 = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
                    this.onRelationshipValidationResult(_arg0, _arg1);
                    reply.writeNoException();
                    break;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
            return true;
        }
    }

    void onPostMessage(CustomTabsCallback callback, String message,
                       Bundle extras) throws RemoteException;

    void onRelationshipValidationResult(CustomTabsCallback callback, Bundle extras)
            throws RemoteException;

    @SuppressWarnings("unused")
    class ParcelHelper {

        public static <T> T readNullableParcelable(Parcel in,
                                                   Parcelable.Creator<T> c) {

            // A leading int of 0 marks null. Any other value means the object follows and is built
            // by the creator.
            return (in.readInt() != 0) ? c.createFromParcel(in) : null;
        }

        public static Object readParcelable(Parcel in, Parcelable.Creator<?> parcelableCreator) {
            return readNullableParcelable(in, parcelableCreator);
        }
    }
}
