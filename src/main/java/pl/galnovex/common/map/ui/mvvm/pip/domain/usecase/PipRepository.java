/*
 * Declares the picture-in-picture contract: a current state read at once, an Observable of state
 * changes, and three Kotlin suspend functions, which Java sees as taking a Continuation and
 * returning Object.
 */
package pl.galnovex.common.map.ui.mvvm.pip.domain.usecase;

import kotlin.coroutines.Continuation;
import io.reactivex.Observable;
import kotlin.Unit;

public interface PipRepository {

    public enum PipState {
        ENTERING,
        ENABLED,
        DISABLED
    };

    public PipState getPipState();

    public Observable<PipState> observePipState();

    public Object pictureInPictureModeEnabled(Continuation<? super Unit> $completion);

    public Object enterPip(Continuation<? super Unit> $completion);

    public Object pictureInPictureModeDisabled(Continuation<? super Unit> $completion);
}
