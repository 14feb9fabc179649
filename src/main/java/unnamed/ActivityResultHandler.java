/*
 * Defines a handler that takes an activity result's request code, result code and Intent and
 * returns a boolean. It comes with a value holder for those three fields and a factory that builds
 * handlers from a CallbackManager's onActivityResult method reference. The holder compares and
 * hashes all three fields, and its data may be null.
 */
package unnamed;

import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

public interface ActivityResultHandler {

    final class ActivityResultParams {
        public final Intent data;
        public final int requestCode;
        public final int resultCode;

        public ActivityResultParams(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }

        /**
         * Equal only when both codes match and data compares equal through
         * Intrinsics.areEqual.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActivityResultParams)) {
                return false;
            }
            ActivityResultParams that = (ActivityResultParams) obj;
            if (this.requestCode != that.requestCode) {
                return false;
            }
            if (this.resultCode != that.resultCode) {
                return false;
            }
            if (!Intrinsics.areEqual(this.data, that.data)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Combines the two codes with the usual multiply-by-31 scheme, then adds the Intent's
            // hash. A null Intent adds 0, so holders with equal codes and null data hash alike,
            // which matches equals.
            int hashCode = ((Integer.hashCode(this.requestCode) * 31) + Integer.hashCode(this.resultCode)) * 31;
            Intent intent = this.data;
            return hashCode + (intent == null ? 0 : intent.hashCode());
        }

        public String toString() {
            return "ActivityResultParameters(requestCode=" + this.requestCode + ", resultCode=" + this.resultCode + ", data=" + this.data + ')';
        }
    }


    final class ActivityResultFactory {
        public static final ActivityResultFactory instance = new ActivityResultFactory();

        public static final ActivityResultHandler create() {
            // Returns a new handler on each call, backed by the Facebook SDK's CallbackManagerImpl.
            return com.facebook.CallbackManager.Factory.create()::onActivityResult;
        }
    }

    /**
     * A handler made by the factory returns whatever the CallbackManager's onActivityResult
     * returns for the same three arguments.
     */
    boolean onActivityResult(int i, int i2, Intent intent);
}
