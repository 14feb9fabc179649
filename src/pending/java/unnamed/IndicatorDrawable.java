/*
 * Drawable for Material progress indicators. It hands geometry to an IndicatorDrawer and animation
 * timing to an AnimatorController, and draw reads the controller's list of timing snapshots on
 * every frame. The two factories pick the animator from the spec's indeterminateAnimationType, and
 * the circular factory also loads a fixed drawable. When hasStaticDrawable reports a zero scale
 * and that drawable is set, drawing and visibility changes go to the fixed drawable instead of the
 * animated track and segments.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

public final class IndicatorDrawable<S extends IndicatorSpec> extends BaseDrawable {
    public AnimatorController<ObjectAnimator> animators;
    public IndicatorDrawer<S> drawer;
    public Drawable staticDrawable;

    /**
     * The drawer is set before the animators, and setAnimators also registers this drawable with
     * the controller.
     */
    public IndicatorDrawable(Context context, IndicatorSpec spec, IndicatorDrawer<S> delegate, AnimatorController<ObjectAnimator> animators) {
        super(context, spec);
        setDrawer(delegate);
        setAnimators(animators);
    }

    public static IndicatorDrawable<LinearProgressIndicatorSpec> createLinear(Context context, LinearProgressIndicatorSpec spec, LinearProgressDrawer delegate) {
        // Type 0 chooses LinearIndeterminateAnimator; any other value chooses
        // LinearContextAnimator.
        return new IndicatorDrawable<>(context, spec, delegate, spec.indeterminateAnimationType == 0 ? new LinearIndeterminateAnimator(spec) : new LinearContextAnimator(context, spec));
    }

    public static IndicatorDrawable<CircularProgressIndicatorSpec> createCircular(Context context, CircularProgressIndicatorSpec spec, CircularProgressDrawer delegate) {
        // Here the test is for 1, not 0: type 1 chooses CircularContextAnimator and every other
        // value chooses CircularIndeterminateDrawable.
        IndicatorDrawable<CircularProgressIndicatorSpec> d = new IndicatorDrawable<>(context, spec, delegate, spec.indeterminateAnimationType == 1 ? new CircularContextAnimator(context, spec) : new CircularIndeterminateDrawable(spec));
        d.setStaticDrawable(CustomDrawable.getDrawable(context.getResources(), ResourceIds15.STATIC_INDICATOR_DRAWABLE, null));
        return d;
    }

    @Override
    public boolean setVisibleAnimated(boolean visible, boolean restart, boolean animate) {
        // super runs first in every case, so the base visibility state is updated even when the
        // fixed drawable supplies the return value.
        boolean changed = super.setVisibleAnimated(visible, restart, animate);
        // With a zero scale and a loaded fixed drawable, that drawable's own setVisible result is
        // returned and the animators are left untouched.
        if (hasStaticDrawable() && this.staticDrawable != null) {
            return this.staticDrawable.setVisible(visible, restart);
        }
        if (!isRunning()) {
            this.animators.cancel();
        }
        if (!visible || !animate) {
            return changed;
        }
        this.animators.pause();
        return changed;
    }

    public void setStaticDrawable(Drawable drawable) {
        this.staticDrawable = drawable;
    }

    public IndicatorDrawer<S> getDrawer() {
        return this.drawer;
    }

    @Override
    public void draw(Canvas canvas) {
        // savedCount works as a flag here: 1 means the whole track is drawn as one segment; 0
        // means the track is drawn in pieces when there is a track gap, and not at all otherwise.
        int savedCount = 1;
        // Nothing is drawn for empty bounds, an invisible drawable or an empty clip; getClipBounds
        // also stores the clip into clipRect.
        if (!getBounds().isEmpty() && isVisible() && canvas.getClipBounds(this.clipRect)) {
            if (!hasStaticDrawable() || this.staticDrawable == null) {
                canvas.save();
                this.drawer.drawIndicator(canvas, getBounds(), getIndicatorThickness(), getIndicatorSize(), getCornerRadiusOffset());
                int trackStrokeCap = this.spec.indicatorMode;
                int alpha = getAlpha();
                // Linear specs always count here; circular specs count only when
                // indeterminateTrackVisible is set.
                boolean hasTrackGap = (this.spec instanceof LinearProgressIndicatorSpec) || ((this.spec instanceof CircularProgressIndicatorSpec) && ((CircularProgressIndicatorSpec) this.spec).indeterminateTrackVisible);
                // The flag stays 1 only when there is a track gap, indicatorMode is 0, and
                // shouldHideTrack(false) does not hide the track.
                if (!hasTrackGap || trackStrokeCap != 0 || this.spec.shouldHideTrack(false)) {
                    savedCount = 0;
                }
                if (savedCount != 0) {
                    this.drawer.drawSegment(canvas, this.trackBounds, 0.0f, 1.0f, this.spec.indicatorColor, alpha, 0);
                } else if (hasTrackGap) {
                    // The first snapshot's end and the last snapshot's start limit the track
                    // pieces drawn outside the moving segments.
                    IndicatorDrawer.TimingSnapshot firstState = this.animators.states.get(0);
                    IndicatorDrawer.TimingSnapshot lastState = this.animators.states.get(this.animators.states.size() - 1);
                    if (this.drawer instanceof LinearProgressDrawer) {
                        // The linear track runs from 0 to the first segment's end and from the
                        // last segment's start to 1.
                        this.drawer.drawSegment(canvas, this.trackBounds, 0.0f, firstState.endFraction, this.spec.indicatorColor, alpha, trackStrokeCap);
                        this.drawer.drawSegment(canvas, this.trackBounds, lastState.startFraction, 1.0f, this.spec.indicatorColor, alpha, trackStrokeCap);
                    } else {
                        // The circular track is one arc drawn in a frame rotated by the last
                        // snapshot, from its start past 1 to 1 plus the first end, so it crosses
                        // the seam; e.g. 0.8 and 0.1 give an arc from 0.8 to 1.1.
                        canvas.save();
                        canvas.rotate(lastState.rotation);
                        this.drawer.drawSegment(canvas, this.trackBounds, lastState.startFraction, 1.0f + firstState.endFraction, this.spec.indicatorColor, alpha, trackStrokeCap);
                        canvas.restore();
                    }
                }
                // Each snapshot takes the current color index before drawTimingSegment draws it.
                // When the track is drawn in pieces, the piece from snapshot i-1's start to
                // snapshot i's end is drawn after that.
                for (int i = 0; i < this.animators.states.size(); i++) {
                    IndicatorDrawer.TimingSnapshot snapshot = this.animators.states.get(i);
                    snapshot.colorIndex = getCurrentColorIndex();
                    this.drawer.drawTimingSegment(canvas, this.trackBounds, snapshot, getAlpha());
                    if (i > 0 && savedCount == 0 && hasTrackGap) {
                        this.drawer.drawSegment(canvas, this.trackBounds, this.animators.states.get(i - 1).startFraction, snapshot.endFraction, this.spec.indicatorColor, alpha, trackStrokeCap);
                    }
                }
                // Restores the save made before drawIndicator, so the drawer's transforms do not
                // stay on the caller's canvas.
                canvas.restore();
            } else {
                // On every frame the fixed drawable is sized to these bounds and tinted with the
                // first spec color.
                this.staticDrawable.setBounds(getBounds());
                this.staticDrawable.setTint(this.spec.colors[0]);
                this.staticDrawable.draw(canvas);
            }
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return this.drawer.getHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return this.drawer.getWidth();
    }

    /**
     * The controller is told about this drawable through setInterpolator as soon as it is
     * attached.
     */
    public void setAnimators(AnimatorController<ObjectAnimator> controller) {
        this.animators = controller;
        controller.setInterpolator(this);
    }

    public AnimatorController<ObjectAnimator> getAnimators() {
        return this.animators;
    }

    public void setDrawer(IndicatorDrawer<S> delegate) {
        this.drawer = delegate;
    }

    public final boolean hasStaticDrawable() {
        // True only when a durationScale object exists and the scale it reads through the content
        // resolver is exactly 0.0.
        return this.durationScale != null && this.durationScale.getScale(this.context.getContentResolver()) == 0.0f;
    }
}
