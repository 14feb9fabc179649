/*
 * Passes the given Intent through unchanged as the launch intent and wraps the returned result
 * code and Intent in an ActivityResult. gGv rejects a null context or input through
 * Intrinsics.checkNotNull. The Companion holds no state and is created once as INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActivityResultContract2 extends Axn<Intent, ActivityResult> {

    public static final Companion INSTANCE = new Companion(null);

    @Override
    public Intent gGv(Context context, Intent input) {
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(input, "input");
        return input;
    }

    @Override
    public ActivityResult jnn(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
