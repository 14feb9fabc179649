/*
 * Image button shown only while tracking is off, sized from its own dimension resources multiplied
 * by a scale factor.
 */
package pl.galnovex.common.component.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;

import pl.galnovex.automapa.R;

public class TrackingOnView extends AppCompatImageButton
{

    public TrackingOnView(Context context)
    {
        super(context);
    }


    public void setTrackingState(TrackingState gpsState)
    {
        // A null state or a state outside the three tracking-enabled values counts as inactive and
        // makes the button visible. Visibility is set only when it would change.
        boolean trackingActive = gpsState != null && gpsState.isAnyOf(TrackingState.TRACKING_ENABLED, TrackingState.GPS_NOT_FIXED_TRACKING_ENABLED, TrackingState.GPS_FIXED_TRACKING_ENABLED);
        if(!trackingActive && getVisibility() != View.VISIBLE)
        {
            setVisibility(View.VISIBLE);
        }
        else if(trackingActive && getVisibility() != View.GONE)
        {
            setVisibility(View.GONE);
        }
    }

    public void setScale(float scale)
    {
        // Layout params must already exist, so this needs the view to be attached to a parent.
        // Each dimension is the resource value times scale, truncated: 48 px at scale 1.5 gives
        // 72.
        ViewGroup.LayoutParams lp = getLayoutParams();
        float height =  getResources().getDimension(getHeightId())*scale;
        float width   = getResources().getDimension(getWidthId())*scale;
        lp.height = (int) height;
        lp.width = (int) width;
        setLayoutParams(lp);
    }


    public int getHeightId()
    {
        return R.dimen.autoradar_plus_h;
    }


    public int getWidthId()
    {
        return R.dimen.autoradar_plus_w;
    }


    public TrackingOnView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TrackingOnView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
}
