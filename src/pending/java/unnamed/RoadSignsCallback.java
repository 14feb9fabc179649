package unnamed;

import android.graphics.Bitmap;

import pl.galnovex.common.jni.roadsigns.RoadSignsData;

/**
 * Produces state of the current road signs
 */
public interface RoadSignsCallback {
    /**
     * Signs and bitmaps each have a stream paired with a setter.
     */
    Pwe<RoadSignsData> signsStream();

    void setSignsData(RoadSignsData signsData);

    RoadSignsData getSigns();

    Pwe<Bitmap> bitmapStream();

    void setBitmap(Bitmap bitmap);
}
