// Stand-in for the native engine settings behind pl.galnovex.common.jni.AmSettings (a Robolectric
// shadow of its natives). The settings setters keep Robolectric's default (no-op) and the getters
// answer 0/false/null, except the drive-scale tables of the scale sliders, which the sliders read
// without a null check: a one-step table (slider position 1 = scale 1).
package pl.galnovex.enginestub;

import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.galnovex.common.jni.AmSettings", isInAndroidSdk = false)
public class ShadowAmSettings {

    @Implementation
    protected static Map<Float, Float> native_mapDriveScale2DForSlider(final int screenWidth) {
        return oneStep();
    }

    @Implementation
    protected static Map<Float, Float> native_mapDriveScale3DForSlider(final int screenWidth) {
        return oneStep();
    }

    private static Map<Float, Float> oneStep() {
        Map<Float, Float> table = new LinkedHashMap<>();
        table.put(1f, 1f);
        return table;
    }
}
