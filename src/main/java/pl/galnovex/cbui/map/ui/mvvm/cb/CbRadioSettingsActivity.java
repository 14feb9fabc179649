/*
 * Builds the CB radio settings screen. It inflates the layout through data binding, obtains two
 * activity-scoped view models, and adds one row per setting: option rows for FiniteSetting and
 * checkbox rows for CheckboxSetting. Child rows are nested inside their parent group's container,
 * and the hardware button section is moved to the end. Avatar actions from the settings view model
 * either launch an external picker or camera, whose results are uploaded in onActivityResult, or
 * call remove and rotate, whose callbacks return to the UI thread to refresh the image. The view
 * model's loading flag acts as a dismissible state, cleared by back presses and after each avatar
 * update.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import pl.galnovex.core.util.activity.CoreAppCompatActivity;
import pl.galnovex.common.util.lambda.Function;

import pl.galnovex.automapa.R;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbSettingsViewModel;
import pl.galnovex.cbui.radio.settings.FiniteSetting;
import pl.galnovex.cbui.radio.settings.Setting;
import pl.galnovex.common.AppBase;

import unnamed.AppServices;
import unnamed.AppViewModelFactory;
import pl.galnovex.cbui.radio.databinding.AvatarBindingAdaptersKt;
import pl.galnovex.cbui.map.ui.mvvm.cb.model.AvatarService;
import unnamed.CheckboxRowBinding;
import unnamed.CheckboxSetting;
import unnamed.ConnectionBinder;
import unnamed.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbRadioViewModel;
import unnamed.EventHandlerFactory;
import unnamed.ExternalLaunchTracker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Logger5;
import unnamed.OptionRowBinding;
import unnamed.RadioUser;
import unnamed.SettingsBinding;
import unnamed.CbSettings;
import androidx.lifecycle.ViewModelProvider;
import unnamed.GroupItem;
import unnamed.ChildOption;

public final class CbRadioSettingsActivity extends CoreAppCompatActivity {
    public static final Companion COMPANION = new Companion(null);
    /**
     * Every logging call below checks this field for null before using it.
     */
    public static final Logger5 LOG = null;
    /**
     * Null until the first onResume; while null, dispatchKeyEvent uses only the default dispatch.
     */
    public Function<KeyEvent, Boolean> keyEventHandler;
    public CbSettingsViewModel avatarViewModel;
    public SettingsBinding binding;
    public CbRadioViewModel eventsViewModel;
    /**
     * Created with the activity and bound to permission results in bindViewModels;
     * onRequestPermissionsResult offers every result to it before the superclass.
     */
    public final EventHandlerFactory.Handler permissionHandler = EventHandlerFactory.getInstance().create(this);
    /**
     * Maps each group setting to the container inside its row that receives child rows. A child
     * can only find its parent here if the parent was added earlier in the settings iteration.
     */
    public final Map<GroupItem, ViewGroup> optionContainers = new LinkedHashMap();

    @Override
    @SuppressLint({"MissingSuperCall"})
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate is not called here; initDelegate is called instead, hence the
        // MissingSuperCall suppression.
        super.initDelegate(savedInstanceState, false, false);
        initialize(savedInstanceState);
        // A non-null bundle means the activity is being recreated, so the client is started only
        // on a fresh launch.
        if (savedInstanceState == null) {
            AppServices.get().startClient();
        }
    }

    private void initialize(Bundle savedInstanceState) {
        this.binding = (SettingsBinding) DataBindingUtil.setContentView(this, R.layout.cb_radio_settings);
        // View models must exist before bindBinding and bindViewModels, because both read these
        // fields.
        initViewModels();
        SettingsBinding settingsBinding = this.binding;
        Intrinsics.checkNotNull(settingsBinding);
        bindBinding(settingsBinding);
        bindViewModels();
    }

    private void initViewModels() {
        // Both providers are scoped to this activity, so recreation returns the same view model
        // instances and their state, such as the temp avatar file.
        this.eventsViewModel = new ViewModelProvider(this, new AppViewModelFactory(this)).get(CbRadioViewModel.class);
        this.avatarViewModel = new ViewModelProvider(this, new AppViewModelFactory(this)).get(CbSettingsViewModel.class);
    }

    private void bindViewModels() {
        this.permissionHandler.bind(this.eventsViewModel.getPermissionResult());
        ConnectionBinder.Companion.bind(this, this.avatarViewModel, this).addSource(this.avatarViewModel.getErrors());
        // Every photo action emitted while the activity is at least started goes to
        // handleAvatarAction; a null action is ignored there.
        this.avatarViewModel.getPhotoAction().observe(this, action -> onAvatarAction(this, action));
        observeKeyCapture();
    }

    public final void bindBinding(SettingsBinding binding) {
        binding.setActivity(this);
        binding.setViewModel(this.eventsViewModel);
        binding.setAvatarViewModel(this.avatarViewModel);
        binding.setLifecycleOwner(this);
        // Settings that are neither FiniteSetting nor CheckboxSetting get no row. Iteration order
        // decides row order and whether parents precede children.
        Iterable<Setting<?>> settings = CbSettings.get().getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "settings(...)");
        for (Setting<?> setting : settings) {
            if (setting instanceof FiniteSetting) {
                Intrinsics.checkNotNull(setting);
                addOptionRow(binding, (FiniteSetting<?>) setting);
            } else if (setting instanceof CheckboxSetting) {
                Intrinsics.checkNotNull(setting);
                addCheckboxRow(binding, (CheckboxSetting) setting);
            }
        }
        // Runs after all rows are added, so the hardware button section ends up after them.
        moveHardwareButtonLayout(binding);
    }

    // Re-adds the hardware button section so that it ends up below all settings rows.
    public final void moveHardwareButtonLayout(SettingsBinding binding) {
        ConstraintLayout root = (ConstraintLayout) binding.hardwareButton.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "hardwareButtonLayout");
        binding.rootContainer.removeView(root);
        binding.rootContainer.addView(root);
    }

    public final void addOptionRow(SettingsBinding binding, FiniteSetting<?> item) {
        OptionRowBinding row = OptionRowBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(row, "inflate(...)");
        row.setActivity(this);
        row.setLifecycleOwner(this);
        row.setItem(item);
        // A group row's visibility follows its children source through the observer wrapper. Any
        // other row is hidden once and never updated.
        if (item instanceof GroupItem) {
            ((Map) this.optionContainers).put(item, row.optionsContainer);
            ((GroupItem) item).getChildren().observe(this, new CbRadioSettingsActivity$ObserverFunctionWrapper(new CbRadioSettingsActivity$OptionVisibilityCallback(row)));
        } else {
            row.setRowVisible(false);
        }
        // Only ChildOption items can have a parent; the others go straight into the root
        // container.
        GroupItem parent = item instanceof ChildOption ? ((ChildOption) item).getParent() : null;
        if (parent != null) {
            ViewGroup parentContainer = this.optionContainers.get(parent);
            // Throws NullPointerException when the parent was not added before this child, for
            // example when it appears later in the settings or is neither setting type.
            Intrinsics.checkNotNull(parentContainer);
            parentContainer.addView(row.getRoot());
        } else {
            binding.rootContainer.addView(row.getRoot());
        }
    }

    public final void addCheckboxRow(SettingsBinding binding, CheckboxSetting item) {
        CheckboxRowBinding row = CheckboxRowBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(row, "inflate(...)");
        row.setActivity(this);
        row.setLifecycleOwner(this);
        row.setItem(item);
        // Checkbox rows share optionContainers with option rows, so a child of either kind can
        // nest under a group of the other kind.
        if (item instanceof GroupItem) {
            ((Map) this.optionContainers).put(item, row.optionsContainer);
            ((GroupItem) item).getChildren().observe(this, new CbRadioSettingsActivity$ObserverFunctionWrapper(new CbRadioSettingsActivity$CheckboxVisibilityCallback(row)));
        } else {
            row.setRowVisible(false);
        }
        GroupItem parent = item instanceof ChildOption ? ((ChildOption) item).getParent() : null;
        if (parent != null) {
            ViewGroup parentContainer = this.optionContainers.get(parent);
            // Same rule as for option rows: the parent's row must already exist.
            Intrinsics.checkNotNull(parentContainer);
            parentContainer.addView(row.getRoot());
        } else {
            binding.rootContainer.addView(row.getRoot());
        }
    }

    public final void handleAvatarAction(CbSettingsViewModel.PhotoAction action) {
        // Null actions are ignored.
        if (action == null) {
            return;
        }
        RadioUser user = this.avatarViewModel.getCurrentUser().getValue();
        // Every action needs a current user with an avatar id; otherwise only a warning is logged.
        if (user != null && user.getAvatarId() != null) {
            AvatarService service = (AvatarService) this.avatarViewModel.getAvatarService().getValue();
            if (service == null) {
                Logger5 logger2 = LOG;
                if (logger2 != null) {
                    logger2.warn("no avatar service");
                }
                return;
            }
            switch (action) {
                case CHOOSE_PHOTO:
                    chooseAvatarPhoto(user, service);
                    return;
                case TAKE_PHOTO:
                    takeAvatarPhoto(user, service);
                    return;
                case SHOW_EDITOR:
                    showAvatarEditor(user, service);
                    return;
                case REMOVE_PHOTO:
                    removeAvatar(user, service);
                    return;
                // TURN_PHOTO goes to uploadAvatar, which asks the view model to rotate the avatar.
                case TURN_PHOTO:
                    uploadAvatar(user, service);
                    return;
                default:
                    return;
            }
        } else {
            Logger5 logger2 = LOG;
            if (logger2 != null) {
                logger2.warn("no user or avatar id %s", user);
            }
        }
    }

    public final boolean consumeDismissRequest() {
        Boolean dismissRequest = this.avatarViewModel.getLoading().getValue();
        // A null loading value counts as false, so the method returns false and changes nothing.
        // When loading is true, it is cleared and true is returned so the caller treats the
        // request as handled.
        boolean z = dismissRequest != null && dismissRequest.booleanValue();
        if (z) {
            this.avatarViewModel.onHideLoading();
        }
        return z;
    }

    public final void chooseAvatarPhoto(RadioUser user, AvatarService avatarService) {
        // Marks an external launch; the matching onReturn is called in onActivityResult. Here it
        // is called even when avatarId is null and nothing is launched.
        ExternalLaunchTracker.getInstance().onLaunch();
        String avatarId = user.getAvatarId();
        if (avatarId != null) {
            Logger5 logger2 = LOG;
            if (logger2 != null) {
                logger2.debug("chooseAvatarPhoto: %s", avatarId);
            }
            // Request code 2 selects the picked-image branch in onActivityResult.
            startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
        }
    }

    public final void takeAvatarPhoto(RadioUser user, AvatarService avatarService) {
        String avatarId = user.getAvatarId();
        if (avatarId != null) {
            // Null when no camera app resolves or the temp file cannot be created; in that case
            // nothing is launched and no launch is tracked.
            Intent photoIntent = createTakePhotoIntent(avatarId);
            if (photoIntent != null) {
                ExternalLaunchTracker.getInstance().onLaunch();
                // Request code 1 selects the captured-photo branch in onActivityResult.
                startActivityForResult(photoIntent, 1);
            }
        }
    }

    public final Intent createTakePhotoIntent(String avatarId) {
        Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        Intent intent = null;
        // Checks that some installed activity can handle image capture before any temp file is
        // created.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            Logger5 logger2 = LOG;
            if (logger2 != null) {
                logger2.debug("takeAvatarPhoto: %s", avatarId);
            }
            // Creating the file also stores it in the view model, which is where onActivityResult
            // later reads it back.
            File photoFile = createTempPhotoFile();
            if (photoFile != null) {
                intent = attachPhotoUri(takePictureIntent, photoFile);
            }
        }
        return intent;
    }

    public final File createTempPhotoFile() {
        File photoDir = new File(getCacheDir(), "temp");
        // A failed mkdirs is only logged; createTempFile then fails with IOException and the
        // method returns null.
        if (!photoDir.exists() && !photoDir.mkdirs()) {
            Logger5 logger2 = LOG;
            if (logger2 != null) {
                logger2.warn("Unable to create temp photo dir: %s", photoDir.getAbsolutePath());
            }
        }
        File tempFile = null;
        try {
            // Produces a unique name starting with avatar_temp and ending in .jpg, and stores it
            // in the view model only when creation succeeds.
            tempFile = File.createTempFile("avatar_temp", ".jpg", photoDir);
            this.avatarViewModel.setAvatarFile(tempFile);
        } catch (IOException e) {
            Logger5 logger22 = LOG;
            if (logger22 != null) {
                logger22.error(e, "IO error");
            }
        }
        return tempFile;
    }

    public final void showAvatarEditor(RadioUser user, AvatarService avatarService) {
        String avatarId = user.getAvatarId();
        if (avatarId != null) {
            // The editor action only sets loading; the next back press or avatar update clears it
            // through consumeDismissRequest.
            this.avatarViewModel.setLoading(true);
            Logger5 logger2 = LOG;
            if (logger2 != null) {
                logger2.debug("edit avatar: %s", avatarId);
            }
        }
    }

    public final void removeAvatar(RadioUser user, AvatarService avatarService) {
        // The analytics event is logged before the view model null check, so it is recorded even
        // if no removal is requested.
        AppBase.getAppComponent().getAnalytics().generalLog("CbAvatarRemove", new Bundle());
        CbSettingsViewModel avatarViewModel2 = this.avatarViewModel;
        if (avatarViewModel2 != null) {
            // The success and failure lambdas both use runOnUiThread, so the view model may call
            // them from any thread.
            avatarViewModel2.removeAvatar(() -> onRemoveSuccess(this, user, avatarService), (callback, error) -> onRemoveFailure(this, user, avatarService, callback, error));
        }
    }

    public final void uploadAvatar(RadioUser user, AvatarService avatarService) {
        AppBase.getAppComponent().getAnalytics().generalLog("CbAvatarTurn", new Bundle());
        CbSettingsViewModel avatarViewModel2 = this.avatarViewModel;
        if (avatarViewModel2 != null) {
            // The first argument passed to rotateAvatar is always true here.
            avatarViewModel2.rotateAvatar(true, () -> onUploadSuccess(this, user, avatarService), (callback, error) -> onUploadFailure(this, user, avatarService, callback, error));
        }
    }

    public final void showAvatar(RadioUser user, AvatarService avatarService) {
        // Upload and removal callbacks can arrive after the activity finishes, so the view is not
        // touched once the activity is finishing or destroyed.
        if (!isActivityGone()) {
            SettingsBinding settingsBinding = this.binding;
            Intrinsics.checkNotNull(settingsBinding);
            AppCompatImageView avatarImage = settingsBinding.avatarImage;
            Intrinsics.checkNotNullExpressionValue(avatarImage, "avatar");
            avatarImage.setTag(R.id.avatarTag, (Object) null);
            // Any loading state is cleared before the avatar is reloaded from the service.
            consumeDismissRequest();
            AvatarBindingAdaptersKt.loadAvatar(avatarImage, user.getAvatarId(), avatarService, Boolean.TRUE);
        }
    }

    public final boolean isActivityGone() {
        if (isDestroyed()) {
            return true;
        }
        return isFinishing();
    }

    public final void setAvatarBitmap(Bitmap bitmap) {
        // The same gone check applies as in showAvatar, because the bitmap arrives through an
        // upload callback.
        if (!isActivityGone()) {
            SettingsBinding settingsBinding = this.binding;
            Intrinsics.checkNotNull(settingsBinding);
            settingsBinding.avatarImage.setImageBitmap(bitmap);
            consumeDismissRequest();
        }
    }

    public final Intent attachPhotoUri(Intent takePictureIntent, File photoFile) {
        Uri photoURI = getFileUri(photoFile);
        // The "output" extra tells the camera app to write the full image to this content URI
        // instead of returning a thumbnail.
        takePictureIntent.putExtra("output", photoURI);
        // Only API 21 and lower take this branch; newer versions return the intent as it is.
        if (Build.VERSION.SDK_INT <= 21) {
            return attachClipData(takePictureIntent, photoURI);
        }
        return takePictureIntent;
    }

    public final Uri getFileUri(File file) {
        // FileProvider needs the authority to match a provider declared for this package; a file
        // outside its configured paths makes getUriForFile throw IllegalArgumentException.
        Uri uriForFile = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file.getAbsoluteFile());
        Intrinsics.checkNotNullExpressionValue(uriForFile, "getUriForFile(...)");
        return uriForFile;
    }

    // Older platforms need the clip data and grant flags to let the camera app write to the URI.
    public final Intent attachClipData(Intent takePictureIntent, Uri photoURI) {
        takePictureIntent.setClipData(ClipData.newRawUri("", photoURI));
        // 3 combines FLAG_GRANT_READ_URI_PERMISSION (1) and FLAG_GRANT_WRITE_URI_PERMISSION (2).
        takePictureIntent.addFlags(3);
        return takePictureIntent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri uri;
        super.onActivityResult(requestCode, resultCode, intent);
        // Called for every result, including cancelled ones and unrelated request codes, to pair
        // with the onLaunch before each external launch.
        ExternalLaunchTracker.getInstance().onReturn();
        // -1 is RESULT_OK; cancelled or failed results are ignored apart from the tracker.
        if (resultCode == -1) {
            Logger5 logger2 = LOG;
            if (logger2 != null) {
                logger2.debug("selected[%d] : %s", requestCode, intent);
            }
            if (requestCode == 1) {
                File file = (File) this.avatarViewModel.getAvatarFile().getValue();
                if (file != null) {
                    if (logger2 != null) {
                        // Size in kilobytes, for example 153600 bytes / 1024 = 150.0kB.
                        logger2.debug("avatar file %.1fkB %s", Double.valueOf(((double) file.length()) / 1024.0d), file.getAbsolutePath());
                    }
                    try {
                        // 1048576 is a 1 MiB buffer. The stream goes to the view model and is not
                        // closed here, and no failure callback is passed.
                        this.avatarViewModel.uploadAvatar(new BufferedInputStream(new FileInputStream(file), 1048576), bitmap -> onTakenPhotoLoaded(this, bitmap), null);
                    } catch (FileNotFoundException e) {
                        Logger5 logger22 = LOG;
                        if (logger22 != null) {
                            logger22.error(e, "error opening temporary avatar file %s", file.getAbsolutePath());
                        }
                    }
                }
            } else if (requestCode == 2) {
                if (intent != null) {
                    // The picker may return no intent, which yields a null URI and skips the
                    // upload.
                    uri = intent.getData();
                } else {
                    uri = null;
                }
                if (logger2 != null) {
                    logger2.debug("picture %s", uri);
                }
                if (uri != null) {
                    try {
                        // openInputStream can return null or throw FileNotFoundException; both
                        // cases skip the upload.
                        InputStream is = getContentResolver().openInputStream(uri);
                        if (is != null) {
                            this.avatarViewModel.uploadAvatar(new BufferedInputStream(is, 1048576), bitmap -> onPickedPhotoLoaded(this, bitmap), null);
                        }
                    } catch (FileNotFoundException e2) {
                        Logger5 logger23 = LOG;
                        if (logger23 != null) {
                            logger23.error(e2, "error opening selected avatar file %s", uri);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // The handler returns true when it handled the request code; otherwise the superclass
        // processes it.
        if (!this.permissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        // When loading is shown, the first back press only clears it; the next one does the normal
        // back navigation.
        if (!consumeDismissRequest()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new handler is created on every resume, replacing the previous one.
        this.keyEventHandler = AppServices.get().createKeyHandler(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Function<KeyEvent, Boolean> function = this.keyEventHandler;
        if (function == null) {
            if (!super.dispatchKeyEvent(event)) {
                return false;
            }
            return true;
        } else if (((Boolean) function.apply(event)).booleanValue()) {
            return true;
        } else {
            if (!super.dispatchKeyEvent(event)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public String getSecondaryText() {
        return "CB Settings";
    }

    @Override
    public String getPrimaryText() {
        return "/cb/settings";
    }

    public static final void onAvatarAction(CbRadioSettingsActivity activity, CbSettingsViewModel.PhotoAction action) {
        activity.handleAvatarAction(action);
    }

    public static final void onUploadSuccess(CbRadioSettingsActivity activity, RadioUser user, AvatarService avatarService) {
        // runOnUiThread runs the lambda at once when already on the UI thread; otherwise it posts
        // it there.
        activity.runOnUiThread(() -> showUploadedAvatar(activity, user, avatarService));
    }

    public static final void showUploadedAvatar(CbRadioSettingsActivity activity, RadioUser user, AvatarService avatarService) {
        activity.showAvatar(user, avatarService);
    }

    public static final void onUploadFailure(CbRadioSettingsActivity activity, RadioUser user, AvatarService avatarService, AvatarService.Error callback, Throwable error) {
        // Failure details go to handleAvatarError on the UI thread.
        activity.runOnUiThread(() -> handleUploadError(activity, callback, error, user, avatarService));
    }

    public static final void handleUploadError(CbRadioSettingsActivity activity, AvatarService.Error callback, Throwable error, RadioUser user, AvatarService avatarService) {
        activity.handleAvatarError(callback, error, user, avatarService);
    }

    public static final void onRemoveSuccess(CbRadioSettingsActivity activity, RadioUser user, AvatarService avatarService) {
        // After a successful removal, the avatar is reloaded through the same showAvatar path as
        // after a rotation.
        activity.runOnUiThread(() -> showAvatarAfterRemove(activity, user, avatarService));
    }

    public static final void showAvatarAfterRemove(CbRadioSettingsActivity activity, RadioUser user, AvatarService avatarService) {
        activity.showAvatar(user, avatarService);
    }

    public static final void onRemoveFailure(CbRadioSettingsActivity activity, RadioUser user, AvatarService avatarService, AvatarService.Error callback, Throwable error) {
        activity.runOnUiThread(() -> handleRemoveError(activity, callback, error, user, avatarService));
    }

    public static final void handleRemoveError(CbRadioSettingsActivity activity, AvatarService.Error callback, Throwable error, RadioUser user, AvatarService avatarService) {
        activity.handleAvatarError(callback, error, user, avatarService);
    }

    public static final void onTakenPhotoLoaded(CbRadioSettingsActivity activity, Bitmap bitmap) {
        // Both upload results, from the camera and from the picker, set the returned bitmap
        // directly.
        activity.setAvatarBitmap(bitmap);
    }

    public static final void onPickedPhotoLoaded(CbRadioSettingsActivity activity, Bitmap bitmap) {
        activity.setAvatarBitmap(bitmap);
    }

    /**
     * The error and callback arguments are not inspected; the only response is clearing loading
     * when the activity is still alive.
     */
    public final void handleAvatarError(AvatarService.Error callback, Throwable error, RadioUser user, AvatarService avatarService) {
        if (!isActivityGone()) {
            consumeDismissRequest();
        }
    }

    public final void observeKeyCapture() {
        // Every emission opens the key capture screen, whatever the Boolean value, even false or
        // null.
        this.avatarViewModel.getKeyCaptureRequests().observe(this, show -> openKeyCapture(this, show));
    }

    public static final void openKeyCapture(CbRadioSettingsActivity activity, Boolean show) {
        Intent intent = new Intent(activity, SettingsKeyCaptureActivity.class);
        // The capture screen receives the preference key where the captured key is stored and a
        // localized title.
        intent.putExtra("SharedPreferencesKey", AppServices.get().getRecordKeyPreference());
        intent.putExtra("SettingsKeyCaptureTitle", activity.getString(R.string.key_capture_title));
        activity.startActivity(intent);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }
}
