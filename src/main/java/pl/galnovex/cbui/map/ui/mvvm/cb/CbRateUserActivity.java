/*
 * Shows a rating screen for one user whose name and avatar id arrive as intent extras, and closes
 * itself once a rating result comes back. onCreate runs init, which finishes at once when either
 * extra key is absent; otherwise it creates the radio and rating view models, binds both to the
 * cb_radio_rate_user layout, and only then subscribes to the rating model's note and mute event
 * streams. Each handled event shows a short toast naming the rated user and then calls finish().
 * Key events reach keyEventHandler first when it is set.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;

import pl.galnovex.core.util.activity.CoreAppCompatActivity;
import pl.galnovex.common.util.lambda.Function;

import unnamed.DataBindingUtil;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbRadioViewModel;
import unnamed.CbRateUserBinding;
import unnamed.CbRateUserViewModel;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbRateUserViewModelBase;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.widget.Toast;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Logger5;
import unnamed.ProviderRegistry;
import unnamed.AppViewModelFactory;
import pl.galnovex.automapa.R;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class CbRateUserActivity extends CoreAppCompatActivity {
    /**
     * init logs through this logger only after a null check, so with a null value the
     * missing-extras warning is not written.
     */
    public static final Logger5 logger = null;

    public static final CbRateUserActivity.Companion COMPANION = new CbRateUserActivity.Companion((DefaultConstructorMarker)null);
    /**
     * Consulted first by dispatchKeyEvent; while it is null, every key goes straight to the
     * default dispatch.
     */
    public Function<KeyEvent, Boolean> keyEventHandler;
    /**
     * Assigned by createRadioViewModel during initViewModels; setUpDataBinding reads it, and a
     * read before assignment throws UninitializedPropertyAccessException.
     */
    public CbRadioViewModel radioViewModel;
    /**
     * Assigned by createRateUserViewModel; the binding, both observers and every toast handler
     * read it, so it must be set before any of them run.
     */
    public CbRateUserViewModel rateUserViewModel;

    /**
     * The extras are checked first because createRateUserViewModel reads them. The order of the
     * three calls matters: the binding and the observers read the fields that initViewModels
     * assigns.
     */
    private final void init() {
        if (!hasRequiredExtras()) {
            Logger5 log = logger;
            if (log != null) {
                log.warn("lack of extra params");
            }

            // finish() is called without any setContentView, so the activity closes without
            // showing a layout.
            this.finish();
        } else {
            this.initViewModels();
            this.setUpDataBinding();
            this.observeViewModels();
        }
    }

    private final void initViewModels() {
        this.createRadioViewModel();
        this.createRateUserViewModel();
    }

    private final void observeViewModels() {
        CbRateUserViewModel viewModel = this.rateUserViewModel;
        if (viewModel == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it never runs; the same pattern guards every read of the view-model fields
            // below.
            Intrinsics.throwUninitializedPropertyAccessException("cbRateUserViewModel");
            viewModel = null;
        }

        // Note events are routed by their value to the like, dislike, abuse or mute handler in
        // handleRateAction.
        viewModel.getNoteEvents().observe(this, (action) -> {
            handleRateAction(this, action);
        });
        viewModel = this.rateUserViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cbRateUserViewModel");
            viewModel = null;
        }

        // Every mute event leads to the same generic result toast through handleRateState.
        viewModel.getMuteEvents().observe(this, (action) -> {
            handleRateState(this, action);
        });
    }

    private final void setUpDataBinding() {
        // Inflation comes after initViewModels because the setters below read both view-model
        // fields.
        CbRateUserBinding binding = (CbRateUserBinding) DataBindingUtil.setContentView(this, R.layout.cb_radio_rate_user);
        // The lifecycle owner lets the binding follow observable values in the view models it is
        // given.
        binding.setLifecycleOwner(this);
        CbRadioViewModel radio = this.radioViewModel;
        if (radio == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cbRadioViewModel");
            radio = null;
        }

        binding.setRadioViewModel(radio);

        CbRateUserViewModel rateUser = this.rateUserViewModel;
        if (rateUser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cbRateUserViewModel");
            rateUser = null;
        }

        binding.setRateUserViewModel(rateUser);
        // uiFactory is inherited from the base activity and is passed to the binding as its theme
        // view model.
        binding.setThemeViewModel(this.uiFactory);
    }

    public final void createRadioViewModel() {
        // The provider keeps instances in this activity's ViewModelStore, so a recreated activity
        // receives the same CbRadioViewModel.
        ViewModel viewModel = (new ViewModelProvider(this, new AppViewModelFactory(this))).get(CbRadioViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "create(...)");
        this.radioViewModel = (CbRadioViewModel)viewModel;
    }

    /**
     * This model is built with new rather than through ViewModelProvider, so every onCreate makes
     * a fresh instance from the current intent.
     */
    public final void createRateUserViewModel() {
        ProviderRegistry container = ProviderRegistry.getInstance();
        String extra = this.getIntent().getStringExtra("EXTRA_USER_NAME_TO_RATE");
        String userName = extra;
        // hasRequiredExtras only checks that the keys exist; a key present with a null string
        // value still reaches this point and becomes an empty string, and the avatar id below is
        // handled the same way.
        if (extra == null) {
            userName = "";
        }

        extra = this.getIntent().getStringExtra("EXTRA_AVATAR_ID_TO_RATE");
        String avatarId = extra;
        if (extra == null) {
            avatarId = "";
        }

        this.rateUserViewModel = new CbRateUserViewModel(container, userName, avatarId);
    }

    /**
     * Formats cb_rate_result_message with the user name as its single argument, shows the text as
     * a short toast, then closes the activity.
     */
    public final void showRateResultToast(CbRateUserViewModelBase.Event action) {
        Resources resources = this.getResources();
        int messageId = R.string.cb_rate_result_message;
        Object[] formatArgs = new Object[1];
        CbRateUserViewModel viewModel = this.rateUserViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cbRateUserViewModel");
            viewModel = null;
        }

        // The current value of the user-name holder becomes the first format argument of the
        // string resource.
        formatArgs[0] = viewModel.getUserName().getValue();
        String message = resources.getString(messageId, formatArgs);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        // The toast is built on the application context rather than on this activity, which
        // finish() closes on the next line.
        Toast.makeText(this.getApplication(), message, Toast.LENGTH_SHORT).show();
        this.finish();
    }

    /**
     * Follows the same steps as showRateResultToast with cb_like_message; the dislike, abuse and
     * mute handlers below differ only in their string resource.
     */
    public final void onLikeUser() {
        Resources resources = this.getResources();
        int messageId = R.string.cb_like_message;
        Object[] formatArgs = new Object[1];
        CbRateUserViewModel viewModel = this.rateUserViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cbRateUserViewModel");
            viewModel = null;
        }

        formatArgs[0] = viewModel.getUserName().getValue();
        String message = resources.getString(messageId, formatArgs);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        Toast.makeText(this.getApplication(), message, Toast.LENGTH_SHORT).show();
        this.finish();
    }

    public final void onDislikeUser() {
        Resources resources = this.getResources();
        int messageId = R.string.cb_dislike_message;
        Object[] formatArgs = new Object[1];
        CbRateUserViewModel viewModel = this.rateUserViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cbRateUserViewModel");
            viewModel = null;
        }

        formatArgs[0] = viewModel.getUserName().getValue();
        String message = resources.getString(messageId, formatArgs);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        Toast.makeText(this.getApplication(), message, Toast.LENGTH_SHORT).show();
        this.finish();
    }

    public final void onAbuseUser() {
        Resources resources = this.getResources();
        int messageId = R.string.cb_abuse_message;
        Object[] formatArgs = new Object[1];
        CbRateUserViewModel viewModel = this.rateUserViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cbRateUserViewModel");
            viewModel = null;
        }

        formatArgs[0] = viewModel.getUserName().getValue();
        String message = resources.getString(messageId, formatArgs);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        Toast.makeText(this.getApplication(), message, Toast.LENGTH_SHORT).show();
        this.finish();
    }

    public final void onMuteUser() {
        Resources resources = this.getResources();
        int messageId = R.string.cb_mute_message;
        Object[] formatArgs = new Object[1];
        CbRateUserViewModel viewModel = this.rateUserViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cbRateUserViewModel");
            viewModel = null;
        }

        formatArgs[0] = viewModel.getUserName().getValue();
        String message = resources.getString(messageId, formatArgs);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        Toast.makeText(this.getApplication(), message, Toast.LENGTH_SHORT).show();
        this.finish();
    }

    /**
     * Only the presence of both keys is tested, not their values; init continues only when both
     * keys are present.
     */
    public final boolean hasRequiredExtras() {
        return this.getIntent().hasExtra("EXTRA_USER_NAME_TO_RATE") && this.getIntent().hasExtra("EXTRA_AVATAR_ID_TO_RATE");
    }

    @Override
    public String getSecondaryText() {
        return "CB Rate User";
    }

    @Override
    public String getPrimaryText() {
        return "/cb/rate";
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A handler result of true consumes the event. A false result, or no handler, falls
        // through to the default dispatch, and a null result makes checkNotNullExpressionValue
        // throw.
        Intrinsics.checkNotNullParameter(event, "event");
        Function<KeyEvent, Boolean> handler = this.keyEventHandler;
        if (handler != null) {
            Object result = handler.apply(event);
            Intrinsics.checkNotNullExpressionValue(result, "apply(...)");
            if ((Boolean)result) {
                return true;
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.init();
    }

    /**
     * Static bridge called by the note-event observer. It maps the four handled Event values to
     * their toast handlers, each of which finishes the activity.
     */
    public static final void handleRateAction(CbRateUserActivity this$0, CbRateUserViewModelBase.Event e) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(e, "e");
        switch (e) {
            case LIKE:
                this$0.onLikeUser();
                break;
            case DISLIKE:
                this$0.onDislikeUser();
                break;
            case ABUSE:
                this$0.onAbuseUser();
                break;
            case MUTE:
                this$0.onMuteUser();
                break;
            // Any other Event value is ignored, and the activity stays open.
            default:
                break;
        }
    }

    /**
     * Every mute event, whatever its value, ends in the generic result toast and finish().
     */
    public static final void handleRateState(CbRateUserActivity this$0, CbRateUserViewModelBase.Event e) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(e, "e");
        this$0.showRateResultToast(e);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
