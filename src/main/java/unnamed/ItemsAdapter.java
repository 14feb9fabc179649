/*
 * Binds a fixed list of settings-item view models to RecyclerView rows inflated from a
 * data-binding layout. The constructor creates one view model for each entry of the item
 * collection, wraps it in a holder and observes its selected state. The observer keeps selection
 * exclusive by deselecting the other view models once one becomes selected. onBindViewHolder gives
 * each row its view model and the shared theme view model. While the activity is still reachable,
 * it also sets the activity as the row's lifecycle owner.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.androidauto.services.AndroidAutoService;
import androidx.lifecycle.LifecycleOwner;

public class ItemsAdapter<U extends ItemCollection & FlowProvider> extends RecyclerView.Adapter<ItemsAdapter.ViewHolder> {

  public final ThemeViewModel themeViewModel;
  public final List<ParameterizedHolder> items;
  public final WeakReference<LifecycleOwner> activityRef;
  public RecyclerView recyclerView;

  public ItemsAdapter(
          final AppCompatActivity activity, final ProviderRegistry providerRegistry, final ThemeViewModel themeViewModel, final U itemCollection,
          final VoidAction close,
          final NavigationActions action,
          final AndroidAutoService service) {

    this.themeViewModel = themeViewModel;
    this.items = new ArrayList<>();
    activityRef = new WeakReference<>(activity);

    // Iterates over a copy of getItems(), so changes to the collection during the loop are not
    // seen. Each element must be a NamedItem2, or the cast throws ClassCastException.
    for (final Object element : new ArrayList<>(itemCollection.getItems())) {
      final NamedItem2 item = (NamedItem2) element;
      final PlaybackViewModelFactory factory = new PlaybackViewModelFactory<>(providerRegistry, itemCollection, item, close, action, service);
      // The item's name is the provider key, so items with the same name share one view model in
      // the activity's store.
      final var viewModel = new ViewModelProvider(activity, factory).get(item.getName(), SettingsItemViewModel.class);
      items.add(new ParameterizedHolder(activity, viewModel));
      // The observer is bound to the activity's lifecycle and stops receiving updates once the
      // activity is destroyed.
      viewModel.getSelectedState().observe(activity, new ItemVisibilityObserver(viewModel));
    }

  }

  @Override
  public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    this.recyclerView = recyclerView;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.settings_details_item, parent, false));
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, final int position) {
    final ParameterizedHolder item = items.get(position);
    holder.getBinding().setViewModel(item.getViewModel());
    holder.getBinding().setThemeViewModel(themeViewModel);
    // The activity is held weakly; if it has been collected, the row is bound without a lifecycle
    // owner.
    final LifecycleOwner owner = activityRef.get();
    if (owner != null) {
      holder.getBinding().setLifecycleOwner(owner);
    }
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    public final SettingsItemBinding binding;

    public ViewHolder(final SettingsItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public SettingsItemBinding getBinding() {
      return binding;
    }

  }

  public class ItemVisibilityObserver implements Observer<Boolean> {

    public SettingsItemViewModel item;

    public ItemVisibilityObserver(final SettingsItemViewModel item) {
      this.item = item;
    }

    @Override
    public void onChanged(final Boolean visible) {
      // Deselection runs only when the state turns true and the adapter is attached. The Boolean
      // is unboxed here, so the observed value must not be null.
      if (visible && ItemsAdapter.this.recyclerView != null) {
        for (final var view : ItemsAdapter.this.items) {
          final var viewModel = view.getViewModel();
          // The comparison is by identity, so the view model that just became selected keeps its
          // selection.
          if (viewModel != item && viewModel instanceof SettingsItemViewModel) {
            ((SettingsItemViewModel) viewModel).deselect();
          }
        }
      }
    }
  }

}
