/*
 * Data-binding base for a sign-in layout made of an image, two text views, a HuaweiIdAuthButton, a
 * guideline and a ConstraintLayout container. The constructor hands obj, view and i to
 * ViewDataBinding and keeps the six views in final fields. Concrete subclasses implement
 * bindListener and bindViewModel; mViewModel and mListener are never assigned in this class.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.huawei.hms.support.hwid.ui.HuaweiIdAuthButton;

public abstract class SignInBinding extends ViewDataBinding {

    public FlagsViewModel mViewModel;

    public ThemeViewModel mListener;

    public final AppCompatImageView logoImage;

    public final TextView titleText;

    public final HuaweiIdAuthButton signInButton;

    public final Guideline guideline;

    public final ConstraintLayout container;

    public final TextView subtitleText;

    public SignInBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, TextView textView, HuaweiIdAuthButton huaweiIdAuthButton, Guideline guideline, ConstraintLayout constraintLayout, TextView textView2) {
        super(obj, view, i);
        this.logoImage = appCompatImageView;
        this.titleText = textView;
        this.signInButton = huaweiIdAuthButton;
        this.guideline = guideline;
        this.container = constraintLayout;
        this.subtitleText = textView2;
    }

    public abstract void bindListener(ThemeViewModel themeViewModel);

    public abstract void bindViewModel(FlagsViewModel flagsViewModel);
}
