/*
 * Edit-text preference for fuel consumption. It takes the unit label from the formatter, allows
 * one fraction digit and caps input at 1000. toRawValue converts the entered number through
 * convertToPace, and formatPace handles display.
 */
package pl.galnovex.common.component.preference;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

/**Edit text preference for fuel consumption values.
 *
 * It also converts the entered value into the raw stored unit.
 */
public class EditTextWithFuelConsumptionUnitsPreference extends EditTextWithUnitsPreference
{
	public EditTextWithFuelConsumptionUnitsPreference(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	@Override
	public void setupFilters()
	{
		InputFilter[] filters = new InputFilter[]
				{
						createFractionFilter(),
						createMaxValueFilter(),
						createDecimalFilter()
				};
		getEditText().setFilters(filters);
	}

	@Override
	public String getUnit()
	{
		return formatter.getFuelConsumptionUnit();
	}
	
	@Override
	public float toRawValue(float valueInMiles100)
	{
		// Converts the entered number with convertToPace before it is stored as the raw value.
		return formatter.convertToPace(valueInMiles100);
	}

	@Override
	public int getFractionDigits()
	{
		return 1;
	}

	@Override
	public String formatValue(float value, boolean omitZero, int frDigits)
	{
		// omitZero is not passed on; only the digit count reaches formatPace.
		return formatter.formatPace(value, frDigits);
	}

	@Override
	public float getMaxValue()
	{
		// A fixed literal, unlike the distance preference's static field, so it cannot be changed
		// at runtime.
		return 1000;
	}
}
