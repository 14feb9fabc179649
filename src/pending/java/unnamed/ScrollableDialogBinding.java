/*
 * Data binding base for a scrollable dialog layout. It holds eight view references and two
 * nullable variables, presenter and stateHolder. The constructor passes the binding component,
 * root view and local field count to ViewDataBinding, then stores each view.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

public abstract class ScrollableDialogBinding extends ViewDataBinding {
  /**
   * Binding variables start as null and stay null until something assigns them.
   */
  @Nullable
  public ToggleStateHolder presenter;

  @Nullable
  public ThemeViewModel stateHolder;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView actionView;

  /**
   * Arguments are stored in the order given. The five TextViews share a type, so swapping two of
   * them compiles but binds text to the wrong view.
   */
  public ScrollableDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton confirmButton, ImageView iconView, ScrollView contentScroll,
      TextView titleView, TextView subtitleView, TextView messageView, TextView footerView,
      TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.iconView = iconView;
    this.contentScroll = contentScroll;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.messageView = messageView;
    this.footerView = footerView;
    this.actionView = actionView;
  }
}
