/*
 * Turns a view's touch stream into either a click or a swipe along one axis. onTouch records where
 * the press started, fixes the axis once the finger has moved far enough, and clamps the
 * translation along it. On release it either clicks, runs the direction's sound and action through
 * run, or does neither. slideBack then animates the view to rest, and on each frame
 * updateTranslation copies the translation onto the bound views and invalidates the ones to
 * update. Nothing happens until init installs the touch listener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.google.common.collect.ImmutableList;

import pl.galnovex.cbui.radio.widget.extra.SwitchableButton;

/**
 * Lets a button be swiped: dragged along the axes its mode allows, up to a maximum distance, it
 * runs the action (and plays the sound) of the direction it was swiped far enough in, then slides
 * back. Views bound to its translation move with it; views to update are redrawn as it moves.
 */
public final class SwitchableHelper {
    private final View view;
    private SwitchableButton.Mode mode = SwitchableButton.Mode.BOTH;
    private boolean enabled = true;
    /**
     * Both arrays are indexed by LEFT, RIGHT, UP and DOWN (0 to 3). A null action or a sound of 0
     * means nothing happens for that direction.
     */
    private final Runnable[] actions = new Runnable[4];
    private final int[] sounds = new int[4];
    private float minMoveDp = 8f;
    private float maxDp = 80f;
    /**
     * The action threshold sits below the maximum drag, so it can be reached. If it is set above
     * maxDp, no swipe can fire, because the translation is clamped to maxDp.
     */
    private float minForActionDp = 60f;
    private ImmutableList<Integer> toUpdate = ImmutableList.of();
    private ImmutableList<Integer> bound = ImmutableList.of();
    private float downX;
    private float downY;
    /**
     * Null until the axis is chosen in a gesture; on release it also tells a tap from a swipe.
     */
    private Boolean vertical;

    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    private static final int UP = 2;
    private static final int DOWN = 3;

    public SwitchableHelper(View view) {
        this.view = view;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void init() {
        // When disabled, the listener returns false without calling onTouch, so the view's own
        // touch handling takes the event.
        view.setOnTouchListener((v, event) -> enabled && onTouch(event));
    }

    public boolean isSwitchEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMode(SwitchableButton.Mode mode) {
        this.mode = mode;
    }

    public void setAction(int direction, Runnable action) {
        actions[direction] = action;
    }

    public void setSound(int direction, int resId) {
        sounds[direction] = resId;
    }

    public void setOnLeftAction(Runnable action) {
        setAction(LEFT, action);
    }

    public void setOnRightAction(Runnable action) {
        setAction(RIGHT, action);
    }

    public void setOnUpAction(Runnable action) {
        setAction(UP, action);
    }

    public void setOnDownAction(Runnable action) {
        setAction(DOWN, action);
    }

    public void setLeftSound(int resId) {
        setSound(LEFT, resId);
    }

    public void setRightSound(int resId) {
        setSound(RIGHT, resId);
    }

    public void setUpSound(int resId) {
        setSound(UP, resId);
    }

    public void setDownSound(int resId) {
        setSound(DOWN, resId);
    }

    public void setMinDistanceToMoveRecognitionDp(float dp) {
        minMoveDp = dp;
    }

    public void setSwitchMaxDp(float dp) {
        maxDp = dp;
    }

    public void setSwitchMinForActionDp(float dp) {
        minForActionDp = dp;
    }

    /** Ids of views (in the same window) redrawn whenever the button moves. */
    public void setToUpdateOnTranslate(ImmutableList<Integer> viewIds) {
        toUpdate = viewIds == null ? ImmutableList.of() : viewIds;
    }

    /** Ids of views (in the same window) moved along with the button. */
    public void setTranslationBinding(ImmutableList<Integer> viewIds) {
        bound = viewIds == null ? ImmutableList.of() : viewIds;
    }

    /** Moves the bound views with the button and redraws the ones to update. */
    public void updateTranslation() {
        final View root = view.getRootView();
        for (Integer id : bound) {
            final View other = root.findViewById(id);
            if (other != null) {
                other.setTranslationX(view.getTranslationX());
                other.setTranslationY(view.getTranslationY());
            }
        }
        for (Integer id : toUpdate) {
            final View other = root.findViewById(id);
            if (other != null) {
                other.invalidate();
            }
        }
    }

    /**
     * For example, 80 dp at density 2.0 gives 160 px.
     */
    private float px(float dp) {
        return dp * view.getResources().getDisplayMetrics().density;
    }

    private boolean onTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used so that translating the view during the drag
                // does not shift the reference point.
                downX = event.getRawX();
                downY = event.getRawY();
                vertical = null;
                view.setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                final float dx = event.getRawX() - downX;
                final float dy = event.getRawY() - downY;
                // The axis is chosen once per gesture, after the finger travels minMoveDp from the
                // press (8 dp, or 16 px at density 2). The mode decides which axis dominates, and
                // the parent is asked not to intercept, so a scrolling container cannot take the
                // swipe.
                if (vertical == null && Math.hypot(dx, dy) >= px(minMoveDp)) {
                    vertical = mode.isVerticalDominant(dx, dy);
                    final ViewParent parent = view.getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (vertical != null) {
                    final float max = px(maxDp);
                    if (vertical) {
                        // Clamped to plus or minus max: with a 160 px max, dy = 200 gives 160 and
                        // dy = -300 gives -160. Only the chosen axis moves.
                        view.setTranslationY(Math.max(-max, Math.min(max, dy)));
                    } else {
                        view.setTranslationX(Math.max(-max, Math.min(max, dx)));
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                view.setPressed(false);
                if (vertical == null) {
                    // No axis chosen means the finger never moved far enough, so the release
                    // counts as a click.
                    view.performClick();
                } else {
                    final float moved = vertical ? view.getTranslationY() : view.getTranslationX();
                    if (Math.abs(moved) >= px(minForActionDp)) {
                        // A negative translation means up or left. With the default 60 dp at
                        // density 2, a vertical move of -130 px passes the 120 px threshold and
                        // runs UP, while -100 px runs nothing.
                        run(vertical ? (moved < 0 ? UP : DOWN) : (moved < 0 ? LEFT : RIGHT));
                    }
                }
                slideBack();
                return true;
            case MotionEvent.ACTION_CANCEL:
                view.setPressed(false);
                slideBack();
                return true;
            default:
                return false;
        }
    }

    private void run(int direction) {
        if (sounds[direction] != 0) {
            // MediaPlayer.create returns null when the sound cannot be loaded. Each player
            // releases itself when playback completes, and the sound starts before the action
            // runs.
            final MediaPlayer player = MediaPlayer.create(view.getContext(), sounds[direction]);
            if (player != null) {
                player.setOnCompletionListener(MediaPlayer::release);
                player.start();
            }
        }
        if (actions[direction] != null) {
            actions[direction].run();
        }
    }

    private void slideBack() {
        // Resetting the axis ends the gesture, so the next press starts fresh. The update listener
        // keeps the bound views following the view back to zero.
        vertical = null;
        view.animate().translationX(0f).translationY(0f).setUpdateListener(animation -> updateTranslation()).start();
    }
}
