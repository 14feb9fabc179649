package pl.galnovex.common.jni.zoom;

/**
 * The zoom slider as the engine reports it: the map scale, its limits (the maximum zoom is the
 * smaller scale value), the slider position in percent and the scale text shown beside it.
 */
public class SliderState {

    private final float nativeScale;
    private final float nativeScaleMin;
    private final float nativeScaleMax;
    private final float sliderPercentage;
    private final String formattedScaleForSlider;

    public SliderState(float nativeScale, float nativeScaleMin, float nativeScaleMax, float sliderPercentage, String formattedScaleForSlider) {
        this.nativeScale = nativeScale;
        this.nativeScaleMin = nativeScaleMin;
        this.nativeScaleMax = nativeScaleMax;
        this.sliderPercentage = sliderPercentage;
        this.formattedScaleForSlider = formattedScaleForSlider;
    }

    /** A slider with no scale, for when the engine gives none. */
    public static SliderState empty() {
        return new SliderState(0f, 0f, 0f, 0f, "");
    }

    public float getNativeScale() {
        return nativeScale;
    }

    public float getNativeScaleMin() {
        return nativeScaleMin;
    }

    public float getNativeScaleMax() {
        return nativeScaleMax;
    }

    public float getSliderPercentage() {
        return sliderPercentage;
    }

    public String getFormattedScaleForSlider() {
        return formattedScaleForSlider;
    }
}
