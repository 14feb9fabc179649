/*
 * Links a list of Protection consumers to a ViewBackgroundTracker host and forwards insets,
 * animation fractions and colour hints to them. The constructor claims every consumer, non-corner
 * ones first, then registers as the host's listener. setInsets stores the shown and hidden insets
 * and pushes them out at once. Nested begin/endSuppress calls reapply insets when the last one
 * ends. release undoes the registration and ownership.
 */
package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Distributes insets and animation state from a {@link ViewBackgroundTracker}
 * to a group of inset consumers.
 */
public class InsetsController implements ViewBackgroundTracker.Listener {

    public InsetsController(ViewBackgroundTracker host, List<androidx.core.view.insets.Protection> consumers) {
        // Two passes place consumers that don't occupy corners ahead of those that do. The
        // dispatch loops walk the list backwards, so corner consumers are visited first.
        collectConsumers(consumers, false);
        collectConsumers(consumers, true);
        host.addListener(this);
        this.host = host;
    }

    public final void collectConsumers(List<androidx.core.view.insets.Protection> consumers, boolean isOverlay) {
        int count = consumers.size();
        for (int i = 0; i < count; i++) {
            androidx.core.view.insets.Protection consumer = consumers.get(i);
            if (consumer.occupiesCorners() == isOverlay) {
                Object other = consumer.getController();
                // A consumer that already reports a controller makes construction fail with an
                // IllegalStateException naming both.
                if (other != null) {
                    String format = "%s is already controlled by %s";
                    throw new IllegalStateException(String.format(format, consumer, other));
                }
                consumer.setController(this);
                this.consumers.add(consumer);
            }
        }
    }

    @Override
    public void beginSuppress() {
        suppressCount++;
    }

    @Override
    public void endSuppress() {
        // Suppression nests as a counter. After two begins, the first end drops the count to 1 and
        // does nothing, and the second drops it from 1 to 0 and reapplies insets. An end with no
        // begin makes the count negative and applies nothing.
        boolean isSuppressed = suppressCount > 0;
        suppressCount--;
        if (isSuppressed && suppressCount == 0) applyInsets();
    }

    @Override
    public void applyFraction(int types, InsetsCompat fraction, RectF bounds) {
        // Each side's fraction is divided by the matching hidden inset. A left fraction of 12 over
        // a hidden left of 48 gives an amount of 0.25. A zero hidden side leaves the amount
        // untouched, and the RectF side still sets the alpha.
        InsetsCompat scale = hiddenInsets;
        for (int i = consumers.size() - 1; i >= 0; i--) {
            androidx.core.view.insets.Protection consumer = consumers.get(i);
            int consumerTypes = consumer.getSide();
            // A consumer whose side bits meet types is marked visible. If its side is not a single
            // bit, it matches no case below.
            if ((consumerTypes & types) != 0) {
                consumer.setSystemVisible(true);
                switch (consumerTypes) {
                    case 1: {
                        int denom = scale.left;
                        if (denom > 0) {
                            consumer.setSystemInsetAmount((float) fraction.left / denom);
                        }
                        consumer.setSystemAlpha(bounds.left);
                        break;
                    }
                    case 2: {
                        int denom = scale.top;
                        if (denom > 0) {
                            consumer.setSystemInsetAmount((float) fraction.top / denom);
                        }
                        consumer.setSystemAlpha(bounds.top);
                        break;
                    }
                    case 4: {
                        int denom = scale.right;
                        if (denom > 0) {
                            consumer.setSystemInsetAmount((float) fraction.right / denom);
                        }
                        consumer.setSystemAlpha(bounds.right);
                        break;
                    }
                    case 8: {
                        int denom = scale.bottom;
                        if (denom > 0) {
                            consumer.setSystemInsetAmount((float) fraction.bottom / denom);
                        }
                        consumer.setSystemAlpha(bounds.bottom);
                        break;
                    }
                }
            }
        }
    }

    public final void applyInsets() {
        // Each consumer gets the union of the insets returned by the consumers visited before it,
        // so the first one visited receives ZERO.
        InsetsCompat prev = InsetsCompat.ZERO;
        for (int i = consumers.size() - 1; i >= 0; i--) {
            androidx.core.view.insets.Protection consumer = consumers.get(i);
            InsetsCompat insets = consumer.dispatchInsets(shownInsets, hiddenInsets, prev);
            prev = InsetsCompat.union(prev, insets);
        }
    }

    @Override
    public void dispatchTypes(int types) {
        for (int i = consumers.size() - 1; i >= 0; i--) {
            androidx.core.view.insets.Protection consumer = consumers.get(i);
            consumer.dispatchColorHint(types);
        }
    }

    @Override
    public void setInsets(InsetsCompat shown, InsetsCompat hidden) {
        shownInsets = shown;
        hiddenInsets = hidden;
        applyInsets();
    }

    /**
     * Call to release any remaining resources.
     */
    public void release() {
        // A repeated call returns early. Afterwards the list is empty, so getConsumerCount returns
        // 0 and later dispatches reach no consumer.
        if (released) return;
        released = true;
        host.removeListener(this);
        for (int i = consumers.size() - 1; i >= 0; i--) {
            androidx.core.view.insets.Protection consumer = consumers.get(i);
            consumer.setController(null);
        }
        consumers.clear();
    }

    /**
     * Returns the insets consumer for {@code index}. Consumers are held in one
     * chain with non-overlays coming first.
     *
     * @param index The index relative to the chain.
     */
    public androidx.core.view.insets.Protection getConsumer(int index) {
        return consumers.get(index);
    }

    /**
     * Returns the number of consumers.
     */
    public int getConsumerCount() {
        return consumers.size();
    }

    public final ViewBackgroundTracker host;
    public int suppressCount;
    public InsetsCompat shownInsets = InsetsCompat.ZERO;
    /**
     * Used as the divisors in applyFraction; it stays ZERO until the host calls setInsets.
     */
    public InsetsCompat hiddenInsets = InsetsCompat.ZERO;
    public final ArrayList<androidx.core.view.insets.Protection> consumers = new ArrayList<>();
    public boolean released;
}
