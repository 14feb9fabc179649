/*
 * Base for a generated data binding that exposes five TextViews of a layout and two bindable
 * variables, a ThemeViewModel and a NightlyDownloadPresenter, whose setters subclasses implement.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class ViewBindingBase extends ViewDataBinding {

    public final TextView bodyText;

    public final TextView captionText;

    public final TextView footerText;

    public final TextView subtitleText;

    public final TextView titleText;

    public ThemeViewModel boundState;

    public NightlyDownloadPresenter viewModel;

    public ViewBindingBase(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        // obj, view and i go unchanged to ViewDataBinding as its binding component, root view and
        // local field count.
        super(obj, view, i);
        this.bodyText = textView;
        this.captionText = textView2;
        this.footerText = textView3;
        this.subtitleText = textView4;
        this.titleText = textView5;
    }

    public abstract void bindState(ThemeViewModel themeViewModel);

    public abstract void bindViewModel(NightlyDownloadPresenter nightlyDownloadPresenterVar);
}
