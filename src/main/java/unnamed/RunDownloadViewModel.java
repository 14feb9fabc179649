package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import pl.galnovex.common.jni.Automapa;

/**
 * Whether an offline map download runs (the engine names a country it downloads), for the offline
 * maps screen's notice.
 */
public class RunDownloadViewModel extends ViewModel {

    private final MutableLiveData<Boolean> running = new MutableLiveData<>(Automapa.getDownloadingCountryId() != -1);

    public LiveData<Boolean> getRunning() {
        return running;
    }
}
