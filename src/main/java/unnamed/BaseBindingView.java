/*
 * Abstract data-binding base holding a back button, a title view, a WebView and a root
 * ConstraintLayout, all fixed by the constructor. Subclasses implement bindModel and bindItem to
 * supply the Callback4 and ThemeViewModel variables kept in mModel and mItem.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseBindingView extends ViewDataBinding {

  public BaseBindingView(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, TextView titleView, WebView webView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleView = titleView;
    this.webView = webView;
    this.rootLayout = rootLayout;
  }

  public final ImageButton backButton;

  public final TextView titleView;

  public final WebView webView;

  public final ConstraintLayout rootLayout;

  public Callback4 mModel;

  public ThemeViewModel mItem;

  public abstract void bindModel(Callback4 model);

  public abstract void bindItem(ThemeViewModel item);

}
