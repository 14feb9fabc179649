/*
 * A List that also lets observers register and unregister. Observer is an empty abstract base
 * type.
 */
package unnamed;

import java.util.List;

public interface ObservableList<T> extends List<T> {
    void addObserver(Observer<? extends ObservableList<T>> observer);

    void removeObserver(Observer<? extends ObservableList<T>> observer);

    public static abstract class Observer<T extends ObservableList> {
    }
}
