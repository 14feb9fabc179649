/*
 * Frame layout that builds and holds the map view and, outside the layout editor, an OpenGL raster
 * layer stacked above it. Each constructor runs initMapView. That method creates nothing when the
 * car app service is available and its referenced instance has a screen state, and both fields
 * then stay null. setMapViewVisibility(false) removes both views and clears both fields, while
 * setMapViewVisibility(true) runs initMapView again with no attributes.
 */
package pl.galnovex.common.map.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.Reference;

import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;

import unnamed.MapViewHost;
import unnamed.LogUtils2;

public class MapViewContainer extends FrameLayout {

	public static final String TAG = LogUtils2.tagFor(MapViewContainer.class);

	public OglRasterLayer rasterLayer;
	public MapViewHost mapView;

	public MapViewContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initMapView(context, attrs);
	}

	public final void initMapView(Context context, AttributeSet attrs) {
		// nie inicjuj mapy jesli jest dostep do silnika
		AutoMapaCarAppService.Companion companion = AutoMapaCarAppService.Companion;
		if (companion.isServiceAvailable()) {
			Reference reference = companion.getServiceReference();
			if (reference != null) {
				AutoMapaCarAppService mapaCarAppService = (AutoMapaCarAppService) reference.get();
				if (mapaCarAppService != null && mapaCarAppService.getScreenState() != null) {
					// Returning here leaves mapView null, so getMapView and getMapViewAsView
					// return null until a later initMapView call creates a view.
					return;
				}
			}
		}
		// In the layout editor preview, the placeholder EmptyMapView is used and no raster layer
		// is created.
		if (this.isInEditMode()) {
			mapView = new EmptyMapView(context);
		} else {
			mapView = new MapViewOgl(context);
			rasterLayer = new OglRasterLayer(context);
			rasterLayer.setClickable(true);
			((MapViewOgl)mapView).setRasterLayerView(rasterLayer);
			rasterLayer.setClickable(false);
			rasterLayer.setFocusable(false);
		}
		FrameLayout.LayoutParams mapLayoutParams = new FrameLayout.LayoutParams(context, attrs);
		addView((View) mapView, mapLayoutParams);

		// The raster layer is added after the map view, so FrameLayout draws it on top of the map.
		if (rasterLayer != null) {
			FrameLayout.LayoutParams rasterLayerParams = new FrameLayout.LayoutParams(context, attrs);
			addView(rasterLayer, rasterLayerParams);
		}
	}

	public MapViewHost getMapView() {
		return mapView;
	}

	public View getMapViewAsView() {
		return (View) mapView;
	}

	public void setMapViewVisibility( boolean visible ) {
		if (!visible) {
			if (mapView != null) {
				this.removeView((View) mapView);
			}

			if (rasterLayer != null) {
				this.removeView(rasterLayer);
			}

			mapView = null;
			rasterLayer = null;
		}
		else {
			initMapView(getContext(), null);
		}
	}

	public MapViewContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		initMapView(context, attrs);
	}

	public MapViewContainer(Context context) {
		super(context);
		initMapView(context, null);
	}
}
