/*
 * Speed-valued preference that fills in the base unit preference's hooks: a 1000 maximum, speed
 * conversion, formatting and unit from formatter, and a three-character input limit.
 */
package pl.galnovex.common.component.preference;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

public class EditTextWithSpeedUnitsPreference extends EditTextWithUnitsPreference
{

    public EditTextWithSpeedUnitsPreference(final Context context, final AttributeSet attrs)
    {
        super( context, attrs );
    }

    @Override
    public float getMaxValue()
    {
        return 1000.0F;
    }

    @Override
    public float toRawValue(final float value)
    {
        boolean metric = true;
        // metric is always passed as true to the speed conversion.
        return formatter.convertSpeed(value, metric);
    }

    @Override
    public void setupFilters()
    {
        // Three characters allow whole values up to 999, so the 1000 maximum itself cannot be
        // typed; the filters run in array order.
        InputFilter lengthInputFilter = new InputFilter.LengthFilter( 3 );

        InputFilter filters[] = new InputFilter[]
        {
                lengthInputFilter,
                createMaxValueFilter(),
                createDecimalFilter()
        };

        getEditText().setFilters( filters );
    }

    @Override
    public String formatValue(final float value, boolean trimTMI_zeros, final int maxDigits)
    {
        return formatter.formatSpeedValue(value, trimTMI_zeros, maxDigits);
    }

    @Override
    public String getUnit()
    {
        return formatter.getSpeedUnit();
    }
}
