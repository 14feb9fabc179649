/*
 * Defines a binder interface with one call that passes a notification, with its package name, id
 * and tag, across processes. asInterface returns the interface for an IBinder: the object itself
 * when it lives in this process, or a Proxy2 that packs the arguments into a Parcel and sends them
 * through the binder. ParcelUtils writes the notification behind a presence marker, so null can be
 * sent too.
 */
package unnamed;

public interface NotificationSideChannel extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends android.os.Binder implements NotificationSideChannel {
        /**
         * Cast an IBinder object into an android.support.v4.app.INotificationSideChannel interface,
         * generating a proxy if needed.
         */
        public static NotificationSideChannel asInterface(android.os.IBinder obj) {
            // A null binder yields null rather than a proxy.
            if ((obj == null)) {
                return null;
            }
            // A binder from this process returns its own implementation, so no parceling happens.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof NotificationSideChannel))) {
                return ((NotificationSideChannel) iin);
            }
            return new Proxy2(obj);
        }

        public static class Proxy2 implements NotificationSideChannel {
            public android.os.IBinder binder;

            public Proxy2(android.os.IBinder binder) {
                this.binder = binder;
            }

            /** {@inheritDoc} */
            @Override
            public android.os.IBinder asBinder() {
                return binder;
            }

            /** {@inheritDoc} */
            @Override
            public void enqueueNotification(String packageName, int id, String tag, android.app.Notification notification) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    // The descriptor goes first so the receiver can check the call is meant for
                    // this interface. The fields then follow in the order the receiver must read
                    // them.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeInt(id);
                    data.writeString(tag);
                    ParcelUtils.writeParcelable(data, notification, 0);
                    // Transaction code 1 with FLAG_ONEWAY and no reply parcel, so the call returns
                    // without waiting for the other side.
                    binder.transact(1, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycled in finally, so the obtained parcel is released even when transact
                    // throws.
                    data.recycle();
                }
            }
        }
    }

    class ParcelUtils {
        public static void writeParcelable(android.os.Parcel dest, android.os.Parcelable value, int flags) {
            writeNullableParcelable(dest, value, flags);
        }

        public static <T extends android.os.Parcelable> void writeNullableParcelable(android.os.Parcel dest, T value, int flags) {
            // Writes 1 and then the object, or only 0 for null, so the reader knows whether an
            // object follows.
            if (value != null) {
                dest.writeInt(1);
                value.writeToParcel(dest, flags);
            } else {
                dest.writeInt(0);
            }
        }
    }

    String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');
    void enqueueNotification(String packageName, int id, String tag, android.app.Notification notification) throws android.os.RemoteException;

}
