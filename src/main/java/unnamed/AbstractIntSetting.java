/*
 * Stores an integer list setting and maps the stored value back to a list item. addItem parses the
 * chosen entry's string value, writes it under getKey2() and then pushes the item to subject.
 * getSessionId reads that int back from the default preferences, with getFallbackKey() parsed as
 * the default. getCurrent rounds the stored value to tens and matches it against the items. Items
 * that are not BaseEntry are skipped by addItem and getCurrent.
 */
package unnamed;

import java.util.Iterator;

public abstract class AbstractIntSetting extends ItemListBase
{
    public AbstractIntSetting(final PreferenceStore4 prefs, final ResourceAccessor resources) {
        super(prefs, resources);
    }
    
    @Override
    public void addItem(NamedItem2 listItem) {
        if (listItem instanceof BaseEntry) {
            final String item = ((BaseEntry)listItem).getValue();
            // Integer.parseInt throws NumberFormatException for a non-numeric value, and then
            // nothing is stored or emitted.
            final int intItem = Integer.parseInt(item);
            // The value is stored before subject is notified, so observers that read the
            // preference see the new value.
            prefs.putValue(getKey2(), intItem);
            subject.onNext(listItem);
        }
    }
    
    @Override
    public String getSessionId() {
        // The fallback key string is also the default int when nothing is stored under the key.
        return String.valueOf(prefs.getDefaultPreferences().getInt(getKey2(), Integer.parseInt(getFallbackKey())));
    }
    
    // Returns the item matching the stored value rounded to tens; values outside the range
    // map to the lowest or highest item, otherwise the fallback item or the first one is used.
    @Override
    public NamedItem2 getCurrent()
    {
        NamedItem2 lowestItem = null;
        int roundedValue;
        int lowestValue = Integer.MAX_VALUE;
        int highestValue = Integer.MIN_VALUE;
        NamedItem2 highestItem = null;
        NamedItem2 fallbackItem = null;
        final int currentValue = Integer.parseInt(this.getSessionId());
        // Example: 47 gives 4.7, which rounds to 5, so 50. 44 gives 40. 45 gives 4.5, which
        // Math.round takes up to 5, so 50.
        roundedValue = Math.round((float)currentValue / 10.0F) * 10;
        final int fallbackPos = Integer.parseInt(this.getFallbackKey());
        Iterator iterator = this.getItems().iterator();

        while(true)
        {
            while(true)
            {
                NamedItem2 listItem;
                String item;
                int value;
                do
                {
                    if(!iterator.hasNext())
                    {
                        if(roundedValue < lowestValue)
                        {
                            // With no BaseEntry item, lowestValue stays Integer.MAX_VALUE, so this
                            // branch returns null.
                            return lowestItem;
                        }

                        if(roundedValue > highestValue)
                        {
                            return highestItem;
                        }

                        if(fallbackItem != null)
                        {
                            return fallbackItem;
                        }

                        // Reached when the value lies inside the item range but equals no item and
                        // no item equals the fallback. Example: items 10 and 30, stored 20,
                        // fallback 99 give the first item.
                        return (NamedItem2)this.getItems().get(0);
                    }

                    listItem = (NamedItem2)iterator.next();
                } while(!(listItem instanceof BaseEntry));

                item = ((BaseEntry)listItem).getValue();
                value = Integer.parseInt(item);
                if(value < lowestValue)
                {
                    lowestItem = listItem;
                    lowestValue = value;
                }

                if(value > highestValue)
                {
                    highestItem = listItem;
                    highestValue = value;
                }

                // The first exact match returns at once, so later items are never examined.
                if(value == roundedValue)
                {
                    return listItem;
                }

                // The fallback key parsed as an int is compared with item values. If several items
                // match, the last one wins.
                if(value == fallbackPos)
                {
                    fallbackItem = listItem;
                }
            }
        }
    }
}
