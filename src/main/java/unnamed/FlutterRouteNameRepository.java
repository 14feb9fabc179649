package unnamed;

import java.util.ArrayDeque;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * The Flutter page stack of the panel engine, as Flutter reports it through the navigator channel
 * (onChangeRouteName). A page reported as first starts a new stack; popRoute drops the top page.
 */
public final class FlutterRouteNameRepository {
    private static final FlutterPageEntity NO_PAGE = new FlutterPageEntity("", true);

    private final ArrayDeque<FlutterPageEntity> stack = new ArrayDeque<>();
    private final BehaviorSubject<FlutterPageEntity> current = BehaviorSubject.createDefault(NO_PAGE);
    private final PublishSubject<FlutterPageEntity> pages = PublishSubject.create();

    public synchronized void setCurrentPage(FlutterPageEntity page) {
        if (page.isFirst()) {
            stack.clear();
        }
        stack.push(page);
        pages.onNext(page);
        current.onNext(page);
    }

    public synchronized void popRoute() {
        stack.poll();
        current.onNext(stack.isEmpty() ? NO_PAGE : stack.peek());
    }

    public synchronized void clear() {
        stack.clear();
        current.onNext(NO_PAGE);
    }

    public void reset() {
        clear();
    }

    /** Sends the current page again to those observing it. */
    public void refresh() {
        current.onNext(currentRoute());
    }

    public FlutterPageEntity currentRoute() {
        return current.getValue();
    }

    public Observable<FlutterPageEntity> observeCurrentPage() {
        return current.hide();
    }

    public Observable<FlutterPageEntity> routeChanges() {
        return current.hide();
    }

    /** Every page Flutter enters, in order. */
    public Observable<FlutterPageEntity> getPages() {
        return pages.hide();
    }

    public boolean isRouteNameKnown() {
        return !currentRoute().getRouteName().isEmpty();
    }

    public boolean isMapView() {
        return "map_view".equals(currentRoute().getRouteName());
    }

    /** A page stands over the first one. */
    public boolean isOverlayShown() {
        return !currentRoute().isFirst();
    }
}
