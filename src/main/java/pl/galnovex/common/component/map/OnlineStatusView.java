/*
 * Draws a circular progress indicator and decides when to show or hide it from a stream of
 * OnlineStatus updates. updateStatus drives a small VisibilityState machine. That machine uses one
 * shared start time, lastUpdateTime, and delayed callbacks on AppBase.mainloopHandler. It holds
 * the view back for SCREEN_TIMEOUT after the first nonzero permile, and once the value is zero it
 * hides only after HIDE_TIMEOUT has passed since that same start. Value changes go through
 * animateToPermile, whose PermileAnimation steps the drawn permile over 200 ms. drawContent paints
 * that permile as a pie slice over a filled circle with a centred bitmap, using the bitmap and
 * bounds that layoutBitmap builds.
 */
package pl.galnovex.common.component.map;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;
import pl.galnovex.common.jni.online.OnlineStatus;

public class OnlineStatusView extends BaseView implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Both timeouts are in milliseconds and are measured from lastUpdateTime: SCREEN_TIMEOUT
     * delays showing, HIDE_TIMEOUT delays hiding.
     */
    private static final int SCREEN_TIMEOUT = 1500;
    private static final int HIDE_TIMEOUT = 3500;
    /**
     * Drawn value in thousandths of a full circle, so 1000 sweeps 360 degrees; it changes only
     * through PermileAnimation, not directly from updates.
     */
    private int permile = 0;
    private int onlineColor;
    private int offlineBackgroundColor;
    private Bitmap loadingBitmap;
    private RectF bounds;
    private float bitmapOffsetX;
    private float bitmapOffsetY;
    /**
     * Wall-clock start of the current show/hide cycle; 0 means no cycle, which getElapsedMillis
     * reports as 0 elapsed. It is set by the first nonzero update and cleared only when the view
     * goes GONE.
     */
    private long lastUpdateTime = 0;
    private VisibilityState state = VisibilityState.GONE;
    /**
     * Most recent non-null status; the delayed callbacks re-read it, so they act on the latest
     * value rather than the one that scheduled them.
     */
    private OnlineStatus lastStatus = null;


    public OnlineStatusView(Context context) {
        super(context);
        initView();
    }

    public OnlineStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OnlineStatusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override
    public void setScale(float scale) {
        Resources res = getResources();
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = (int) (res.getDimension(getHeightId()) * scale);
        params.width = (int) (res.getDimension(getWidthId()) * scale);
        setLayoutParams(params);
        //set margin
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
        marginParams.setMargins(marginParams.leftMargin,
                (int) (marginParams.topMargin * scale),
                (int) (marginParams.rightMargin * scale),
                (int) (marginParams.bottomMargin * scale));
        setLayoutParams(marginParams);

        // Bitmap and circle bounds are rebuilt at the same scale so the drawing matches the new
        // view size.
        layoutBitmap(scale);
    }

    @Override
    protected void drawContent(Canvas c) {
        // The whole circle is first filled with onlineColor; the slice drawn next covers part of
        // it, and the bitmap goes on top at the centring offsets.
        bitmapPaint.setColor(this.onlineColor);
        c.drawOval(bounds, bitmapPaint);
        bitmapPaint.setColor(this.offlineBackgroundColor);
        float startAngle = 270;
        // The slice starts at 12 o'clock (270 degrees) and sweeps clockwise with integer math:
        // permile 250 gives 250*360/1000 = 90 degrees, the top-right quarter.
        float sweepAngle = (getPermile() * 360) / 1000;
        c.drawArc(bounds, startAngle, sweepAngle, true, bitmapPaint);
        c.drawBitmap(loadingBitmap, bitmapOffsetX, bitmapOffsetY, bitmapPaint);
    }


    protected void initAttributes(Context context, AttributeSet attrs) {
    }

    /**
     * Loads the bitmap and both colors and lays out at scale 1, so the view can draw before
     * setScale is ever called.
     */
    protected void initView() {
        final Resources res = AppBase.getAppCtx().getResources();
        this.loadingBitmap = BitmapFactory.decodeResource(res, R.drawable.online_loading);
        this.onlineColor = AppBase.getColorFromResources(pl.galnovex.automapa.R.color.automapa_green);
        this.offlineBackgroundColor = AppBase.getColorFromResources(pl.galnovex.automapa.R.color.automapa_pilot_black_background);
        bitmapPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        layoutBitmap(1);
    }

    /**
     * Decodes the drawable afresh on each call, so scale is relative to the resource size and not
     * to an earlier scaled copy. Bounds are a square whose side is the height dimension times
     * scale, with the bitmap centred in it: side 100 and bitmap width 60 give an X offset of 20.
     */
    void layoutBitmap(final float scale) {
        final Resources res = AppBase.getAppCtx().getResources();

        loadingBitmap = BitmapFactory.decodeResource(res, R.drawable.online_loading);

        int scaledWidth = (int) (loadingBitmap.getWidth() * scale);
        int scaledHeight = (int) (loadingBitmap.getHeight() * scale);
        loadingBitmap = Bitmap.createScaledBitmap(loadingBitmap, scaledWidth, scaledHeight, true);

        int dimension = (int) (res.getDimension(getHeightId()) * scale);
        bounds = new RectF(0, 0, dimension, dimension);
        float bitmapHeight = loadingBitmap.getHeight();
        bitmapOffsetX = (dimension - loadingBitmap.getWidth()) / 2f;
        bitmapOffsetY = (dimension - bitmapHeight) / 2f;
    }

    @Override
    protected int getHeightId() {
        return pl.galnovex.automapa.R.dimen.autoradar_plus_h;
    }

    @Override
    protected int getWidthId() {
        return pl.galnovex.automapa.R.dimen.autoradar_plus_w;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }

    private int getPermile() {
        return permile;
    }

    /**
     * Returns zero until the first status arrives, so the callbacks treat no data as a zero value.
     */
    private int getPermileFromLastUpdate() {
        if (lastStatus == null)
            return 0;

        return lastStatus.getPermile();
    }

    private long getElapsedMillis() {
        long now = System.currentTimeMillis();
        if (0 == lastUpdateTime)
            return 0L;

        return now - lastUpdateTime;
    }

    /**
     * Only the first call of a cycle sets the time; later nonzero updates keep the original start,
     * so both delays count from the start of the cycle.
     */
    private void markStartTime() {
        if (this.lastUpdateTime == 0) {
            this.lastUpdateTime = System.currentTimeMillis();
        }
    }

    private void resetStartTime() {
        this.lastUpdateTime = 0;
    }

    private boolean isWithinShowDelay() {
        return getElapsedMillis() < SCREEN_TIMEOUT;
    }


    /**
     * Used by the show callback: true only while still BEFORE_VISIBLE, with a nonzero latest
     * permile, a start time set and less than SCREEN_TIMEOUT elapsed.
     */
    private boolean shouldShowNow() {
        if (!state.equals(VisibilityState.BEFORE_VISIBLE))
            return false;

        if (getPermileFromLastUpdate() == 0)
            return false;

        if (lastUpdateTime == 0)
            return false;

        return getElapsedMillis() < SCREEN_TIMEOUT;
    }

    /**
     * Counterpart for hiding: true only while still BEFORE_GONE, with a zero latest permile, a
     * start time set and more than HIDE_TIMEOUT elapsed since it.
     */
    private boolean shouldHideNow() {
        if (!state.equals(VisibilityState.BEFORE_GONE))
            return false;

        if (getPermileFromLastUpdate() != 0)
            return false;

        if (0 == lastUpdateTime)
            return false;

        return getElapsedMillis() > HIDE_TIMEOUT;
    }

    public void updateStatus(OnlineStatus onlineStatus) {
        if (null == onlineStatus) {
            return;
        }

        this.lastStatus = onlineStatus;
        int permile = onlineStatus.getPermile();

        // A nonzero value first starts the cycle. Within SCREEN_TIMEOUT of that start it only
        // moves to BEFORE_VISIBLE and posts a check, returning before any animation; later updates
        // make the view VISIBLE and animate.
        if (0 != permile) {
            markStartTime();
            if (isWithinShowDelay()) {
                setState(VisibilityState.BEFORE_VISIBLE);
                scheduleShow();
                return;
            }
            setState(VisibilityState.VISIBLE);
            applyVisibility(View.VISIBLE);
        } else {
            // For a zero value: BEFORE_VISIBLE cancels the cycle and hides at once, VISIBLE moves
            // to BEFORE_GONE, posts the hide and animates to 0, BEFORE_GONE only animates, and
            // BEFORE_GONE_START_ANIM and GONE ignore it.
            if (state.equals(VisibilityState.BEFORE_VISIBLE)) {
                setState(VisibilityState.GONE);
                resetStartTime();
                applyVisibility(View.GONE);
                return;
            } else if (state.equals(VisibilityState.VISIBLE)) {
                setState(VisibilityState.BEFORE_GONE);
                scheduleHide();
            } else if (state.equals(VisibilityState.BEFORE_GONE_START_ANIM)) {
                return;
            } else if (state.equals(VisibilityState.GONE)) {
                return;
            }
        }

        animateToPermile(permile);
    }

    private void setState(VisibilityState state) {
        this.state = state;
    }

    private void scheduleShow() {
        // Posted callbacks are never removed; each one rechecks state when it runs, so one made
        // stale by a later update does nothing.
        AppBase.mainloopHandler.postDelayed(() -> onShowDelayElapsed(), SCREEN_TIMEOUT);
    }

    private void onShowDelayElapsed() {
        if (state.equals(VisibilityState.BEFORE_VISIBLE)) {
            if (shouldShowNow()) {
                setState(VisibilityState.VISIBLE);
                applyVisibility(View.VISIBLE);
                return;
            } else if (isWithinShowDelay() && getPermileFromLastUpdate() > 0) {
                scheduleShow();
            }
        }
    }

    private void scheduleHide() {
        // The delay is what remains of HIDE_TIMEOUT since the cycle start, with a 100 ms floor: a
        // start 1000 ms ago gives 2500, and a start 5000 ms ago gives -1500, raised to 100.
        long delay = HIDE_TIMEOUT - getElapsedMillis();
        if (delay <= 0) {
            delay = 100;
        }
        AppBase.mainloopHandler.postDelayed(() -> onHideDelayElapsed(), delay);
    }

    private void onHideDelayElapsed() {
        if (shouldHideNow()) {
            resetStartTime();
            setState(VisibilityState.GONE);
            applyVisibility(View.GONE);
        } else if (state.equals(VisibilityState.BEFORE_GONE)) {
            if (getPermileFromLastUpdate() == 0) {
                if (getElapsedMillis() != 0L) {
                    scheduleHide();
                }
            }
        }
    }

    private void animateToPermile(int permile) {
        // No animation is started when the target equals the value already drawn.
        if (permile == getPermile()) {
            return;
        }
        // startAnimation replaces any running animation; the new one starts from the value drawn
        // at this moment.
        PermileAnimation permileAnimation = new PermileAnimation(this, permile);
        permileAnimation.setDuration(200);
        this.startAnimation(permileAnimation);
    }

    private void applyVisibility(int visibility) {
        setVisibility(visibility);
        invalidate();
    }

    void setPermile(int permile) {
        this.permile = permile;
    }

    class PermileAnimation extends Animation {

        private OnlineStatusView view;
        private int startPermile;
        private float targetPermile;

        public PermileAnimation(OnlineStatusView view, int permile) {
            this.view = view;
            startPermile = view.getPermile();
            targetPermile = permile;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear step from start to target, truncated to int: start 0 and target 800 at
            // interpolatedTime 0.25 give 200.
            float onePerPermile = targetPermile - startPermile;
            float animationProgressPermile = onePerPermile * interpolatedTime;
            float result = startPermile + animationProgressPermile;
            view.setPermile((int) result);
            view.requestLayout();
        }

    }


    /**
     * BEFORE_VISIBLE and BEFORE_GONE mean a delayed show or hide is pending, while VISIBLE and
     * GONE are settled.
     */
    public enum VisibilityState {
        BEFORE_VISIBLE, VISIBLE, BEFORE_GONE, BEFORE_GONE_START_ANIM, GONE
    }
}
