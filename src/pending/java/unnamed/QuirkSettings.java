/*
 * Maps a user-set flash mode to the mode actually used, with the implementation chosen per camera
 * by Companion.instance.create.
 */
package unnamed;

import androidx.camera.camera2.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface QuirkSettings {

    int resolveFlashMode(int userSetFlash);

    abstract class Companion {
        public static final Provider2 instance = new Provider2(null);

        public static final class Provider2 {
            public Provider2(DefaultConstructorMarker marker) {
                this();
            }

            // Chooses the flash mode mapper according to the auto-flash quirks present.
            public final QuirkSettings create(androidx.camera.camera2.compat.quirk.CameraQuirks cameraQuirks) {
                Intrinsics.checkNotNullParameter(cameraQuirks, "cameraQuirks");
                
                // The capture-failure quirk is read from this camera's own quirk set, while the
                // crash quirk is looked up in the shared QuirkRegistry.
                boolean quirk = cameraQuirks.getQuirks().contains(ImageCaptureFailWithAutoFlashQuirk.class);
                
                boolean b = QuirkRegistry.INSTANCE.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
                // The identity mapper is returned only when neither quirk is present; either quirk
                // alone selects CodeMapper.
                if (!b && !quirk) {
                    return IdentityIntMapper.INSTANCE;
                }
                
                return CodeMapper.INSTANCE;
            }

            public Provider2() {
            }
        }
    }
}
