/*
 * Loads trace files on a background thread. onPreExecute asks the listener to refresh.
 * doInBackground lists the GPS directory for names accepted by PrefKeys.GpsFileNames and wraps
 * each in a TraceFile. onPostExecute hands the array to the listener and then calls onClear;
 * AsyncTask runs both callbacks on the main thread.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileFilter;

import pl.galnovex.common.traces.model.TraceFile;
import pl.galnovex.common.util.PrefKeys;

public class FileListLoader extends AsyncTask<Void, Void, TraceFile[]> {
    public static final String TAG = PrefKeys.classTag(FileListLoader.class);
    public ItemsView listener;

    public FileListLoader(ItemsView view) {
        this.listener = view;
    }

    @Override
    public TraceFile[] doInBackground(Void... Va) {
        String path = AppSettings2.getGpsDir();
        File[] files = new File(path).listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return PrefKeys.GpsFileNames.isGpsFile(pathname.getName());
            }
        });
        // listFiles returns null when the path is missing, not a directory or unreadable; the
        // empty array keeps onItemsLoaded from receiving null.
        if (files == null) {
            return new TraceFile[0];
        }
        TraceFile[] pkeysList = new TraceFile[files.length];
        for (int i = 0; i < files.length; i++) {
            pkeysList[i] = new TraceFile(files[i]);
        }
        return pkeysList;
    }

    @Override
    public void onPostExecute(TraceFile[] result) {
        try {
            if (this.listener != null) {
                this.listener.onItemsLoaded(result);
                this.listener.onClear();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        try {
            if (this.listener != null) {
                this.listener.refresh();
            }
        } catch (Exception e) {
        }
    }
}
