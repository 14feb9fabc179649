/*
 * Lets the user choose one entry of an OrderedIntMap in a dialog, using minus and plus buttons and
 * a seek bar. The model is looked up by a tag from the styled attributes. Two fields carry the
 * state: value is a model id, and currentIndex is its position, which is the number that gets
 * persisted. updateView pushes value into the text and the seek bar and re-derives the index. A
 * confirmed dialog persists the index and takes a new snapshot. A cancelled dialog restores the
 * snapshot from backupValues. Instance state keeps both fields.
 */
package pl.galnovex.common.component.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.util.PrefKeys;

import unnamed.OrderedIntMap;
import unnamed.SliderStrategyRegistry;

/**This class capsulates common functionallity for number preferences
 * based on {@link SeekBar} and {@link DialogPreference}.
 * Its {@link OrderedIntMap} model maps slider positions
 * to the values kept in storage.
 *
 */
public class CommonSliderPreference extends DialogPreference
		implements SeekBar.OnSeekBarChangeListener
{
	public final String key = PrefKeys.objectTag(this);

	/**
	 * A model id, not a position; the shown text is model.get(value).
	 */
	public int value;
	
	public SeekBar seekBar;
	public OrderedIntMap<?> model;

	public TextView valueText;
	
	public int currentIndex;

	public ImageView plusButton;

	public ImageView minusButton;

	/**
	 * Filled in the constructor from the default display; dpToPx reads its density.
	 */
	public DisplayMetrics displayMetrics = new DisplayMetrics();

	/**
	 * Snapshot written only by backupValues.
	 */
	public int savedValue;
	public int savedIndex;

	public CommonSliderPreference(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.CommonSlider);
		final String modelTag = typedArray.getString(0);
		typedArray.recycle();
		model = SliderStrategyRegistry.getInstance().getStrategy(modelTag);

		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(displayMetrics);

		model.reset();
	}

	public void updateView()
	{
		String strId = model.get(value);
		valueText.setText(strId);

		// The index is re-derived from value here, which overrides any index the caller set.
		// setProgress reports fromUser as false, so onProgressChanged ignores it and does not
		// recurse.
		currentIndex = model.indexOf(value);

		seekBar.setProgress(currentIndex);
	}

	public LinearLayout createHorizontalLayout()
	{
		LinearLayout inlineLayout = new LinearLayout(getContext());
		inlineLayout.setOrientation(LinearLayout.HORIZONTAL);
		inlineLayout.setPadding(0, 0, 0, 0);
		return inlineLayout;
	}
	
	public final LinearLayout.LayoutParams createButtonParams()
	{
		// A 46 dp square with weight 0; at density 2.0 that is 92 px a side.
		int dimension = dpToPx(46);
		return new LinearLayout.LayoutParams(dimension, dimension, 0);
	}	

	public void increment()
	{
		// Keeps currentIndex within 0 to size-1; plus at the last entry does nothing.
		if (currentIndex < model.getSize() - 1)
		{
			currentIndex++;

			value = model.getIdAt(currentIndex);

			updateView();
		}
	}

	public void decrement()
	{
		if (currentIndex > 0)
		{
			currentIndex--;

			value = model.getIdAt(currentIndex);

			updateView();
		}
	}

	public final ImageView createPlusButton()
	{
		ImageView imageView = new ImageView(getContext());
		imageView.setImageResource(R.drawable.plus_selector);
		imageView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				increment();
			}
		});
		return imageView;
	}

	/**
	 * This snapshot is what a cancelled dialog falls back to. It is taken in onSetInitialValue
	 * and again when a choice is stored.
	 */
	public final void backupValues()
	{
		savedValue = value;
		savedIndex = currentIndex;
	}

	public final TextView createValueText()
	{
		// TextView.setTextSize(float) reads the number as scaled pixels (sp).
		return createTextView(26);
	}

	public SeekBar createSeekBar()
	{
		SeekBar seekBarView = new SeekBar(getContext());
		seekBarView.setOnSeekBarChangeListener(this);
		// A maximum of size-1 maps seek-bar progress one to one onto model positions.
		seekBarView.setMax(model.getSize() - 1);
		return seekBarView;
	}

	public LinearLayout.LayoutParams createValueParams()
	{
		return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
	}

	public TextView createTextView(int textSizeInPx)
	{
		TextView textView = new TextView(getContext());
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(textSizeInPx);
		return textView;
	}

	@Override
	public void onBindDialogView(View view)
	{
		super.onBindDialogView(view);
		// Runs after the dialog views exist, so a restored or cancelled state is shown when the
		// dialog reopens.
		updateView();
	}
	
	@Override
	public View onCreateDialogView()
	{
		// Layout: a vertical column holding a row of minus, value text (weight 1) and plus, with
		// the seek bar below.
		LinearLayout mainLayout = createVerticalLayout();
		
		LinearLayout container = createHorizontalLayout();
		
		LinearLayout.LayoutParams params = createButtonParams();
		minusButton = createMinusButton();
		container.addView(minusButton, params);
		
		valueText = createValueText();
		container.addView(valueText,createValueParams());
		
		plusButton = createPlusButton();
		container.addView(plusButton, params);
		
		// Full width and wrap content, shared by the button row and the seek bar.
		params = createFullWidthParams();
		
		mainLayout.addView(container, params);

		seekBar = createSeekBar();
		mainLayout.addView(seekBar, params);
		
		return mainLayout;
	}

	public final ImageView createMinusButton()
	{
		ImageView imageView = new ImageView(getContext());
		imageView.setImageResource(R.drawable.minus_selector);
		imageView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				decrement();
			}
		});
		return imageView;
	}
	
	@Override
	public void onDialogClosed(boolean positiveResult)
	{
		if (positiveResult)
		{
			// Stores the position, not the id, so reordering the model changes what a stored
			// number means.
			persistInt(currentIndex);
			backupValues();
		} else
		{
			// Only the fields are reset; the views catch up through updateView in the next
			// onBindDialogView.
			value = savedValue;
			currentIndex = savedIndex;
		}
	}

	@Override
	public Object onGetDefaultValue(TypedArray a, int index)
	{
		if (a != null)
		{
			// Prefers a persisted index over the XML default. The result comes back as
			// defaultValue in onSetInitialValue.
			currentIndex = a.getInt(index, 0);
			currentIndex = getPersistedInt(currentIndex);
		} else
		{
			currentIndex = 0;
		}

		return currentIndex;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// Only user drags change the state; programmatic progress from updateView is ignored.
		if (fromUser)
		{
			
			value = model.getIdAt(progress);
			currentIndex = progress;

			updateView();
			
		}
	}

	@Override
	public void onRestoreInstanceState(Parcelable state)
	{
		// State of any other type goes to super unchanged.
		if (!(state instanceof SavedState))
		{
			super.onRestoreInstanceState(state);
			return;
		}
		SavedState myState = (SavedState) state;

		currentIndex = myState.getIndex();
		value = myState.getValue();

		super.onRestoreInstanceState(myState.getSuperState());
	}

	@Override
	public Parcelable onSaveInstanceState()
	{
		final Parcelable superState = super.onSaveInstanceState();
		SavedState myState = new SavedState(superState);

		myState.setIndex(currentIndex);
		myState.setValue(value);

		return myState;
	}

	@Override
	public void onSetInitialValue(boolean restorePersisted,
	                                 Object defaultValue)
	{
		super.onSetInitialValue(restorePersisted, defaultValue);

		if (restorePersisted)
		{
			currentIndex = shouldPersist() ? getPersistedInt(0) : 0;
		} else
		{
			// defaultValue must be a non-null Integer here, as onGetDefaultValue returns.
			currentIndex = (Integer) defaultValue;
		}

		// A negative index, for example -1, is replaced by model.getDefaultId() before getIdAt
		// uses it as a position.
		if (isNegative(currentIndex))
			currentIndex = model.getDefaultId();

		value = model.getIdAt(currentIndex);
		// Makes the initial value the fallback for a cancelled dialog.
		backupValues();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{

	}
	
	public LinearLayout.LayoutParams createFullWidthParams()
	{
		return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public CharSequence getFormattedValue()
	{
		return model.get(value);
	}
	/**
	 * Parcels value, then index; the Parcel constructor must read them in that same order.
	 */
	public static class SavedState extends Preference.BaseSavedState
	{
		// Standard creator object using an instance of this class
		public static final Parcelable.Creator<SavedState> CREATOR =
				new Parcelable.Creator<SavedState>()
				{

					public SavedState createFromParcel(Parcel in)
					{
						return new SavedState(in);
					}

					public SavedState[] newArray(int size)
					{
						return new SavedState[size];
					}
				};
		public int                                        index;
		public int                                        value;

		public SavedState(Parcel source)
		{
			super(source);
			// Get the current preference's value
			value = source.readInt();
			index = source.readInt();
		}

		public SavedState(Parcelable superState)
		{
			super(superState);
		}

		public void setValue(int value)
		{
			this.value = value;
		}

		public int getIndex()
		{
			return index;
		}

		public int getValue()
		{
			return value;
		}

		public void setIndex(int index)
		{
			this.index = index;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			super.writeToParcel(dest, flags);
			// Same order as the Parcel constructor reads them.
			dest.writeInt(value);
			dest.writeInt(index);
		}
	}

	public final boolean isNegative(int currentIndex)
	{
		return currentIndex < 0;
	}
	
	public int dpToPx(int dp)
	{
	    // Truncates; 46 dp at density 1.5 gives 69 px.
	    return (int) (dp * displayMetrics.density);
	}

	public final LinearLayout createVerticalLayout()
	{
		LinearLayout mainLayout = new LinearLayout(getContext());
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		// Plain pixels, not converted from dp.
		mainLayout.setPadding(10, 0, 10, 0);
		return mainLayout;
	}
}
