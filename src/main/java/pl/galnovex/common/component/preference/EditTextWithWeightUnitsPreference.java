/*
 * Sets up the unit-aware edit-text preference for weights: dialog input passes fraction, maximum
 * and decimal filters, and values and the unit label come from the shared formatter.
 */
package pl.galnovex.common.component.preference;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

public class EditTextWithWeightUnitsPreference extends EditTextWithUnitsPreference
{
	public EditTextWithWeightUnitsPreference(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public void setupFilters()
	{
		final InputFilter[] filters = new InputFilter[3];

		filters[0] = createFractionFilter();
		filters[1] = createMaxValueFilter();
		filters[2] = createDecimalFilter();

		getEditText().setFilters(filters);
	}

	@Override
	public String formatValue(final float value, final boolean normalize, final int numDigits)
	{
		return formatter.formatNumber(value, numDigits);
	}

	@Override
	public int getFractionDigits()
	{
		// One digit, so the fraction filter accepts "12.3" but rejects "12.34".
		return 1;
	}

	@Override
	public float getMaxValue()
	{
		// The maximum filter rejects any value reaching this, so 999.9 is accepted but 1000 is
		// not.
		return 1000.0f;
	}

	@Override
	public String getUnit()
	{
		return formatter.getUnitLabel();
	}
}
