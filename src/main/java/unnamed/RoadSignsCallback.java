/*
 * Declares a setter and a stream for road signs data and for a bitmap, plus a synchronous getter
 * for the current signs.
 */
package unnamed;

import android.graphics.Bitmap;

import pl.galnovex.common.jni.roadsigns.RoadSignsData;
import io.reactivex.Observable;

/**
 * Produces state of the current road signs
 */
public interface RoadSignsCallback {
    Observable<RoadSignsData> signsStream();

    void setSignsData(RoadSignsData signsData);

    RoadSignsData getSigns();

    Observable<Bitmap> bitmapStream();

    void setBitmap(Bitmap bitmap);
}
