/*
 * Binds the rating dialog's name field and its three buttons. Like, dislike and abuse clicks go to
 * the view model's rateLike, rateDislike and rateAbuse, and apply shows the view model's user
 * name.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of cb_user_note_dialog: the user's name and the like, dislike and abuse buttons.
 */
public abstract class UserNoteDialogBinding extends LiveBinding {
    public final TextView name;
    protected CbRateUserViewModel viewModel;
    protected LibCore libCore;

    protected UserNoteDialogBinding(DataBindingComponent component, View root) {
        // One watch slot, index 0, which apply uses for the user name.
        super(component, root, 1);
        name = root.findViewById(R.id.rateName);
        // Each handler reads the viewModel field at click time, so a model set later is used, and
        // clicks before one is set do nothing.
        root.findViewById(R.id.rateLike).setOnClickListener(v -> {
            if (viewModel != null) viewModel.rateLike();
        });
        root.findViewById(R.id.rateDislike).setOnClickListener(v -> {
            if (viewModel != null) viewModel.rateDislike();
        });
        root.findViewById(R.id.rateAbuse).setOnClickListener(v -> {
            if (viewModel != null) viewModel.rateAbuse();
        });
    }

    public CbRateUserViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(CbRateUserViewModel viewModel) {
        this.viewModel = viewModel;
        changed();
    }

    public LibCore getLibCore() {
        return libCore;
    }

    public void setLibCore(LibCore libCore) {
        this.libCore = libCore;
        changed();
    }

    @Override
    protected void apply() {
        // With no view model, watch is given null for the name.
        name.setText(watch(0, viewModel == null ? null : viewModel.getUserName()));
    }
}
