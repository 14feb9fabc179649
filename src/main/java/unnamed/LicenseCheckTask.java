/*
 * Runs a license check off the main thread with AsyncTask: doInBackground loads license info
 * through the LicenseManager singleton, lets broadcastLicenseState decide the outcome and wraps it
 * in a LicenseCheckResult. onPostExecute then runs on the main thread and either notifies the
 * listener or hands an expired state to AppBase.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import pl.galnovex.common.AppBase;

public class LicenseCheckTask extends AsyncTask<Void, Void, LicenseCheckTask.LicenseCheckResult> {
   public final OnSuccessListener2 listener;

   public LicenseCheckTask(Context context, OnSuccessListener2 listener) {
      this.listener = listener;
   }

   @Override
   public LicenseCheckTask.LicenseCheckResult doInBackground(Void... voids) {
      LicenseManager licenceManager = LicenseManager.getOrCreateInstance();
      LicenseManager.LicenseInfo licenceInfo = licenceManager.getLicenseInfoOrLoad();
      // A null license info counts as unlicensed and skips the broadcast; otherwise the
      // broadcast's return value is the result.
      boolean licenseStatus = licenceInfo != null && licenceManager.broadcastLicenseState(licenceInfo);
      return new LicenseCheckTask.LicenseCheckResult(licenseStatus);
   }

   @Override
   public void onPostExecute(LicenseCheckTask.LicenseCheckResult result) {
      super.onPostExecute(result);
      // A null result triggers neither the listener nor the expired-state handling.
      if (result != null) {
         if (LicenseCheckTask.LicenseCheckResult.isLicensed(result)) {
            this.listener.onSuccess();
         } else {
            AppBase.processLicenseExpiredState(true, true);
         }
      }

   }

   public static interface OnSuccessListener2 {
      void onSuccess();
   }

   public static class LicenseCheckResult {
      public final boolean licensed;

      public LicenseCheckResult(boolean licensed) {
         this.licensed = licensed;
      }

      public static boolean isLicensed(LicenseCheckTask.LicenseCheckResult result) {
         return result.licensed;
      }
   }
}
