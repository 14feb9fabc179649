/*
 * Shows the slider inline in the preference list instead of in a dialog. One cached root layout
 * holds an optional title row, the value text and the seek bar. User drags clamp the value to
 * bounds read from shared preferences under minKey and maxKey. Releasing the bar writes the index
 * through PreferenceStore2 and calls notifyChanged. The enabled state follows the dependency
 * preference.
 */
package pl.galnovex.common.component.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import pl.galnovex.common.R;

import unnamed.PreferenceStore2;

/**Slider preference shown directly in the preference list
 * instead of in a dialog.
 *
 */
public class CommonSliderPreferenceOnScreen extends CommonSliderPreference
{
	/**
	 * Static and shared by every instance; a change affects only views created afterward.
	 */
	public static int valueTextSize = 16;
	public static int titleTextSize = 22;

	public LinearLayout rootLayout;

	public String minKey;

	public String maxKey;

	public CommonSliderPreferenceOnScreen(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.CommonSliderOnScrren);
		// Styleable position 1 is the minimum-bound key and position 0 is the maximum-bound key.
		minKey = typedArray.getString(1);
		maxKey = typedArray.getString(0);

		typedArray.recycle();
	}

	public final void saveProgress(int progress)
	{
		PreferenceStore2.putValue(getKey(), progress);
	}

	public final LinearLayout createTitleRow()
	{
		final TextView title = new TextView(getContext());
		title.setGravity(Gravity.LEFT);
		title.setTextSize(titleTextSize);
		title.setText(getTitle());
		title.setTextColor(Color.WHITE);

		LinearLayout titleContainer = createHorizontalLayout();
		title.setGravity(Gravity.LEFT);
		titleContainer.addView(title);
		return titleContainer;
	}

	public final LinearLayout createRootLayout()
	{
		LinearLayout rootLayout = new LinearLayout(getContext());
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		final int pixelLeft = dpToPx(15);
		final int pixelTop = dpToPx(8);
		rootLayout.setPadding(pixelLeft, pixelTop, pixelLeft, pixelTop);
		return rootLayout;
	}

	@Override
	public View getView(View convertView, ViewGroup parent)
	{
		// Every request returns the one cached layout, and convertView is ignored, so the views
		// are built only once.
		if (rootLayout != null)
		{
			return rootLayout;
		}
		return onCreateView(parent);
	}

	@Override
	public View onCreateView(ViewGroup parent)
	{
		if (rootLayout != null)
		{
			return rootLayout;
		}

		rootLayout = createRootLayout();
		LinearLayout container = createHorizontalLayout();

		if (getTitle() != null)
		{
			LinearLayout titleContainer = createTitleRow();
			rootLayout.addView(titleContainer);
		}

		valueText = createTextView(valueTextSize);
		container.addView(valueText, createValueParams());

		LinearLayout.LayoutParams params = createFullWidthParams();
		rootLayout.addView(container, params);

		seekBar = createSeekBar();

		rootLayout.addView(seekBar, params);

		updateView();

		if (getDependency() != null)
		{
			// A missing parent flag counts as true. A true flag takes the parent preference's
			// enabled state, and a false flag disables the slider.
			boolean isParentChecked = getSharedPreferences().getBoolean(getDependency(), true);
			final boolean enabled =
				isParentChecked ? getPreferenceManager().findPreference(getDependency()).isEnabled()
						: isParentChecked;
			setEnabled(enabled);
		}

		return rootLayout;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		if (fromUser && seekBar.isEnabled())
		{

			// Bounds default to 0 and 100 when a key is unset or missing from storage.
			int min = 0;
			if (minKey != null)
			{
				min = getPreferenceManager().getSharedPreferences().getInt(minKey, 0);
			}

			int max = 100;
			if (maxKey != null)
			{
				max = getPreferenceManager().getSharedPreferences().getInt(maxKey, 100);
			}

			value = model.getIdAt(progress);

			// Example: with min 10 and an id of 5 at this progress, value becomes 10. updateView
			// then replaces currentIndex with model.indexOf(10) and moves the bar there.
			if (value < min)
				value = min;
			if (value > max)
				value = max;

			currentIndex = progress;

			updateView();
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
		// Stores the position under getKey(); notifyChanged lets the list refresh.
		saveProgress(currentIndex);
		notifyChanged();
	}

	@Override
	public void setEnabled(boolean enable)
	{
		super.setEnabled(enable);
		// Before onCreateView builds the views, only the Preference state changes. onCreateView
		// applies the dependency state afterward.
		if (rootLayout == null)
		{
			return;
		}
		rootLayout.setEnabled(enable);
		seekBar.setEnabled(enable);
		valueText.setEnabled(enable);
	}

	@Override
	public void onDependencyChanged(Preference dependency, boolean disableDependent)
	{
		super.onDependencyChanged(dependency, disableDependent);
		setEnabled(!disableDependent);
	}
}
