/*
 * Passes each check change on a CompoundButton to a Callback, together with the fixed position
 * given at construction, so one callback can tell many buttons apart.
 */
package unnamed;

import android.widget.CompoundButton;

public final class CheckHandler implements CompoundButton.OnCheckedChangeListener {
    public final Callback callback;
    public final int position;

    public interface Callback {
        void onChecked(int i, CompoundButton compoundButton, boolean z);
    }

    public CheckHandler(Callback callback, int i) {
        this.callback = callback;
        this.position = i;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The stored position comes first, then the button and its new checked state.
        this.callback.onChecked(this.position, compoundButton, z);
    }
}
