/*
 * Map view that turns touch input into MapController actions and draws the overlay layer with the
 * controller's translation and scale matrices. attachActivity builds the controller, gesture
 * detector, drag listener and overlay. It must run, and setRenderCallback must be called, before
 * any touch or draw, because those paths use these objects without null checks. render applies a
 * MapState (overlay data, background, follow point, translation offset) and schedules a redraw.
 * Each draw publishes the view's screen Y in the static locationY.
 */
package pl.galnovex.common.map.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.NavigationPoint;
import pl.galnovex.common.map.multitouch.MapController;

import unnamed.DragListener;
import unnamed.LogTags;
import unnamed.MapRedrawer;
import unnamed.MapState;
import unnamed.MapSurface;
import unnamed.OverlayLayer;
import unnamed.RenderCallback;
import unnamed.RenderListener;

public class MapView extends View implements MapSurface {
    private static final String TAG = LogTags.tagFor(MapView.class);

    private MapController controller;
    private Matrix matrix = new Matrix();

    private GestureDetector gestureDetector;
    private OverlayLayer overlayLayer;
    private MapActivity mapActivity;

    /**
     * One static field shared by every MapView instance; onDraw overwrites it on each frame with
     * the view's top edge in screen coordinates.
     */
    public static int locationY = 0;

    private RenderCallback renderCallback;
    private DragListener dragListener;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates a fresh controller bound to the activity's Android Auto helper and
     * loading-visibility store. Calling it again replaces the controller, the detector and the
     * overlay.
     */
    @Override
    public void attachActivity(MapActivity mapActivity) {
        this.mapActivity = mapActivity;
        controller = new MapController(mapActivity.androidAutoHelper, mapActivity.loadingVisibilityStore);
        controller.attach(mapActivity);
        gestureDetector = new GestureDetector(new GestureListener(getContext()));

        dragListener = new DragListener() {
            @Override
            public boolean onDrag(MotionEvent event) {
                controller.drag(event.getX(), event.getY());
                return true;
            }
        };

        overlayLayer = new OverlayLayer();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Short-circuit order matters: once the gesture detector consumes an event, neither
        // controller.onTouch nor the overlay sees it. onFling returns false, so a fling still
        // reaches the controller.
        if (gestureDetector.onTouchEvent(event) ||
                controller.onTouch(event) ||
                overlayLayer.onTouch(event)) {

            if (!controller.isIdle()) {
                mapActivity.getPanelManager().refresh();
                mapActivity.getPanelManager().show();
                invalidate();
            }
            // ACTION_MASK strips the pointer index, so a multi-touch action can still be told
            // apart from the final ACTION_UP, which ends dragging. This happens only when one of
            // the handlers consumed the event.
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                controller.setDragging(false);
            }
        }

        // A redraw is requested for every event, handled or not, and returning true keeps the
        // whole gesture stream coming to this view.
        MapRedrawer.getInstance().requestRedraw();
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * EXACTLY uses the spec size, AT_MOST caps the current width at the spec, and UNSPECIFIED
     * keeps the current width. For example, AT_MOST 500 with a current width of 800 gives 500.
     * Before the first layout getWidth is 0, so both non-exact modes give 0.
     */
    protected int measureWidth(int widthMeasureSpec) {
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        int size = specSize;

        if (specMode != MeasureSpec.EXACTLY) {
            size = getWidth();
            if (specMode == MeasureSpec.AT_MOST) {
                size = Math.min(size, specSize);
            }
        }
        return size;
    }

    protected int measureHeight(int heightMeasureSpec) {
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        int size = specSize;
        if (specMode != MeasureSpec.EXACTLY) {
            size = getHeight();
            if (specMode == MeasureSpec.AT_MOST) {
                size = Math.min(size, specSize);
            }
        }
        return size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // updateSize returning true means the size changed, so both a map redraw and another
        // onDraw pass are scheduled.
        if (controller.updateSize(getWidth(), getHeight())) {
            MapRedrawer.getInstance().requestRedraw();
            invalidate();
        }

        int[] locationOnScreen = {0, 0};
        this.getLocationOnScreen(locationOnScreen);
        locationY = (locationOnScreen[1]);
        matrix.reset();
        // setConcat(translation, scale) maps points through the scale first and then the
        // translation. The matrix is reset and rebuilt on every frame.
        matrix.setConcat(controller.getTranslationMatrix(), controller.getScaleMatrix());
        overlayLayer.draw(canvas, matrix, controller.focusPoint, locationY);
        // The callback is called after every overlay draw, so it must be set before the first
        // frame.
        renderCallback.onFrameDrawn();
    }

    /**
     * Called from render. The controller is reset and its bounds recomputed after the follow point
     * is set, and only then is the center offset applied on top.
     */
    private void applyState(MapState state) {
        overlayLayer.setData(state.getOverlayData());
        setBackgroundColor(state.getBackgroundColor().asIntColor());

        if (state.isFollowing()) {
            NavigationPoint currentPoint = state.getCurrentPoint();
            if (currentPoint != null) {
                // The focus point follows the current navigation point only in follow mode and
                // only when a point exists; otherwise it keeps its old value.
                controller.focusPoint.set(currentPoint.getScreenCoordinateX(), currentPoint.getScreenCoordinateY());
            }
        }

        controller.reset();

        controller.updateBounds();

        // The offset is applied only when the translation matrix is not the identity after the
        // reset. An offset of (10, -4) becomes postTranslate(-10, 4).
        if (!isIdentityMatrix()) {
            PointF centerOffset = state.getCenterOffset();
            float offx = centerOffset.x;
            float offy = centerOffset.y;
            controller.getTranslationMatrix().postTranslate(-offx, -offy);
        }

        this.invalidate();
    }

    @Override
    public void render(MapState state, RenderListener listener) {
        // The listener is told right after the state is applied and invalidate is queued, before
        // onDraw has actually drawn the frame.
        applyState(state);
        if (listener != null) {
            listener.onRenderingFinished();
        }
    }

    private boolean isIdentityMatrix() {
        return controller.getTranslationMatrix().isIdentity();
    }

    @Override
    public MapController getController() {
        return controller;
    }

    class GestureListener extends GestureDetector.SimpleOnGestureListener {

        public GestureListener(Context context) {
        }

        @Override
        public void onLongPress(MotionEvent event) {
            handleLongPress();
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            controller.zoomAt(event.getX(), event.getY());
            return true;
        }

        /**
         * Only vertical movement matters. The Y distance and speed are passed as absolute values
         * to the threshold check, but fling gets the signed distance. For example, a drag from
         * y=300 to y=100 gives -200.
         */
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            if (controller.canFling()) {
                float diffY = event2.getY() - event1.getY();
                float diffAbsY = Math.abs(diffY);
                float velocityAbsY = Math.abs(velocityY);
                if (controller.isFastEnough(diffAbsY, velocityAbsY)) {
                    controller.fling(diffY);
                }
            }
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            controller.onTap(event);
            return true;
        }

    }

    @Override
    public void setRenderCallback(RenderCallback renderCallback) {
        this.renderCallback = renderCallback;
    }

    @Override
    public void handleLongPress() {
        // Long presses do nothing unless touch control is enabled. When they act, they switch
        // controls according to isControlsVisible and then reset the focus point and notify its
        // listeners.
        if (AppBase.getAutoMapa().isTouchControlEnabled()) {
            if (AppBase.getAutoMapa().isControlsVisible()) {
                mapActivity.showControls();
            } else {
                mapActivity.hideControls();
            }

            controller.focusPoint.reset();
            controller.focusPoint.notifyChanged();
        }
    }

    public MapActivity getMapActivity() {
        return mapActivity;
    }
}
