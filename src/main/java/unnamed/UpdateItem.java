package unnamed;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;

import pl.galnovex.common.util.ExternalStorageUtil;

/**
 * One folder of the app's data that the KitKat update copies: from where its setting says it lies
 * into the app's own folder on the same volume (the one folder a KitKat app may write to on a
 * memory card). Serializable, so the wizard can hand the checked items over in an intent.
 */
public abstract class UpdateItem<T extends MapSettings.Setting> implements Serializable {

    public final T setting;
    /**
     * Bytes to copy; set by getSize.
     */
    public long size;
    public boolean checked = true;
    /**
     * The screen showing the item. It is not serialized, so init gives it again after a restore.
     */
    public transient Context context;
    private final String sourceRoot;
    /**
     * Files and folders the copy created, in the order made; rollback deletes them.
     */
    private final ArrayList<String> created = new ArrayList<>();

    public UpdateItem(T setting, Context context) {
        this.setting = setting;
        this.sourceRoot = setting.getRoot();
        init(context);
    }

    public void init(Context context) {
        this.context = context;
    }

    public T getSetting() {
        return setting;
    }

    public StorageVolume getVolume() {
        return setting.getKey();
    }

    public boolean isCheckboxSelected() {
        return checked;
    }

    public void setCheckboxSelected(boolean checked) {
        this.checked = checked;
    }

    public String getTitle() {
        return getVolume().getDisplayName() + ":" + setting.getRelativePath();
    }

    public String getSizeText() {
        return Formatter.formatShortFileSize(context, size);
    }

    public File getSource() {
        return new File(sourceRoot, setting.getRelativePath());
    }

    public File getTarget() {
        return new File(getVolume().getInstallDir(), setting.getRelativePath());
    }

    /**
     * Sums the sizes of the files to copy.
     */
    public long getSize() {
        size = ExternalStorageUtil.getDirectorySize(getSource().getAbsolutePath());
        return size;
    }

    /**
     * Copies the folder with buffers of bufferSize bytes. On success the setting points at the copy
     * and goes into the current UpdateSession. A cancel through the controller stops the copy.
     */
    public void download(ProgressTracker progress, int bufferSize, DownloadController controller) throws IOException, InterruptedException {
        File from = getSource();
        File to = getTarget();
        if (!from.exists()) {
            throw new FileNotFoundException(from.getPath());
        }
        progress.showDetails(getTitle(), from.getPath(), to.getPath());
        // Data that already lies in the app's folder is not copied onto itself.
        if (!from.getCanonicalPath().equals(to.getCanonicalPath())) {
            copy(from, to, new byte[bufferSize], progress, controller);
        }
        if (!controller.isCancelled()) {
            setting.setRoot(getVolume().getInstallDir());
            UpdateSession.current.add(setting);
        }
        progress.showDetails(getTitle(), null, null);
    }

    private void copy(File from, File to, byte[] buffer, ProgressTracker progress, DownloadController controller) throws IOException, InterruptedException {
        if (from.isDirectory()) {
            if (!to.isDirectory()) {
                if (!to.mkdirs()) {
                    throw new FileNotFoundException(to.getPath());
                }
                created.add(to.getPath());
            }
            File[] children = from.listFiles();
            if (children == null) {
                return;
            }
            for (File child : children) {
                if (controller.isCancelled()) {
                    return;
                }
                copy(child, new File(to, child.getName()), buffer, progress, controller);
            }
            return;
        }
        boolean existed = to.exists();
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            if (!existed) {
                created.add(to.getPath());
            }
            try {
                int read;
                while ((read = in.read(buffer)) > 0) {
                    if (controller.waitIfPaused()) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    progress.advance(read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Deletes what the copy created, newest first, and points the setting back at the source.
     */
    public void rollback() {
        for (int i = created.size() - 1; i >= 0; --i) {
            new File(created.get(i)).delete();
        }
        created.clear();
        setting.setRoot(sourceRoot);
        UpdateSession.current.remove(setting);
    }
}
