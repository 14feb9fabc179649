/*
 * Abstract data binding for a dialog layout that exposes its views as public final fields. These
 * are four buttons, a group, a scroll view, a ConstraintLayout root, three plain views, and title
 * and label text views. The constructor only stores the views it is given and passes the
 * component, root and count on to ViewDataBinding. A subclass supplies setViewModel, and
 * mViewModel is the only non-final field, never set here.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

public abstract class DialogBindingBase extends ViewDataBinding {
    public final Button buttonBroadCast;
    public final Button buttonCopy;
    public final Button buttonMap;
    public final Button buttonShare;
    public final Group buttonsGroup;
    public final TextView firstTitle;
    public final View firstView;
    public final TextView firstViewLabel;
    public final TextView secondTitle;
    public final View secondView;
    public final ScrollView scrollViewMail;
    public final TextView secondViewLabel;

    public ThemeViewModel mViewModel;
    public final ConstraintLayout viewMailRoot;
    public final View thirdView;

    public DialogBindingBase(Object component, View root, int viewCount, Button buttonBroadCast2, Button buttonCopy2, Button buttonMap2, Button buttonShare2, Group buttonsGroup, ScrollView scrollViewMail, ConstraintLayout viewMailRoot2, View firstView2, View secondView2, View thirdView2, TextView firstTitle2, TextView firstViewLabel2, TextView secondTitle2, TextView secondViewLabel) {
        // viewCount is passed on unchanged to ViewDataBinding.
        super(component, root, viewCount);
        // Arguments are taken in constructor order, which differs from the field declaration
        // order, so callers must pass the views in this exact sequence.
        this.buttonBroadCast = buttonBroadCast2;
        this.buttonCopy = buttonCopy2;
        this.buttonMap = buttonMap2;
        this.buttonShare = buttonShare2;
        this.buttonsGroup = buttonsGroup;
        this.scrollViewMail = scrollViewMail;
        this.viewMailRoot = viewMailRoot2;
        this.firstView = firstView2;
        this.secondView = secondView2;
        this.thirdView = thirdView2;
        this.firstTitle = firstTitle2;
        this.firstViewLabel = firstViewLabel2;
        this.secondTitle = secondTitle2;
        this.secondViewLabel = secondViewLabel;
    }

    public abstract void setViewModel(ThemeViewModel model);
}
