/*
 * Data-binding base for a confirm dialog layout. It holds a button, message text, scroll container
 * and title view, plus the two view models that a concrete subclass binds through the abstract
 * setters.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
    public ThemeViewModel uiState;
    public DialogViewModel viewState;
    public final AppCompatButton confirmButton;
    public final TextView messageText;
    public final ScrollView contentScroll;
    public final AppCompatTextView titleText;

    /**
     * The object, view and int arguments go straight to ViewDataBinding, and the four views are
     * stored exactly as passed.
     */
    public ConfirmDialogBinding(Object obj, View view, int i, AppCompatButton appCompatButton, TextView textView, ScrollView scrollView, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.confirmButton = appCompatButton;
        this.messageText = textView;
        this.contentScroll = scrollView;
        this.titleText = appCompatTextView;
    }

    public abstract void setUiState(ThemeViewModel themeViewModel);

    public abstract void setViewState(DialogViewModel dialogViewModel);
}
