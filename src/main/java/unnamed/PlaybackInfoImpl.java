/*
 * Answers PlaybackInfo queries from static sources: the map types of two MapVersion constants, the
 * device model, the operator name and the carrier licence state kept by PlayLicenseManager. Kotlin
 * Intrinsics checks make most getters throw NullPointerException instead of returning null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import pl.galnovex.common.jni.MapVersion;

public final class PlaybackInfoImpl implements PlaybackInfo {

    @Override
    public String getTitle() {
        // The title is the PL30 map type, while getUrl below returns the EU30 one.
        String mapType = MapVersion.PL30.getMapType();
        Intrinsics.checkNotNullExpressionValue(mapType, "getMapType(...)");
        return mapType;
    }

    @Override
    public String getSubtitle() {
        // Unlike the other string getters, the device model is returned without a null check.
        String deviceModel = DeviceInfo.getModel();
        return deviceModel;
    }

    @Override
    public String getDescription() {
        String operatorName = OperatorUtils.getOperatorName();
        Intrinsics.checkNotNullExpressionValue(operatorName, "getOperatorName(...)");
        return operatorName;
    }

    @Override
    public boolean isEnabled() {
        // Enabled and ready are the same condition here: the carrier being supported.
        return isReady();
    }

    @Override
    public boolean isReady() {
        boolean isSupportedCarrier = PlayLicenseManager.isSupportedCarrier();
        return isSupportedCarrier;
    }

    @Override
    public String getUrl() {
        String mapType = MapVersion.EU30.getMapType();
        Intrinsics.checkNotNullExpressionValue(mapType, "getMapType(...)");
        return mapType;
    }

    @Override
    public void reset() {
        // The licence is reset only for a supported carrier; otherwise reset does nothing.
        if (isReady()) {
            PlayLicenseManager.resetPlayLicense();
        }
    }

    @Override
    public String formatState(boolean z, boolean z2) {
        String stopNumbersMessage = PlayLicenseManager.buildSmsNumbers(z, z2);
        Intrinsics.checkNotNullExpressionValue(stopNumbersMessage, "getStopNumbersSMSMessage(...)");
        return stopNumbersMessage;
    }
}
