package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import pl.galnovex.common.map.ui.mvvm.dialog.addeditfavorite.model.AddEditFavoriteDialogParams;

/**
 * Hands the add/edit favourite dialog its params: the navigator puts them in before showing the
 * argument-less dialog, and the dialog's view model reads the latest one when it subscribes.
 */
public final class FavoriteParamsStream {
    private static final FavoriteParamsStream INSTANCE = new FavoriteParamsStream();

    private final BehaviorSubject<AddEditFavoriteDialogParams> params = BehaviorSubject.create();

    public static FavoriteParamsStream getInstance() {
        return INSTANCE;
    }

    public void consumeFavoriteParams(AddEditFavoriteDialogParams dialogParams) {
        params.onNext(dialogParams);
    }

    public Observable<AddEditFavoriteDialogParams> observeParams() {
        return params;
    }
}
