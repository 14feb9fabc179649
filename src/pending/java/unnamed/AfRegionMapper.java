/*
 * Contract for mapping a focus-metering point to a PointF, given the sensor array width. The
 * companion holder chooses the implementation for each camera. createFor returns
 * MeteringPointMapper when the camera's quirks include AfRegionFlipHorizontallyQuirk, and
 * otherwise DefaultMeteringPointMapper.
 */
package unnamed;

import android.graphics.PointF;

import androidx.camera.camera2.compat.quirk.AfRegionFlipHorizontallyQuirk;
import androidx.camera.camera2.compat.quirk.CameraQuirks;
import kotlin.jvm.internal.DefaultConstructorMarker;

public interface AfRegionMapper {
    PointF mapToPoint(FocusMeteringPoint value, int sensorArrayWidth);

    abstract class Companion {
        public static final Holder INSTANCE = new Holder(null);

        public static final class Holder {
            public Holder(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Both branches return a shared INSTANCE rather than building a new mapper, so every
             * call for matching quirks yields the same object.
             */
            public final AfRegionMapper createFor(CameraQuirks cameraQuirks) {
                Intrinsics.checkNotNullParameter(cameraQuirks, "cameraQuirks");
                if (cameraQuirks.getQuirks().contains(AfRegionFlipHorizontallyQuirk.class)) {
                    return MeteringPointMapper.INSTANCE;
                }
                return DefaultMeteringPointMapper.INSTANCE;
            }

            public Holder() {
            }
        }
    }
}
