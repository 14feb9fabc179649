package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * List step of the rows that open another screen: one-line rows whose item keeps the default view
 * type 0.
 */
public abstract class BaseMessageHandler<VM extends NavigationViewModel> implements ViewBinder2<OptionsItemClickableBinding, VM> {

    @Override
    public int count() {
        return 0;
    }

    @Override
    public OptionsItemClickableBinding createBinding(ViewGroup parent) {
        return OptionsItemClickableBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void bind(OptionsItemClickableBinding binding, VM viewModel, List<Object> payloads) {
        dispatch(binding, viewModel, payloads);
    }

    public abstract void dispatch(OptionsItemClickableBinding binding, VM viewModel, List<Object> payloads);
}
