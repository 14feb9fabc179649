package unnamed;

/**
 * Adds no members; it only narrows VH to ItemViewHolder subtypes.
 */
public interface ViewModelHolder<VH extends ItemViewHolder> extends ListItemBase2<VH> {

}
