/*
 * Keeps a preference's widget frame visible each time the preference view is bound.
 */
package pl.galnovex.common.component.preference;

import android.preference.Preference;
import android.view.View;
import android.widget.LinearLayout;

public class BillingItemPreference extends Preference
{
    @Override
    public void onBindView(View view)
    {
        super.onBindView( view );

        // grab a reference to our normal layout element
        if (view == null) {
            return;
        }

        LinearLayout layout = (LinearLayout)view.findViewById( android.R.id.widget_frame );
        if (layout == null) {
            return;
        }

        // Preference hides widget_frame when no widget layout is set, so it is shown again after
        // every bind.
        layout.setVisibility( View.VISIBLE );
    }

    protected BillingItemPreference()
    {
        super( null );
    }
}
