/*
 * Holds the info text and three one-shot signals for a device selection screen. The constructor
 * stores the storage info and the string accessor, then builds the info text at once, so
 * deviceInfo has a value posted from the moment of construction. updateDeviceInfo formats a string
 * resource with the files-dir path and the label. Each mark method posts true to its
 * SingleLiveEvent. Observers read all four values only through the LiveData getters.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import java.util.Arrays;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.Intrinsics;

public final class ChooseDeviceViewModel extends ViewModel {

    public final MutableValue<String> deviceInfo;
    public final SingleLiveEvent<Boolean> deviceReady;
    public final SingleLiveEvent<Boolean> spaceReady;
    public final SingleLiveEvent<Boolean> diskReady;
    public DeviceStorageInfo diskSpaceWrapper;
    public ResourceAccessor resourceProvider;

    public ChooseDeviceViewModel(DeviceStorageInfo diskSpaceWrapper, ResourceAccessor resourceProvider) {
        Intrinsics.checkNotNullParameter(diskSpaceWrapper, "diskSpaceWrapper");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.diskSpaceWrapper = diskSpaceWrapper;
        this.resourceProvider = resourceProvider;

        this.deviceInfo = new MutableValue<>();
        this.spaceReady = new SingleLiveEvent<>();
        this.deviceReady = new SingleLiveEvent<>();
        this.diskReady = new SingleLiveEvent<>();

        // This call must come after the field assignments, because updateDeviceInfo reads
        // resourceProvider and diskSpaceWrapper and writes to deviceInfo.
        updateDeviceInfo();
    }

    public final void updateDeviceInfo() {
        String template = resourceProvider.getString(R.string.choose_device_info);
        Object[] preparedData = new Object[2];
        preparedData[0] = diskSpaceWrapper.getFilesDirPath();
        preparedData[1] = diskSpaceWrapper.getLabel();
        Intrinsics.checkNotNull(template);
        // The template is filled by position: the files-dir path is the first argument and the
        // label the second.
        String text = String.format(template, Arrays.copyOf(preparedData, 2));
        Intrinsics.checkNotNullExpressionValue(text, "format(...)");
        // The value is posted rather than set directly, so the update reaches observers through
        // LiveData's posting mechanism.
        deviceInfo.postValue(text);
    }

    /**
     * Each mark method always returns true after posting its event.
     */
    public final boolean markSpaceReady() {
        spaceReady.postValue(true);
        return true;
    }

    public final boolean markDeviceReady() {
        deviceReady.postValue(true);
        return true;
    }

    public final boolean markDiskReady() {
        diskReady.postValue(true);
        return true;
    }

    public final LiveData<String> getDeviceInfo() {
        return deviceInfo;
    }

    public final LiveData<Boolean> getDeviceReady() {
        return deviceReady;
    }

    public final LiveData<Boolean> getSpaceReady() {
        return spaceReady;
    }

    public final LiveData<Boolean> getDiskReady() {
        return diskReady;
    }
}
