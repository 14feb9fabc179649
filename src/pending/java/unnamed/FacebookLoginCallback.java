package unnamed;

import com.facebook.FacebookException;
import com.facebook.Profile;

/**
 * Passes the Facebook token to the fragment once a profile is available. The tracker is kept so
 * ProfileChangeWaiter can stop it. Errors and cancellation send nothing to the page.
 */
public class FacebookLoginCallback implements LoginResultCallback<FacebookLoginResult> {
   public ProfileChangeTracker profileTracker;
   public final LoginFragment fragment;

   public FacebookLoginCallback(LoginFragment fragment) {
      this.fragment = fragment;
   }

   public static ProfileChangeTracker getProfileTracker(FacebookLoginCallback callback) {
      return callback.profileTracker;
   }

   @Override
   public void onError(FacebookException error) {
   }

   @Override
   public void onSuccess(FacebookLoginResult result) {
      // without a loaded profile, wait for it before using the token
      if (Profile.getCurrentProfile() == null) {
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
