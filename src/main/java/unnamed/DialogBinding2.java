/*
 * Data binding base for a dialog layout that shows a title, a message inside a scroll view, and
 * confirm, cancel and neutral buttons. The constructor only stores the view references and passes
 * the binding object, root and local field count to ViewDataBinding. The state and callbacks
 * fields are not final; the generated subclass assigns them through setViewModel and setCallbacks,
 * binding a LocalDataUserAskViewModel and a ThemeViewModel to the views.
 */
package unnamed;

import pl.galnovex.common.mapcloud.activites.localdata.LocalDataUserAskViewModel;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public abstract class DialogBinding2 extends ViewDataBinding {
    public final MaterialButton cancelButton;
    public final ScrollView contentScroll;
    public final MaterialButton confirmButton;
    public ThemeViewModel callbacks;
    public final MaterialButton neutralButton;
    public final TextView titleView;
    public LocalDataUserAskViewModel state;
    public final TextView messageView;

    public DialogBinding2(Object dataBinding, View root, int localFieldCount, MaterialButton confirmButton, MaterialButton cancelButton, MaterialButton neutralButton, TextView titleView, ScrollView contentScroll, TextView messageView) {
        super(dataBinding, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.neutralButton = neutralButton;
        this.titleView = titleView;
        this.contentScroll = contentScroll;
        this.messageView = messageView;
    }

    public abstract void setCallbacks(ThemeViewModel callbacks);

    public abstract void setViewModel(LocalDataUserAskViewModel state);
}
