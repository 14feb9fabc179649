/*
 * Ties FlexibleAdapter items to ItemViewHolder and adds no methods.
 */
package unnamed;

import eu.davidea.flexibleadapter.items.IFlexible;

public interface ViewModelHolder<VH extends ItemViewHolder> extends IFlexible<VH> {

}
