package unnamed;

import android.content.Context;

/**
 * What the add/edit favourite dialog's view model works with: the schedulers, the stream that
 * brings its params and takes its result, and a context for its texts.
 */
public final class AddEditFavoriteModel {
    private final ProviderRegistry state;
    private final FavoriteParamsStream listener;
    private final Context context;

    public AddEditFavoriteModel(ProviderRegistry state, FavoriteParamsStream listener, Context context) {
        this.state = state;
        this.listener = listener;
        this.context = context;
    }

    public ProviderRegistry getState() {
        return state;
    }

    public FavoriteParamsStream getListener() {
        return listener;
    }

    public Context getContext() {
        return context;
    }
}
