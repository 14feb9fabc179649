package unnamed;

public final class CameraQuirkProvider
	implements ObjectProvider < DeferrableSurfaceListener >
{
	/**
	 * Builds the listener from the quirks via the companion helper, then wraps it with
	 * Providers.of.
	 */
	public static DeferrableSurfaceListener create(androidx.camera.camera2.compat.quirk.gGv quirks)
	{
		return Providers.of(DeferrableSurfaceListener.Companion.helper.create(quirks));
	}
}
