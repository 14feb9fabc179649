/*
 * Hosts the CB radio screen: it inflates the cb_radio_activity data-binding layout, attaches three
 * view models to it, and shows or dismisses a CbView overlay that follows the tutorial view
 * model's current step. The main and tutorial view models are created lazily through
 * ViewModelLazy, while the navigation view model is fetched eagerly in init. The overlay can only
 * be built after ActivityHelper.runWhenReady has fired, so the contentReady flag set by that
 * callback decides whether a visibility change builds the overlay at once or defers it through
 * ShowContentAction. Back presses while recording go through BackPressHandler with single- and
 * double-press callbacks, and the last notification count survives recreation through the saved
 * instance state.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.location.LocationManagerCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import pl.galnovex.cbui.activity.LocationOffActivity;
import pl.galnovex.core.util.activity.CoreAppCompatActivity;
import pl.galnovex.common.util.lambda.Function;
import pl.galnovex.automapa.R;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.tutorial.CbTutorialViewModel;

import com.google.common.collect.ImmutableSet;

import unnamed.ActivityHelper;
import unnamed.AppServices;
import unnamed.AppViewModelFactory;
import unnamed.BackPressHandler;
import unnamed.DataBindingUtil;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbNavigationViewModel;
import unnamed.CbRadioBinding;
import unnamed.CbRepository;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbRadioViewModel;
import unnamed.CbView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EventHandlerFactory;
import kotlin.jvm.functions.Function0;
import unnamed.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.Lazy;
import unnamed.ProviderRegistry;
import unnamed.RadioViewModelFactory;
import unnamed.TutorialModel;
import unnamed.TutorialStep;
import kotlin.Unit;

public final class CbRadioActivity extends CoreAppCompatActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Bundle key built from the class's simple name, used both when saving and when restoring
     * previousNotifications.
     */
    public static final String previousNotificationsKey = CbRadioActivity.class.getSimpleName() + ".PREVIOUS_NOTIFICATIONS";

    /**
     * Last notification count seen, or null when none has been recorded; the null state is what
     * lets updateNotificationCount open notifications on the first positive count.
     */
    public Integer previousNotifications;
    /**
     * Resolved on the first getMainViewModel call, not in the constructor, so the factory runs
     * only once the activity is able to supply a ViewModelStore.
     */
    public final Lazy mainViewModel;
    public final Lazy radioViewModel;
    /**
     * Created in the constructor, bound to the main view model's permission results in
     * observeViewModels, and given the first chance at every onRequestPermissionsResult.
     */
    public final EventHandlerFactory.Handler eventHandler;
    public CbNavigationViewModel navigationViewModel;

    public CbRadioBinding binding;
    public CbView cbView;

    /**
     * Stays null until the first onResume, and a new handler replaces it on every resume.
     */
    public Function<KeyEvent, Boolean> keyEventHandler;
    /**
     * True only between onResume and onPause; onSingleBackPressed ignores presses while it is
     * false.
     */
    public boolean resumed;
    /**
     * Set to true by ContentReadyAction once runWhenReady fires; until then,
     * onRecordingStateChanged defers building the overlay.
     */
    public boolean contentReady;

    public CbRadioActivity() {
        // Both view models are scoped to this activity's own ViewModelStore, and the null fallback
        // makes both extras suppliers return the activity's default creation extras.
        final Function0<ViewModelStore> mainFactoryOwner = new ViewModelStoreSupplier(this);
        final Class<CbRadioViewModel> mainViewModelType = CbRadioViewModel.class;
        final Function0<CreationExtras> mainCreationExtras = new CreationExtrasSupplier(null, this);

        final Function0<ViewModelStore> radioFactoryOwner = new ViewModelStoreFallback(this);
        final Class<CbTutorialViewModel> radioViewModelType = CbTutorialViewModel.class;
        final Function0<CreationExtras> radioCreationExtras = new CreationExtrasFallback(null, this);

        // ViewModelLazy invokes this producer only when mainViewModel is first read, so
        // AppViewModelFactory is not built before then.
        final class MainFactoryProducer extends FunctionBase<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            public MainFactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                return new AppViewModelFactory(CbRadioActivity.this);
            }
        }
        Function0 mainFactory = new MainFactoryProducer();
        this.mainViewModel = new ViewModelLazy(
                JvmClassMappingKt.getKotlinClass(mainViewModelType),
                mainFactoryOwner,
                mainFactory,
                mainCreationExtras
        );

        final class RadioFactoryProducer extends FunctionBase<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            public RadioFactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                CbRepository datastore = CbRepository.getInstance();
                // Mode 0 is Context.MODE_PRIVATE, so the "cb" preferences file is private to the
                // app.
                SharedPreferences prefs = CbRadioActivity.this.getSharedPreferences("cb", 0);
                Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");

                TutorialModel datasource = new TutorialModel(datastore, ProviderRegistry.getInstance(), prefs, CbRadioActivity.this);
                return new RadioViewModelFactory(datasource);
            }
        }
        Function0 radioFactory = new RadioFactoryProducer();
        // Like mainViewModel, but its factory builds the tutorial's model from the CB data store and
        // the "cb" preferences.
        this.radioViewModel = new ViewModelLazy(
                JvmClassMappingKt.getKotlinClass(radioViewModelType),
                radioFactoryOwner,
                radioFactory,
                radioCreationExtras
        );

        // Permission results go to RecordAudioPermissionListener, and permission requests are
        // routed through handlePermissionRequest together with the action to run.
        EventHandlerFactory.Handler handler = EventHandlerFactory.getInstance().createEventHandler(
                this,
                new RecordAudioPermissionListener(),
                (permissionType, runnable) -> handlePermissionRequest(this, permissionType, runnable)
        );

        Intrinsics.checkNotNullExpressionValue(handler, "createEventHandler(...)");
        this.eventHandler = handler;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init has to run first, because it sets the content view and the binding that every later
        // lifecycle method relies on.
        init();

        // Bundle.getInt yields 0 when the key is absent; a stored -1 becomes null, so a saved 3
        // restores 3 and a saved -1 restores "no count".
        final Integer prevNotifications = savedInstanceState != null ? savedInstanceState.getInt(previousNotificationsKey) : null;
        previousNotifications = prevNotifications != null && prevNotifications != -1 ? prevNotifications : null;

        // The location check and the client start happen only on a fresh launch, not when the
        // activity is recreated after a rotation or process restore.
        if (savedInstanceState == null) {
            if (isLocationDisabled()) {
                startActivity(new Intent(this, LocationOffActivity.class));
            } else {
                AppServices.get().startClient();
            }
        }
    }

    public final boolean isLocationDisabled() {
        return !LocationManagerCompat.isLocationEnabled((LocationManager) getSystemService(LOCATION_SERVICE));
    }

    private final void init() {
        CbRadioBinding binding = (CbRadioBinding) DataBindingUtil.setContentView(this, R.layout.cb_radio_activity);
        Intrinsics.checkNotNullExpressionValue(binding, "setContentView(...)");
        this.binding = binding;
        // The navigation view model has to exist before bindViewModels hands it to the binding.
        initNavigationViewModel();
        bindViewModels(binding);
        observeViewModels();
        // Marks the content as ready so that later tutorial visibility changes can build the
        // overlay immediately.
        final class ContentReadyAction extends FunctionBase implements Function0 {
            public ContentReadyAction() {
                super(0);
            }

            public final void invoke_2() {
                CbRadioActivity.setContentReady(CbRadioActivity.this, true);
            }

            @Override
            public Object invoke() {
                this.invoke_2();
                return Unit.INSTANCE;
            }
        }
        ActivityHelper.runWhenReady(this, new ContentReadyAction());
    }

    private final void initNavigationViewModel() {
        navigationViewModel = new ViewModelProvider(this, new AppViewModelFactory(this)).get(CbNavigationViewModel.class);
    }

    public final void bindViewModels(CbRadioBinding binding) {
        binding.setLifecycleOwner(this);
        binding.setMainViewModel(getMainViewModel());
        binding.setNavigationViewModel(navigationViewModel);
        // The theme view model is the inherited uiFactory field, which is also used to style
        // CbView.
        binding.setThemeViewModel(uiFactory);
    }

    private final void observeViewModels() {
        eventHandler.bind(getMainViewModel().getPermissionResult());
        getMainViewModel().getNotificationCount().observe(this, value -> onNotificationCountChanged(this, (Integer) value));
        observeRadioState();
    }

    public final void observeRadioState() {
        // A true value builds or schedules the overlay and false dismisses it; see
        // onRecordingStateChanged.
        getRadioViewModel().getTutorialVisible().observe(this, isRecording -> onRecordingStateChanged(this, (Boolean) isRecording));
    }

    @Override public void onResume() {
        super.onResume();
        resumed = true;
        // The key handler is recreated on each resume instead of being reused across pauses.
        keyEventHandler = AppServices.get().createKeyHandler(this);

        View userAvatar = binding.includedLayout.talkingUserAvatar;
        Intrinsics.checkNotNullExpressionValue(userAvatar, "talkingUserAvatar");
        // Clears the avatar view's tag under R.id.avatarTag on every resume.
        userAvatar.setTag(R.id.avatarTag, null);
    }

    @Override public void onPause() {
        // The flag is cleared before super.onPause so that a back callback arriving during the
        // pause is already ignored.
        resumed = false;
        super.onPause();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // -1 stands for no stored count
        outState.putInt(previousNotificationsKey, previousNotifications != null ? previousNotifications : -1);
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");

        // The default handling runs only when the event handler reports that the request code is
        // not one of its own.
        if (!eventHandler.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Before the first onResume there is no handler, so every event falls through to the
        // default dispatch.
        if (keyEventHandler != null) {
            Intrinsics.checkNotNull(keyEventHandler);
            Object isHandled = keyEventHandler.apply(event);
            Intrinsics.checkNotNullExpressionValue(isHandled, "apply(...)");
            // A true result consumes the event and keeps it from reaching the views.
            if ((Boolean) isHandled) {
                return true;
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override public void onStart() {
        super.onStart();
        AppServices.get().refreshClient();
    }

    @Override public void onBackPressed() {
        // Only while recording does back go through BackPressHandler; otherwise it is ordinary
        // back navigation.
        if (AppServices.get().isRecording()) {
            BackPressHandler backPressHandler = BackPressHandler.instance;
            boolean doublePressed = backPressHandler.handle(
                    new SingleBackPressedHandler(this),
                    new DoubleBackPressedHandler(this)
            );
            // When the handler reports a double press, recording is stopped as well.
            if (doublePressed) {
                AppServices.get().stopRecording();
            }
        } else {
            super.onBackPressed();
        }
    }

    @TargetApi(19)
    public final void dismissCbView() {
        // A no-op when setupCbView has never run.
        if (cbView != null) {
            cbView.dismiss();
        }
    }

    public final void setupCbView() {
        // Each call builds a new CbView on the binding's content view and stores it as the current
        // one.
        CbView cbViewInstance = new CbView(binding.content, uiFactory);
        this.cbView = cbViewInstance;

        cbViewInstance.setOnCloseListener(view -> onCloseClicked(this, view));
        if (cbView != null) {
            cbView.setOnActionListener(view -> onActionClicked(this, view));
        }

        // With no current tutorial step, the view is created with its listeners attached but is
        // not shown.
        final TutorialStep channel = getRadioViewModel().getCurrentStep().getValue();
        if (channel != null) {
            // The step's image resource is used as a view id and looked up in this activity's
            // layout to find the view the overlay anchors to.
            View userView = CbRadioActivity.this.findViewById(channel.getImageRes());
            if (cbView != null) {
                Intrinsics.checkNotNull(userView);
                cbView.show(new CbView.Params(userView, channel.getTitle(), channel.getNextText(), channel.getDescription(), channel.getChangeBackground()));
            }
        }
    }

    public final void onDoubleBackPressed() {
        finishAffinity();
    }

    public final void onSingleBackPressed() {
        // Ignores a single-press callback that arrives after onPause, so back navigation does not
        // happen on a hidden screen.
        if (!resumed) {
            return;
        }

        super.onBackPressed();
    }

    public final void updateNotificationCount(Integer notifications) {
        // Opens notifications only when no count was seen before and the new one is positive.
        // Previous null and new 2 opens them; previous 1 and new 2 does not; previous null and new
        // 0 stores 0, so later positive counts never open them.
        if (previousNotifications == null && notifications != null && notifications > 0) {
            navigationViewModel.openNotifications();
        }

        previousNotifications = notifications;
    }

    @Override
    public String getSecondaryText() { return "CB Channels"; }

    @Override
    public String getPrimaryText() { return "/cb"; }

    private final CbRadioViewModel getMainViewModel() { return (CbRadioViewModel) this.mainViewModel.getValue(); }

    /**
     * Static bridges like this one are what the callback classes and lambdas call into the
     * activity through.
     */
    public static final void setContentReady(CbRadioActivity $this, boolean isReady) {
        $this.contentReady = isReady;
    }

    public static final CbTutorialViewModel getRadioViewModelOf(CbRadioActivity $this) { return $this.getRadioViewModel(); }

    public final CbTutorialViewModel getRadioViewModel() { return (CbTutorialViewModel) this.radioViewModel.getValue(); }

    /**
     * Only the action is passed on to requestPermissions; the permission set is not used here.
     */
    public static final void handlePermissionRequest(CbRadioActivity $this, ImmutableSet<String> type, Runnable action) {
        EventHandlerFactory.getInstance().requestPermissions($this, action);
    }

    public static final void onNotificationCountChanged(CbRadioActivity $this, Integer count) {
        $this.updateNotificationCount(count);
    }

    /**
     * Throws if the LiveData emits null; true shows the overlay now or after runWhenReady, and
     * false dismisses it.
     */
    public static final void onRecordingStateChanged(CbRadioActivity $this, Boolean isRecording) {
        Intrinsics.checkNotNull(isRecording);
        if (isRecording) {
            if (!$this.contentReady) {
                ActivityHelper.runWhenReady($this, new ShowContentAction($this));
            } else {
                $this.setupCbView();
            }
        } else {
            $this.dismissCbView();
        }
    }

    public static final void onCloseClicked(CbRadioActivity $this, View v) {
        // Close on the overlay dismisses the tutorial in the view model, and Next advances it.
        $this.getRadioViewModel().dismiss();
    }

    public static final void onActionClicked(CbRadioActivity $this, View v) {
        $this.getRadioViewModel().onNextPressed();
    }

    public static final void handleSingleBackPress(CbRadioActivity $this) {
        $this.onSingleBackPressed();
    }

    public static final void exitApp(CbRadioActivity $this) {
        $this.onDoubleBackPressed();
    }

    public static final void setupCbView(CbRadioActivity $this) {
        $this.setupCbView();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
