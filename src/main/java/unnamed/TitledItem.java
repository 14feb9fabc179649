/*
 * An abstract text item that also exposes an observable title and reports a fixed count of 5.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public abstract class TitledItem extends TextLiveDataItem
{
    public final MutableValue<String> title = new MutableValue<>();

    public TitledItem(final String text, final String title, final String key,
                               final ProviderRegistry registry)
    {
        super(text, title, registry);
        // The field that getTitle observes holds the key argument, while the title argument goes
        // to the superclass.
        this.title.setValue(key);
    }

    public LiveData<String> getTitle()
    {
        return title;
    }

    @Override
    public int count()
    {
        return 5;
    }
}
