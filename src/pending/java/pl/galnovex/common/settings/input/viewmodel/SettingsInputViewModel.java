/*
 * Holds the state of one numeric settings input. bind attaches an entry with its current value,
 * limit and error reporter, and validateValue clamps what the user types into the text LiveData.
 * save writes that text back into the entry before firing the save event. bind must run before
 * save or validateValue, since they use currentEntry, maxValue and errorReporter.
 */
package pl.galnovex.common.settings.input.viewmodel;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;

import pl.galnovex.common.R;
import pl.galnovex.core.mvvm.SchedulersViewModel;

import unnamed.ProviderRegistry;
import unnamed.ErrorReporter;
import unnamed.Event;
import unnamed.ItemWithId;
import unnamed.NumberUtils;
import unnamed.ResourceAccessor;
import unnamed.SettingValue;
import unnamed.TextItemWithId;

public class SettingsInputViewModel extends SchedulersViewModel {

    private final ResourceAccessor resources;

    private final MutableLiveData<String> valueData = new MutableLiveData<>();
    private final MutableLiveData<String> textData = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> saveEvent = new MutableLiveData<>();

    private ItemWithId currentEntry;
    private float maxValue;
    private ErrorReporter errorReporter;

    public SettingsInputViewModel(ProviderRegistry schedulers, ResourceAccessor resources) {
        super(schedulers);
        this.resources = resources;
    }

    public void bind(ItemWithId entry, String value, float maxValue, ErrorReporter errorReporter) {
        // The text is seeded only when a different entry arrives, so binding the same entry again
        // keeps what the user has typed; value, limit and reporter are still refreshed on every
        // call.
        if (isDifferentEntry(entry)) {
            if (entry instanceof TextItemWithId) {
                textData.setValue(((TextItemWithId) entry).getText());
            } else {
                textData.setValue(entry.getSelectedItem().getValue());
            }

            currentEntry = entry;
        }

        valueData.setValue(value);
        this.maxValue = maxValue;
        this.errorReporter = errorReporter;
    }

    private boolean isDifferentEntry(ItemWithId entry) {
        return currentEntry == null || !currentEntry.equals(entry);
    }

    public void save() {
        String text = textData.getValue();
        // The edited text is used as both arguments of the new SettingValue.
        currentEntry.setSelectedItem(new SettingValue(text, text, false));

        saveEvent.postValue(new Event<>(true));
    }

    public void finishEditing() {
        // Posts the same event as save without touching the entry, so observers cannot tell a
        // plain close from a save by this event alone.
        saveEvent.postValue(new Event<>(true));
    }

    public void validateValue(String value) {
        try {
            // Only values above maxValue are clamped. With maxValue 50, typing "80" stores "50.0"
            // and reports the error, "50" passes as typed, and input whose parse throws
            // IllegalArgumentException is kept unchanged.
            if (NumberUtils.parseFloat(value) > maxValue) {
                value = String.valueOf(maxValue);
                errorReporter.report(resources.getFormattedString(R.string.settings_input_value_too_great, maxValue));
            }
        } catch (IllegalArgumentException ignored) { }

        textData.setValue(value);
    }

    public LiveData<String> getValue() {
        return valueData;
    }

    public LiveData<String> getText() {
        return textData;
    }

    public LiveData<Event<Boolean>> getSaveEvent() {
        return saveEvent;
    }
}
