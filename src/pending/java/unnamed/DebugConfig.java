/*
 * Serves DisplayConfig values copied once from DebugProperties at construction, so later changes
 * there are not seen. Screen width comes from getRptsDurationLongerPercentage, screen height from
 * getRptsDurationDiffSeconds, density level from getRptsMinimumDistanceMeters and font scale from
 * getRptsAutoCloseDialog.
 */
package unnamed;

import pl.galnovex.common.util.DebugProperties;
import kotlin.jvm.internal.Intrinsics;

public final class DebugConfig implements DisplayConfig {
	public final int screenWidth;
	public final int screenHeight;
	public final int densityLevel;
	public final int fontScale;

	public DebugConfig(DebugProperties debugProperties) {
		Intrinsics.checkNotNull(debugProperties, "debugProperties");
		this.screenWidth = debugProperties.getRptsDurationLongerPercentage();
		this.screenHeight = debugProperties.getRptsDurationDiffSeconds();
		this.densityLevel = debugProperties.getRptsMinimumDistanceMeters();
		this.fontScale = debugProperties.getRptsAutoCloseDialog();
	}

	@Override
	public int getFontScale() {
		return this.fontScale;
	}

	@Override
	public int getDensityLevel() {
		return this.densityLevel;
	}

	@Override
	public int getScreenWidth() {
		return this.screenWidth;
	}

	@Override
	public int getScreenHeight() {
		return this.screenHeight;
	}
}
