/*
 * Static helpers for two-way binding of a CompoundButton's checked state. One writes a value only
 * when it differs from the view. The other installs a change listener that can also notify an
 * inverse-binding callback, so the bound value is read back from the view.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import android.widget.CompoundButton;

public class CheckedChangeBindings {

    public static void setCheckedIfChanged(CompoundButton view, boolean isChecked) {
        // Writing only on a difference keeps a binding update from re-setting the view to the
        // state it already shows.
        if (view.isChecked() != isChecked)
            view.setChecked(isChecked);
    }

    public static void setCheckedChangeListener(CompoundButton view,
                                                final CompoundButton.OnCheckedChangeListener listener,
                                                final InverseBindingListener checkCallback) {
        // With no inverse callback the given listener is installed directly, and a null listener
        // simply clears any existing one.
        if (checkCallback == null) {
            view.setOnCheckedChangeListener(listener);
        } else {
            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The caller's listener runs first and the inverse callback after it, so the
                    // callback sees the state after the listener's side effects.
                    if (listener != null)
                        listener.onCheckedChanged(buttonView, isChecked);
                    checkCallback.onChange();
                }
            });
        }
    }
}
