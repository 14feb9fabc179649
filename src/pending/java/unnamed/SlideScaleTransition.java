/*
 * Drives a swipe-back animation on one view. While a swipe is in progress, the view is scaled
 * around the edge it is aligned to and its children are counter-scaled; afterwards it either
 * slides off sideways or scales back. Offsets come from dimension resources and become fractions
 * of the view size in updateScale. captureValues, onAppear and animateScaleIn pass swipe events to
 * the base helper's startEvent, updateEvent and consumeEvent, and the latter two stop when those
 * return null. createSlideAnimator runs the slide, then resets translation and recomputes scale.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SlideScaleTransition extends SwipeBackAnimationHelper<View> {
    /**
     * Pixel sizes read from resources; updateScale divides them by the view's width or height.
     */
    public final float mBottomOffset;
    public final float mEndOffset;
    public final float mStartOffset;

    public SlideScaleTransition(@NonNull View view) {
        super(view);
        Resources res = view.getResources();
        this.mStartOffset = res.getDimension(ViewIds.slideStartOffset);
        this.mEndOffset = res.getDimension(ViewIds.slideEndOffset);
        this.mBottomOffset = res.getDimension(ViewIds.slideBottomOffset);
    }

    public void captureValues(@NonNull SwipeEvent transitionValues) {
        super.startEvent(transitionValues);
    }

    public void animateScaleIn() {
        if (super.consumeEvent() == null) {
            return;
        }
        AnimatorSet scaleSet = new AnimatorSet();
        // Parent scale returns to 1 on both axes, while for children only the Y scale is animated
        // to 1; all animators join the same set so they run together.
        scaleSet.playTogether(new Animator[]{ObjectAnimator.ofFloat(this.view, View.SCALE_X, new float[]{1.0f}), ObjectAnimator.ofFloat(this.view, View.SCALE_Y, new float[]{1.0f})});
        if (this.view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) this.view;
            for (int q = 0; q < group.getChildCount(); q++) {
                scaleSet.playTogether(new Animator[]{ObjectAnimator.ofFloat(group.getChildAt(q), View.SCALE_Y, new float[]{1.0f})});
            }
        }
        scaleSet.setDuration((long) resetDuration);
        scaleSet.start();
    }

    public void onAppear(@NonNull SwipeEvent from, int rubberVelocity) {
        boolean appearingAtStart = true;
        if (super.updateEvent(from) == null) {
            return;
        }
        // Swipe edge 0 yields true for the flag handed to updateScale; any other edge yields
        // false.
        if (from.getSwipeEdge() != 0) {
            appearingAtStart = false;
        }
        updateScale(from.getProgress(), appearingAtStart, rubberVelocity);
    }

    public void createSlideAnimator(@NonNull SwipeEvent from, int rubberVelocity, @Nullable Animator.AnimatorListener listener, @Nullable ValueAnimator.AnimatorUpdateListener startOffset) {
        boolean appearingAtEnd;
        if (from.getSwipeEdge() == 0) {
            appearingAtEnd = true;
        } else {
            appearingAtEnd = false;
        }
        // The rubberVelocity argument is read as gravity flags, and 3 is Gravity.LEFT, so this is
        // true for left alignment (or start alignment in left-to-right layouts).
        boolean startAlignment = hasGravity(rubberVelocity, 3);
        // Distance needed to move the view fully off screen: margin plus scaled width, negated to
        // leave to the left. Example: margin 16, width 400 and scaleX 0.9 give 376, or -376 when
        // left-aligned.
        float translationOffset = getStartMargin(startAlignment) + (((float) this.view.getWidth()) * this.view.getScaleX());
        if (startAlignment) {
            translationOffset *= -1.0f;
        }
        ObjectAnimator moveAnim = ObjectAnimator.ofFloat(this.view, View.TRANSLATION_X, new float[]{translationOffset});
        if (startOffset != null) {
            moveAnim.addUpdateListener(startOffset);
        }
        moveAnim.setInterpolator(new SlideInterpolator());
        // Further swipe progress selects a duration between the base helper's start and end
        // durations.
        moveAnim.setDuration(LerpUtils.lerpDuration(startDuration, endDuration, from.getProgress()));
        final int i = rubberVelocity;
        final boolean z = appearingAtEnd;
        moveAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // After the slide, translation returns to 0 and scale is recomputed for progress 0
                // with the same edge flag and gravity.
                SlideScaleTransition.this.view.setTranslationX(0.0f);
                SlideScaleTransition.this.updateScale(0.0f, z, i);
            }
        });
        if (listener != null) {
            moveAnim.addListener(listener);
        }
        moveAnim.start();
    }

    // Scales the view toward the swipe edge and counter-scales its children.
    public void updateScale(float amount, boolean appearingAtEnd, int rubberVelocity) {
        amount = interpolateProgress(amount);
        boolean startAlignment = hasGravity(rubberVelocity, 3);
        // rightAlignment is true when the edge flag and left alignment agree (both true or both
        // false); it selects the end offset instead of the negated start offset.
        boolean rightAlignment = appearingAtEnd == startAlignment;
        float childAmount = 1.0f;
        int parentWidth = this.view.getWidth();
        int parentHeight = this.view.getHeight();
        // A view that is not yet laid out has zero size; returning here avoids dividing by zero
        // below.
        if (((float) parentWidth) <= 0.0f || ((float) parentHeight) <= 0.0f) {
            return;
        }
        float startOffset = this.mStartOffset / ((float) parentWidth);
        float endOffset = this.mEndOffset / ((float) parentWidth);
        float bottomOffset = this.mBottomOffset / ((float) parentHeight);
        // The parent pivots on its aligned edge: the left edge when left-aligned, the right edge
        // otherwise.
        this.view.setPivotX(startAlignment ? 0.0f : (float) parentWidth);
        // startOffset is reused to hold d, the interpolated width change, so the parent's X scale
        // is 1 + d.
        startOffset = LerpUtils.lerp(0.0f, rightAlignment ? endOffset : -startOffset, amount);
        float childScaleX = 1.0f + startOffset;
        float childScaleY = 1.0f - LerpUtils.lerp(0.0f, bottomOffset, amount);
        if (Float.isNaN(childScaleX) || Float.isNaN(childScaleY)) {
            return;
        }
        this.view.setScaleX(childScaleX);
        this.view.setScaleY(childScaleY);
        if (this.view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) this.view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Child pivots sit on the parent's right edge (when left-aligned) or left edge,
                // and on its top edge, in the child's own coordinates; width minus right plus own
                // width equals width minus left.
                child.setPivotX(startAlignment ? (float) ((parentWidth - child.getRight()) + child.getWidth()) : (float) (-child.getLeft()));
                child.setPivotY((float) (-child.getTop()));
                float childScaleX2 = 1.0f;
                // Right-aligned children shrink by d in X, and their Y scale is parentX / parentY
                // times that. Example: d 0.05 and parent Y 0.95 give parent X 1.05, child X 0.95
                // and child Y 1.05.
                if (rightAlignment) {
                    childScaleX2 = 1.0f - startOffset;
                }
                // A parent Y scale of zero would divide by zero, so the child Y scale falls back
                // to 1.
                if (childScaleY != 0.0f) {
                    childAmount = (childScaleX / childScaleY) * childScaleX2;
                } else {
                    childAmount = 1.0f;
                }
                if (!Float.isNaN(childScaleX2) && !Float.isNaN(childAmount)) {
                    child.setScaleX(childScaleX2);
                    child.setScaleY(childAmount);
                }
            }
        }
    }

    public final boolean hasGravity(int gravity, int checkGravity) {
        // Resolves relative start and end flags against the view's layout direction before
        // masking.
        return (Gravity.getAbsoluteGravity(gravity, this.view.getLayoutDirection()) & checkGravity) == checkGravity;
    }

    /**
     * Returns the margin in pixels; layout params without margins count as 0.
     */
    public final int getStartMargin(boolean startAlignment) {
        ViewGroup.LayoutParams lp = this.view.getLayoutParams();
        if (!(lp instanceof ViewGroup.MarginLayoutParams)) {
            return 0;
        }
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
        return startAlignment ? mlp.leftMargin : mlp.rightMargin;
    }
}
