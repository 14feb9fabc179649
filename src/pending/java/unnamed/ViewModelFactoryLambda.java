package unnamed;

import androidx.lifecycle.fcp;

import pl.galnovex.common.util.activity.BaseAppCompatViewModelActivity;

public final class ViewModelFactoryLambda implements Function0<fcp.jnn> {
    public final BaseAppCompatViewModelActivity activity;

    public ViewModelFactoryLambda(BaseAppCompatViewModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final fcp.jnn invoke() {
        return this.activity.getViewModelFactory();
    }
}
