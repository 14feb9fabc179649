/*
 * Factory whose single static method builds an android.credentials.ClearCredentialStateException
 * from a type string and a message.
 */
package unnamed;

import android.credentials.ClearCredentialStateException;

public final class ClearCredentialStateExceptionFactory {
    public static ClearCredentialStateException create(String type, String message) {
        return new ClearCredentialStateException(type, message);
    }
}
