/*
 * Declares the base data-binding class for a layout with accept and cancel buttons, a radio group,
 * three radio buttons, summary and title text views and a scroll container. The constructor passes
 * component, root and index to ViewDataBinding and stores each view in a final field, in argument
 * order. Subclasses implement setSettings and setViewModel, which take the two model types held in
 * mSettingsModel and mViewModel.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractLayoutBinding extends ViewDataBinding {

    public final MaterialButton mAcceptButton;

    public final MaterialButton mCancelButton;

    public final RadioGroup mOptionsGroup;

    public final TextView mSummaryText;

    public final RadioButton mOptionOne;

    public final RadioButton mOptionTwo;

    public final RadioButton mOptionThree;

    public final ScrollView mScrollContainer;

    public final TextView mTitleText;

    /**
     * The constructor does not set this field or mViewModel, so both stay null until something
     * assigns them.
     */
    public MapCloudMergeViewModel mSettingsModel;

    public ThemeViewModel mViewModel;

    public AbstractLayoutBinding(
            Object component,
            View root,
            int index,
            MaterialButton button,
            MaterialButton mButton,
            RadioGroup mRadioGroup,
            TextView textView,
            RadioButton button1,
            RadioButton button2,
            RadioButton button3,
            ScrollView mScrollView,
            TextView text) {
        // Under ViewDataBinding, the int is the count of observable local fields the binding
        // tracks.
        super(component, root, index);
        this.mAcceptButton = button;
        this.mCancelButton = mButton;
        this.mOptionsGroup = mRadioGroup;
        this.mSummaryText = textView;
        this.mOptionOne = button1;
        this.mOptionTwo = button2;
        this.mOptionThree = button3;
        this.mScrollContainer = mScrollView;
        this.mTitleText = text;
    }

    public abstract void setSettings(MapCloudMergeViewModel model);

    public abstract void setViewModel(ThemeViewModel viewModel);
}
