/*
 * Routes touch events among several per-view TouchAreaDelegates while presenting itself to the
 * platform as one TouchDelegate. Delegates are kept in a map keyed by their view, in insertion
 * order; adding a second delegate for the same view replaces the first but keeps its original
 * position in that order. On a down event the delegates are tried from the end of the map order
 * backward, and the first one whose bounds contain the point and that accepts the event becomes
 * the active delegate. The active delegate then receives every later event of the gesture, until
 * the next down event picks again.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class MultiViewTouchDelegate extends TouchDelegate {
    /**
     * The superclass gets this empty rectangle only because it requires one; hit testing uses each
     * delegate's own bounds instead.
     */
    public static final Rect emptyRect = new Rect();

    public final Map<View, TouchAreaDelegate> delegates = new LinkedHashMap<>();
    public TouchAreaDelegate activeDelegate = null;

    public MultiViewTouchDelegate(View view) {
        super(emptyRect, view);
    }

    public void addDelegate(TouchAreaDelegate touchAreaDelegate) {
        if (touchAreaDelegate != null) {
            delegates.put(touchAreaDelegate.view, touchAreaDelegate);
        }
    }

    public final TouchAreaDelegate findTouchedDelegate(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        int intX = (int) x;
        int intY = (int) y;
        // Most recently added delegates get the first chance to handle the event.
        List<TouchAreaDelegate> touchAreaDelegates = new ArrayList<>(delegates.values());
        ListIterator<TouchAreaDelegate> iterator = touchAreaDelegates.listIterator(delegates.size());
        while (iterator.hasPrevious()) {
            TouchAreaDelegate previous = iterator.previous();
            // The location is reset before each attempt, so every delegate sees the original
            // coordinates even if an earlier delegate moved the event while handling it.
            motionEvent.setLocation(x, y);
            // Bounds are tested with the coordinates truncated to int; for example, a touch at
            // (10.9, 5.2) is tested as (10, 5).
            if (previous.bounds.contains(intX, intY) && previous.onTouchEvent(motionEvent)) {
                return previous;
            }
        }
        return null;
    }

    public TouchAreaDelegate getDelegate(View view) {
        return delegates.get(view);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // A down event starts a new gesture and always replaces the active delegate, setting it to
        // null when no delegate takes the event.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            activeDelegate = findTouchedDelegate(motionEvent);
            return activeDelegate != null;
        }
        // Move, up and cancel events go only to the delegate chosen at the last down; when there
        // is none, the event is reported as not consumed.
        if (activeDelegate != null) {
            return activeDelegate.onTouchEvent(motionEvent);
        }
        return false;
    }

    public void removeDelegate(View view) {
        if (view != null) {
            delegates.remove(view);
        }
    }
}
