/*
 * Lazily creates one shared manager with double-checked locking. The volatile field lets threads
 * skip the lock once the instance is set. The second null check under LOCK stops two threads that
 * both saw null from each creating an instance.
 */
package unnamed;

import com.huawei.location.base.activity.callback.ARCallback;

public final class ARCallbackManager<ARCallBackInfo> extends BaseManager {
    public static volatile ARCallbackManager sInstance = null;
    public static final byte[] LOCK = new byte[0];

    public static ARCallbackManager getInstance() {
        byte[] bArr;
        if (sInstance == null) {
            bArr = LOCK;
            synchronized (bArr) {
                if (sInstance == null) {
                    sInstance = new ARCallbackManager();
                }
            }
        }
        return sInstance;
    }

    @Override
    public final String getName() {
        return "ARCallbackManager";
    }

    public static final class CallbackEntry extends RouterCallbackHolder {
        public ARCallback callback;

        /**
         * Two entries are equal when their callbacks are equal; otherwise the superclass decides.
         * callback must be set before comparing, because it is dereferenced directly.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (obj instanceof CallbackEntry) {
                CallbackEntry callbackEntry = (CallbackEntry) obj;
                if (this.callback.equals(callbackEntry.callback)) {
                    return true;
                }
            }
            return super.equals(obj);
        }

        public final ARCallback getCallback() {
            return this.callback;
        }

        @Override
        public final int hashCode() {
            return super.hashCode();
        }

        public final void setCallback(ARCallback aRCallback) {
            this.callback = aRCallback;
        }
    }
}
