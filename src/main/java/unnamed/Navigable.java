package unnamed;

/**
 * A screen that a swipe gesture moves through, to its next or previous page.
 */
public interface Navigable {

    void moveToNext();

    void moveToPrevious();
}
