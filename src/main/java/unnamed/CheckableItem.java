/*
 * A Checkable item with an integer id that reports check changes, typed as the item itself, to a
 * listener set through setInternalOnCheckedChangeListener.
 */
package unnamed;

import android.widget.Checkable;

public interface CheckableItem<T extends CheckableItem<T>> extends Checkable {
    int getId();

    void setInternalOnCheckedChangeListener(OnCheckedChangeListener<T> onCheckedChangeListener);

    interface OnCheckedChangeListener<T> {
        void onCheckedChanged(T t, boolean z);
    }
}
