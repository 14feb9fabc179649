/*
 * Holds direct references to the views of one bound layout (two buttons, a switch, a radio group
 * with its radio buttons, and text views) plus two model fields, leaving both model setters to
 * concrete binding subclasses. The view fields are final and set once in the constructor, so they
 * cannot be swapped afterwards.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RadioGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public abstract class DataBindingBase extends ViewDataBinding {

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final SwitchMaterial switchToggle;

  public final RadioGroup optionsRadioGroup;

  public final MaterialRadioButton firstRadioButton;

  public final MaterialTextView titleText;

  public final MaterialRadioButton secondRadioButton;

  public final MaterialTextView subtitleText;

  public final MaterialTextView captionText;

  public final MaterialTextView footerText;

  public ThemeViewModel viewModel;

  public MapDataUpdateViewModel dataModel;

  /**
   * Forwards bindingComponent, root and localFieldCount to ViewDataBinding, where localFieldCount
   * is the number of observable fields the binding tracks, then stores each view handed in by the
   * caller; a null view is stored as is.
   */
  public DataBindingBase(Object bindingComponent, View root, int localFieldCount, MaterialButton primaryButton,
      MaterialButton secondaryButton, SwitchMaterial switchToggle, RadioGroup optionsRadioGroup,
      MaterialRadioButton firstRadioButton, MaterialTextView titleText, MaterialRadioButton secondRadioButton,
      MaterialTextView subtitleText, MaterialTextView captionText, MaterialTextView footerText) {
    super(bindingComponent, root, localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.switchToggle = switchToggle;
    this.optionsRadioGroup = optionsRadioGroup;
    this.firstRadioButton = firstRadioButton;
    this.titleText = titleText;
    this.secondRadioButton = secondRadioButton;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.footerText = footerText;
  }

  public abstract void setThemeViewModel(ThemeViewModel viewModel);

  public abstract void setViewModel(MapDataUpdateViewModel dataModel);
}
