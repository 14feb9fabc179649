package pl.galnovex.common.component.preference;

import android.content.Context;
import android.preference.EditTextPreference;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import pl.galnovex.automapa.R;
import pl.galnovex.common.util.PrefKeys;

import unnamed.PreferenceStore2;
import unnamed.UnitsConfig;

public abstract class EditTextWithUnitsPreference extends EditTextPreference
{
	public final String		unitLabel	= PrefKeys.objectTag(this);
	public UnitsConfig		formatter	= new UnitsConfig();

	public EditTextWithUnitsPreference(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);

		// Re-apply the title so that the unit suffix gets appended.
		setTitle(getTitle());
	}

	public static char decimalSeparatorOf(final EditTextWithUnitsPreference preference)
	{
		return preference.getDecimalSeparator();
	}

	public static String normalizeNumberOf(final EditTextWithUnitsPreference preference, final String str)
	{
		return preference.normalizeNumber(str);
	}

	public abstract String getUnit();

	/**
	 * No upper bound unless a subclass overrides this.
	 */
	public float getMaxValue()
	{
		return Float.MAX_VALUE;
	}

	public abstract String formatValue(float valueRaw, boolean normalize, int frDigits);

	public int getFractionDigits()
	{
		return 0;
	}

	/**
	 * Suffix appended to the title, naming the measurement units.
	 */
	public final String getTitleSuffix()
	{
		return String.format(" [%s]:", getUnit());
	}

	/**
	 * Suffix appended to the summary, naming the measurement units.
	 *
	 * @return string
	 */
	public String getSummarySuffix()
	{
		return String.format(" [%s]", getUnit());
	}

	/**
	 * Installs the input filters on the dialog's edit text.
	 */
	public abstract void setupFilters();

	/**
	 * Rejects input with more fraction digits than getFractionDigits() allows.
	 *
	 * @return the filter
	 */
	public InputFilter createFractionFilter()
	{
		return new InputFilter()
		{
			@Override
			public CharSequence filter(CharSequence source,
					int start,
					int end,
					Spanned dest,
					int dstart,
					int dend)
			{
				final String str = buildResultText(source, start, end, dest, dstart, dend);
				if(TextUtils.isEmpty(str))
				{
					// pass on the original input for the system to handle.
					return null;
				}

				final String decimalString = getDecimalSeparator() + "";
				if(str.contains(decimalString) == false)
				{
					// string doesn't contain a fraction portion, no need to do any
					// more parsing.
					return null;
				}

				final int digits = getFractionDigits();
				final int idx = str.lastIndexOf(decimalString);
				// Accept when at most getFractionDigits() characters follow the last separator;
				// with 1 digit, "12.5" has idx 2 >= 4-1-1 and passes, while "12.55" fails.
				if(idx >= (str.length() - 1 - digits))
				{
					return null;
				}
				// Returning "" drops the inserted text; returning null keeps the edit as typed.
				return "";
			}

		};
	}

	/**
	 * Rejects input whose value reaches getMaxValue().
	 *
	 * @return the filter
	 */
	public InputFilter createMaxValueFilter()
	{
		return new InputFilter()
		{
			@Override
			public CharSequence filter(CharSequence source,
					int start,
					int end,
					Spanned dest,
					int dstart,
					int dend)
			{
				final String str = buildResultText(source, start, end, dest, dstart, dend);
				if(TextUtils.isEmpty(str))
				{
					// pass on the original input for the system to handle.
					return null;
				}

				final float value = parseValue(str);
				final float maxValue = getMaxValue();

				// Reaching the limit is rejected too, so with a maximum of 1000 "999.9" passes and
				// "1000" does not.
				if(toRawValue(value) >= maxValue)
				{
					return "";
				}
				return null;
			}
		};
	}

	/**
	 * Rejects edits that leave the parsed value unchanged, except those adding
	 * a decimal separator or a zero in front of a leading separator.
	 *
	 * @return the filter
	 */
	public InputFilter createDecimalFilter()
	{
		return new InputFilter()
		{
			@Override
			public CharSequence filter(CharSequence source,
					int start,
					int end,
					Spanned dest,
					int dstart,
					int dend)
			{
				final String str = buildResultText(source, start, end, dest, dstart, dend);
				if(TextUtils.isEmpty(str))
				{
					// pass on the original input for the system to handle.
					return null;
				}

				// The current text is normalized like the result, so both parse with the same
				// separator.
				final String curStr = normalizeNumberOf(EditTextWithUnitsPreference.this, dest.toString());
				final float newVal = EditTextWithUnitsPreference.this.parseValue(str);
				final float curVal = parseValue(curStr);

				// Text that cannot be parsed yields 0, so two unparseable strings also count as
				// equal here.
				if(newVal == curVal)
				{
					final String decimalString = decimalSeparatorOf(EditTextWithUnitsPreference.this) + "";

					final String newStr = normalizeNumberOf(EditTextWithUnitsPreference.this, source.toString());
					// Typing the first separator, as "12" to "12.", keeps the value but must pass,
					// or no fraction could ever be entered.
					if(newStr.contains(decimalString) && !curStr.contains(decimalString))
					{
						return null;
					}
					// A "0" typed before a leading separator, as ".5" to "0.5", also keeps the
					// value and must pass.
					if(newStr.endsWith("0"))
					{
						if(curStr.startsWith(decimalString))
						{
							return null;
						}
					}

					return "";
				}

				// pass on the original input for the system to handle.
				return null;
			}
		};
	}

	/**
	 * Returns the stored value formatted for display, or null if none is stored.
	 */
	public String getFormattedValue()
	{
		final String value = getSharedPreferences().getString(getKey(), "");
		if(TextUtils.isEmpty(value))
		{
			return null;
		}
		return formatValue(parseValue(value), false, getFractionDigits());
	}

	/**
	 * Loads the stored value into the dialog's edit text, formatted with
	 * a '.' as the decimal separator.
	 *
	 * @param dummy
	 * @param et
	 */
	@Override
	public void onAddEditTextToDialogView(final View dummy, final EditText et)
	{
		final String value;
		value = getSharedPreferences().getString(getKey(), null);

		setupFilters();

		if(TextUtils.isEmpty(value) == false)
		{
			// With the field emptied, buildResultText returns null, so the filters installed above
			// pass the appended value whole.
			et.setText("");

			final float n = parseValue(value);
			final int fracDigits = getFractionDigits();
			String ret = formatValue(n, false, fracDigits);

			// decimal separator of the current locale
			final DecimalFormatSymbols sym = DecimalFormatSymbols.getInstance(Locale.getDefault());
			final char decSep = sym.getDecimalSeparator();
			// Rewrite with '.' as the separator: a leading minus and digits stay, the first locale
			// separator becomes '.', and anything else is dropped, so "1 234,5" becomes "1234.5".
			if(decSep != '.')
			{
				final StringBuilder b = new StringBuilder(ret.trim());
				int numDot = 0;
				for(int i = 0; i < b.length(); i++)
				{
					final char c = b.charAt(i);
					if((i == 0 && c == '-') || ((c >= '0') && (c <= '9')))
					{
						continue;
					}
					if(c == decSep && numDot < 1)
					{
						b.setCharAt(i, '.');
						numDot++;
						continue;
					}
					b.deleteCharAt(i);
					// the next character moved into this position
					i--;
				}
				ret = b.toString();
			}

			et.append(ret);
		}

		super.onAddEditTextToDialogView(dummy, et);
	}

	@Override
	public void onDialogClosed(final boolean positiveResult)
	{
		if(positiveResult)
		{
			final float n = parseValue(getEditText().getText().toString());

			String txt = null;

			// Zero, including text that fails to parse, leaves txt null, so saveValue removes the
			// key and the summary is cleared.
			if(0.0f != n)
			{
				txt = formatValue(n, true, -1);
				// The summary is reparsed from the text being stored, so it reflects what is
				// persisted rather than the raw input.
				setSummary(formatValue(parseValue(txt), false, getFractionDigits()));
			}
			else
			{
				setSummary(null);
			}

			// persist
			saveValue(txt);
		}
		else
		{
			super.onDialogClosed(positiveResult);
		}
	}

	public final void saveValue(final String s)
	{
		final PreferenceStore2 pref = new PreferenceStore2();

		// Null or empty removes the key instead of storing an empty string; the commit runs in
		// both cases.
		if(TextUtils.isEmpty(s))
		{
			pref.markRemoved(getKey());
		}
		else
		{
			pref.put(getKey(), s);
		}

		pref.commit();
	}

	/**
	 * Identity by default; the max value filter compares getMaxValue() against this result.
	 */
	public float toRawValue(final float f)
	{
		return f;
	}

	@Override
	public void setSummary(final CharSequence summary)
	{
		// An empty summary gets no unit suffix.
		if(TextUtils.isEmpty(summary))
		{
			super.setSummary("");
		}
		else
		{
			final SpannableString ss = new SpannableString(summary + getSummarySuffix());
			final int start = 0;
			final int end = ss.length();

			final ForegroundColorSpan fcs = new ForegroundColorSpan(getContext().getResources().getColor(
					R.color.automapa_green));
			// The color span covers the unit suffix as well as the value.
			ss.setSpan(fcs, start, end, 0);
			super.setSummary(ss);
		}
	}

	@Override
	public void setTitle(CharSequence title)
	{
		final String suffix = getTitleSuffix();
		// The suffix check stops the constructor's re-application and repeated calls from
		// appending it twice; a null or empty title is not passed on at all.
		if(!TextUtils.isEmpty(title) && !title.toString().endsWith(suffix))
		{
			super.setTitle(title + suffix);
		}
	}

	public String buildResultText(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart, final int dend)
	{
		final String destStr = dest.toString();
		final String sourceStr = source.toString();

		// Deletions have an empty source and so pass every filter unchecked; so does the first
		// insertion into an empty field.
		if(TextUtils.isEmpty(destStr) || TextUtils.isEmpty(sourceStr))
		{
			return null;
		}

		String prefix = "";
		// str is the resulting string.
		String str = "";

		if(dstart >= 0)
		{
			prefix = dest.subSequence(0, dstart).toString();
		}

		String middle = "";
		if(start != end)
		{
			middle = source.subSequence(start, end).toString();
		}

		String suffix = "";
		if(dend <= dest.length())
		{
			suffix = dest.subSequence(dend, dest.length()).toString();
		}

		str = prefix + middle + suffix;

		str = normalizeNumber(str);
		return str;
	}

	/**
	 * Replaces the first character that is neither a digit nor the value of
	 * getGroupingSeparator() with the locale's decimal separator, unless the
	 * string already uses that separator first.
	 */
	public final String normalizeNumber(final String str)
	{
		final char groupSep = getGroupingSeparator();
		final String grp = groupSep + "";
		// Text containing the grouping separator is returned unchanged.
		if(str.contains(grp))
		{
			return str;
		}
		else
		{
			final char fractSep = getDecimalSeparator();
			char currentFractSeparator = 0;
			// A string that reaches the locale separator before any other non-digit is returned as
			// is; otherwise the first non-digit is taken as the separator and every occurrence is
			// replaced, so "12.5" becomes "12,5" under a comma locale.
			for(int i = 0; i < str.length(); i++)
			{
				if(str.charAt(i) == fractSep)
				{
					return str;
				}
				if(TextUtils.isDigitsOnly("" + str.charAt(i)) == false && str.charAt(i) != groupSep)
				{
					currentFractSeparator = str.charAt(i);
					break;
				}
			}

			if(currentFractSeparator != 0)
			{
				return str.replace(currentFractSeparator, fractSep);
			}

			// no separator found
			return str;
		}
	}

	/**
	 * Parses the string with the default locale after normalizing it.
	 *
	 * @param s
	 * @return the parsed value, or 0 if it cannot be parsed.
	 */
	public float parseValue(final String s)
	{
		// parse reads only the leading number, so trailing text is ignored; unparseable text
		// raises ParseException and yields 0.
		final String fixed = normalizeNumber(s);
		final Locale loc = Locale.getDefault();
		final NumberFormat p = NumberFormat.getInstance(loc);

		p.setMaximumFractionDigits(10);

		try
		{
			return p.parse(fixed).floatValue();
		}
		catch(final Exception e)
		{
			return 0.0f;
		}
	}

	/**
	 * Returns the second character of 1000 formatted in the default locale
	 * if it is a digit, otherwise '\0'.
	 */
	public final char getGroupingSeparator()
	{
		final NumberFormat f = NumberFormat.getInstance();
		final String str = f.format(1000.0f);
		final char c = str.charAt(1);
		final String s = c + "";
		if(TextUtils.isDigitsOnly(s))
		{
			return c;
		}

		return 0;
	}

	public final char getDecimalSeparator()
	{
		final NumberFormat f = NumberFormat.getInstance();
		f.setMaximumFractionDigits(2);

		// Formatting 12.34 in the default locale puts the separator at index 2, so "12,34" gives
		// ','.
		final String str = f.format(12.34f);
		return str.charAt(2);
	}
}
