/*
 * Holds the values the map view is loaded with: display size and density, colour mode file, day
 * flag, application, map and favourites paths, two multipliers, pilot panel height and visibility,
 * and two night-update flags. Each with method stores one value and returns the same instance, so
 * calls chain as in LoadMapConfigurationBuilder. Only width, height and runForNightMapUpgrade have
 * getters. Unset fields keep Java defaults: null, 0 or false.
 */
package pl.galnovex.common.map.conf;

import android.content.Context;

import java.io.Serializable;

import unnamed.SliderStrategyRegistry;

/**
 * Configuration needed to load map view.
 * Holder class.
 */
public class LoadMapConfiguration implements Serializable {
	private String colorsMode;
	private boolean dayMode;
	private String applicationDir;
	private String mapDir;
	private String favoritesFilePath;
	private float density;
	private int width;
	private int height;
	private boolean runForNightMapUpgrade;
	/**
	 * The builder sets mulBase and mulMap to 2 or 0 depending on device type.
	 */
	private int mulBase;
	private int mulMap;

	/**
	 * Height in pixels, from withPilotHeightInPx; the builder passes 0 while the car app is
	 * active.
	 */
	private int pilotHeight;
	private boolean isPilotVisible;
	private boolean nightUpdateAllow;

	/**
	 * Context given at construction; no getter exposes it.
	 */
	private Context context;

	public LoadMapConfiguration(Context context) {
		this.context = context;
	}

	public int getHeight() {
		return height;
	}

	public int getWidth() {
		return width;
	}

	public boolean isRunForNightMapUpgrade() {
		return runForNightMapUpgrade;
	}

	/**
	 * Omits favoritesFilePath, mulBase, mulMap and runForNightMapUpgrade, and prints pilotHeight
	 * under the label pilotHeightInPx.
	 */
	@Override
	public String toString() {
		return "LoadMapConfiguration [width=" + width + ", height=" + height
				+ ", density=" + density + ", colorsMode=" + colorsMode
				+ ", dayMode=" + dayMode + ", applicationDir=" + applicationDir
				+ ", mapDir=" + mapDir
				+ ", pilotHeightInPx=" + pilotHeight
				+ ", isPilotVisible=" + isPilotVisible
				+ ", nightUpdateAllow=" + nightUpdateAllow
				+ "]";
	}

	public LoadMapConfiguration withApplicationDir(String applicationDir) {
		this.applicationDir = applicationDir;
		return this;
	}

	public LoadMapConfiguration withColorsMode(String colorsMode) {
		this.colorsMode = colorsMode;
		return this;
	}

	public LoadMapConfiguration withDensity(float density) {
		this.density = density;
		return this;
	}

	public LoadMapConfiguration withFavoritesFilePath(String filePath) {
		this.favoritesFilePath = filePath;
		return this;
	}

	public LoadMapConfiguration withHeight(int height) {
		this.height = height;
		return this;
	}

	public LoadMapConfiguration withIsDayMode(boolean isDayMode) {
		this.dayMode = isDayMode;
		return this;
	}

	public LoadMapConfiguration withIsPilotVisible(boolean isPilotVisible){
		this.isPilotVisible = isPilotVisible;
		return this;
	}

	public LoadMapConfiguration withMapDir(String mapDir) {
		this.mapDir = mapDir;
		return this;
	}

	public LoadMapConfiguration withMulBase(int mulBase) {
		this.mulBase = mulBase;
		return this;
	}

	public LoadMapConfiguration withMulMap(int mulMap) {
		this.mulMap = mulMap;
		return this;
	}

	public LoadMapConfiguration withNightUpdateAllow(boolean nightUpdateAllow){
		this.nightUpdateAllow = nightUpdateAllow;
		return this;
	}

	public LoadMapConfiguration withPilotHeightInPx(int pilotHeight){
		this.pilotHeight = pilotHeight;
		return this;
	}

	/**
	 * buildLoadMapConfiguration leaves this unset, so it stays false unless a caller sets it.
	 */
	public LoadMapConfiguration withRunForNightMapUpgrade(boolean flag) {
		runForNightMapUpgrade = flag;
		return this;
	}

	public LoadMapConfiguration withWidth(int width) {
		this.width = width;
		return this;
	}

	private float convertPositionToNaviteValueForSlider(float stepValue, String className) {
		return (Float) SliderStrategyRegistry.getInstance().getStrategy(className).getValue((int) stepValue);
	}
}
