package unnamed;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.jni.CountryDownloadStatusReport;

/**
 * The offline maps screen's countries (from the engine) and its download state: set when the user
 * asked for a country, which sends the screen on to the download progress.
 */
public class DownloadMapsViewModel extends ViewModel implements DownloadStatusObserver {

    private final MutableLiveData<List<CountryDownloadStatusReport>> maps = new MutableLiveData<>();
    private MutableLiveData<Boolean> downloadState = new MutableLiveData<>();

    public LiveData<List<CountryDownloadStatusReport>> getMaps() {
        return maps;
    }

    public LiveData<Boolean> getDownloadState() {
        return downloadState;
    }

    public void loadDownloadMaps() {
        new CountryLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onReportsLoaded(CountryDownloadStatusReport[] reports) {
        List<CountryDownloadStatusReport> list = new ArrayList<>(Arrays.asList(reports));
        Collections.sort(list);
        maps.setValue(list);
    }

    /** A fresh state with no value, so observing it delivers nothing until the next request. */
    public void resetDownloadState() {
        downloadState = new MutableLiveData<>();
    }

    /** Has the engine download the country. */
    public void download(CountryDownloadStatusReport report) {
        Automapa.enableCountryDownload(report.getCountryID(), true);
        downloadState.setValue(true);
    }
}
