/*
 * Holds the text of one numeric setting input, caps typed values at a maximum, and on save adds
 * the text to the current entry and posts a finished event. load must run first, because
 * setInputValue reads maxValue and callback and save writes into currentEntry. dismiss posts the
 * same finished event without saving.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import pl.galnovex.automapa.R;

public class SettingsInputViewModel extends BaseViewModel {
    public final MutableValue<String> valueData = new MutableValue<>();
    public final MutableValue<String> inputValue = new MutableValue<>();
    public final MutableValue<Event<Boolean>> finishedEvent = new MutableValue<>();
    public final ResourceAccessor resources;

    public float maxValue;
    public ItemCollection currentEntry;
    public StringCallback callback;

    public SettingsInputViewModel(ProviderRegistry registry, ResourceAccessor resources) {
        super(registry);
        this.resources = resources;
    }

    /**
     * True when nothing is loaded yet or the given entry is not equal to the current one; load
     * uses this to keep the typed text when the same entry is loaded again.
     */
    public final boolean isDifferentEntry(ItemCollection entry) {
        return currentEntry == null || !currentEntry.equals(entry);
    }

    public void setInputValue(String value) {
        try {
            // If parsing throws IllegalArgumentException, the catch below stores the raw text
            // unchanged.
            float floatValue = DecimalInputFilters.parseLocalizedFloat(value);
            if (floatValue > maxValue) {
                // With maxValue 140 and input "150", the stored text becomes "140.0" and the
                // callback gets the formatted too-great message.
                value = String.valueOf(maxValue);
                callback.onResult(resources.getFormattedString(R.string.settings_input_value_too_great, maxValue));
            }
        } catch (IllegalArgumentException ignored) {
        }
        inputValue.setValue(value);
    }

    public void save() {
        String value = inputValue.getValue();
        // The same text is passed as both of the first two BaseEntry arguments.
        currentEntry.addItem(new BaseEntry(value, value, false));
        finishedEvent.postValue(new Event<>(true));
    }

    public LiveData<String> getValueData() {
        return valueData;
    }

    public LiveData<String> getInputValue() {
        return inputValue;
    }

    public void dismiss() {
        finishedEvent.postValue(new Event<>(true));
    }

    public LiveData<Event<Boolean>> getFinishedEvent() {
        return finishedEvent;
    }

    /**
     * The input text is replaced only for a different entry: a LabeledItem2 supplies its label,
     * and any other entry supplies the value of its current item, which must be a BaseEntry. The
     * shown value, the maximum and the callback are updated on every call.
     */
    public void load(ItemCollection vehicleIcon, String value, float maxValue, StringCallback callback) {
        if (isDifferentEntry(vehicleIcon)) {
            if (vehicleIcon instanceof LabeledItem2) {
                inputValue.setValue(((LabeledItem2) vehicleIcon).getLabel());
            } else {
                inputValue.setValue(((BaseEntry) vehicleIcon.getCurrent()).getValue());
            }
            currentEntry = vehicleIcon;
        }
        valueData.setValue(value);

        this.maxValue = maxValue;
        this.callback = callback;
    }
}
