/*
 * Turns a string array resource, chosen by the subclass id, into a list of named items and returns
 * that list in reverse order. The builder also receives a fallback key, the unit configuration and
 * the physical quantity that subclasses supply.
 */
package unnamed;

import pl.galnovex.core.util.units.UnitsHelperInterface;

import java.util.Collections;
import java.util.List;

public abstract class AbstractListBase extends ItemListBase {

    public AbstractListBase(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor) {
        super(preferenceStore, resourceAccessor);
    }

    @Override
    public List<NamedItem2> buildItems() {
        String[] fallbackStringArray = resources.getStringArray(getId());
        String otherKeys = getFallbackKey();
        UnitsConfig requestParams = getRequestParams();
        List<NamedItem2> result = ItemListBuilder.build(fallbackStringArray, otherKeys, requestParams, getPaging());
        if (result != null) {
            // The list is reversed in place, so the builder must return a modifiable list. A null
            // result is passed through as it is.
            Collections.reverse(result);
        }
        return result;
    }

    public abstract UnitsConfig getRequestParams();

    public abstract UnitsHelperInterface.PhysicalQuantity getPaging();
}
