/*
 * Builds the favourite dialog in code and keeps its views in step with the view model's LiveData.
 * The text fields sync through bindText, and the box, the enabled state and the progress bar
 * through observers. The positive button's label and state are observed once the dialog is shown.
 * The view model comes from a factory in onCreateDialog and is scoped to this fragment. The
 * positive button calls performSave, and every dismiss then reaches dismissCancelled.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import pl.galnovex.automapa.R;
import pl.galnovex.common.map.ui.mvvm.dialog.addeditfavorite.viewmodel.AddEditFavoriteViewModel;

/**
 * The add/edit favourite dialog. It takes no arguments: the navigator puts its params into
 * FavoriteParamsStream before show(), and AddEditFavoriteViewModel reads them, fills the fields
 * and saves the favourite.
 */
public class AddEditFavoriteDialogFragment extends DialogFragment {

    /**
     * Assigned only in onCreateDialog, which is why onDismiss checks it for null.
     */
    private AddEditFavoriteViewModel viewModel;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = requireContext();
        // The model is given the application context rather than the activity.
        final AddEditFavoriteModel model = new AddEditFavoriteModel(ProviderRegistry.getInstance(),
                FavoriteParamsStream.getInstance(), context.getApplicationContext());
        // Scoped to this fragment: while the fragment's store holds an instance, the factory is
        // not called again. The view model and its LiveData therefore outlive a recreated dialog.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // The provider asks only for AddEditFavoriteViewModel here; cast would throw for
                // any other class.
                return modelClass.cast(new AddEditFavoriteViewModel(model));
            }
        }).get(AddEditFavoriteViewModel.class);

        final EditText name = new EditText(context);
        final EditText description = new EditText(context);
        description.setHint(R.string.add_edit_favorite_dialog_description_hint);
        final CheckBox highlighted = new CheckBox(context);
        highlighted.setText(R.string.add_edit_favorite_dialog_starred_switch_text);
        final ProgressBar progress = new ProgressBar(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // The order of addView is the order on screen, so the progress bar sits above the name,
        // the description and the box.
        content.addView(progress);
        content.addView(name);
        content.addView(description);
        content.addView(highlighted);

        bindText(name, viewModel.getName());
        bindText(description, viewModel.getDescription());
        viewModel.getHighlightedSwitchChecked().observe(this, checked -> {
            // A null value leaves the box as it is.
            if (checked != null && checked != highlighted.isChecked()) {
                highlighted.setChecked(checked);
            }
        });
        highlighted.setOnCheckedChangeListener((button, checked) -> viewModel.getHighlightedSwitchChecked().setValue(checked));
        viewModel.getInputEnabled().observe(this, enabled -> {
            name.setEnabled(enabled);
            description.setEnabled(enabled);
            highlighted.setEnabled(enabled);
            // The lost two-way binding wrote the name back after the point lookup had ended, which
            // let the view model check the save button again; a looked-up name is written back here.
            if (enabled) {
                viewModel.getName().setValue(viewModel.getName().getValue());
            }
        });
        viewModel.getLoadingVisible().observe(this, visible -> progress.setVisibility(visible ? View.VISIBLE : View.GONE));

        // The button's label and state come from the view model: add or save, off while the name
        // is empty or the point is being looked up.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.add_edit_favorite_dialog_title)
                .setView(content)
                .setPositiveButton(R.string.add_edit_favorite_dialog_button_add, (d, which) -> viewModel.performSave())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // getButton returns null until the dialog has been shown, which is why the button is wired
        // from the show listener.
        dialog.setOnShowListener(d -> {
            Button save = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            viewModel.getButtonLabel().observe(this, save::setText);
            viewModel.getSaveEnabled().observe(this, save::setEnabled);
        });
        return dialog;
    }

    /**
     * Keeps an EditText and a LiveData in two-way sync, with each side copying only a value that
     * differs, which stops the echo. For example, the model posts "Home" and setText("Home") fires
     * afterTextChanged. That callback finds "Home" already in the field and sets nothing.
     */
    private void bindText(EditText view, MutableLiveData<String> field) {
        field.observe(this, text -> {
            // A null value from the model leaves the typed text in place.
            if (text != null && !text.equals(view.getText().toString())) {
                view.setText(text);
            }
        });
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals(field.getValue())) {
                    field.setValue(s.toString());
                }
            }
        });
    }

    /** A dismiss without a scheduled save is reported as cancelled. */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // An AlertDialog button's click listener runs before the dialog is dismissed. After a tap
        // on the positive button, performSave has therefore already run by the time this is
        // reached.
        super.onDismiss(dialog);
        if (viewModel != null) {
            viewModel.dismissCancelled();
        }
    }
}
