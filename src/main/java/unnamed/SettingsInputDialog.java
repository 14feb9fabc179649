/*
 * Shows a non-cancelable input dialog for one setting, built from fragment arguments. Injection
 * runs in onAttach, and onCreateDialog then inflates the binding, obtains the view model and binds
 * it together with the injected listener. It then reads the arguments to load the view model and
 * picks input filters and a length limit. The view model's finished event drives dismissal through
 * onCloseRequested.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import pl.galnovex.automapa.R;

public class SettingsInputDialog extends DialogFragment {

    public SettingsInputViewModel viewModel;
    public SettingsItemBinding2 binding;

    public StringCallback unit;
    public ThemeViewModel inputListener;

    public ViewModelProvider.Factory viewModelFactory;

    public Map<SettingKey2, ItemCollectionProvider> optionValues;

    @Override
    public void onAttach(Context context) {
        // Runs before super.onAttach, so the injected fields are set before any later lifecycle
        // callback reads them.
        DependencyInjector.inject(this);
        super.onAttach(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = (SettingsItemBinding2) DataBindingUtil.inflate(inflater, R.layout.settings_input_dialog, null, false);
        // Must precede setUiState and readArguments, since both use viewModel.
        initViewModel();
        binding.setUiState(viewModel);
        binding.setModel(inputListener);

        Bundle args = getArguments();
        // Throws if no arguments were set, because getArguments would return null. Any missing
        // float key reads as 0.0f.
        readArguments(args);
        InputFilter[] filters;

        float maxSettingsValue = args.getFloat("SETTINGS_INPUT_OPTION_MAX_VALUE");
        int digitsLimit = args.getInt("SETTINGS_INPUT_OPTION_FRACTION_DIGITS_IN_DESCRIPTION", 0);
        // The weight flag picks decimal filters that also use the fraction-digit limit (default
        // 0). Otherwise only length-limit filters are built from the max value.
        if (args.getBoolean("SETTINGS_INPUT_OPTIONS_WEIGHT", false)) {
            filters = DecimalInputFilters.createDecimalFilters(maxSettingsValue, digitsLimit);
        } else {
            filters = DecimalInputFilters.createLengthLimitFilters(maxSettingsValue);
        }

        binding.setInputFilters(filters);
        binding.setPageIndex(args.getInt("SETTINGS_INPUT_OPTION_TYPE"));

        // Defaults to 3 characters when absent. A negative value skips the limit entirely.
        int maxLength = args.getInt("SETTINGS_INPUT_OPTION_MAX_LENGTH", 3);
        if (maxLength >= 0) {
            TextViewHelper.setMaxLength(binding.textInput, maxLength);
        }
        final Dialog dialog = new androidx.appcompat.app.AlertDialog.Builder(getContext())
                .setView(binding.getRoot())
                .create();
        // Back presses and outside touches don't close the dialog, so closing is left to the
        // finished event.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        observeViewModel();
        return dialog;
    }

    private void observeViewModel() {
        viewModel.getFinishedEvent().observe(this, this::onCloseRequested);
    }

    public final void readArguments(Bundle args) {
        // An absent position reads as 0. The key found there must be present in optionValues, or
        // get returns null and the next call throws.
        SettingKey2 optionType = SettingKey2.fromPosition(args.getInt("SETTINGS_INPUT_OPTION_POSITION", 0));
        String title = args.getString("SETTINGS_INPUT_OPTIONS_TITLE");
        float maxValue = args.getFloat("SETTINGS_INPUT_OPTION_MAX_VALUE");
        final ItemCollectionProvider settingOptionProvider = optionValues.get(optionType);
        viewModel.load(settingOptionProvider.get(), title, maxValue, unit);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(SettingsInputDialog.this, viewModelFactory).get(SettingsInputViewModel.class);
    }

    public final void onCloseRequested(Event event) {
        if (event != null) {
            // consume marks the event as handled. Only a true payload dismisses, so false or null
            // leave the dialog open.
            Boolean isSuccess = (Boolean) event.consume();
            if (isSuccess != null && isSuccess) {
                dismiss();
            }
        }
    }
}
