/*
 * Holds the phone number screen's views and the two models last set. A concrete subclass finds the
 * views and hands them to the constructor. The subclass also implements the two setters and
 * decides how a new model reaches the views.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_play_phone_number layout: the operator phone number entry with its next
 * and back buttons, bound to the theme and the phone number view model.
 */
public abstract class ActivityPlayPhoneNumberBinding extends ViewDataBinding {
    public final TextView applicationAllRightsReservedMark;
    public final AppCompatImageView applicationLogo;
    public final TextView backButton;
    public final TextView nextButton;
    public final TextView inPlay;
    public final ConstraintLayout logo;
    public final TextView descriptionText;
    public final EditText phoneNumberInput;
    /**
     * Both models start null; this class never assigns them and leaves that to the setters'
     * implementations.
     */
    public ThemeViewModel mTheme;
    public PhoneNumberViewModel mVm;

    /**
     * localFieldCount goes to the base as the number of observable fields the subclass registers.
     */
    public ActivityPlayPhoneNumberBinding(Object bindingComponent, View root, int localFieldCount,
            TextView applicationAllRightsReservedMark, AppCompatImageView applicationLogo, TextView backButton,
            TextView nextButton, TextView inPlay, ConstraintLayout logo, TextView descriptionText,
            EditText phoneNumberInput) {
        super(bindingComponent, root, localFieldCount);
        this.applicationAllRightsReservedMark = applicationAllRightsReservedMark;
        this.applicationLogo = applicationLogo;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.inPlay = inPlay;
        this.logo = logo;
        this.descriptionText = descriptionText;
        this.phoneNumberInput = phoneNumberInput;
    }

    public abstract void setThemeViewModel(ThemeViewModel theme);

    public abstract void setPhoneNumberViewModel(PhoneNumberViewModel vm);
}
