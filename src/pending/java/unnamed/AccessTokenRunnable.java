/*
 * Runnable that calls the owner's static instanceof__3 with null as its second argument; the
 * constructor does not keep the callback.
 */
package unnamed;

import com.facebook.AccessToken;

public final class AccessTokenRunnable implements Runnable {
   public final com.facebook.hSp owner;

   public AccessTokenRunnable(final com.facebook.hSp owner, AccessToken.gGv callback) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      com.facebook.hSp.instanceof__3(this.owner, null);
   }
}
