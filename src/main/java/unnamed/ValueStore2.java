/*
 * Holds one LicenseListEntity that can be set, read, or observed as an RxJava Observable.
 */
package unnamed;

import io.reactivex.Observable;

public interface ValueStore2 {
    void setValue(LicenseListEntity item);

    Observable<LicenseListEntity> observe();

    LicenseListEntity getValue();
}
