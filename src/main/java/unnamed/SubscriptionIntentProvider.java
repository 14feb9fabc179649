package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Builds the intent that opens the subscription purchase screen, in a primary and a secondary form.
 */
public interface SubscriptionIntentProvider {
    Intent createPrimaryIntent(Context context);

    Intent createSecondaryIntent(Context context);
}
