/*
 * Serves the avatar settings screen. It relays the screen's photo choices and key-capture requests
 * as one-shot values, mirrors the store's avatar service and current user, and runs avatar upload,
 * removal and rotation against the latest mirrored pair. An upload passes the stream to
 * AsyncTasks, where scaleAndUpload decodes, adjusts, scales and sends the image, and notifyResult
 * turns a null bitmap into the error callback. Removal and rotation use the service's async calls,
 * whose failures reach both the caller's callback and the errors field. Upload, removal and
 * rotation all need the user's avatar id, so the user stream must have emitted first.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import pl.galnovex.core.mvvm.SchedulersViewModel;
import pl.galnovex.common.util.lambda.Consumer;
import pl.galnovex.common.util.lambda.DConsumer;

import unnamed.ProviderRegistry;
import unnamed.AsyncTasks;
import pl.galnovex.cbui.map.ui.mvvm.cb.model.AvatarService;
import unnamed.BitmapUtils;
import unnamed.CbRepository;
import unnamed.Event;
import unnamed.ImageInfo;
import unnamed.ClassTag;
import unnamed.RadioUser;
import unnamed.SingleLiveEvent;
import androidx.lifecycle.MutableLiveData;

public class CbSettingsViewModel extends SchedulersViewModel
{
    private static final String TAG = ClassTag.of(CbSettingsViewModel.class);
    /**
     * Values the on* methods write into photoAction, one per screen choice.
     */
    public enum PhotoAction
    {
        SHOW_EDITOR,
        TAKE_PHOTO,
        CHOOSE_PHOTO,
        REMOVE_PHOTO,
        TURN_PHOTO
    }

    private final CbRepository settingsRepository;

    private final SingleLiveEvent<PhotoAction> photoAction;
    private final SingleLiveEvent<Boolean> keyCaptureRequests = new SingleLiveEvent<>();
    /**
     * Error texts from removal or rotation failures, each wrapped in an Event.
     */
    private final MutableLiveData<Event<String>> errors = new MutableLiveData<>();

    /**
     * The user's name wrapped in an Event; it is filled only when loadAvatarName is called.
     */
    private final MutableLiveData<Event<String>> avatarName;
    private final MutableLiveData<Boolean> loading;
    private final MutableLiveData<AvatarService> avatarService;
    private final MutableLiveData<RadioUser> currentUser;
    private final MutableLiveData<File> avatarFile;

    public CbSettingsViewModel(final ProviderRegistry appSchedulers)
    {
        super(appSchedulers);

        this.settingsRepository = CbRepository.getInstance();

        this.photoAction = new SingleLiveEvent<>();
        this.avatarName = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        this.avatarService = new MutableLiveData<>();
        this.currentUser = new MutableLiveData<>();
        this.avatarFile = new MutableLiveData<>();

        // Both mirrors are read by the avatar actions and loadAvatarName. Until they emit, those
        // actions report an error or do nothing.
        addSubscription(settingsRepository.store().avatarService()
                                          .subscribeOn(appSchedulers.getSecondaryProvider())
                                          .observeOn(appSchedulers.getPrimaryProvider())
                                          .doOnNext(avatarService::setValue)
                                          .subscribe());

        addSubscription(settingsRepository.store().user()
                                          .subscribeOn(appSchedulers.getSecondaryProvider())
                                          .observeOn(appSchedulers.getPrimaryProvider())
                                          .doOnNext(currentUser::setValue)
                                          .subscribe());
    }

    public void onShowEditor()
    {
        photoAction.setValue(PhotoAction.SHOW_EDITOR);
    }

    public void onTakePhoto()
    {
        photoAction.setValue(PhotoAction.TAKE_PHOTO);
    }

    public void onChoosePhoto()
    {
        photoAction.setValue(PhotoAction.CHOOSE_PHOTO);
    }

    public void onRemovePhoto()
    {
        photoAction.setValue(PhotoAction.REMOVE_PHOTO);
    }

    public void onTurnPhoto()
    {
        photoAction.setValue(PhotoAction.TURN_PHOTO);
    }

    /** Asks the screen to capture the hardware key that starts recording. */
    public void onCaptureKey()
    {
        keyCaptureRequests.setValue(true);
    }

    public void onHideLoading()
    {
        setLoading(false);
    }

    public void setLoading(final boolean show)
    {
        loading.setValue(show);
    }

    public void setAvatarFile(final File avatarFile)
    {
        this.avatarFile.setValue(avatarFile);
    }

    /**
     * A null stream throws at once. A missing service, user or avatar id is reported through
     * onError, if given, and returns without starting work. The checks run in that order, so a
     * missing service is reported before a missing user.
     */
    public void uploadAvatar(final InputStream imageStream,
                             final Consumer<Bitmap> onSuccess,
                             final Consumer<String> onError)
    {
        if (imageStream == null)
        {
            throw new NullPointerException("null stream");
        }

        final AvatarService service = getAvatarService().getValue();
        final RadioUser user = getCurrentUser().getValue();
        if (service == null)
        {
            if (onError != null)
            {
                onError.accept("null avatarService");
            }
            return;
        }
        if (user == null || user.getAvatarId() == null)
        {
            if (onError != null)
            {
                onError.accept("null user or no user avatar");
            }
            return;
        }

        // scaleAndUpload receives the stream as the first element of an array, and its bitmap, or
        // null, is handed to notifyResult.
        AsyncTasks.executeOnPool((transform) -> scaleAndUpload(service, user, transform),
                           (avatar) -> notifyResult(onSuccess, onError, avatar),
                           imageStream);
    }

    /**
     * Returns the processed bitmap only when the service reports that the upload succeeded. A
     * missing stream, an IOException or a failed upload all give null, which notifyResult reports
     * as one generic error.
     */
    private static Bitmap scaleAndUpload(final AvatarService service,
                                         final RadioUser user,
                                         final InputStream[] transform)
    {
        try
        {
            final InputStream stream = (transform != null && transform.length >= 1) ? transform[0]
                                                                                      : null;
            if (stream == null)
            {
                return null;
            }

            final Pair<Bitmap, ImageInfo> bitmapWithInfo = BitmapUtils.decode(stream);
            final Bitmap decoded = bitmapWithInfo.first;
            final ImageInfo info = bitmapWithInfo.second;

            final Bitmap bitmap = BitmapUtils.apply(decoded, info);
            // Both sides are fixed at 400, so a non-square image is stretched rather than cropped,
            // and the service always receives a 400 by 400 bitmap.
            final Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 400, 400, true);

            if (service.uploadAvatar(scaled, user.getAvatarId()))
            {
                return BitmapUtils.process(scaled);
            }
        }
        catch (final IOException ignored)
        {
        }
        return null;
    }

    /**
     * A result with no success callback, or a null result with no error callback, produces no call
     * at all.
     */
    private static void notifyResult(final Consumer<Bitmap> onSuccess,
                                     final Consumer<String> onError,
                                     final Bitmap result)
    {
        if (result != null && onSuccess != null)
        {
            onSuccess.accept(result);
        }
        else if (result == null && onError != null)
        {
            onError.accept("Error sending image");
        }
    }

    public void showDialog(final String message,
                           final Runnable accept,
                           final Runnable reject)
    {
        settingsRepository.dialogs()
                          .show(message, accept, reject);
    }

    /**
     * A missing user or name yields an empty name. A new Event is set on every call, even when the
     * name is unchanged.
     */
    public void loadAvatarName()
    {
        final RadioUser user = getCurrentUser().getValue();
        final String name = user == null || user.getName() == null
                            ? ""
                            : user.getName();

        avatarName.setValue(new Event<>(name));
    }

    public LiveData<Event<String>> getAvatarName()
    {
        return avatarName;
    }

    public SingleLiveEvent<PhotoAction> getPhotoAction()
    {
        return photoAction;
    }

    public LiveData<Boolean> getLoading()
    {
        return loading;
    }

    /**
     * Returns the mutable field, so callers can also set the service directly.
     */
    public MutableLiveData<AvatarService> getAvatarService()
    {
        return avatarService;
    }

    public LiveData<RadioUser> getCurrentUser()
    {
        return currentUser;
    }

    public LiveData<File> getAvatarFile()
    {
        return avatarFile;
    }

    /** Removes the user's avatar; a failure is also told through getErrors. */
    public void removeAvatar(final Runnable onSuccess,
                             final DConsumer<AvatarService.Error, Throwable> onError)
    {
        final AvatarService service = getAvatarService().getValue();
        final RadioUser user = getCurrentUser().getValue();
        // When the service, user or avatar id is missing, nothing happens and neither callback
        // runs.
        if (service != null && user != null && user.getAvatarId() != null)
        {
            service.submitRemoveAvatar_async(user.getAvatarId(), onSuccess, (error, e) -> onAvatarError(onError, error, e));
        }
    }

    /** Turns the user's avatar a quarter; a failure is also told through getErrors. */
    public void rotateAvatar(final boolean clockwise,
                             final Runnable onSuccess,
                             final DConsumer<AvatarService.Error, Throwable> onError)
    {
        final AvatarService service = getAvatarService().getValue();
        final RadioUser user = getCurrentUser().getValue();
        if (service != null && user != null && user.getAvatarId() != null)
        {
            // clockwise chooses the direction. Failures route through onAvatarError as for
            // removal, and a missing service, user or id again does nothing.
            service.submitRotateAvatar_async(user.getAvatarId(), clockwise, onSuccess, (error, e) -> onAvatarError(onError, error, e));
        }
    }

    /**
     * postValue, unlike setValue, may be called from any thread, so this works whichever thread
     * the service calls back on. onError is invoked without a null check, so callers must pass
     * one.
     */
    private void onAvatarError(final DConsumer<AvatarService.Error, Throwable> onError,
                               final AvatarService.Error error,
                               final Throwable e)
    {
        errors.postValue(new Event<>(String.valueOf(error)));
        onError.accept(error, e);
    }

    public SingleLiveEvent<Boolean> getKeyCaptureRequests()
    {
        return keyCaptureRequests;
    }

    public LiveData<Event<String>> getErrors()
    {
        return errors;
    }
}
