/*
 * Shows a dialog for one via index, backed by RemoveViaViewModel, and closes itself once the view
 * model's import result reports true. newInstance stores the index in the arguments, and onAttach
 * injects dependencies. onCreate hands the index to the view model, and onCreateView inflates the
 * layout, binds both view models and starts observing the result. The view model is resolved
 * through the fragment's own store, using a factory built from the injected viewModelFactory.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LiveData;

import pl.galnovex.automapa.R;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class RemoveViaDialogFragment extends DialogFragment {

    public static final Companion Companion = new Companion(null);

    public ActivityRequestMapper viewModelFactory;

    public ThemeViewModel themeViewModel;

    public ActionDialogBinding binding;

    public final ValueHolder4 viewModel;

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }


        public Companion() {
        }

        /**
         * onCreate reads the index back under the same "viaIndex" key, so the two must stay in
         * sync; for example, newInstance(2) leads to setViaIndex(2).
         */
        public final RemoveViaDialogFragment newInstance(final int viaIndex) {
            RemoveViaDialogFragment fragment = new RemoveViaDialogFragment();
            Bundle args = new Bundle();
            args.putInt("viaIndex", viaIndex);
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * The fragment itself is the store owner, held in an unsynchronized lazy, and the creation
     * extras fall back to its defaults because no extras producer is given. The factory lambda
     * reads viewModelFactory, which is set only by injection in onAttach, so the view model must
     * not be requested before then.
     */
    public RemoveViaDialogFragment() {
        Function0 factoryProducer = () -> createViewModelInstance(this);
        Fragment fragment = this;
        FragmentProvider fragmentViewModels2 = new FragmentProvider(fragment);
        ValueHolder4 viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentViewModels2));
        viewModel = FragmentViewModels2.fragmentViewModel(
                this,
                ClassNames.kotlinClassOf(RemoveViaViewModel.class),
                new ViewModelStoreProvider.OfLazyOwner(viewModelLazy),
                new CreationExtrasFactory(null, viewModelLazy),
                factoryProducer);
    }

    /**
     * Builds the factory from the injected viewModelFactory and this fragment, and throws if
     * injection has not yet set the factory.
     */
    public static final ViewModelProvider.Factory createViewModelInstance(final RemoveViaDialogFragment fragment) {
        return new GenericSavedStateViewModelFactory<>(fragment.getViewModelFactory(), fragment, null, 4, null);
    }

    /**
     * Needs the binding already stored by onCreateView; with the fragment as lifecycle owner,
     * bound LiveData updates the layout while the fragment is active.
     */
    private void bindViewModels() {
        getBinding().setLifecycleOwner(this);
        getBinding().setThemeViewModel(getThemeViewModel());
        getBinding().setViewModel(getViewModel());
    }

    private void observeImport() {
        LiveData importState = getViewModel().getImportResult();
        RemoveViaDialogFragment fragment = this;
        // Each change of the import result reaches onImportResult through an ObserverAdapter.
        Transformer4 onResult = (Transformer4<Boolean, Unit>) success -> onImportResult(fragment, success);
        importState.observe(this, new ObserverAdapter(onResult));
    }

    /**
     * Only Boolean.TRUE closes the dialog, while false or null leaves it open; it returns Unit
     * because it backs a Kotlin function value.
     */
    public static final Unit onImportResult(RemoveViaDialogFragment fragment, Boolean success) {
        if (Intrinsics.areEqual(success, Boolean.TRUE)) {
            fragment.dismiss();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The horizontal margin comes from a dimension resource and is truncated from float pixels
        // to int.
        DialogSizeKt.setDialogMargin(
                this,
                (int) getResources().getDimension(R.dimen.dialog_fragment_min_horizontal_margin),
                null,
                2,
                null);
    }

    @Override
    public void onAttach(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injection runs before super.onAttach so that injected fields are in place before later
        // lifecycle steps read them.
        DependencyInjector.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is retained across configuration changes, so this instance and its fields
        // survive when the activity is recreated.
        setRetainInstance(true);
        setStyle(1, R.style.ThemeDayLightDialog);
        getActivity();
        RemoveViaViewModel removeViaViewModel = getViewModel();
        BaseBundle arguments = getArguments();
        // Without arguments the index becomes null; newInstance always sets them.
        removeViaViewModel.setViaIndex(arguments != null ? Integer.valueOf(arguments.getInt("viaIndex")) : null);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_remove_via, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        // The binding must be stored before bindViewModels and observeImport run, because both
        // read it through getBinding.
        setBinding((ActionDialogBinding) binding);
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        bindViewModels();
        observeImport();
        return root;
    }

    public final ThemeViewModel getThemeViewModel() {
        ThemeViewModel themeViewModel = this.themeViewModel;
        if (themeViewModel != null) {
            return themeViewModel;
        }
        // The call throws before the return, so null is never returned; the same holds for the
        // other getters here.
        Intrinsics.throwUninitializedPropertyAccessException("themeViewModel");
        return null;
    }

    public final void setBinding(final ActionDialogBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    public final ActionDialogBinding getBinding() {
        ActionDialogBinding actionDialogBinding = this.binding;
        if (actionDialogBinding != null) {
            return actionDialogBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final RemoveViaViewModel getViewModel() {
        return (RemoveViaViewModel)viewModel.getValue();
    }

    public final ActivityRequestMapper getViewModelFactory() {
        ActivityRequestMapper viewModelFactory = this.viewModelFactory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("removeViaDialogViewModelFactory");
        return null;
    }
}
