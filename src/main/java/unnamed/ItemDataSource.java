package unnamed;

import com.google.common.collect.ImmutableSet;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Finds CB users by name for a user picker: each query is sent to the radio and the users it
 * finds are delivered.
 */
public final class ItemDataSource {
    private final Request request = new Request();

    public static ItemDataSource create() {
        return new ItemDataSource();
    }

    public Request request() {
        return request;
    }

    public static final class Request {
        private final BehaviorSubject<String> text = BehaviorSubject.createDefault("");
        private final BehaviorSubject<ImmutableSet<RadioUser>> items = BehaviorSubject.createDefault(ImmutableSet.of());
        private final BehaviorSubject<Boolean> loading = BehaviorSubject.createDefault(false);

        public Observable<ImmutableSet<RadioUser>> items() {
            return items;
        }

        public Observable<String> text() {
            return text;
        }

        public Observable<Boolean> loading() {
            return loading;
        }

        /** Looks up the users whose names match the query. */
        public void setQuery(String query) {
            text.onNext(query);
            loading.onNext(true);
            AppServices.get().requestChannelList(query, null, null, null, users -> {
                if (query.equals(text.getValue())) {
                    items.onNext(users);
                    loading.onNext(false);
                }
            }, () -> loading.onNext(false));
        }
    }
}
