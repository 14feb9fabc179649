package unnamed;

import com.facebook.Profile;

/**
 * One-shot: the first profile change stops the tracker and passes the login result's token to the
 * fragment.
 */
public class ProfileChangeWaiter extends ProfileChangeTracker {
   public final FacebookLoginCallback callback;
   public final FacebookLoginResult loginResult;

   public ProfileChangeWaiter(FacebookLoginCallback callback, FacebookLoginResult loginResult) {
      super();
      this.callback = callback;
      this.loginResult = loginResult;
   }

   @Override
   public void onProfileChanged(Profile oldProfile, Profile newProfile) {
      FacebookLoginCallback.getProfileTracker(this.callback).stopTracking();
      LoginFragment.handleFacebookTokenFor(this.callback.fragment, this.loginResult.getAccessToken());
   }
}
