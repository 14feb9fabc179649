/*
 * Animated indeterminate progress ring drawn as an arc whose ends, spin and color are driven by
 * one repeating 0-to-1 ValueAnimator. Each update feeds the animated fraction to
 * applyColorTransition and applyTransformation, which write trims and rotation into the shared
 * CircleState and the drawable's own group rotation; draw then rotates the canvas by that group
 * rotation and lets CircleState paint the arc and optional arrow. At each repeat the values are
 * snapshotted as the base for the next cycle and the palette advances. start chooses between a
 * normal cycle and a shorter finishing pass that first collapses a visible arc.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class CircularProgressDrawable extends Drawable implements Animatable {
    public Animator animator;
    /**
     * True while a start call is collapsing an arc left from earlier; the repeat listener clears
     * it and restarts a normal 1332 ms cycle.
     */
    public boolean finishing;
    /**
     * Rotation of the whole ring in degrees, applied to the canvas around the bounds' center in
     * draw.
     */
    public float rotation;
    /**
     * Cycles completed since the animator last started; each adds 216 degrees to the group
     * rotation.
     */
    public float rotationCount;
    public Resources resources;
    public final CircleState state;
    public static final Interpolator linearInterpolator = new LinearInterpolator();
    public static final Interpolator materialInterpolator = new MaterialInterpolator();
    /**
     * One entry, 0xFF000000 (opaque black), so the initial palette is not empty.
     */
    public static final int[] defaultColors = {-16777216};

    /**
     * Holds the arc's geometry, colors and paints. Trims and rotation are fractions of a full
     * turn, not degrees; the previous* fields are a snapshot that each animation cycle
     * interpolates from.
     */
    public static class CircleState {
        public int arrowHeight;
        public float arrowScale;
        public Path arrowPath;
        public int arrowWidth;
        public float centerRadius;
        public int currentColor;
        public int currentColorIndex;
        public int[] colors;
        public float previousEndTrim;
        public float previousRotation;
        public float previousStartTrim;
        public float rotation;
        public boolean showArrow;
        public float strokeWidth;
        public float startTrim = 0.0f;
        public float endTrim = 0.0f;
        public int alpha = 255;
        public final RectF arcBounds = new RectF();
        public final Paint strokePaint = new Paint();
        public final Paint fillPaint = new Paint();
        /**
         * Filled inside the stroke's inner edge; color 0 leaves it fully transparent unless
         * changed.
         */
        public final Paint circlePaint = new Paint();

        public CircleState() {
            this.strokeWidth = 5.0f;
            this.arrowScale = 1.0f;
            this.strokePaint.setStrokeCap(Paint.Cap.SQUARE);
            this.strokePaint.setAntiAlias(true);
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.fillPaint.setStyle(Paint.Style.FILL);
            this.fillPaint.setAntiAlias(true);
            this.circlePaint.setColor(0);
        }

        public void setCenterRadius(float centerRadius) {
            this.centerRadius = centerRadius;
        }

        /**
         * colors must be non-empty and index within range, or the array read throws; currentColor
         * is reset to the exact palette entry.
         */
        public void setCurrentColorIndex(int index) {
            this.currentColorIndex = index;
            this.currentColor = this.colors[this.currentColorIndex];
        }

        public void setColors(int[] colors) {
            this.colors = colors;
            setCurrentColorIndex(0);
        }

        public float getStartTrim() {
            return this.startTrim;
        }

        public void setStartTrim(float startTrim) {
            this.startTrim = startTrim;
        }

        public float getPreviousStartTrim() {
            return this.previousStartTrim;
        }

        public float getEndTrim() {
            return this.endTrim;
        }

        public void setEndTrim(float endTrim) {
            this.endTrim = endTrim;
        }

        public float getPreviousEndTrim() {
            return this.previousEndTrim;
        }

        public void setRotation(float rotation) {
            this.rotation = rotation;
        }

        public float getPreviousRotation() {
            return this.previousRotation;
        }

        public int getNextColorIndex() {
            // Wraps around: with three colors, index 2 goes to 0. The palette must be non-empty,
            // since a zero length makes the modulo throw ArithmeticException.
            return (this.currentColorIndex + 1) % this.colors.length;
        }

        /**
         * Clears both the snapshot and the live trims and rotation, so the next drawn arc has zero
         * sweep.
         */
        public void reset() {
            this.previousStartTrim = 0.0f;
            this.previousEndTrim = 0.0f;
            this.previousRotation = 0.0f;
            setStartTrim(0.0f);
            setEndTrim(0.0f);
            setRotation(0.0f);
        }

        /**
         * Reads the palette entry rather than the currentColor field, which may hold a blended
         * color.
         */
        public int getCurrentColor() {
            return this.colors[this.currentColorIndex];
        }

        public void goToNextColor() {
            setCurrentColorIndex(getNextColorIndex());
        }

        public int getNextColor() {
            return this.colors[getNextColorIndex()];
        }

        public void setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            this.strokePaint.setStrokeWidth(strokeWidth);
        }

        public int getAlpha() {
            return this.alpha;
        }

        public void setAlpha(int alpha) {
            this.alpha = alpha;
        }

        public void setColorFilter(ColorFilter colorFilter) {
            this.strokePaint.setColorFilter(colorFilter);
        }

        public void setArrowDimensions(float width, float height) {
            // Casting truncates, so a width of 17.5 px becomes 17.
            this.arrowWidth = (int) width;
            this.arrowHeight = (int) height;
        }

        public void setCurrentColor(int color) {
            this.currentColor = color;
        }

        public void setArrowScale(float scale) {
            if (scale != this.arrowScale) {
                this.arrowScale = scale;
            }
        }

        public void setShowArrow(boolean show) {
            if (this.showArrow != show) {
                this.showArrow = show;
            }
        }

        public void draw(Canvas canvas, Rect rect) {
            RectF rectF = this.arcBounds;
            float f = this.centerRadius;
            // Without an explicit radius the arc fills the bounds, leaving room for the stroke and arrow
            float radius = (f > 0.0f ? 0.0f + f + (this.strokeWidth / 2.0f) : (Math.min(rect.width(), rect.height()) / 2.0f) - Math.max((this.arrowWidth * this.arrowScale) / 2.0f, this.strokeWidth / 2.0f));
            rectF.set(rect.centerX() - radius, rect.centerY() - radius, rect.centerX() + radius, rect.centerY() + radius);
            float startTrim = this.startTrim;
            float rotation = this.rotation;
            // Trims and rotation are in turns; e.g. startTrim 0.1, endTrim 0.5 and rotation 0.2
            // give a 108 degree start and a 144 degree sweep.
            float startAngle = (startTrim + rotation) * 360.0f;
            float sweepAngle = ((this.endTrim + rotation) * 360.0f) - startAngle;
            this.strokePaint.setColor(this.currentColor);
            this.strokePaint.setAlpha(this.alpha);
            float inset = this.strokeWidth / 2.0f;
            // Shrinks the bounds by half the stroke so the filled circle stops at the stroke's
            // inner edge; the outset below restores them so the stroke is centered on the computed
            // radius.
            rectF.inset(inset, inset);
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2.0f, this.circlePaint);
            float outset = -inset;
            rectF.inset(outset, outset);
            canvas.drawArc(rectF, startAngle, sweepAngle, false, this.strokePaint);
            drawArrow(canvas, startAngle, sweepAngle, rectF);
        }

        public void drawArrow(Canvas canvas, float startAngle, float sweepAngle, RectF rectF) {
            if (this.showArrow) {
                if (this.arrowPath == null) {
                    this.arrowPath = new Path();
                    this.arrowPath.setFillType(Path.FillType.EVEN_ODD);
                } else {
                    this.arrowPath.reset();
                }
                // Right-hand edge of the arc bounds (the 3 o'clock point); the triangle is built
                // there, and the canvas rotation below moves it to the arc's end.
                float min = (Math.min(rectF.width(), rectF.height()) / 2.0f) + rectF.centerX();
                float halfArrowWidth = (this.arrowWidth * this.arrowScale) / 2.0f;
                this.arrowPath.moveTo(0.0f, 0.0f);
                this.arrowPath.lineTo(this.arrowWidth * this.arrowScale, 0.0f);
                this.arrowPath.lineTo((this.arrowWidth * this.arrowScale) / 2.0f, this.arrowHeight * this.arrowScale);
                // Centers the triangle horizontally on that point and places its top half a stroke
                // below the center line.
                this.arrowPath.offset(min - halfArrowWidth, rectF.centerY() + (this.strokeWidth / 2.0f));
                this.arrowPath.close();
                this.fillPaint.setColor(this.currentColor);
                this.fillPaint.setAlpha(this.alpha);
                canvas.save();
                canvas.rotate(startAngle + sweepAngle, rectF.centerX(), rectF.centerY());
                canvas.drawPath(this.arrowPath, this.fillPaint);
                canvas.restore();
            }
        }

        public void storePreviousValues() {
            // Runs at each cycle boundary and on start, so the next cycle grows and moves the arc
            // from where the last one ended.
            this.previousStartTrim = this.startTrim;
            this.previousEndTrim = this.endTrim;
            this.previousRotation = this.rotation;
        }
    }

    public CircularProgressDrawable(Context context) {
        // Resources are kept for the display density that setSizeParameters reads.
        this.resources = Checks.ensureContext(context).getResources();
        this.state = new CircleState();
        this.state.setColors(defaultColors);
        // 2.5 is taken as pixels; only setSizeParameters scales sizes by density.
        setStrokeWidth(2.5f);
        setupAnimator();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        canvas.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY());
        this.state.draw(canvas, bounds);
        canvas.restore();
    }

    @Override
    public int getAlpha() {
        return this.state.getAlpha();
    }

    @Override
    public void start() {
        // Cancelling first lets the new duration apply to a fresh run, and the snapshot gives a
        // finishing pass its starting trims.
        this.animator.cancel();
        this.state.storePreviousValues();
        // A visible arc (unequal trims) is collapsed in a 666 ms finishing pass, half the normal
        // 1332 ms cycle; an empty arc starts a normal cycle straight from the first color.
        if (this.state.getEndTrim() != this.state.getStartTrim()) {
            this.finishing = true;
            this.animator.setDuration(666L);
            this.animator.start();
            return;
        }
        this.state.setCurrentColorIndex(0);
        this.state.reset();
        this.animator.setDuration(1332L);
        this.animator.start();
    }

    @Override
    public void stop() {
        // Returns rotation, arrow, color and trims to their initial values so a later start begins
        // from an empty arc.
        this.animator.cancel();
        setRotation(0.0f);
        this.state.setShowArrow(false);
        this.state.setCurrentColorIndex(0);
        this.state.reset();
        invalidateSelf();
    }

    public void setStateRotation(float rotation) {
        // Rotation is in turns and is added to both trims in CircleState.draw; e.g. 0.25 shifts
        // the arc by 90 degrees.
        this.state.setRotation(rotation);
        invalidateSelf();
    }

    public final void setRotation(float rotation) {
        // Does not invalidate; callers redraw through the animator's update listener or, in stop,
        // call invalidateSelf afterwards.
        this.rotation = rotation;
    }

    public void setArrowEnabled(boolean enabled) {
        this.state.setShowArrow(enabled);
        invalidateSelf();
    }

    public void setArrowScale(float scale) {
        this.state.setArrowScale(scale);
        invalidateSelf();
    }

    public void setStartEndTrim(float start, float end) {
        this.state.setStartTrim(start);
        this.state.setEndTrim(end);
        invalidateSelf();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.state.setStrokeWidth(strokeWidth);
        invalidateSelf();
    }

    /**
     * colors must be non-empty, since selecting the current index reads entry 0.
     */
    public void setColors(int... colors) {
        this.state.setColors(colors);
        this.state.setCurrentColorIndex(0);
        invalidateSelf();
    }

    public final void setupAnimator() {
        final CircleState circleState = this.state;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator updatedAnimator) {
                float floatValue = ((Float) updatedAnimator.getAnimatedValue()).floatValue();
                CircularProgressDrawable.this.applyColorTransition(floatValue, circleState);
                CircularProgressDrawable.this.applyTransformation(floatValue, circleState, false);
                CircularProgressDrawable.this.invalidateSelf();
            }
        });
        // -1 is ValueAnimator.INFINITE and mode 1 is RESTART, so each cycle starts again from 0
        // and triggers onAnimationRepeat.
        valueAnimator.setRepeatCount(-1);
        valueAnimator.setRepeatMode(1);
        valueAnimator.setInterpolator(linearInterpolator);
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationRepeat(Animator animator) {
                // Applies the exact end-of-cycle state (lastFrame bypasses the 1.0 skip), then
                // snapshots it and moves to the next palette color so the next cycle continues
                // from there.
                CircularProgressDrawable.this.applyTransformation(1.0f, circleState, true);
                circleState.storePreviousValues();
                circleState.goToNextColor();
                if (CircularProgressDrawable.this.finishing) {
                    CircularProgressDrawable.this.finishing = false;
                    // Restarting inside the repeat callback fires onAnimationStart, which resets
                    // rotationCount to 0 for the normal cycles that follow.
                    animator.cancel();
                    animator.setDuration(1332L);
                    animator.start();
                    circleState.setShowArrow(false);
                    return;
                }
                // Only normal cycles are counted; the finishing pass returns above.
                CircularProgressDrawable.this.rotationCount += 1.0f;
            }

            @Override
            public void onAnimationStart(Animator animator) {
                CircularProgressDrawable.this.rotationCount = 0.0f;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }
        });
        this.animator = valueAnimator;
    }

    @Override
    public void setAlpha(int alpha) {
        this.state.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.state.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public boolean isRunning() {
        return this.animator.isRunning();
    }

    public void applyColorTransition(float interpolatedTime, CircleState circleState) {
        // Only the last quarter of a cycle blends toward the next color; e.g. at 0.875 the blend
        // fraction is 0.5. Earlier frames restore the plain palette color.
        if (interpolatedTime > 0.75f) {
            circleState.setCurrentColor(interpolateColor((interpolatedTime - 0.75f) / 0.25f, circleState.getCurrentColor(), circleState.getNextColor()));
        } else {
            circleState.setCurrentColor(circleState.getCurrentColor());
        }
    }

    public void applyTransformation(float interpolatedTime, CircleState circleState, boolean lastFrame) {
        if (this.finishing) {
            advanceTrim(interpolatedTime, circleState);
            return;
        }
        // An update at exactly 1.0 is skipped unless lastFrame is set, leaving the final frame to
        // the repeat listener.
        if (interpolatedTime != 1.0f || lastFrame) {
            float startTrim;
            float endTrim;
            float previousRotation = circleState.getPreviousRotation();
            // First half: the start holds still while the end grows from start + 0.01 by up to
            // 0.79 turns along the material curve; second half: the end holds at start + 0.79
            // while the start closes in to within 0.01 of it.
            if (interpolatedTime < 0.5f) {
                startTrim = circleState.getPreviousStartTrim();
                endTrim = (materialInterpolator.getInterpolation(interpolatedTime / 0.5f) * 0.79f) + 0.01f + startTrim;
            } else {
                float scaledTime = (interpolatedTime - 0.5f) / 0.5f;
                endTrim = circleState.getPreviousStartTrim() + 0.79f;
                float interpolation = 0.79f * (1.0f - materialInterpolator.getInterpolation(scaledTime));
                startTrim = endTrim - (0.01f + interpolation);
            }
            // Over one cycle the arc drifts 0.21 turns and the ring spins 216 degrees; e.g.
            // rotationCount 2 at t = 0.5 gives 216 * 2.5 = 540 degrees.
            float rotation = previousRotation + 0.20999998f * interpolatedTime;
            float groupRotation = 216.0f * (interpolatedTime + this.rotationCount);
            circleState.setStartTrim(startTrim);
            circleState.setEndTrim(endTrim);
            circleState.setRotation(rotation);
            setRotation(groupRotation);
        }
    }

    public final void advanceTrim(float interpolatedTime, CircleState circleState) {
        applyColorTransition(interpolatedTime, circleState);
        // Next whole step above the stored rotation: previousRotation 1.0 gives floor(1.25) + 1 =
        // 2, so the arc swings from 1.0 to 2.0 turns while its start closes to 0.01 behind the
        // fixed end.
        float targetRotation = (float) (Math.floor((double) (circleState.getPreviousRotation() / 0.8f)) + 1.0d);
        circleState.setStartTrim(circleState.getPreviousStartTrim() + (((circleState.getPreviousEndTrim() - 0.01f) - circleState.getPreviousStartTrim()) * interpolatedTime));
        circleState.setEndTrim(circleState.getPreviousEndTrim());
        circleState.setRotation(circleState.getPreviousRotation() + ((targetRotation - circleState.getPreviousRotation()) * interpolatedTime));
    }

    // Blends each ARGB channel linearly from startColor towards endColor
    public final int interpolateColor(float fraction, int startColor, int endColor) {
        // Example: fraction 0.5 from 0xFF000000 to 0xFFFFFFFF keeps alpha 255 and adds (int) 127.5
        // = 127 to each color channel, giving 0xFF7F7F7F.
        int startA = (startColor >> 24) & 255;
        int startR = (startColor >> 16) & 255;
        int startG = (startColor >> 8) & 255;
        int startB = startColor & 255;
        return (startA + ((int) (fraction * ((float) (((endColor >> 24) & 255) - startA))))) << 24 | (startR + ((int) (fraction * ((float) (((endColor >> 16) & 255) - startR))))) << 16 | (startG + ((int) (fraction * ((float) (((endColor >> 8) & 255) - startG))))) << 8 | (startB + ((int) (fraction * ((float) ((endColor & 255) - startB)))));
    }

    public void setSize(int size) {
        // Size 0 selects the larger set (radius 11, stroke 3, arrow 12 x 6); every other value
        // selects the smaller set.
        if (size == 0) {
            setSizeParameters(11.0f, 3.0f, 12.0f, 6.0f);
        } else {
            setSizeParameters(7.5f, 2.5f, 10.0f, 5.0f);
        }
        invalidateSelf();
    }

    public final void setSizeParameters(float centerRadius, float strokeWidth, float arrowWidth, float arrowHeight) {
        CircleState circleState = this.state;
        // Arguments are in dp; e.g. at density 2 the larger set gives a 22 px radius and a 6 px
        // stroke. The color also returns to the first palette entry.
        float density = this.resources.getDisplayMetrics().density;
        circleState.setStrokeWidth(strokeWidth * density);
        circleState.setCenterRadius(centerRadius * density);
        circleState.setCurrentColorIndex(0);
        circleState.setArrowDimensions(arrowWidth * density, arrowHeight * density);
    }
}
