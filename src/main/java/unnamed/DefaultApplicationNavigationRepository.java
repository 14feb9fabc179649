package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import pl.galnovex.common.activity.navigator.repository.SearchActivityParams;

/**
 * ApplicationNavigationRepository over the process-wide route state (RouteStateController).
 * The search params are kept in a BehaviorSubject, so the search window gets the latest ones when it
 * subscribes after being started.
 */
public final class DefaultApplicationNavigationRepository implements ApplicationNavigationRepository {
    public final ProviderRegistry schedulers;
    private final BehaviorSubject<SearchActivityParams> searchParams = BehaviorSubject.create();
    private volatile boolean voiceInput;

    public DefaultApplicationNavigationRepository(ProviderRegistry schedulers) {
        this.schedulers = schedulers;
    }

    @Override
    public boolean isInNavigation() {
        return RouteStateController.isNavigating();
    }

    @Override
    public void consume(SearchActivityParams params) {
        searchParams.onNext(params);
    }

    @Override
    public Observable<SearchActivityParams> getObservable() {
        return searchParams.hide();
    }

    @Override
    public void showVoice() {
        voiceInput = true;
    }

    @Override
    public void showKeyboard() {
        voiceInput = false;
    }

    @Override
    public boolean isVoiceInput() {
        return voiceInput;
    }
}
