/*
 * The shared base for SMS option rows. Its constructor restyles the two text lines inherited from
 * ConfigView, making the top label large and bold and the bottom value line normal-sized and
 * regular.
 */
package pl.galnovex.common.sendsms.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import pl.galnovex.automapa.R;
import pl.galnovex.common.component.ConfigView;

public class SmsConfigView extends ConfigView {

    public SmsConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources res = getResources();
        // getDimension returns pixels already scaled for screen density, so the sizes are applied
        // with COMPLEX_UNIT_PX to avoid scaling them a second time.
        float size = res.getDimension(R.dimen.large_text_size);
        float secondLineSize = res.getDimension(R.dimen.normal_text_size);
        topLineView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        topLineView.setTypeface(Typeface.DEFAULT_BOLD);
        bottomLineView.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondLineSize);
        bottomLineView.setTypeface(Typeface.DEFAULT);
    }

    public void refresh() {

    }

}
