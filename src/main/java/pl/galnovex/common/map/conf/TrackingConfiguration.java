/*
 * Holds ten map drive scale values, one for each of city, middle, review, POI and manoeuvre in
 * both 2D and 3D. They are filled through chained with setters that each return the same instance.
 * The class is Serializable and all its state is plain float fields.
 */
package pl.galnovex.common.map.conf;

import java.io.Serializable;

import unnamed.SliderStrategyRegistry;

public class TrackingConfiguration implements Serializable {
	/**
	 * A scale never passed to its setter stays 0.0f, since no constructor or initializer assigns
	 * one.
	 */
	private float mapDriveScaleCity2D;
	private float mapDriveScaleMiddle2D;
	private float mapDriveScaleReview2D;
	private float mapDriveScaleCity3D;
	private float mapDriveScaleMiddle3D;
	private float mapDriveScaleReview3D;
	private float mapDriveScalePOI2D;
	private float mapDriveScalePOI3D;
	private float mapDriveScaleManoeuvre2D;
	private float mapDriveScaleManoeuvre3D;


	/**
	 * Lists all ten scales in field order: city, middle and review for 2D, then for 3D, then POI
	 * and manoeuvre pairs.
	 */
	@Override
	public String toString() {
		return "TrackingConfiguration [mapDriveScaleCity2D="
				+ mapDriveScaleCity2D + ", mapDriveScaleMiddle2D="
				+ mapDriveScaleMiddle2D + ", mapDriveScaleReview2D="
				+ mapDriveScaleReview2D + ", mapDriveScaleCity3D="
				+ mapDriveScaleCity3D + ", mapDriveScaleMiddle3D="
				+ mapDriveScaleMiddle3D + ", mapDriveScaleReview3D="
				+ mapDriveScaleReview3D + ", mapDriveScalePOI2D="
				+ mapDriveScalePOI2D + ", mapDriveScalePOI3D="
				+ mapDriveScalePOI3D + ", mapDriveScaleManoeuvre2D="
				+ mapDriveScaleManoeuvre2D + ", mapDriveScaleManoeuvre3D="
				+ mapDriveScaleManoeuvre3D + "]";
	}

	/**
	 * Every setter stores the value as given, with no range check, and returns this for chaining;
	 * a later call overwrites an earlier one.
	 */
	public TrackingConfiguration withMapDriveScaleCity2D(float mapDriveScaleCity2D) {
		this.mapDriveScaleCity2D = mapDriveScaleCity2D;
		return this;
	}

	public TrackingConfiguration withMapDriveScaleCity3D(float mapDriveScaleCity3D) {
		this.mapDriveScaleCity3D = mapDriveScaleCity3D;
		return this;
	}

	public TrackingConfiguration withMapDriveScaleManoeuvre2D(float mapDriveScaleManoeuvre2D) {
		this.mapDriveScaleManoeuvre2D = mapDriveScaleManoeuvre2D;
		return this;
	}

	public TrackingConfiguration withMapDriveScaleManoeuvre3D(float mapDriveScaleManoeuvre3D) {
		this.mapDriveScaleManoeuvre3D = mapDriveScaleManoeuvre3D;
		return this;
	}

	public TrackingConfiguration withMapDriveScaleMiddle2D(float mapDriveScaleMiddle2D) {
		this.mapDriveScaleMiddle2D = mapDriveScaleMiddle2D;
		return this;
	}

	public TrackingConfiguration withMapDriveScaleMiddle3D(float mapDriveScaleMiddle3D) {
		this.mapDriveScaleMiddle3D = mapDriveScaleMiddle3D;
		return this;
	}

	public TrackingConfiguration withMapDriveScalePOI2D(float mapDriveScalePOI2D) {
		this.mapDriveScalePOI2D = mapDriveScalePOI2D;
		return this;
	}

	public TrackingConfiguration withMapDriveScalePOI3D(float mapDriveScalePOI3D) {
		this.mapDriveScalePOI3D = mapDriveScalePOI3D;
		return this;
	}

	public TrackingConfiguration withMapDriveScaleReview2D(float mapDriveScaleReview2D) {
		this.mapDriveScaleReview2D = mapDriveScaleReview2D;
		return this;
	}

	public TrackingConfiguration withMapDriveScaleReview3D(float mapDriveScaleReview3D) {
		this.mapDriveScaleReview3D = mapDriveScaleReview3D;
		return this;
	}

	private float convertPositionToNativeValueForSlider(float stepValue, String className) {
		return (Float) SliderStrategyRegistry.getInstance().getStrategy(className).getValue((int) stepValue);
	}

	public void modifyScales() {
	}
}
