/*
 * Mirrors the enabled state of a BaseStateViewModel into both a LiveData and an RxJava
 * PublishSubject. It forwards count and click handling to that same view model. The constructor
 * observes through the given lifecycle owner, so LiveData stops delivering updates once that owner
 * is destroyed.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;
import androidx.lifecycle.LifecycleOwner;

public class ObservingController extends NavigationViewModel implements Callback9, EnabledFlowProvider {

    public final MutableLiveData<Boolean> stateSubject = new MutableLiveData<>();
    public final PublishSubject<Boolean> stateStream = PublishSubject.create();
    public final BaseStateViewModel source2;

    public ObservingController(BaseStateViewModel source2, LifecycleOwner lifecycleOwner, ThemeViewModel themeViewModel) {
        super(source2, lifecycleOwner, themeViewModel);
        this.source2 = source2;
        source2.getEnabledState()
                .observe(lifecycleOwner, this::onEnabledChanged);
    }

    /**
     * A PublishSubject replays nothing, so getEnabledFlow subscribers see only changes made after
     * they subscribe; stateSubject keeps the latest value.
     */
    private void onEnabledChanged(boolean value) {
        stateSubject.setValue(value);
        stateStream.onNext(value);
    }

    @Override
    public int count() {
        return source2.count();
    }

    @Override
    public void run() {
        source2.onClick();
    }

    @Override
    public Observable<Boolean> getEnabledFlow() {
        return stateStream;
    }
}
