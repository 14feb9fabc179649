package unnamed;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableSet;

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

    /** Picks the user, or drops a user already picked: by id, as the list marks picks (a later snapshot's copy differs). */
    public void select(RadioUser user) {
        final ImmutableSet<RadioUser> current = selection.getValue();
        final ImmutableSet<RadioUser> others = FluentIterable.from(current).filter(picked -> !picked.getId().equals(user.getId())).toSet();
        setSelection(others.size() < current.size() ? others : ImmutableSet.<RadioUser>builder().addAll(current).add(user).build());
    }

    public void clear() {
        setSelection(ImmutableSet.of());
    }
}
