/*
 * Builds the Intent that opens the phone-number screen and adds one of two strings from the
 * network wrapper (its title or its URL) as the subscription-request extra. Each public create
 * method first runs prepareIntent, which makes a fresh Intent only when the wrapper reports it is
 * ready. It then runs buildPurchaseIntent, which fills in the extra on the stored Intent and
 * returns that Intent. The Intent is kept in a field shared by both create methods.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import pl.galnovex.common.configuration.WelcomePlayActivity;
import pl.galnovex.common.configuration.welcomePlayPhoneNumber.ui.WelcomePlayPhoneNumberActivity;
import pl.galnovex.common.util.PrefKeys;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberIntentFactory implements SubscriptionIntentProvider {

  /**
   * Set only by prepareIntent; it stays null until the wrapper has been ready at least once.
   */
  public Intent phoneNumberIntent;

  public PlaybackInfo networkWrapper;

  public PhoneNumberIntentFactory(PlaybackInfo mobileNetworkWrapper) {
    Intrinsics.checkNotNullParameter(mobileNetworkWrapper, "mobileNetworkWrapper");
    networkWrapper = mobileNetworkWrapper;
  }

  /**
   * Puts purchaseUrl on the stored Intent under the subscription-request key and returns that same
   * Intent object, not a copy. If no Intent was ever prepared, it throws
   * UninitializedPropertyAccessException at the first check.
   */
  public final Intent buildPurchaseIntent(String purchaseUrl) {
    Intent intent = phoneNumberIntent;
    if (intent == null) {
      Intrinsics.throwUninitializedPropertyAccessException("purchaseIntent");
      intent = null;
    }
    intent.putExtra(PrefKeys.IntentExtras.requestForSubscription, purchaseUrl);
    Intent result = phoneNumberIntent;
    if (result == null) {
      Intrinsics.throwUninitializedPropertyAccessException("purchaseIntent");
      return null;
    }
    return result;
  }

  @Override
  public Intent createPrimaryIntent(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    prepareIntent(context);
    // The wrapper's title is passed on as the subscription-request extra.
    return buildPurchaseIntent(networkWrapper.getTitle());
  }

  @Override
  public Intent createSecondaryIntent(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    prepareIntent(context);
    // Same as createPrimaryIntent, but the wrapper's URL is passed on as the extra.
    return buildPurchaseIntent(networkWrapper.getUrl());
  }

  public final void prepareIntent(Context context) {
    // When the wrapper is not ready, the field keeps any Intent built earlier, so the extra is
    // written onto that older Intent.
    if (networkWrapper.isReady()) {
      phoneNumberIntent = new Intent(context, WelcomePlayPhoneNumberActivity.class);
      // The force-play flag is set on every newly built Intent, before either create method adds
      // its own extra.
      phoneNumberIntent.putExtra(WelcomePlayActivity.forcePlayExtraKey, true);
    }
  }
}
