/*
 * An abstract state view model that seeds a mutable text value from its constructor, exposes it as
 * LiveData and reports a count of 2.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public abstract class TextLiveDataItem extends BaseStateViewModel {
    public final MutableValue<String> textData = new MutableValue<>();

    public TextLiveDataItem(String id, String text, ProviderRegistry providerRegistry) {
        super(id, providerRegistry);

        this.textData.setValue(text);
    }

    @Override
    public int count() {
        return 2;
    }

    public LiveData<String> getTextLiveData() {
        return textData;
    }
}
