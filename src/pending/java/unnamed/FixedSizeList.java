package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * The length comes from getCount; add and set inherited from AbstractList throw
 * UnsupportedOperationException unless overridden.
 */
public abstract class FixedSizeList<E> extends AbstractList<E> implements List<E>, AppSettingsContract {

    /**
     * Removes the element at the given position by delegating to {@link #getItem(int)}.
     *
     * @param index index of the element to remove.
     * @return the value returned by {@link #getItem(int)}.
     */
    @Override
    public final E remove(int index) {
        // Only delegates to getItem; this method itself changes no state.
        return this.getItem(index);
    }

    public abstract E getItem(int index);

    /**
     * Returns the number of elements in this list.
     */
    public abstract int getCount();

    /**
     * Returns the number of elements in this list, as given by {@link #getCount()}.
     */
    @Override
    public final int size() {
        return this.getCount();
    }
}
