/*
 * Binder interface for a trusted web activity service. Its seven methods exchange Bundles, a
 * version number and a callback binder across processes. Stub is the receiving side: onTransact
 * checks the interface token, maps each transaction code to one interface method, unmarshals the
 * arguments and writes the result back. ParcelHelper supplies the nullable Parcelable encoding
 * that both sides must share, an int presence flag followed by the object's own data.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface TrustedWebServiceInterface extends IInterface {
    /**
     * The descriptor is built by swapping each '$' for '.', giving the dotted interface name.
     * Callers must write exactly this token for enforceInterface to accept them.
     */
    String DESCRIPTOR = "android$support$customtabs$trusted$ITrustedWebActivityService".replace('$', '.');


    Bundle requestBundle(Bundle bundle) throws RemoteException;

    Bundle transformBundle(Bundle bundle) throws RemoteException;

    Bundle invokeCallback(String name, Bundle args, IBinder callback) throws RemoteException;

    int getVersion() throws RemoteException;

    Bundle fetchBundle() throws RemoteException;

    void sendBundle(Bundle bundle) throws RemoteException;

    Bundle getStatusBundle() throws RemoteException;

    /**
     * Subclasses implement the seven methods, and this class dispatches incoming transactions to
     * them.
     */
    abstract public static class Stub extends Binder implements TrustedWebServiceInterface {
        public Stub() {
            // Attaching the interface lets Binder.queryLocalInterface hand back this object
            // directly to callers in the same process, so no parcel is used.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            final String desc = DESCRIPTOR;
            // Only codes in the user transaction range 1 to 16777215 have their interface token
            // checked. A mismatched token makes enforceInterface throw.
            if(code >= 1 && code <= 16777215) {
                data.enforceInterface(desc);
            }

            // interface descriptor query
            if(code == 1598968902) {
                reply.writeString(desc);
                return true;
            } else {
                Bundle result;
                switch(code) {
                    // Each case reads its arguments in the order the caller wrote them. It then
                    // calls the method, writes the no-exception marker, and writes any result as a
                    // nullable Parcelable with flag 1.
                    case 2:
                        result = this.requestBundle((Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR));
                        reply.writeNoException();
                        ParcelHelper.writeParcelable(reply, result, 1);
                        return true;
                    case 3:
                        result = (Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR);
                        this.sendBundle(result);
                        reply.writeNoException();
                        return true;
                    case 4:
                        int version = this.getVersion();
                        reply.writeNoException();
                        reply.writeInt(version);
                        return true;
                    case 5:
                        result = this.fetchBundle();
                        reply.writeNoException();
                        ParcelHelper.writeParcelable(reply, result, 1);
                        return true;
                    case 6:
                        result = this.transformBundle((Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR));
                        reply.writeNoException();
                        ParcelHelper.writeParcelable(reply, result, 1);
                        return true;
                    case 7:
                        result = this.getStatusBundle();
                        reply.writeNoException();
                        ParcelHelper.writeParcelable(reply, result, 1);
                        return true;
                    case 9:
                        // The argument order is fixed: the name string, then the nullable Bundle,
                        // then the callback binder.
                        result = this.invokeCallback(data.readString(), (Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR), data.readStrongBinder());
                        reply.writeNoException();
                        ParcelHelper.writeParcelable(reply, result, 1);
                        return true;
                    default:
                        // Any code not listed here goes to Binder's default handling.
                        return super.onTransact(code, data, reply, flags);
                }
            }
        }
    }

    public static class ParcelHelper {
        /**
         * A null value is written as a single 0. Anything else is written as 1 followed by the
         * object's writeToParcel output, which is the layout readNullableParcelable expects.
         */
        public static <T extends Parcelable> void writeNullableParcelable(Parcel parcel, T value, int flags) {
            if(value != null) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }

        }

        public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
            return readNullableParcelable(parcel, creator);
        }

        public static void writeParcelable(Parcel parcel, Parcelable value, int flags) {
            writeNullableParcelable(parcel, value, flags);
        }

        public static <T> T readNullableParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
            // A zero flag yields null without calling the creator.
            return parcel.readInt() != 0?creator.createFromParcel(parcel):null;
        }
    }
}
