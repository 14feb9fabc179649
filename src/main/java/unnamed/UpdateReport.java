package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import pl.galnovex.common.download.model.UpdateInfo;

/**
 * Report of a finished update download (file, version and size of each item), sent to the crash
 * reporting log.
 */
public class UpdateReport {
    public StringBuilder text;

    public void begin() {
        text = new StringBuilder("Update downloaded:");
    }

    public void addItems(List<UpdateInfo> items) {
        for (UpdateInfo item : items) {
            text.append(' ').append(item.getFileName()).append(' ').append(item.getVersion()).append(' ').append(item.getLength()).append(';');
        }
    }

    public void send() {
        FirebaseCrashlytics.getInstance().log(text.toString());
    }
}
