package com.belmenix.bubble.views;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import pl.galnovex.automapa.R;

import unnamed.BubbleAnimator;
import unnamed.ConfigChangeDispatcher;
import unnamed.OverlayWindowType;
import unnamed.PhysicsFactory;
import unnamed.PhysicsProvider;
import unnamed.SpringAnimator;
import unnamed.SpringConfig;
import unnamed.SpringListener;

/**
 * <p>
 * Draggable overlay view for Android.
 * Supports touch events, 
 * window animations, configuration/density changes, onscreen dismiss zone.
 * <p>
 * To use this you need to put in your AndroidManifest.xml:
 * <ul>
 * <li> {@code uses-permission android:name="android.permission.SYSTEM_ALERT_WINDOW"}
 * </ul> 
 * 
 * @see CircularImageView 
 * 
 */
@SuppressLint("NewApi")
public class DragView extends CircularImageView implements SpringListener {

    /** Callback interface for listening to various actions on this view. */
    public interface BubbleActionListener {

        /**
         * Tap events, when user taps on bubble.
         */
        void onTap();

        /**
         * Called when bubble is dismissed.
         */
        void onDismissed();

        /**
         * Position updates.
         * @param isDragStarted whether the user is dragging the bubble
         */
        void onPositionChanged(boolean isDragStarted);

    }

    /**
     * Drag view diameter in DP.
     */
    private static final int DRAG_VIEW_DP_SIZE = 64;
    /** 
     * Side margin in DP applied after a configuration change.
     */
    private static final int NOTIFICATION_MARGIN_DP = 10;
    /**
     * Side dock margin in DP.
     */
    private static final int SIDE_MARGIN_DP = 24;
    /** 
     * Vertical margin offset in DP.
     */
    private static final int V_MARGIN_DP = 100;

    /** Height of the dismiss zone in pixels. */
    public int dismissZoneHeight;

    /** Max drag distance that is still handled as a tap. */
    public int dismissThreshold = 100;
    /** Threshold filter for detecting click/tap gestures vs. drag gestures. */
    public int touchSlop = 10;

    /** Cached display density value for density-independent positioning. */
    public float density;
    /** Dismiss zone for draggable bubble. */
    public View dismissView;
    /** Flag for making drag/fling transitions with different physics. */
    public boolean isDragging;

    /** Drag spring configuration. Makes animation very quick and responsive. */
    public SpringConfig dragSpringConfig;

    /**
     * Offsets between raw and original touches. Since we are changing
     * coordinates, we need an offset to adjust the moving delta to avoid any
     * drift.
     */
    public int touchOffsetX, touchOffsetY;

    /** Fling spring configuration. */
    public SpringConfig flingSpringConfig;

    /** Velocity tracker for calculating fling velocity. */
    public VelocityTracker velocityTracker;

    /**
     * Raw touch coordinates for differentiating click and drag
     * touch events.
     */
    public float downRawX, downRawY;

    /** Param-object for window interaction. */
    public LayoutParams layoutParams;

    /** Used to listen to all events. */
    public BubbleActionListener listener;

    /** Spring animator for this view (x-axis). */
    public SpringAnimator springX;

    /** Spring animator for this view (y-axis). */
    public SpringAnimator springY;

    /** WindowManager for overlay view. */
    public WindowManager windowManager;

    /** Tracking screen size, cached because of drag. */
    public Point screenSize;
    public int screenWidth;

    /** Max touch distance in screen coordinates, for drag detection. */
    public float maxTouchDistance;

    public DragView(Context context) {
        super(context);
        setup(context);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    /** Returns the listener of the given view. */
    public static BubbleActionListener getListener(DragView dv) {
        return dv.listener;
    }

    @SuppressLint({ "RtlHardcoded", "InflateParams" })
    private void setup(Context c) {
        // Pixel sizes derive from density. At density 2, the dismiss zone is 140 px, the tap
        // threshold 40 px and the slop 6 px.
        density = c.getResources().getDisplayMetrics().density;
        dismissZoneHeight = (int) (70 * density);
        dismissThreshold = (int) (20.0F * density);
        touchSlop = (int) (density * 3.0F);

        // Get the window manager
        windowManager = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        screenSize = new Point();
        windowManager.getDefaultDisplay().getSize(screenSize);
        // This holds the width from the last configuration, which onConfigurationChanged uses to
        // decide docking before updating it.
        screenWidth = screenSize.x;

        // Initialize the layout params
        layoutParams = new LayoutParams((int) (DRAG_VIEW_DP_SIZE * density), (int) (DRAG_VIEW_DP_SIZE * density),
                OverlayWindowType.getOverlayType(),
                LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_DIM_BEHIND, PixelFormat.TRANSLUCENT);

        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.x = 0;
        layoutParams.y = (int) (100 * density);
        // FLAG_DIM_BEHIND with a zero dim amount leaves the content behind undimmed.
        layoutParams.dimAmount = 0.f;

        // Initialize the spring animators
        final PhysicsFactory physicsFactory = PhysicsProvider.getFactory();
        dragSpringConfig = SpringConfig.fromTensionAndFriction(140, 7);
        flingSpringConfig = SpringConfig.DEFAULT;
        springX = physicsFactory.createSpringAnimator();
        springX.setSpringConfig(dragSpringConfig);
        springX.addListener(this);
        springY = physicsFactory.createSpringAnimator();
        springY.setSpringConfig(dragSpringConfig);
        springY.addListener(this);

        // There is no parent because the view is added to its own window with lp below.
        dismissView = LayoutInflater.from(getContext()).inflate(R.layout.cmg_dismiss_view, null);

        // The dismiss zone is NOT_TOUCHABLE, so touches over it pass through. It spans the full
        // width, is dismissZoneHeight tall and is anchored to the bottom.
        final LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, dismissZoneHeight, 
                OverlayWindowType.getOverlayType(), LayoutParams.FLAG_NOT_FOCUSABLE
                | LayoutParams.FLAG_NOT_TOUCHABLE, 
                PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        dismissView.setLayoutParams(lp);
        dismissView.setVisibility(View.GONE);

        // addView throws when overlay permission is missing. The error is logged so construction
        // still finishes, but the dismiss view is then not attached.
        try {
            windowManager.addView(dismissView, lp);
        } catch (Throwable t) {
            Log.e("DragView",
                    "Cannot add bubble view, required permission is missing! Please consult documentation for requesting SYSTEM_ALERT_WINDOW permission.",
                    t);

        }
    }

    public LayoutParams getWindowParams() {
        return layoutParams;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        windowManager.getDefaultDisplay().getSize(screenSize);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Lay out within the entire screen
            layoutParams.flags |= LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        } else {
            // Clear the full-screen layout flag
            layoutParams.flags &= ~LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        }

        // The position is compared against screenWidth from before this change, which is updated
        // only afterwards. Left-quarter bubbles move to 10dp - width/2, so about half the bubble
        // sits off-screen: at density 2 with width 128, x = 20 - 64 = -44. Bubbles past three
        // quarters move to the same margin from the new right edge.
        if (layoutParams.x < screenWidth / 4) {
            layoutParams.x = (int) (NOTIFICATION_MARGIN_DP * density - getWidth() / 2);
        } else if (layoutParams.x > screenWidth * .75f) {
            layoutParams.x = (int) (screenSize.x - NOTIFICATION_MARGIN_DP * density - getWidth() / 2);
        }

        if (listener != null) {
            listener.onPositionChanged(false);
        }
        // Invalidate the changes
        invalidate();

        // Save the width
        screenWidth = screenSize.x;
        ConfigChangeDispatcher.getInstance(getContext()).dispatch(newConfig);
    }

    /** Shifts the drawing when the bubble is partly off screen.
     * (non-Javadoc)
     * @see com.belmenix.bubble.views.CircularImageView#onDraw(android.graphics.Canvas)
     */
    @Override
    public void onDraw(Canvas canvas) {
        // The translation is undone by restore below, so it does not carry into later drawing.
        canvas.save();

        // Shifts the content by the overhang: x = -20 translates by -20, and on the right the
        // shift is x + width - screen width.
        if (layoutParams.x < 0) {
            canvas.translate(layoutParams.x, 0);
        } else if (layoutParams.x + getWidth() > screenSize.x) {
            canvas.translate(layoutParams.x + getWidth() - screenSize.x, 0);
        }

        if (layoutParams.y < 0) {
            canvas.translate(0, layoutParams.y);
        }

        // Draw the bitmap
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /* (non-Javadoc)
     * @see android.view.View#onTouchEvent(android.view.MotionEvent)
     */

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Tap detection
                maxTouchDistance = 0;

                // Drag initialization
                isDragging = true;

                // Drag spring adjustment and animation
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // Stores the distance from the finger to the bubble centre, so a move targets the
                // finger minus this offset and the grabbed point stays under the finger. With rawX
                // 300, x 250 and width 128, the offset is 300 - 250 - 64 = -14.
                touchOffsetX = (int) (event.getRawX() - layoutParams.x - getWidth() / 2);
                touchOffsetY = (int) (event.getRawY() - layoutParams.y - getHeight() / 2);

                // Springs work in centre coordinates. onSpringUpdate subtracts half the size to
                // get the window's top-left corner back.
                springX.setCurrentValue(layoutParams.x + getWidth() / 2);
                springY.setCurrentValue(layoutParams.y + getHeight() / 2);

                // Obtain a fresh velocity tracker
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.clear();
                velocityTracker.addMovement(event);

                return true;

            case MotionEvent.ACTION_MOVE:

                // Tracking dragging to allow to distinguish taps from drags
                maxTouchDistance = (float) Math.max(
                        Math.sqrt((event.getRawX() - downRawX) * (event.getRawX() - downRawX)
                                + (event.getRawY() - downRawY) * (event.getRawY() - downRawY)), maxTouchDistance);

                // maxTouchDistance is the largest distance from the down point over the whole
                // gesture, so moving back to the start does not turn a drag into a tap. Below
                // touchSlop nothing moves.
                if (maxTouchDistance < touchSlop) {
                    // Don't rely on system sensitivity.
                    return true;
                }

                // Move the view, possibly with some delta, using the spring
                // animator for silky smooth drag.
                event.setLocation(event.getRawX(), event.getRawY());
                velocityTracker.addMovement(event);

                // set up dismiss view
                if (dismissView.getVisibility() != View.VISIBLE) {
                    BubbleAnimator.getInstance(getContext()).show(dismissView);

                }

                // Drag dynamically responds when we drag the bubble
                springX.setSpringConfig(dragSpringConfig);
                springY.setSpringConfig(dragSpringConfig);
                springX.setEndValue(event.getRawX() - touchOffsetX);
                springY.setEndValue(event.getRawY() - touchOffsetY);

                return true;

            case MotionEvent.ACTION_UP:
                isDragging = false;

                velocityTracker.addMovement(event);
                // A unit of 1000 gives velocities in pixels per second, which FLING_SLOWDOWN
                // assumes.
                velocityTracker.computeCurrentVelocity(1000);

                float velocityX = velocityTracker.getXVelocity();
                float velocityY = velocityTracker.getYVelocity();
                final float FLING_SLOWDOWN = .15f;

                // The tracker is recycled on every release, and a new one is obtained on each
                // ACTION_DOWN.
                velocityTracker.recycle();

                // Registered a tap
                if (maxTouchDistance < dismissThreshold) {                                    
                    BubbleAnimator.getInstance(getContext()).hide(dismissView);

                    if (listener != null) {
                        listener.onTap();
                    }
                    return true;
                }

                // Dismissal uses the finger's raw Y, not the bubble position. A release within the
                // bottom dismissZoneHeight pixels of the screen dismisses the bubble.
                if (event.getRawY() > screenSize.y - dismissZoneHeight) {
                    BubbleAnimator.getInstance(getContext()).animateOut(dismissView, dismissView, new BubbleAnimator.BubbleAnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // The bubble hides when the dismiss animation starts, and onDismissed
                            // runs only when it ends.
                            setVisibility(View.GONE);
                        }
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (DragView.getListener(DragView.this) != null) {
                                DragView.getListener(DragView.this).onDismissed();
                            }
                        }
                    });
                    return true;
                } else if (dismissView.getVisibility() == View.VISIBLE) {
                    BubbleAnimator.getInstance(getContext()).hide(dismissView);
                }

                // When flinging, dock to the side.

                float endX = event.getRawX() - touchOffsetX + FLING_SLOWDOWN * velocityX;
                float endY = event.getRawY() - touchOffsetY + FLING_SLOWDOWN * velocityY;

                Log.d("n7.DragView", "Throw velocity: " + velocityX + ", " + velocityY);
                Log.d("n7.DragView", "Throw end: " + endX + ", " + endY);

                // Docks to the side nearer the projected end. When the end lies past the right
                // edge (x = screenSize.x) or the left edge (x = 0), endY becomes the point where
                // the line from the down point to the projected end crosses that edge.
                if (endX > screenSize.x / 2) {
                    if (endX > screenSize.x) {
                        // X is outside screen, find correct endY so that it is
                        // not
                        endY = (screenSize.x * (downRawY - endY) + endY * downRawX - downRawY * endX)
                                / (downRawX - endX);
                    }
                    // Right dock: the centre sits 24dp inside the right edge, so part of the
                    // bubble extends past the edge.
                    endX = screenSize.x - SIDE_MARGIN_DP * density;
                } else {
                    // endX < screenSize.x / 2
                    if (endX < 0) {
                        // X is outside screen, find correct endY so that it is
                        // not
                        endY = (endY * downRawX - downRawY * endX) / (downRawX - endX);
                    }
                    endX = SIDE_MARGIN_DP * density;
                }

                // top docking on top corners
                if (endY < V_MARGIN_DP / 2 * density) {
                    // V_MARGIN_DP / 2 is integer division, giving 50dp. Ends above this snap to
                    // 24dp from the top. For ends above y = 0, endX is recomputed where the line
                    // from the down point crosses y = 0, using the already-docked endX, so this
                    // replaces the side dock.
                    if (endY < 0) {
                        endX = (endX * downRawY - downRawX * endY) / (downRawY - endY);
                    }
                    endY = SIDE_MARGIN_DP * density;
                }

                // Keeps the centre at least 100dp above the bottom of the screen.
                if (endY > screenSize.y - V_MARGIN_DP * density) {
                    endY = screenSize.y - V_MARGIN_DP * density;
                }

                Log.d("n7.DragView", "Throw end after morph: " + endX + ", " + endY);
                // Releases animate with the fling config. The next ACTION_MOVE switches back to
                // the drag config.
                springX.setSpringConfig(flingSpringConfig);
                springY.setSpringConfig(flingSpringConfig);
                springX.setEndValue(endX);
                springY.setEndValue(endY);

                BubbleAnimator.getInstance(getContext()).hide(dismissView);

                return true;
        }
        // Actions other than down, move and up fall through to the ImageView default handling.
        return super.onTouchEvent(event);
    }

    @Override
    public void onSpringUpdate(SpringAnimator animator) {
        final int prevX = layoutParams.x;
        final int prevY = layoutParams.y;

        // The spring value is the centre, so half the view size is subtracted to get the window
        // origin.
        layoutParams.x = (int) springX.getCurrentValue() - getWidth() / 2;
        layoutParams.y = (int) springY.getCurrentValue() - getHeight() / 2;

        // Integer truncation can leave the position unchanged, in which case both the redraw and
        // the listener call are skipped.
        if (prevX == layoutParams.x && prevY == layoutParams.y) {
            // Didn't ACTUALLY move
            return;
        }

        invalidate();

        if (listener != null) {
            listener.onPositionChanged(isDragging);
        }
    }

    @Override
    public void onSpringStart(SpringAnimator animator) {            
    }

    @Override
    public void onSpringEnd(SpringAnimator animator) {
    }

    @Override
    public void onSpringAtRest(SpringAnimator animator) {          
    }

    /**
     * Sets initial position for the bubble when displaying it for the first time.
     * 
     * @param lp window layout params of the bubble.
     */
    public void setInitialPosition(LayoutParams lp) {
        Resources r = getResources();
        float dp = r.getDisplayMetrics().density;
        // The spring target is the centre: the top-left corner of lp plus half of the 64dp size.
        // Only the end value is set, so the bubble animates from the spring's current value.
        springX.setEndValue(lp.x + (int) (0.5 * (DRAG_VIEW_DP_SIZE * dp)));
        springY.setEndValue(lp.y + (int) (0.5 * (DRAG_VIEW_DP_SIZE * dp)));
    }

    /**
     * Sets listener.
     * 
     * @param listener to set for listening to bubble actions.
     */
    public void setOnBubbleActionListener(BubbleActionListener listener) {
        this.listener = listener;
    }

}
