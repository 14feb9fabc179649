/*
 * Data-binding base for a filter dialog layout. The constructor hands the binding component, the
 * root view and the local field count to ViewDataBinding and keeps each bound child view in a
 * public final field. Callers then reach the close and country buttons, both text inputs, the
 * layout, the progress bar and the title directly.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * The views of the layout that FilterDialogBinding binds, set once by the constructor, and the variables it
 * binds (set through the abstract setters).
 */
public abstract class FilterDialogBindingBase extends ViewDataBinding {
    public final AppCompatImageButton buttonClose;
    public final Button buttonCountry;
    public final EditText filterInput;
    public final EditText filterInput2;
    public final ConstraintLayout rootLayout;
    public final MaterialProgressBar progressBar;
    public final TextView textTitle;

    public FilterDialogBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatImageButton buttonClose, Button buttonCountry, EditText filterInput, EditText filterInput2, ConstraintLayout rootLayout, MaterialProgressBar progressBar, TextView textTitle) {
        // ViewDataBinding has to be set up first, with the number of observable fields the
        // subclass tracks.
        super(bindingComponent, root, localFieldCount);
        // Views are stored as they are given, with no null check.
        this.buttonClose = buttonClose;
        this.buttonCountry = buttonCountry;
        this.filterInput = filterInput;
        this.filterInput2 = filterInput2;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.textTitle = textTitle;
    }
}
