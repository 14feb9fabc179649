/*
 * Starts an account sync against the license server and passes its answer on to the license sync
 * service. startSync builds a task on a background function, and run() registers it with the
 * session provider. getUrl builds the login URL, which includes the current loggedIn flag. When
 * finish() is called, the sync moves to the thread pool. There syncAccount posts the stored
 * credentials, retries until it gets a reply, and then either shows an error toast or hands the
 * reply to LicenseSyncService.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import pl.galnovex.automapa.R;

public class AccountSyncTask extends RetryingHttpPoster implements ModelHandle {
   public static final String TAG19 = LogTags.tagFor(AccountSyncTask.class);
   /**
    * Written through setPromotionVisible and read each time getUrl builds the URL, so the URL
    * carries whatever value was set last. The atomic holder lets it be read and written without
    * extra locking.
    */
   public AtomicBoolean loggedIn = new AtomicBoolean(false);
   /**
    * Held weakly so the task never keeps a context alive; syncAccount returns early once it has
    * been cleared.
    */
   public WeakReference<Context> contextRef;

   public AccountSyncTask(Context context) {
      this.contextRef = new WeakReference<>(context);
   }

   public static void startSync() {
      // Only the app context is captured, and only weakly. If it is gone by the time the function
      // runs, the task gets a null context and its sync later does nothing.
      WeakReference<Context> contextRef = new WeakReference<>(LibCore.getAppContext());
      AsyncTasks.executeFunction((v) -> {new AccountSyncTask((Context)contextRef.get()).run(); return null;});
   }

   private void run() {
       // Only registers with the settings. The sync itself starts in finish().
       LibCore.getInstance().getSessionProvider().onAdded(this);
   }

   @Override
   public String getUrl() {
      // All parts except loggedIn come from LibCore and the device build fields. The assembled URL
      // is then encoded as a whole.
      return NetworkUtils.encodeUrl(
              LicenseUrls.buildLoginUrl(
                      LibCore.getInstance().getServerNames().getMC(),
                      LibCore.getInstance().getDeviceId(),
                      LibCore.getInstance().getAppCode(),
                      LibCore.getInstance().getBuildNumber(),
                      LibCore.getInstance().getAppVersion(),
                      LibCore.getInstance().isLicenseValid(),
                      Build.MODEL,
                      this.loggedIn.get(),
                      Build.MANUFACTURER
              )
      );
   }

   @Override
   public void setPromotionVisible(boolean loggedIn) {
      // Sent as huawei_promo_30d, the answer the login page sends under that name too.
      this.loggedIn.set(loggedIn);
   }

   @Override
   public void setLifetimePromotion(boolean syncing) {

   }

   @Override
   public void finish() {
      // Moved to the pool because syncAccount blocks on up to ten network posts in a row.
      AsyncTasks.runOnPool(() -> this.runSync());
   }

   public final void runSync() {
      this.syncAccount();
   }

   public final void syncAccount() {
      // A null here means the context was collected; no request is sent and cancel() is not
      // reached.
      Context context = (Context)this.contextRef.get();
      if (context == null) {
         return;
      }

      MapCloudSettings settings = MapCloudSettings.Companion.getInstance();

      try {
         JSONObject obj = new JSONObject();
         obj.put("email", settings.getUserEmail());
         obj.put("passwd", settings.getPasswordHash());
         obj.put("uu", settings.getUuToken());
         String optionsString = obj.toString();
         String result = "";

         // Up to 10 attempts until a non-empty response arrives
         for(int i = 0; i < 10; ++i) {
            // A null or empty reply counts as a failed attempt. The next attempt follows at once,
            // with no wait in between.
            result = this.post3(optionsString);
            if (!TextUtils.isEmpty(result)) {
               break;
            }
         }

         // Reached with an empty result only after all ten attempts failed. The toast goes through
         // a Handler on the main looper because a Toast must be shown from the UI thread.
         if (TextUtils.isEmpty(result)) {
            (new Handler(context.getMainLooper())).post(() -> Toast.makeText(context, R.string.network_connection_error, Toast.LENGTH_SHORT).show());
         } else {
            final ResultCallback10 callback = LibCore.getInstance().getAccountSyncCallback();

            // Success and error from the license sync are forwarded as they are to the callback
            // fetched from LibCore just before.
            LicenseSyncService.sync(result, settings,
                    () -> callback.onSuccess(),
                    (code, message) -> callback.onError(code, message)
            );
         }
      } catch (Exception e) {
      } finally {
         // Runs after success, after a failed network round and after any exception. The one path
         // that skips it is the early return on a missing context.
         this.cancel();
      }
   }
}
