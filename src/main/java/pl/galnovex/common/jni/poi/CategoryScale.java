package pl.galnovex.common.jni.poi;

/**
 * One map scale at which POI categories can be set to show, as the engine lists them.
 */
public class CategoryScale {

    public final int scaleNativeId;
    public final String scaleName;
    public final boolean isSelected;

    public CategoryScale(int scaleNativeId, String scaleName, boolean isSelected) {
        this.scaleNativeId = scaleNativeId;
        this.scaleName = scaleName;
        this.isSelected = isSelected;
    }
}
