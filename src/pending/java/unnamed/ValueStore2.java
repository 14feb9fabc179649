package unnamed;

import io.reactivex.Observable;

public interface ValueStore2 {
    void setValue(StoreItem item);

    Observable<StoreItem> observe();

    StoreItem getValue();
}
