package unnamed;

import dagger.internal.Preconditions;

public final class CameraQuirkProvider
	implements ObjectProvider < DeferrableSurfaceListener >
{
	/**
	 * Builds the listener from the quirks via the companion helper, then wraps it with
	 * Preconditions.checkNotNullFromProvides.
	 */
	public static DeferrableSurfaceListener create(androidx.camera.camera2.compat.quirk.CameraQuirks quirks)
	{
		return Preconditions.checkNotNullFromProvides(DeferrableSurfaceListener.Companion.helper.create(quirks));
	}
}
