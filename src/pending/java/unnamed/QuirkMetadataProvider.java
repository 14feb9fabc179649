/*
 * Static provider resolving QuirkSettings from camera quirks through the companion INSTANCE, with
 * a null result rejected.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class QuirkMetadataProvider implements Provider2<QuirkSettings> {
  public static QuirkSettings instance(androidx.camera.camera2.compat.quirk.CameraQuirks quirks) {
    return Preconditions.checkNotNullFromProvides(QuirkSettings.Companion.INSTANCE.resolveFlashMode(quirks));
  }
}
