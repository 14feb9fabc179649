/*
 * Pauses logcat collection, then zips and shares the log files or deletes them, depending on an
 * action string. doInBackground turns logcat off and polls the running services until the
 * collector service has stopped. It then performs the action, and its finally block stops the
 * collector whichever way the method exits. onPreExecute and onPostExecute show start and result
 * toasts. onPostExecute also sets the shared flag back to false, so the caller can see the task is
 * done.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.widget.Toast;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.StopWatch;
import pl.galnovex.common.logcat.LogcatCollectorService;

public class LogExportTask extends AsyncTask<String, Integer, Boolean> {
   /**
    * Shared with the caller; it is set to false only in onPostExecute, whatever the result.
    */
   public final AtomicReference<Boolean> atomicBoolean;

   public LogExportTask(AtomicReference<Boolean> atomicBoolean) {
      super();
      this.atomicBoolean = atomicBoolean;
   }

   /**
    * Compares each running service's class name with the collector class; it returns false when
    * the activity service is unavailable.
    */
   public static boolean isLogcatServiceRunning() {
      ActivityManager activityManager = (ActivityManager) AppBase.getAppCtx().getSystemService("activity");
      if (activityManager != null) {
         // Integer.MAX_VALUE asks for every running service, so none is cut off by a limit.
         Iterator serviceIterator = activityManager.getRunningServices(Integer.MAX_VALUE).iterator();

         while (serviceIterator.hasNext()) {
            if (LogcatCollectorService.class.getName().equals(((RunningServiceInfo) serviceIterator.next()).service.getClassName())) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public Boolean doInBackground(String... params) {
      // Needs at least six parameters: the log directory, four more paths for the zip, and the
      // action name. Fewer throws ArrayIndexOutOfBoundsException.
      String logDir = params[0];
      String path1 = params[1];
      String path2 = params[2];
      String path3 = params[3];
      String path4 = params[4];
      String action = params[5];
      // Turned off before the wait below, which then polls until the collector service is no
      // longer running.
      LibCore.getInstance().setLogcatEnabled(false);

      finished:
      {
         try {
            // There is one second of pause before the first check, then a check every 200 ms. The
            // loop gives up once the stopwatch passes 5000 ms, so the whole wait is about six
            // seconds.
            SystemClock.sleep(1000L);
            StopWatch stopWatch = new StopWatch();
            stopWatch.start();

            // Wait up to five seconds for the logcat collector service to stop
            do {
               if (!isLogcatServiceRunning()) {
                  if (action.equals("Share logs")) {
                     // Locale.US keeps the timestamp digits and layout the same on every device
                     // locale.
                     DateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US);
                     String manufacturer = Build.MANUFACTURER;
                     String product = Build.PRODUCT;
                     String model = Build.MODEL;
                     StringBuilder deviceBuilder = new StringBuilder();
                     deviceBuilder.append(manufacturer);
                     deviceBuilder.append("_");
                     deviceBuilder.append(product);
                     // Spaces become underscores: manufacturer X, product "Y Z" and model M give
                     // X_Y_Z_M.
                     String deviceName = deviceBuilder.append("_").append(model).toString().replace(' ', '_');
                     String timestamp = dateFormat.format(new Date());
                     StringBuilder fileNameBuilder = new StringBuilder();
                     fileNameBuilder.append("logdata_");
                     fileNameBuilder.append(deviceName);
                     fileNameBuilder.append("_");
                     fileNameBuilder.append(timestamp);
                     fileNameBuilder.append("_.zip");
                     // The zip goes in the app cache directory, and any file with the same name is
                     // removed first.
                     File zipFile = new File(AppBase.getAppCtx().getCacheDir(), fileNameBuilder.toString());
                     zipFile.delete();
                     // The log directory and the four extra paths go into one archive. A failed
                     // zip or a missing output file makes the task report failure.
                     boolean ok = LogZipper.zip(new String[]{logDir, path1, path2, path3, path4}, zipFile.getAbsolutePath());
                     if (!ok) {
                        return false;
                     }

                     if (!zipFile.exists()) {
                        return false;
                     }

                     Context shareContext = AppBase.getAppCtx();
                     StringBuilder subjectBuilder = new StringBuilder();
                     subjectBuilder.append("aAM Log files: ");
                     subjectBuilder.append(manufacturer);
                     subjectBuilder.append(" ");
                     subjectBuilder.append(product);
                     subjectBuilder.append(" ");
                     subjectBuilder.append(model);
                     subjectBuilder.append(" - ");
                     subjectBuilder.append(timestamp);
                     // Shares the zip from the "cache" location as generic binary data. The
                     // subject is built from the same device fields and timestamp as the file
                     // name.
                     ok = FileSharer.share(shareContext, "cache", zipFile.getName(), "application/octet-stream", subjectBuilder.toString(), "Sent from aAM");
                     if (!ok) {
                        return false;
                     }
                     // Leaves the labelled block, so the finally block runs and then the method
                     // returns true.
                     break finished;
                  }

                  if (action.equals("Clear logs")) {
                     // Deletes the files FileUtils2 lists with the suffixes log and txt; the
                     // result of each delete is ignored.
                     File[] logFiles = FileUtils2.listFilesWithSuffix(logDir, "log");
                     for (File logFile : logFiles) {
                        logFile.delete();
                     }

                     File[] textFiles = FileUtils2.listFilesWithSuffix(logDir, "txt");
                     int count = textFiles.length;

                     for (int i = 0; i < count; ++i) {
                        textFiles[i].delete();
                     }
                  }
                  // Any other action string also ends here, doing nothing and reporting success.
                  break finished;
               }

               SystemClock.sleep(200L);
            } while (!(stopWatch.getElapsedTime() > 5000L));

            // Reached only when the collector service is still running after the timeout.
            return false;
         } finally {
            // Runs on every exit from the try block, including the early false returns and
            // exceptions.
            LibCore.getInstance().stopLogcatCollector();
         }
      }

      return true;
   }

   @Override
   public void onPostExecute(Boolean result) {
      super.onPostExecute(result);
      this.atomicBoolean.set(false);
      if (result) {
         // The literal 0 is Toast.LENGTH_SHORT.
         Toast.makeText(AppBase.getAppCtx(), "Done - ok", 0).show();
      } else {
         Toast.makeText(AppBase.getAppCtx(), "Failed", 0).show();
      }

   }

   @Override
   public void onPreExecute() {
      super.onPreExecute();

      Context ctx = AppBase.getAppCtx();
      Toast.makeText(ctx, "Started - this can take a moment...", 0).show();
   }
}
