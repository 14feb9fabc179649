package unnamed;

import android.view.ViewGroup;

public class DetachableRunnable {
    public ViewGroup parentView;
    public Runnable callback;

    /**
     * The holder is stored as a view tag; this returns null when none is set.
     */
    public static DetachableRunnable getHolder(ViewGroup parentView) {
        return (DetachableRunnable) parentView.getTag(ViewTagIds.currentHolder);
    }

    public static void setHolder(ViewGroup parentView, DetachableRunnable holder) {
        parentView.setTag(ViewTagIds.currentHolder, holder);
    }

    /** Runs the callback only while this holder is still the one tagged on its view. */
    public void runIfCurrent() {
        DetachableRunnable currentHolder = getHolder(parentView);
        // Another holder, or none, is tagged now, so this stale callback is skipped.
        if (currentHolder != this)  return;
        if (callback != null)  callback.run();
    }
}
