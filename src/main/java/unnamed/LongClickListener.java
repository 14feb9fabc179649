/*
 * Adapts a per-position callback to Android's long-click listener: each long click passes the
 * stored position and the clicked view, and the callback's boolean tells Android whether the click
 * was consumed.
 */
package unnamed;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {
    public final Callback callback;
    public final int position;

    public interface Callback {
        boolean onItemLongClick(int i, View view);
    }

    public LongClickListener(Callback callback, int i) {
        this.callback = callback;
        this.position = i;
    }

    @Override
    public boolean onLongClick(View view) {
        return this.callback.onItemLongClick(this.position, view);
    }
}
