package unnamed;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileFilter;

import pl.galnovex.common.util.PrefKeys;

/**
 * Lists GPS files in the background and hands them to the view.
 */
public class FileListLoader extends AsyncTask<Void, Void, GpsFileItem[]> {
    public static final String TAG = PrefKeys.classTag(FileListLoader.class);
    public ItemsView listener;

    public FileListLoader(ItemsView view) {
        this.listener = view;
    }

    @Override
    public GpsFileItem[] doInBackground(Void... Va) {
        String path = StoragePaths.getDirectory();
        File[] files = new File(path).listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return PrefKeys.gpsFileNames.isGpsFile(pathname.getName());
            }
        });
        // listFiles returns null for a missing or unreadable directory. The listener then gets an
        // empty array, never null.
        if (files == null) {
            return new GpsFileItem[0];
        }
        GpsFileItem[] pkeysList = new GpsFileItem[files.length];
        for (int i = 0; i < files.length; i++) {
            pkeysList[i] = new GpsFileItem(files[i]);
        }
        return pkeysList;
    }

    @Override
    public void onPostExecute(GpsFileItem[] result) {
        // onItemsLoaded is called before onClear. Exceptions thrown by either are dropped.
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
                this.listener.onLoadStarted();
            }
        } catch (Exception e) {
        }
    }
}
