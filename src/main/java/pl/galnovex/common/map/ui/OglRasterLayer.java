/*
 * Serves as the map's transparent raster layer; MapViewOgl installs its aux surface listener on
 * it, and each constructor makes it non-opaque so whatever is drawn behind it stays visible.
 */
package pl.galnovex.common.map.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;

import unnamed.LogUtils2;

public class OglRasterLayer extends TextureView {

    public static final String TAG = LogUtils2.tagFor(OglRasterLayer.class);
    public OglRasterLayer(Context context) {
        super(context);
        initialize();
    }

    public OglRasterLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    @SuppressWarnings("unused")
    public OglRasterLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Being non-opaque lets content under the layer show through its transparent pixels.
     */
    public void initialize() {
        setOpaque(false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
