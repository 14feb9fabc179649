/*
 * Receives the Facebook login result and passes its access token to the login fragment, which then
 * fetches the user's profile. When no Facebook profile is loaded yet, a profile tracker holds the
 * result and forwards the token once a profile arrives. Errors and cancellation are ignored.
 */
package unnamed;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginResult;
import com.facebook.Profile;

public class FacebookLoginCallback implements FacebookCallback<LoginResult> {
   public ProfileTracker profileTracker;
   public final LoginFragment fragment;

   public FacebookLoginCallback(LoginFragment fragment) {
      this.fragment = fragment;
   }

   public static ProfileTracker getProfileTracker(FacebookLoginCallback callback) {
      return callback.profileTracker;
   }

   @Override
   public void onError(FacebookException error) {
   }

   @Override
   public void onSuccess(LoginResult result) {
      // without a loaded profile, wait for it before using the token
      if (Profile.getCurrentProfile() == null) {
         // The tracker is kept in a field so the waiter can reach it through getProfileTracker and
         // stop it.
         this.profileTracker = new ProfileChangeWaiter(this, result);
         this.profileTracker.startTracking();
         return;
      }

      LoginFragment.handleFacebookTokenFor(this.fragment, result.getAccessToken());
   }

   @Override
   public void onCancel() {
   }
}
