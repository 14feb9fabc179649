/*
 * Data-binding base for a dialog layout. It keeps final references to an action button, two image
 * views, a scroll container and seven text views, all supplied by the constructor and never
 * reassigned. It also holds two mutable binding variables: a ThemeViewModel and a DialogHandler.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public abstract class DialogLayoutBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final ImageView iconView;

  public final ImageView arrowIcon;

  public final ScrollView contentScroll;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView distanceText;

  public final TextView timeText;

  public final TextView statusText;

  public final TextView detailText;

  public final TextView footerText;

  /**
   * Binding variables are not set by the constructor and stay null until assigned.
   */
  public ThemeViewModel viewModel;

  public DialogHandler handler;

  public DialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, ImageView iconView, ImageView arrowIcon,
      ScrollView contentScroll, TextView titleText, TextView subtitleText, TextView distanceText,
      TextView timeText, TextView statusText, TextView detailText, TextView footerText) {
    // The binding component, root view and local field count go unchanged to ViewDataBinding. The
    // views follow in parameter order, which callers must match: several share a type, so a swap
    // would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.arrowIcon = arrowIcon;
    this.contentScroll = contentScroll;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.distanceText = distanceText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.detailText = detailText;
    this.footerText = footerText;
  }
}
