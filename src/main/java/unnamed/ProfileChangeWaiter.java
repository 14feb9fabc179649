/*
 * Waits for the current Facebook profile to change, then stops the tracker stored in the callback,
 * which is this same object, and passes the saved login token to the fragment, so later profile
 * changes do not repeat the request.
 */
package unnamed;

import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginResult;

public class ProfileChangeWaiter extends ProfileTracker {
   public final FacebookLoginCallback callback;
   public final LoginResult loginResult;

   public ProfileChangeWaiter(FacebookLoginCallback callback, LoginResult loginResult) {
      super();
      this.callback = callback;
      this.loginResult = loginResult;
   }

   @Override
   protected void onCurrentProfileChanged(Profile oldProfile, Profile newProfile) {
      FacebookLoginCallback.getProfileTracker(this.callback).stopTracking();
      LoginFragment.handleFacebookTokenFor(this.callback.fragment, this.loginResult.getAccessToken());
   }
}
