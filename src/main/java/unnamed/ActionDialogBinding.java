/*
 * Abstract data-binding class for a dialog layout with a message text, a scroll container and two
 * Material buttons. The constructor passes data, root and local field count to ViewDataBinding and
 * keeps the view references. The theme and presenter variables are held as plain fields.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public abstract class ActionDialogBinding extends ViewDataBinding {
    public final TextView messageText;
    public final ScrollView contentScroll;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public ThemeViewModel settingsValue;

    public RemoveViaViewModel presenter;


    public ActionDialogBinding(Object data, View root, int localFieldCount, MaterialButton primaryButton, MaterialButton secondaryButton, TextView messageText, ScrollView contentScroll) {
        super(data, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.messageText=messageText;
        this.contentScroll=contentScroll;
    }

    /**
     * Subclasses implement both setters, which bind the ThemeViewModel and the RemoveViaViewModel
     * presenter into the layout.
     */
    public abstract void setThemeViewModel(ThemeViewModel settingsValue);

    public abstract void setPresenter(RemoveViaViewModel presenter);
}
