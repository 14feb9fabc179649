package unnamed;

/**
 * A row that picks one of its items: how many it offers, and dropping the direction it last
 * moved in.
 */
public interface ItemPicker {
    int count();

    void clearDirection();
}
