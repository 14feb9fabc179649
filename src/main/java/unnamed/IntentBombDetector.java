/*
 * Reports whether an Intent's extras cannot be read, counting a null intent as a bomb and logging
 * the outcome.
 */
package unnamed;

import android.content.Intent;

import com.huawei.secure.android.common.intent.SafeIntent;

public class IntentBombDetector {

    public static boolean hasIntentBomb(Intent intent) {
        boolean hasIntentBomb = true;
        if (intent == null) {
            SecureLog.logError("IntentUtils", "intent is null");
        } else if (intent instanceof SafeIntent) {
            SecureLog.logInfo("IntentUtils", "safe intent");
            // A SafeIntent answers from its own check, so no probe read is made.
            hasIntentBomb = ((SafeIntent) intent).hasIntentBomb();
        } else {
            // Reading any extra fails when the intent carries a payload that cannot be unparcelled.
            try {
                // The key's value does not matter; any Throwable from this read leaves the flag
                // true.
                intent.getStringExtra("ANYTHING");
                hasIntentBomb = false;
            } catch (Throwable e) {
            }
        }
        if (hasIntentBomb) {
            SecureLog.logError("IntentUtils", "hasIntentBomb");
        }

        return hasIntentBomb;
    }
}
