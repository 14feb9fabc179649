/*
 * Holds references to the views of a route card layout for Android data binding, plus three view
 * models. The constructor passes the binding component, root view and count of observed local
 * fields to ViewDataBinding, then stores each view in its own field. Callers must supply the views
 * in exactly that order. The class is abstract, and its view model fields start null because the
 * constructor leaves them unset.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class RouteCardBinding extends ViewDataBinding {
  public final AppCompatButton positiveButton;
  
  public final AppCompatButton negativeButton;
  
  public final AppCompatButton neutralButton;
  
  public final AppCompatButton closeButton;
  
  /**
   * Guidelines are invisible ConstraintLayout anchors; holding them lets code move the positions
   * that other views are constrained to.
   */
  public final Guideline startGuideline;
  
  public final Guideline endGuideline;
  
  public final Guideline topGuideline;
  
  public final Guideline bottomGuideline;
  
  public final Guideline centerGuideline;
  
  public final Guideline innerGuideline;
  
  public final AppCompatImageView iconView;
  
  public final ConstraintLayout headerLayout;
  
  public final ConstraintLayout contentLayout;
  
  /**
   * Uses the materialprogressbar library's bar rather than the platform ProgressBar.
   */
  public final MaterialProgressBar progressBar;
  
  public final TextView titleView;
  
  public final AppCompatTextView subtitleView;
  
  public final View dividerView;
  
  public final TextView infoView;
  
  public final TextView statusView;
  
  public final AppCompatTextView footerView;
  
  public final View footerDividerView;
  
  public final AppCompatTextView actionView;
  
  /**
   * Unlike the view fields these are not final, and they stay null until something assigns them.
   */
  public ThemeViewModel themeViewModel;
  
  public ScopedViewModel scopedViewModel;
  
  public NavigationViewModel2 navigationViewModel;
  
  /**
   * Arguments map to fields purely by position. Swapping two views of the same type, such as two
   * AppCompatButtons or two Guidelines, still compiles but binds the wrong views.
   */
  public RouteCardBinding(final Object o, final View view, final int n, final AppCompatButton positiveButton, final AppCompatButton negativeButton, final AppCompatButton neutralButton, final AppCompatButton closeButton, final Guideline startGuideline, final Guideline endGuideline, final Guideline topGuideline, final Guideline bottomGuideline, final Guideline centerGuideline, final Guideline innerGuideline, final AppCompatImageView iconView, final ConstraintLayout headerLayout, final ConstraintLayout contentLayout, final MaterialProgressBar progressBar, final TextView titleView, final AppCompatTextView subtitleView, final View dividerView, final TextView infoView, final TextView statusView, final AppCompatTextView footerView, final View footerDividerView, final AppCompatTextView actionView) {
    super(o, view, n);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.closeButton = closeButton;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.centerGuideline = centerGuideline;
    this.innerGuideline = innerGuideline;
    this.iconView = iconView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dividerView = dividerView;
    this.infoView = infoView;
    this.statusView = statusView;
    this.footerView = footerView;
    this.footerDividerView = footerDividerView;
    this.actionView = actionView;
  }
}
