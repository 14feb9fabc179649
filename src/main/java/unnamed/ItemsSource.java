package unnamed;

import io.reactivex.Observable;

/**
 * A setting whose selection can also change from elsewhere; items() emits the selected item now
 * and after every change.
 */
public interface ItemsSource extends ItemWithId {

    Observable<OptionItem> items();
}
