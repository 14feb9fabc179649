/*
 * Shows an overlay of three rosette buttons (traffic left, detours top, 2D right) around the map
 * centre and runs them through the states HIDDEN, SHOWING, MAIN, HIDING and back to HIDDEN. show
 * starts an alpha fade-in. onShowComplete acts only in SHOWING and moves to MAIN, then hides,
 * presses a pending button, or plays the buttons' enter animations. Button animations started in
 * MAIN are counted, and when the count drops to zero the rosette fades out; onHideComplete then
 * sets GONE and notifies the map screen. Button positions and icon scale come from the map view's
 * size, so setMapView must come before layout.
 */
package pl.galnovex.common.component.rosette;

import pl.galnovex.common.util.DisplayUtils;

import android.content.Context;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import pl.galnovex.common.R;
import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.map.ui.MapActivity;

import unnamed.AppLog;
import unnamed.ButtonPosition;
import unnamed.ClassTag;
import unnamed.DetoursButton;
import pl.galnovex.common.util.DeviceFlags;
import unnamed.GestureListener;
import unnamed.HideAnimationListener;
import unnamed.MapHost;
import unnamed.RosetteButton;
import unnamed.RosetteSettings;
import unnamed.RosetteState;
import unnamed.ShowAnimationListener;
import unnamed.TrafficButton;
import unnamed.TwoDButton;

public class GestureRosetteView extends FrameLayout
{
    public final String logTag = ClassTag.of(this);

    /**
     * Static, so every instance shares one paint, and each constructor sets the same flags on it
     * again.
     */
    private static final Paint iconPaint = new Paint();

    private final Animation showAnimation;
    private final Animation hideAnimation;
    /**
     * Read from RosetteSettings only when logging is enabled; otherwise both flags stay false.
     */
    private final boolean trafficEnabled;
    private final boolean detoursEnabled;

    private RosetteState state = RosetteState.HIDDEN;

    /**
     * The traffic button must stay at index 0 because the constructor hides it by index.
     */
    private RosetteButton[] buttons;

    private GestureDetector gestureDetector;
    private float iconScale;
    private RosetteButton pendingButton = null;
    private boolean hideWhenShown = false;
    private MapHost mapView;
    /**
     * Counts button animations that started while in MAIN; show resets it to zero.
     */
    private int runningAnimations = 0;

    /**
     * These static accessors give other classes read access to private fields, and one write
     * access, without widening the fields themselves.
     */
    public static float getScale(final GestureRosetteView view)
    {
        return view.iconScale;
    }

    public static RosetteButton setPendingButton(final GestureRosetteView view, final RosetteButton button)
    {
        return view.pendingButton = button;
    }

    public static RosetteState stateOf(final GestureRosetteView view)
    {
        return view.state;
    }

    public static boolean isTrafficEnabled(final GestureRosetteView view)
    {
        return view.trafficEnabled;
    }

    public static MapHost getMapView(final GestureRosetteView view)
    {
        return view.mapView;
    }

    public GestureRosetteView(final Context context)
    {
        super(context);

        iconPaint.setAntiAlias(true);
        iconPaint.setFilterBitmap(true);
        iconPaint.setDither(true);

        if (AppLog.isEnabled())
        {
            trafficEnabled = RosetteSettings.getInstance().isTrafficEnabled();
            detoursEnabled = RosetteSettings.getInstance().isDetoursEnabled();
        }
        else
        {
            trafficEnabled = false;
            detoursEnabled = false;
        }


        buttons = new RosetteButton[]
            { new TrafficButton(this, context, R.drawable.rosette_action_traffic, ButtonPosition.LEFT),
                new DetoursButton(this, context, R.drawable.rosette_action_detours, ButtonPosition.TOP),
                new TwoDButton(this, context, R.drawable.rosette_action_2d, ButtonPosition.RIGHT) };

        // GONE keeps the traffic button out of layout for good, because show only re-shows buttons
        // that are not GONE.
        if(DeviceFlags.isTrafficUnsupported() || DeviceFlags.isLimitedDevice())
        {
            buttons[0].setVisibility(View.GONE);
        }

        showAnimation = new AlphaAnimation(0.0f, 1.0f);
        showAnimation.setDuration(500);
        showAnimation.setAnimationListener(new ShowAnimationListener(this));

        hideAnimation = new AlphaAnimation(1.0f, 0.0f);
        hideAnimation.setDuration(500);
        hideAnimation.setAnimationListener(new HideAnimationListener(this));

        gestureDetector = new GestureDetector(context, new GestureListener(this, null));
    }

    public RosetteState getState()
    {
        return state;
    }

    public void setMapView(final MapHost mapView)
    {
        this.mapView = mapView;
    }

    /**
     * Forwards the touch only while SHOWING or MAIN and returns whether it was consumed.
     * onTouchEvent, by contrast, always consumes.
     */
    public boolean handleTouch(final MotionEvent event)
    {
        boolean handled = false;
        if (state == RosetteState.SHOWING || state == RosetteState.MAIN)
        {
            gestureDetector.onTouchEvent(event);
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event)
    {
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void setState(final RosetteState state)
    {
        if (AppLog.isEnabled())
        {
            AppLog.log(logTag, "setState " + this.state.name() + " -> " + state.name());
        }

        this.state = state;
    }

    // Computes the icon scale from the largest icon edge and returns the distance of the buttons from the center
    private int computeButtonOffset()
    {
        int idx = 0;
        float max = 0;
        // For example, a 1080x1920 map gives a minimum of 1080 and an offset of 270. A largest
        // icon edge of 200 then gives iconScale = 0.4 * 1080 / 200 = 2.16.
        int minScreenDimension = Math.min(mapView.getWidth(), mapView.getHeight());
        final int offset = minScreenDimension / 4;

        while (idx < buttons.length)
        {
            if (RosetteButton.getIcon(buttons[idx]).getWidth() > max)
            {
                max = RosetteButton.getIcon(buttons[idx]).getWidth();
            }

            if (RosetteButton.getIcon(buttons[idx]).getHeight() > max)
            {
                max = RosetteButton.getIcon(buttons[idx]).getHeight();
            }
            idx++;
        }

        iconScale = 0.4f * minScreenDimension / max;

        return offset;
    }

    public void clearButtonAnimations()
    {
        for(RosetteButton button: buttons)
        {
            button.clearAnimation();
        }
    }

    /**
     * Only animations started in MAIN are counted, such as the enter animations played right after
     * onShowComplete switches to MAIN.
     */
    public void onButtonAnimationStart(RosetteButton button)
    {
        if(state == RosetteState.MAIN)
        {
            runningAnimations++;
        }
    }

    /**
     * Each end decrements the count. The end that brings it to zero triggers onMainAnimationEnd,
     * which hides the rosette if it is still in MAIN.
     */
    public void onButtonAnimationEnd(RosetteButton button)
    {
        runningAnimations--;
        if (AppLog.isEnabled())
        {
            AppLog.log(logTag, "onAnimationEnd " + runningAnimations + " hideWhenShown=" + hideWhenShown);
        }

        if(runningAnimations == 0)
        {
            onMainAnimationEnd();
        }
    }
    
    private void onMainAnimationEnd()
    {
        if (AppLog.isEnabled())
        {
            AppLog.log(logTag, "onMainAnimationComplete " + runningAnimations + " hideWhenShown=" + hideWhenShown);
        }
        
        if (state == RosetteState.MAIN)
        {
            hide();
        }
    }

    /**
     * If button animations are running, they are cleared. If the rosette is still fading in, the
     * hide is deferred through hideWhenShown for onShowComplete. Otherwise hide is called, and it
     * acts only in MAIN.
     */
    public void tryToHide()
    {
        if (AppLog.isEnabled())
        {
            AppLog.log(logTag, "tryToHide " + getVisibility() + " " + runningAnimations + " hideWhenShown=" + hideWhenShown);
        }

        if (state != RosetteState.HIDDEN)
        {
            if (runningAnimations > 0)
            {
                for (RosetteButton button : buttons)
                {
                    AppLog.log(logTag, "cancel " + RosetteButton.getPosition(button).name() + ", " + runningAnimations);

                    button.clearAnimation();
                }
            }
            else if (state == RosetteState.SHOWING)
            {
                hideWhenShown = true;
            }
            else
            {
                hide();
            }
        }
    }

    public void hide()
    {
        if (AppLog.isEnabled())
        {
            AppLog.log(logTag, "hide " + getVisibility() + " " + runningAnimations + " hideWhenShown=" + hideWhenShown);
        }

        // Acts only in MAIN, so calls made while showing, hiding or hidden do nothing. Any running
        // view animation is cleared before the fade-out starts.
        if (state == RosetteState.MAIN)
        {
            setState(RosetteState.HIDING);

            this.clearAnimation();
            this.startAnimation(hideAnimation);
        }
    }

    public void onHideComplete()
    {
        if (AppLog.isEnabled())
        {
            AppLog.log(logTag, "onHideComplete hideWhenShown=" + hideWhenShown);
        }

        // The cast requires the hosting context to be a MapActivity.
        if (state == RosetteState.HIDING)
        {
            setState(RosetteState.HIDDEN);

            setVisibility(View.GONE);
   
            ((MapActivity) getContext()).getMapScreen().onRosetteHidden();
        }
    }

    public boolean show(final boolean allowWithoutTracking)
    {
        boolean shown = false;
        if (AppLog.isEnabled())
        {
            AppLog.log(logTag, "show " + getVisibility() + " tracking=" + Automapa.isTrackingEnabled() + " hideWhenShown=" + hideWhenShown);
        }

        // Shows only from HIDDEN, and only when tracking is on or the caller allows it. Returns
        // true exactly when the fade-in was started.
        if (state == RosetteState.HIDDEN && (Automapa.isTrackingEnabled() || allowWithoutTracking))
        {
            pendingButton = null;
            hideWhenShown = false;

            setState(RosetteState.SHOWING);

            setVisibility(View.VISIBLE);
            for(RosetteButton button: buttons)
            {
                button.resetState();
                // The top button becomes INVISIBLE, still occupying its slot, when detours are
                // disabled and tracking is off.
                if(RosetteButton.getPosition(button) == ButtonPosition.TOP && !detoursEnabled && !Automapa.isTrackingEnabled())
                {
                    button.setVisibility(View.INVISIBLE);
                }
                else
                {
                    if(button.getVisibility() != View.GONE)
                    {
                        button.setVisibility(View.VISIBLE);
                    }
                }

                runningAnimations = 0;
            }
            this.startAnimation(showAnimation);
            shown = true;
        }

        return shown;
    }

    public void onShowComplete()
    {
        if (AppLog.isEnabled())
        {
            AppLog.log(logTag, "onShowComplete hideWhenShown=" + hideWhenShown);
        }

        // Priority order: a deferred hide wins, then a pending button, which is pressed and
        // released at once, then the normal enter animations.
        if (state == RosetteState.SHOWING)
        {
            setState(RosetteState.MAIN);

            if (hideWhenShown)
            {
                hideWhenShown = false;
                hide();
            }
            else if (pendingButton != null)
            {
                pendingButton.press();
                pendingButton.release();
                pendingButton = null;
            }
            else
            {
                for(RosetteButton button: buttons)
                {
                    button.playEnter();
                }
            }
        }
    }

    /**
     * Presses only the first button at that position and does not release it.
     */
    public void activateButton(ButtonPosition position)
    {
        for(final RosetteButton b : buttons)
        {
            if(RosetteButton.getPosition(b) == position)
            {
                b.press();
                break;
            }
        }
    }

    /**
     * Each button is centred and then moved by the offset: TOP upward, LEFT and RIGHT sideways.
     * For example, width 1080, button width 200 and offset 270 put LEFT at x = 540 - 100 - 270 =
     * 170.
     */
    private void layoutButtons(int width, int height)
    {
        int buttonOffset = computeButtonOffset();

        for(final RosetteButton button : buttons)
        {
            final float actualWidth = button.measureWidth(iconScale);
            final float actualHeight = button.measureHeight(iconScale);

            float x = width / 2.0f - actualWidth / 2.0f;
            float y = height / 2.0f - actualHeight / 2.0f;

            switch (RosetteButton.getPosition(button))
            {
                case TOP:
                    y -= buttonOffset;
                    break;
                case LEFT:
                    x -= buttonOffset;
                    break;
                case RIGHT:
                    x += buttonOffset;
                    break;
            }

            button.layout((int) x, (int) y, (int) (x + actualWidth), (int) (y + actualHeight));
            // The bounds are set in the button's own coordinates, starting at 0,0.
            RosetteButton.getBounds(button).set(0, 0, (int) actualWidth, (int) actualHeight);
        }
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);

        int width = right - left;
        int height = bottom - top;
        
        // Layout is skipped while HIDING, so the buttons keep their places during the fade-out.
        if(state != RosetteState.HIDING)
        {
            layoutButtons(width, height);
        }
    }

    public static Paint getIconPaint()
    {
        return iconPaint;
    }

    /**
     * Returns the horizontal span from the leftmost button edge to the rightmost, plus 20 dp + 1
     * of padding on each side. As a side effect it recomputes iconScale through
     * computeButtonOffset.
     */
    public float getRosetteMaxEdgeSize()
    {
        // These extreme starting values let the first button set both bounds.
        float left = Integer.MAX_VALUE;
        float right = Integer.MIN_VALUE;

        int offset = computeButtonOffset();

        for(final RosetteButton button : buttons)
        {
            float actualWidth = button.measureWidth(iconScale);
            float actualHeight = button.measureHeight(iconScale);

            float x = mapView.getWidth() / 2.0f - actualWidth / 2.0f;
            float y = mapView.getHeight() / 2.0f - actualHeight / 2.0f;

            switch (RosetteButton.getPosition(button))
            {
                case TOP:
                    y -= offset;
                    break;
                case LEFT:
                    x -= offset;
                    break;
                case RIGHT:
                    x += offset;
                    break;
            }

            if(left > x) left = x;
            if(right < (x + actualWidth)) right = x + actualWidth;
        }

        float iconPadding = DisplayUtils.toPixels(20);

        // With the layout example above, RIGHT spans 710 to 910 and LEFT starts at 170. With 40 px
        // of padding this gives 910 + 41 - (170 - 41) = 822.
        return right + (iconPadding + 1) - (left - (iconPadding + 1));
    }
}
