/*
 * Abstract ViewGroup base for a bar that fades in and out, keeps a content height taken from a
 * style, and places children in a row from either edge. animateVisibility builds an alpha
 * animation and points the shared VisibilityAnimatorListener at it and at the target visibility.
 * The listener applies that visibility through the superclass only if the animation ends without
 * being cancelled. The touch and hover handlers always return true, so no event passes through to
 * views behind the bar.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;

public abstract class AnimatedToolbar extends ViewGroup {

    /**
     * The single animatorListener instance is reused for every animation; withAnimation retargets
     * it and stores the animation in the outer currentAnimation field.
     */
    public class VisibilityAnimatorListener implements Listener {
        /**
         * Set by a cancel and cleared at start; while true, onAnimationEnd leaves currentAnimation
         * and visibility alone, so a cancelled fade does not apply its stale target.
         */
        public boolean cancelled = false;
        public int finalVisibility;

        public VisibilityAnimatorListener withAnimation(final Animator2 animation, final int newFinalVisibility) {
            currentAnimation = animation;
            finalVisibility = newFinalVisibility;
            return this;
        }

        @Override
        public void onAnimationCancel(View animation) {
            cancelled = true;
        }

        @Override
        public void onAnimationEnd(View animation) {
            if (cancelled) {
                return;
            }
            currentAnimation = null;
            // Goes to the superclass directly, skipping this class's setVisibility override and
            // its cancel step.
            AnimatedToolbar.super.setVisibility(finalVisibility);
        }

        @Override
        public void onAnimationStart(View animation) {
            // The view is made visible when any fade starts, so the fade is drawn; a fade-out
            // reaches its final visibility only in onAnimationEnd.
            AnimatedToolbar.super.setVisibility(VISIBLE);
            cancelled = false;
        }
    }

    /**
     * True after an ACTION_DOWN that the superclass did not handle; later events of that gesture
     * then skip super.onTouchEvent until UP or CANCEL.
     */
    public boolean touchIntercepted;

    public boolean hovering;

    /**
     * Non-null while a fade is running; getAnimatedVisibility then reports the target instead of
     * the current visibility.
     */
    public Animator2 currentAnimation;

    public final VisibilityAnimatorListener animatorListener = new VisibilityAnimatorListener();

    public int contentHeight;

    public final Context themedContext;

    public ActionMenuPresenter actionMenuPresenter;

    public ActionMenuView menuView;


    public AnimatedToolbar(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * For example, dim 100 and measuredDimen 40 give 60 when reverse is true and 140 otherwise.
     */
    public static int signedOffset(int dim, int measuredDimen, boolean reverse) {
        return reverse ? dim - measuredDimen : dim + measuredDimen;
    }

    public AnimatedToolbar(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedValue tv = new TypedValue();
        // Wraps the context only if the toolbar style attribute resolves to a real resource id;
        // otherwise the given context is used as is.
        if (context.getTheme().resolveAttribute(ThemeAttrs.TOOLBAR_STYLE_ATTR, tv, true) && tv.resourceId != 0) {
            themedContext = new ContextThemeWrapper(context, tv.resourceId);
        } else {
            themedContext = context;
        }
    }

    public Animator2 animateVisibility(final int visibility, final long duration) {
        // The cancel sets the listener's cancelled flag, so the old animation's target visibility
        // is never applied.
        if (currentAnimation != null) {
            currentAnimation.cancel();
        }
        final Animator2 anim;
        if (visibility == VISIBLE) {
            if (getVisibility() != VISIBLE) {
                // Alpha is reset only from a non-visible state, so fading in a bar that is already
                // visible starts from its current alpha instead of flashing.
                setAlpha(0);
            }
            anim = ViewAnimations.animate(this).alpha(1);
            anim.setDuration(duration);
            anim.setListener(animatorListener.withAnimation(anim, visibility));
        } else {
            anim = ViewAnimations.animate(this).alpha(0);
            anim.setDuration(duration);
            anim.setListener(animatorListener.withAnimation(anim, visibility));
        }
        return anim;
    }

    public int getAnimatedVisibility() {
        if (currentAnimation != null) {
            return animatorListener.finalVisibility;
        } else {
            return getVisibility();
        }
    }

    public int getContentHeight() {
        return contentHeight;
    }

    /**
     * Centers the child vertically in the given band. With reference 200, width 50, top 0, height
     * 56 and child height 24, childTop is 16; reverse lays it out at 150..200 and returns -50,
     * which the caller adds to reference.
     */
    public int layoutChild(final View child, final int reference, final int top, final int height,
                           final boolean reverse) {
        final int childWidth = child.getMeasuredWidth();
        final int childHeight = child.getMeasuredHeight();
        final int childTop = top + (height - childHeight) / 2;
        if (reverse) {
            child.layout(reference - childWidth, childTop, reference, childTop + childHeight);
        } else {
            child.layout(reference, childTop, reference + childWidth, childTop + childHeight);
        }
        return signedOffset(0, childWidth, reverse);
    }

    /**
     * With availableWidth 300, a measured width of 120 and sideMargin 8, the result is 172; the
     * result is floored at 0 and never goes negative.
     */
    public int measureChild(final View child, final int availableWidth, final int parentHeightMeasureSpec,
                            final int sideMargin) {
        child.measure(MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST),
                parentHeightMeasureSpec);
        return Math.max(0, availableWidth - child.getMeasuredWidth() - sideMargin);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-reads the content height from the default bar style after a configuration change; 0
        // is the fallback when the attribute is absent.
        final TypedArray a =
                getContext().obtainStyledAttributes(null, BarStyleable.ATTRS, ThemeAttrs.DEFAULT_STYLE_RES, 0);
        setContentHeight(a.getLayoutDimension(BarStyleable.CONTENT_HEIGHT, 0));
        a.recycle();
        if (actionMenuPresenter != null) {
            actionMenuPresenter.onConfigurationChanged(newConfig);
        }
    }

    /**
     * ACTION_HOVER_ENTER resets the flag; if the superclass does not handle the enter, the rest of
     * that hover sequence skips super.onHoverEvent.
     */
    @Override
    public boolean onHoverEvent(final MotionEvent ev) {
        final int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_HOVER_ENTER) {
            hovering = false;
        }
        if (!hovering) {
            final boolean handled = super.onHoverEvent(ev);
            if (action == MotionEvent.ACTION_HOVER_ENTER && !handled) {
                hovering = true;
            }
        }
        if (action == MotionEvent.ACTION_HOVER_EXIT || action == MotionEvent.ACTION_CANCEL) {
            hovering = false;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        final int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touchIntercepted = false;
        }
        if (!touchIntercepted) {
            final boolean handled = super.onTouchEvent(ev);
            if (action == MotionEvent.ACTION_DOWN && !handled) {
                touchIntercepted = true;
            }
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchIntercepted = false;
        }
        return true;
    }

    public void setContentHeight(final int height) {
        // The new height takes effect only through the next layout pass.
        this.contentHeight = height;
        requestLayout();
    }

    /**
     * Cancels a running visibility animation before the visibility changes.
     */
    @Override
    public void setVisibility(final int visibility) {
        // Acts only on a real change and cancels any running fade, so that fade's listener does
        // not later overwrite this value.
        if (visibility != getVisibility()) {
            if (currentAnimation != null) {
                currentAnimation.cancel();
            }
            super.setVisibility(visibility);
        }
    }
}
