/*
 * Turns a MotionSpec into one AnimatorSet that moves an ExtendedFloatingActionButton's opacity,
 * scale, size, padding and label opacity. Only properties the spec has values for get an animator,
 * and the set is returned unstarted. The spec used is the one given to setMotionSpec; otherwise it
 * is a default loaded once from the resource named by getDefaultMotionSpecResource. The start, end
 * and cancel callbacks record and clear the running animator in the shared AnimatorHolder.
 * getListeners exposes a mutable listener list.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Property;
import android.view.View;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for motions that animate an {@link ExtendedFloatingActionButton} between
 * its various animatable properties.
 */
public abstract class ExtendedFabAnimator implements com.google.android.material.floatingactionbutton.MotionStrategy {

  public final ExtendedFloatingActionButton fab;
  public final Context context;
  /**
   * Loaded lazily by getDefaultMotionSpec; it stays null until the first call that finds no
   * current spec.
   */
  public MotionSpec defaultMotionSpec;
  /**
   * When non-null, overrides the default spec for every createAnimator call.
   */
  public MotionSpec currentMotionSpec;
  public final AnimatorHolder tracker;
  /**
   * The list itself is returned by getListeners, so callers add and remove listeners on this instance.
   */
  public final ArrayList<Animator.AnimatorListener> listeners = new ArrayList<>();

  public ExtendedFabAnimator(
      ExtendedFloatingActionButton fab, AnimatorHolder tracker) {
    this.fab = fab;
    // The context is taken once here and used only to load the default spec resource.
    this.context = fab.getContext();
    this.tracker = tracker;
  }

  @Override
  public AnimatorSet createAnimator() {
    return createAnimator(getDefaultMotionSpec());
  }

  public AnimatorSet createAnimator(MotionSpec spec) {
    List<Animator> animators = new ArrayList<>();

    if (spec.hasPropertyValues("opacity")) {
      animators.add(spec.createAnimator("opacity", fab, View.ALPHA));
    }
    if (spec.hasPropertyValues("scale")) {
      // One "scale" entry drives both axes from the same values, so the button scales uniformly.
      animators.add(spec.createAnimator("scale", fab, View.SCALE_Y));
      animators.add(spec.createAnimator("scale", fab, View.SCALE_X));
    }
    if (spec.hasPropertyValues("width")) {
      animators.add(spec.createAnimator("width", fab, ExtendedFloatingActionButton.WIDTH));
    }
    if (spec.hasPropertyValues("height")) {
      animators.add(spec.createAnimator("height", fab, ExtendedFloatingActionButton.HEIGHT));
    }
    if (spec.hasPropertyValues("paddingStart")) {
      animators.add(spec.createAnimator("paddingStart", fab, ExtendedFloatingActionButton.PADDING_START));
    }
    if (spec.hasPropertyValues("paddingEnd")) {
      animators.add(spec.createAnimator("paddingEnd", fab, ExtendedFloatingActionButton.PADDING_END));
    }
    if (spec.hasPropertyValues("labelOpacity")) {
      // Builds a property on the label text alpha so the MotionSpec machinery can animate it. get
      // and set both read the original text colour for the current drawable state, falling back to
      // the outer fab's default colour.
      Property<ExtendedFloatingActionButton, Float> LABEL_OPACITY_PROPERTY =
          new Property<ExtendedFloatingActionButton, Float>(Float.class, "LABEL_OPACITY_PROPERTY") {
            @Override
            public Float get(ExtendedFloatingActionButton fab) {
              ColorStateList fabColor = fab.originalTextCsl;
              int hiddenAlpha =
                  Color.alpha(
                      fabColor.getColorForState(
                          fab.getDrawableState(), getFab(ExtendedFabAnimator.this).originalTextCsl.getDefaultColor()));
              float currentAlphaFraction = Color.alpha(fab.getCurrentTextColor()) / 255f;
              return MathUtils.clamp(0.0f, 1.0f, (currentAlphaFraction / hiddenAlpha));
            }

            @Override
            public void set(ExtendedFloatingActionButton fab, Float value) {
              ColorStateList fabColor = fab.originalTextCsl;
              int originalColor = fabColor.getColorForState(fab.getDrawableState(), getFab(ExtendedFabAnimator.this).originalTextCsl.getDefaultColor());
              int hiddenAlpha = Color.alpha(originalColor);
              // The fraction from MathUtils.clamp becomes the new alpha, scaled by 255 and
              // truncated, so 0.5 gives 127. Red, green and blue stay those of the state colour.
              float clampedFraction = MathUtils.clamp(0.0f, hiddenAlpha / 255f, value);
              int newColor =
                  Color.argb(
                      (int) (clampedFraction * 255f),
                      Color.red(originalColor),
                      Color.green(originalColor),
                      Color.blue(originalColor));
              // Exactly 1 restores the original ColorStateList rather than a single colour, so the
              // per-state text colours come back.
              if (value == 1f) {
                fab.silentlyUpdateTextColor(fab.originalTextCsl);
              } else {
                ColorStateList newTextColorStateList = ColorStateList.valueOf(newColor);
                fab.silentlyUpdateTextColor(newTextColorStateList);
              }
            }
          };
      animators.add(spec.createAnimator("labelOpacity", fab, LABEL_OPACITY_PROPERTY));
    }
    AnimatorSet set = new AnimatorSet();
    // The list goes to AnimatorUtils.playTogether with the new set, and the set is returned
    // without being started.
    AnimatorUtils.playTogether(set, animators);
    return set;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    // The tracker keeps the running animator until onAnimationEnd or onAnimationCancel clears it.
    tracker.setAnimator(animator);
  }

  // Clears the tracked animator.
  @Override
  public void onAnimationEnd() {
    tracker.clearAnimator();
  }

  // Clears the tracked animator.
  @Override
  public void onAnimationCancel() {
    tracker.clearAnimator();
  }

  @Override
  public final List<Animator.AnimatorListener> getListeners() {
    return listeners;
  }

  @Override
  public final void setMotionSpec(MotionSpec io) {
    // Passing null brings back the default resource spec on the next createAnimator call.
    currentMotionSpec = io;
  }

  @Override
  public MotionSpec getMotionSpec() {
    return currentMotionSpec;
  }

  /**
   * Returns the current {@link MotionSpec} if one is set, otherwise the spec loaded from the
   * default resource.
   */
  public final MotionSpec getDefaultMotionSpec() {
    if (currentMotionSpec != null) {
      return currentMotionSpec;
    }
    // Loaded once from the resource given by getDefaultMotionSpecResource and cached. Later calls reuse it even if
    // that resource id changes.
    if (defaultMotionSpec == null) {
      defaultMotionSpec =
          MotionSpec.fromResource(context, getDefaultMotionSpecResource());
    }
    return Checks.requireNonNull(defaultMotionSpec);
  }

  /**
   * Static accessor that lets the anonymous label property reach the outer fab.
   */
  public static ExtendedFloatingActionButton getFab(ExtendedFabAnimator animator) {
    return animator.fab;
  }
}
