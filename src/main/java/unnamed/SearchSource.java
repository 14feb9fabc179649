package unnamed;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The users picked in a user picker.
 */
public final class SearchSource {
    private final BehaviorSubject<ImmutableSet<RadioUser>> selection = BehaviorSubject.createDefault(ImmutableSet.of());

    public static SearchSource create() {
        return new SearchSource();
    }

    /** The picked users, now and on every change. */
    public Observable<ImmutableSet<RadioUser>> query() {
        return selection;
    }

    public void setSelection(ImmutableSet<RadioUser> users) {
        selection.onNext(users);
    }

    public void select(ImmutableSet<RadioUser> users) {
        setSelection(users);
    }

    /** Picks the user, or drops a user already picked. */
    public void select(RadioUser user) {
        final ImmutableSet<RadioUser> current = selection.getValue();
        setSelection(current.contains(user) ? ImmutableSet.copyOf(Sets.difference(current, ImmutableSet.of(user)))
                : ImmutableSet.<RadioUser>builder().addAll(current).add(user).build());
    }

    public void clear() {
        setSelection(ImmutableSet.of());
    }
}
