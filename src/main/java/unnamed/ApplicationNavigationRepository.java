package unnamed;

import io.reactivex.Observable;
import pl.galnovex.common.activity.navigator.repository.SearchActivityParams;

/**
 * Whether the app is navigating along a calculated route. Also hands the search window the params
 * the app navigator set before opening it, and keeps which search input (voice or keyboard) is shown.
 */
public interface ApplicationNavigationRepository {
    boolean isInNavigation();

    void consume(SearchActivityParams params);

    Observable<SearchActivityParams> getObservable();

    void showVoice();

    void showKeyboard();

    boolean isVoiceInput();
}
