/*
 * Drives a clear-text end icon for a text field. The icon is shown when the field or the icon has
 * focus and the text is not empty, and tapping it clears the text. Visibility is animated by two
 * animators built in startEndIconAnimation, which onAttach calls: a set that scales from 0.8 while
 * fading in, and a fade-out. Focus changes, text changes and activation requests all pass through
 * animateEndIcon. It uses the delegate's activated flag to choose between animating and jumping to
 * the final frame.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

public class ClearTextEndIconDelegate extends EndIconDelegate {
  
  public final View.OnClickListener clearListener;
  
  public final View.OnFocusChangeListener focusListener;
  
  public final int showDuration;
  
  public final int hideDuration;
  
  public final TimeInterpolator showInterpolator;
  
  public final TimeInterpolator hideInterpolator;
  
  public EditText editText;
  
  /**
   * Both animators are null until startEndIconAnimation runs, so animateEndIcon may only be
   * reached after onAttach.
   */
  public AnimatorSet focusAnimatorSet;
  
  public ValueAnimator collapseAnimator;
  
  public ClearTextEndIconDelegate(com.google.android.material.textfield.EndCompoundLayout endLayout) {
    super(endLayout);
    // Clears the existing Editable in place, then lets refreshIconState update the icon; does
    // nothing before an EditText is set.
    clearListener = view -> {
        if (editText == null)
          return; 
        Editable editable = editText.getText();
        if (editable != null)
          editable.clear(); 
        refreshIconState();
      };
    // The same listener serves the field and the icon, so focus moving between them re-evaluates
    // one condition.
    focusListener = (view, hasFocus) -> animateEndIcon(shouldShowEndIcon());
    // Resolved from the theme, falling back to 100 ms and 150 ms when the attribute gives no
    // value.
    this.showDuration = MotionUtils.resolveInteger(endLayout.getContext(), StateAttrIds.DURATION_ATTR, 100);
    this.hideDuration = MotionUtils.resolveInteger(endLayout.getContext(), StateAttrIds.DURATION_ATTR, 150);
    this.showInterpolator = MotionUtils.resolveInterpolator(endLayout.getContext(), StateAttrIds.SHOW_EASING_ATTR, MotionInterpolators.SHOW_EASING_DEFAULT);
    this.hideInterpolator = MotionUtils.resolveInterpolator(endLayout.getContext(), StateAttrIds.HIDE_EASING_ATTR, MotionInterpolators.HIDE_EASING_DEFAULT);
  }
  
  @Override
  public void afterTextChanged(Editable paramEditable) {
    if (textFieldDelegate.getEditText() != null)
      return; 
    animateEndIcon(shouldShowEndIcon());
  }
  
  @Override
  public void onAttach() {
    startEndIconAnimation();
  }
  
  @Override
  public int getEndIconMode() {
    return EndIconResIds.CLEAR_TEXT_MODE;
  }
  
  @Override
  public void onEditTextDetached() {
    // Posted to the field, so the show animation runs on a later pass of its UI thread rather than
    // during detach.
    if (this.editText != null)
      this.editText.post(() -> animateEndIcon(true)); 
  }
  
  @Override
  public void setEditText(EditText paramEditText) {
    this.editText = paramEditText;
    // Sets visibility directly, without animation, for the newly attached field.
    textInputLayout.setEndIconVisible(shouldShowEndIcon());
  }
  
  @Override
  public void setEndIconActivated(boolean paramBoolean) {
    if (textFieldDelegate.getEditText() == null)
      return; 
    animateEndIcon(paramBoolean);
  }
  
  public final void animateEndIcon(boolean paramBoolean) {
    boolean bool;
    // bool is true when the activated flag already matches the request; the animation is then
    // started and ended at once, so the icon jumps to its final scale and alpha.
    if (textFieldDelegate.isActivated() == paramBoolean) {
      bool = true;
    } else {
      bool = false;
    } 
    // A show request while the show set is running is ignored, so the running animation is not
    // restarted.
    if (paramBoolean && !focusAnimatorSet.isRunning()) {
      collapseAnimator.cancel();
      focusAnimatorSet.start();
      if (bool)
        focusAnimatorSet.end(); 
    } else if (!paramBoolean) {
      // A hide request always restarts the fade-out and cancels any show in progress.
      focusAnimatorSet.cancel();
      collapseAnimator.start();
      if (bool)
        collapseAnimator.end(); 
    } 
  }
  
  public final ValueAnimator createAlphaAnimator(float... paramVarArgs) {
    ValueAnimator valueAnimator = ValueAnimator.ofFloat(paramVarArgs);
    // Every alpha animator, including the fade-out, uses the show interpolator and duration.
    valueAnimator.setInterpolator(this.showInterpolator);
    valueAnimator.setDuration(this.showDuration);
    valueAnimator.addUpdateListener(paramAnimatorUpdateListener -> {
          float f = ((Float)paramAnimatorUpdateListener.getAnimatedValue()).floatValue();
          endIconView.setAlpha(f);
        });
    return valueAnimator;
  }
  
  public final ValueAnimator createScaleAnimator() {
    // Scales from 0.8 to full size with the hide interpolator and duration; it is used only in the
    // show set.
    ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[] { 0.8F, 1.0F });
    valueAnimator.setInterpolator(this.hideInterpolator);
    valueAnimator.setDuration(this.hideDuration);
    valueAnimator.addUpdateListener(paramAnimatorUpdateListener -> {
          float f = ((Float)paramAnimatorUpdateListener.getAnimatedValue()).floatValue();
          endIconView.setScaleX(f);
          endIconView.setScaleY(f);
        });
    return valueAnimator;
  }
  
  @Override
  public View.OnClickListener getOnIconClickListener() {
    return this.clearListener;
  }
  
  @Override
  public View.OnFocusChangeListener getOnFocusChangeListener() {
    return this.focusListener;
  }
  
  @Override
  public View.OnFocusChangeListener getIconFocusChangeListener() {
    return this.focusListener;
  }
  
  @Override
  public int getIconResId() {
    return IconResIds.CLEAR_TEXT_ICON;
  }
  
  public final void startEndIconAnimation() {
    ValueAnimator valueAnimator1 = createScaleAnimator();
    ValueAnimator valueAnimator2 = createAlphaAnimator(new float[] { 0.0F, 1.0F });
    this.focusAnimatorSet = new AnimatorSet();
    this.focusAnimatorSet.playTogether(new Animator[] { valueAnimator1, valueAnimator2 });
    // The activated flag turns true when showing starts and false only when the fade-out ends, so
    // it stays true while the icon fades out.
    this.focusAnimatorSet.addListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationStart(Animator param1Animator) {
            textFieldDelegate.setActivated(true);
          }
        });
    this.collapseAnimator = createAlphaAnimator(new float[] { 1.0F, 0.0F });
    this.collapseAnimator.addListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator param1Animator) {
            textFieldDelegate.setActivated(false);
          }
        });
  }
  
  public final boolean shouldShowEndIcon() {
    // Needs an attached field, focus on the field or the icon, and at least one character; an
    // unfocused field with text hides the icon.
    return (this.editText != null && (this.editText.hasFocus() || this.endIconView
      .hasFocus()) && this.editText.getText().length() > 0);
  }
}
