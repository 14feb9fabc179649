/*
 * Exposes speed-limit data to the UI as LiveData. The constructor subscribes once to five streams
 * from the speed-limit use case and copies every emitted value into its own MutableLiveData with
 * postValue, so values emitted on any thread reach observers on the main thread. A separate
 * isVisible flag starts true and is flipped only by toggleVisibility, apart from the streamed
 * speedLimitVisible value.
 */
package pl.galnovex.common.map.ui.mvvm.speedlimit.viewmodel;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;

import pl.galnovex.core.mvvm.SchedulersViewModel;

import unnamed.ProviderRegistry;
import unnamed.GetSpeedLimitInfoUseCase;

public class SpeedLimitViewModel extends SchedulersViewModel {

    private final MutableLiveData<Integer> speedLimit = new MutableLiveData<>();
    private final MutableLiveData<Integer> speedCameraLimit = new MutableLiveData<>();
    private final MutableLiveData<Integer> roadLimit = new MutableLiveData<>();
    private final MutableLiveData<Boolean> speedLimitUnit = new MutableLiveData<>();
    private final MutableLiveData<Boolean> speedLimitVisible = new MutableLiveData<>();

    private final MutableLiveData<Boolean> isVisible = new MutableLiveData<>();

    public SpeedLimitViewModel(GetSpeedLimitInfoUseCase getSpeedLimitInfoUseCase, ProviderRegistry appSchedulers) {
        super(appSchedulers);
        // The value is posted rather than set, so getValue returns true only after the main thread
        // has applied it.
        isVisible.postValue(Boolean.valueOf(true));
        addSubscription(getSpeedLimitInfoUseCase.limits().speedLimit().doOnNext(speedLimit::postValue).subscribe());
        addSubscription(getSpeedLimitInfoUseCase.limits().speedCameraLimit().doOnNext(speedCameraLimit::postValue).subscribe());
        addSubscription(getSpeedLimitInfoUseCase.limits().roadLimit().doOnNext(roadLimit::postValue).subscribe());
        addSubscription(getSpeedLimitInfoUseCase.unitInfo().speedLimitUnit().doOnNext(speedLimitUnit::postValue).subscribe());
        addSubscription(getSpeedLimitInfoUseCase.visibilityInfo().speedLimitVisible().doOnNext(speedLimitVisible::postValue).subscribe());
    }

    public void toggleVisibility() {
        // Reads the value currently held and posts its negation. A post is applied later on the
        // main thread, so a second call made before then reads the same old value.
        isVisible.postValue(!isVisible.getValue());
    }

    public LiveData<Integer> getSpeedLimit(){
        return speedLimit;
    }

    public LiveData<Integer> getSpeedCameraLimit(){
        return speedCameraLimit;
    }

    public LiveData<Integer> getRoadLimit(){
        return roadLimit;
    }

    public LiveData<Boolean> getSpeedLimitUnit(){
        return speedLimitUnit;
    }

    public LiveData<Boolean> getSpeedLimitVisible(){
        return speedLimitVisible;
    }

    /**
     * Returned as MutableLiveData, so callers can also write the visibility flag directly.
     */
    public MutableLiveData<Boolean> getIsVisible() {
        return isVisible;
    }
}
