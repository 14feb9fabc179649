/*
 * Hot relay: update pushes each entity into a PublishSubject, so only subscribers present at that
 * moment receive it; nothing is replayed.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import pl.galnovex.common.jni.RoadBlockUpdateEntity;

/**
 * Passes road blockade updates reported from Flutter (AutoradarChannel) to RoadBlockadeUpdater.
 */
public final class RoadBlockUpdateRepository {
    public final PublishSubject<RoadBlockUpdateEntity> updates = PublishSubject.create();

    public void update(RoadBlockUpdateEntity entity) {
        updates.onNext(entity);
    }

    public Observable<RoadBlockUpdateEntity> observeUpdates() {
        // hide() stops subscribers from casting back to the subject and emitting into it.
        return updates.hide();
    }
}
