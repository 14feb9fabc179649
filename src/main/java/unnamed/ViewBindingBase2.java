package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

/**
 * Abstract binding for a layout with a primary button, a title, a scroll view and a description,
 * bound to a dialog view model and a theme view model.
 */
public abstract class ViewBindingBase2 extends ViewDataBinding {

	/**
	 * Not final, unlike the views; it stays null until assigned.
	 */
	public DialogViewModel viewModel;

	public ThemeViewModel themeViewModel;

	/**
	 * The views are final and fixed at construction; only the two view models can change
	 * afterwards.
	 */
	public final ScrollView scrollView;

	public final AppCompatTextView descriptionView;

	public final MaterialButton primaryButton;

	public final TextView titleView;

	/**
	 * Constructs an instance of the ViewBindingBase2 class, initializing the essential UI components.
	 * 
	 * @param _bindingComponent The binding component instance associated with bound layout.
	 * @param _root The root view of this binding.
	 * @param _localFieldCount Passed on to the base binding.
	 * @param primaryButton Primary button within the layout.
	 * @param titleView Title text view.
	 * @param scrollView Scroll view of the layout.
	 * @param descriptionView Description text view.
	 */
	public ViewBindingBase2(Object _bindingComponent, View _root, int _localFieldCount,
			MaterialButton primaryButton, TextView titleView, ScrollView scrollView, AppCompatTextView descriptionView) {
		// _bindingComponent, _root and _localFieldCount go to the base unchanged; only the four
		// views are stored here.
		super(_bindingComponent, _root, _localFieldCount);
		this.primaryButton = primaryButton;
		this.titleView = titleView;
		this.scrollView = scrollView;
		this.descriptionView = descriptionView;
	}

	/**
	 * Sets the dialog view model.
	 *
	 * @param viewModel The dialog view model to bind.
	 */
	public abstract void setViewModel(DialogViewModel viewModel);

	/**
	 * Sets the theme view model.
	 *
	 * @param themeViewModel The theme view model to bind.
	 */
	public abstract void setThemeViewModel(ThemeViewModel themeViewModel);

}
