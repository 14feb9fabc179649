/*
 * Builds the web address for a dialog action and opens it in a Custom Tab. The constructor picks
 * the host: actions matching a GamingAction raw value go to the gaming dialog authority, and all
 * others go to the dialog authority with the Graph API version prefixed. In both cases the bundle
 * becomes the query parameters. setUri can replace the result later, and openInPackage launches
 * whatever uri holds, returning false instead of throwing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;
import com.facebook.internal.GamingAction;
import com.facebook.internal.ServerProtocol;
import com.facebook.internal.Utility;
import com.facebook.login.CustomTabPrefetchHelper;

import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class DialogRequest {
   public static final DialogRequest.Companion Companion = new DialogRequest.Companion(null);
   public Uri uri;

   /**
    * A null bundle becomes an empty one. Actions matching a GamingAction raw value use the web
    * domain path; any other action goes through Companion.buildDialogUri.
    */
   public DialogRequest(String action, Bundle parameters) {
      Intrinsics.checkNotNullParameter(action, "action");
      if (parameters == null) {
         parameters = new Bundle();
      }

      // Collects each GamingAction raw value to test the action against. An action such as
      // "example" matches none, so the else branch builds "<graph version>/dialog/example" on the
      // dialog authority.
      GamingAction[] actionTypes = GamingAction.values();
      ArrayList<Object> rawValues = new ArrayList<>(actionTypes.length);
      for (GamingAction actionType : actionTypes) {
         rawValues.add(actionType.getRawValue());
      }

      if (rawValues.contains(action)) {
         this.uri = Utility.buildUri(ServerProtocol.getGamingDialogAuthority(), "/dialog/" + action, parameters);
      } else {
         this.uri = Companion.buildDialogUri(action, parameters);
      }

   }

   public final void setUri(Uri uri) {
      // When CrashGuard.isGuarded reports this instance, the setter leaves uri unchanged; any
      // failure goes to CrashGuard.report.
      if (!CrashGuard.isGuarded(this)) {
         try {
            Intrinsics.checkNotNullParameter(uri, "<set-?>");
            this.uri = uri;
         } catch (Throwable e) {
            CrashGuard.report(e, this);
         }
      }

   }

   public final boolean openInPackage(Activity activity, String packageName) {
      if (CrashGuard.isGuarded(this)) {
         return false;
      }
      try {
         Intrinsics.checkNotNullParameter(activity, "activity");
         CustomTabsSession session = CustomTabPrefetchHelper.getPreparedSessionOnce();
         CustomTabsIntent launcher = new CustomTabsIntent.Builder(session).build();
         // Restricting the intent to packageName means only that app can handle it. If no matching
         // activity exists, launchUrl throws ActivityNotFoundException and the method returns
         // false.
         launcher.intent.setPackage(packageName);

         try {
            launcher.launchUrl(activity, this.uri);
            return true;
         } catch (ActivityNotFoundException e) {
            return false;
         }
      } catch (Throwable e) {
         // Any other failure is reported to CrashGuard and also yields false.
         CrashGuard.report(e, this);
         return false;
      }
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Uri buildDialogUri(String action, Bundle parameters) {
         Intrinsics.checkNotNullParameter(action, "action");
         return Utility.buildUri(ServerProtocol.getDialogAuthority(), com.facebook.FacebookSdk.getGraphApiVersion() + "/dialog/" + action, parameters);
      }
   }
}
