/*
 * Shows one coordinate value in two text views, in decimal-degree form and in degree-minute-second
 * form, both produced by CoordinateFormatter. Every constructor goes through initView, which
 * inflates the layout into this view and binds the two children, so ddView and dmsView are set
 * before setValue can use them. setLatitude stores a flag that setValue later passes to both
 * formatter calls together with its own isLat argument.
 */
package pl.galnovex.common.gpscoords.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import pl.galnovex.automapa.R;
import pl.galnovex.common.component.FitTextView;

import unnamed.CoordinateFormatter;

public class GpsCoordItem extends LinearLayout {

    public FitTextView ddView;
    /**
     * Stored by setLatitude and read on every setValue call, so it should be set before the first
     * value is shown.
     */
    public boolean latitude;
    public FitTextView dmsView;

    public GpsCoordItem(Context aContext) {
        super(aContext);
        initView(aContext, null);
    }

    public void findViews() {
        dmsView = (FitTextView) this.findViewById(R.id.gps_coord_dms);
        ddView = (FitTextView) this.findViewById(R.id.gps_coord_dd);
    }

    /**
     * Method inflates the component layout and binds its child views
     *
     * @param aContext      - context
     * @param aAttributeSet - attribute set from the xml
     */
    public void initView(Context aContext, AttributeSet aAttributeSet) {
        // The layout is attached to this view as its root, which is why findViews can then look
        // the children up on this.
        LinearLayout.inflate(aContext, R.layout.gps_coord_label, this);
        findViews();
    }

    public GpsCoordItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public GpsCoordItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        initView(context, attrs);
    }

    public void setLatitude(boolean aLatitude) {
        latitude = aLatitude;
    }

    /**
     * Both text views are refreshed from the same value; invalidate requests a redraw after the
     * texts change.
     */
    public void setValue(double value, boolean isLat) {
        (ddView).setText(CoordinateFormatter.formatDecimalDegrees(value, latitude, isLat));
        (dmsView).setText(CoordinateFormatter.formatDms(value, latitude, isLat));
        invalidate();
    }
}
