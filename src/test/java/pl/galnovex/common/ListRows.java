/*
 * Test helpers that poll a supplier while draining the main looper, force a RecyclerView through
 * measure and layout so its view holders exist, and walk a view tree for the clickable view or the
 * visible texts. firstRow builds on await, so a list filled off the main thread is retried until
 * its first row is bound, while laidOut does a single fixed-size pass for callers that wait by
 * other means.
 */
package pl.galnovex.common;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import java.util.function.Supplier;

/**
 * Waits for what a list screen fills from its engine thread: a value, or the list's first row once laid out; and finds
 * a row's click area and shown texts.
 */
public final class ListRows {

    private ListRows() {
    }

    /**
     * Calls got up to 1000 times, sleeping 10 ms and running the main looper's queued tasks
     * between tries; it returns the first non-null value, or null when every try gave null, so
     * callers must check the result.
     */
    public static <T> T await(Supplier<T> got) throws InterruptedException {
        T t = null;
        for (int i = 0; i < 1000 && (t = got.get()) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return t;
    }

    public static RecyclerView.ViewHolder firstRow(RecyclerView list) throws InterruptedException {
        return await(() -> {
            // A spec of 0 is UNSPECIFIED with size 0; each try measures and lays out again, so
            // rows added since the last try get bound.
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            return list.findViewHolderForAdapterPosition(0);
        });
    }

    public static RecyclerView laidOut(RecyclerView list) {
        // Exact specs of 480 by 1600 fix the list's size, so only the rows that fit in 1600 pixels
        // are bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    public static View clickArea(View v) {
        // Depth-first, stopping as soon as v itself has a click listener; the first match in child
        // order wins, and null means no view in the tree has one.
        for (int i = 0; !v.hasOnClickListeners() && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = clickArea(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return v.hasOnClickListeners() ? v : null;
    }

    public static List<String> texts(View v, List<String> into) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            into.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), into);
        }
        return into;
    }
}
