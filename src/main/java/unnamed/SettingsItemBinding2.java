/*
 * Data-binding base class that holds direct references to a settings layout's two buttons, text
 * input and message view, together with four bound variables. Concrete subclasses implement the
 * abstract setters for those variables: the input filters, theme model, page index and settings
 * input state.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.button.MaterialButton;

public abstract class SettingsItemBinding2 extends ViewDataBinding {

    public final MaterialButton leftButton;

    public final MaterialButton rightButton;

    public final AppCompatEditText textInput;

    public final TextView messageView;

    public SettingsInputViewModel uiState;

    public Integer pageIndex;

    public ThemeViewModel model;

    public InputFilter[] inputFilters;

    public SettingsItemBinding2(Object obj, View view, int i, MaterialButton materialButton, MaterialButton materialButton2, AppCompatEditText appCompatEditText, TextView textView) {
        // The view references are supplied by the subclass and fixed for the binding's lifetime.
        // obj, view and i are forwarded unchanged to ViewDataBinding.
        super(obj, view, i);
        this.leftButton = materialButton;
        this.rightButton = materialButton2;
        this.textInput = appCompatEditText;
        this.messageView = textView;
    }

    public abstract void setInputFilters(InputFilter[] inputFilterArr);

    public abstract void setModel(ThemeViewModel themeViewModel);

    public abstract void setPageIndex(Integer num);

    public abstract void setUiState(SettingsInputViewModel settingsInputViewModel);
}
