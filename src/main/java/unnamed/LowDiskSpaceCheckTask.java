/*
 * Native task that checks free space at a path and shows or clears status bar notification 4003.
 * After each run, onEnd posts a fresh task for the same path unless cancelDiskWarning has set the
 * shared static status to 999. A status of 0 lets a run check.
 */
package unnamed;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.ExternalStorageUtil;
import pl.galnovex.common.util.PrefKeys;

public class LowDiskSpaceCheckTask extends AbstractNativeTask {

    public final String TAG = PrefKeys.objectTag(this);
    public String path;
    public boolean delayed = false;
    /**
     * Shared by all instances; volatile so a cancel from another thread is seen by the next run or
     * onEnd.
     */
    public static volatile int status = 0;

    // creating a task re-enables checks stopped by cancelDiskWarning()
    public LowDiskSpaceCheckTask() {
        status = 0;
    }

    public LowDiskSpaceCheckTask(String path) {
        this();
        this.path = path;
    }

    public static void cancelDiskWarning() {
        status = 999;
        StatusBarNotificationUtil.cancelNotification(4003);
    }

    @Override
    public void onEnd() {
        if (status != 999) {
            LowDiskSpaceCheckTask lowDiskSpaceCheckTask = new LowDiskSpaceCheckTask(this.path);
            // High memory  5 min, Low memory  30 sec
            lowDiskSpaceCheckTask.setDelayBeforeExecutionInMillis(this.delayed ? 30000L : 300000L);
            EventBus2.getInstance().post(lowDiskSpaceCheckTask);
        }
    }

    @Override
    public void runInNativeThread() {
        if (status == 0) {
            try {
                // 5242880 bytes is 5 MiB (5 × 1024 × 1024). The same value is formatted into the
                // message as the threshold.
                if (ExternalStorageUtil.getFreeBytes2(this.path) < 5242880L) {
                    // Marks only this instance. The rescheduled task starts with delayed false and
                    // sets it again if space stays low.
                    this.delayed = true;
                    StatusBarNotificationUtil.showLowMemoryNotification(4003,
                            String.format(AppBase.getStringByResId(R.string.s_low_disk_memory),
                                    ExternalStorageUtil.getFreeSpaceFormatted(this.path), this.path, ExternalStorageUtil.formatSizeSimple(5242880L)));
                } else {
                    StatusBarNotificationUtil.cancelNotification(4003);
                }
            } catch (Exception exception) {
                // storage query failures are ignored; the next run tries again
            }
        }
    }
}
