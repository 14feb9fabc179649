package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import pl.galnovex.common.map.ui.mvvm.dialog.addeditfavorite.model.AddEditFavoriteDialogParams;
import pl.galnovex.common.map.ui.mvvm.dialog.addeditfavorite.model.AddEditFavoriteDialogResult;

/**
 * Hands the add/edit favourite dialog its params: the navigator puts them in before showing the
 * argument-less dialog, and the dialog's view model reads the latest one when it subscribes.
 * The dialog's outcome (saved or cancelled) goes out through results().
 */
public final class FavoriteParamsStream {
    private static final FavoriteParamsStream INSTANCE = new FavoriteParamsStream();

    private final BehaviorSubject<AddEditFavoriteDialogParams> params = BehaviorSubject.create();
    private final PublishSubject<AddEditFavoriteDialogResult> results = PublishSubject.create();

    public static FavoriteParamsStream getInstance() {
        return INSTANCE;
    }

    public void consumeFavoriteParams(AddEditFavoriteDialogParams dialogParams) {
        params.onNext(dialogParams);
    }

    public Observable<AddEditFavoriteDialogParams> observeParams() {
        return params;
    }

    public void onResult(AddEditFavoriteDialogResult result) {
        results.onNext(result);
    }

    public Observable<AddEditFavoriteDialogResult> results() {
        return results;
    }
}
