/*
 * Mirrors the radio repository's store streams into LiveData for a screen and forwards the
 * screen's actions to the repository's player, queue, recorder and notifications. Each store
 * stream is subscribed once in the constructor, and its values are written on the primary
 * provider. Some writes are followed by helpers that derive further fields: stopped, playing,
 * buffering, queue size, dialog texts, the title, the error text and the notification option
 * texts. Several helpers read the latest value of another field, so a derived field follows
 * whichever of its inputs emitted last. The context is held weakly, and actions that need it do
 * nothing once it is gone.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel;

import androidx.lifecycle.LiveData;
import android.content.Context;

import com.google.common.base.Objects;
import com.google.common.base.Strings;

import java.lang.ref.WeakReference;
import java.util.Map;

import pl.galnovex.cbui.radio.persistent.notifications.model.Acceptable;
import pl.galnovex.cbui.radio.persistent.notifications.model.Notification;
import pl.galnovex.cbui.radio.persistent.notifications.model.Rejectable;
import pl.galnovex.core.mvvm.SchedulersViewModel;

import unnamed.AcceptData;
import unnamed.AppContextProvider;
import unnamed.ProviderRegistry;
import unnamed.RadioSettings;
import pl.galnovex.cbui.map.ui.mvvm.cb.model.AvatarService;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import unnamed.CbRepository;
import unnamed.CbState;
import unnamed.RadioChannel;
import com.google.common.collect.ImmutableList;
import unnamed.Event;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableMap;
import unnamed.RadioUser;
import androidx.lifecycle.MutableLiveData;

public class CbRadioViewModel extends SchedulersViewModel
{
    /**
     * One-shot event carrying the permissions the screen must request; onRecordClick sets it when
     * transmitting is not allowed.
     */
    private final MutableLiveData<Event<ImmutableSet<String>>> permissionResult = new MutableLiveData<>();

    private final MutableLiveData<Boolean> recording = new MutableLiveData<>();
    private final MutableLiveData<CbState> state = new MutableLiveData<>();
    private final MutableLiveData<Integer> queueSize = new MutableLiveData<>();
    private final MutableLiveData<String> selectedId = new MutableLiveData<>();

    private final MutableLiveData<Boolean> stopped = new MutableLiveData<>();
    private final MutableLiveData<Boolean> playing = new MutableLiveData<>();
    private final MutableLiveData<RadioChannel> playlist = new MutableLiveData<>();
    private final MutableLiveData<ImmutableList<CbState>> stationList = new MutableLiveData<>();
    private final MutableLiveData<Float> progress = new MutableLiveData<>();
    private final MutableLiveData<Boolean> playerState = new MutableLiveData<>();
    private final MutableLiveData<Integer> volume = new MutableLiveData<>();
    private final MutableLiveData<Integer> maxVolume = new MutableLiveData<>();

    private final MutableLiveData<String> title = new MutableLiveData<>();
    private final MutableLiveData<RadioUser> serviceInfo = new MutableLiveData<>();
    private final MutableLiveData<String> subtitle = new MutableLiveData<>();
    private final MutableLiveData<String> errorText = new MutableLiveData<>();
    private final MutableLiveData<Boolean> buffering = new MutableLiveData<>();

    private final MutableLiveData<RadioUser> userInfo = new MutableLiveData<>();
    private final MutableLiveData<AvatarService> avatar = new MutableLiveData<>();
    private final MutableLiveData<Integer> unreadCount = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<CbState> lastEvent = new MutableLiveData<>();
    private final MutableLiveData<String> dialogTitle = new MutableLiveData<>();
    private final MutableLiveData<String> dialogMessage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> dialogVisible = new MutableLiveData<>();

    private final MutableLiveData<Integer> notificationCount = new MutableLiveData<>();
    private final MutableLiveData<Notification> currentNotification = new MutableLiveData<>();
    private final MutableLiveData<String> rejectText = new MutableLiveData<>();
    private final MutableLiveData<String> acceptText = new MutableLiveData<>();
    /**
     * Accept options of the current notification, keyed by AcceptData. The map is rebuilt from
     * defaults on each notification, can be replaced through setAcceptData, and is sent by
     * onAcceptNotification.
     */
    private final MutableLiveData<Map<AcceptData, Object>> acceptData = new MutableLiveData<>();

    private final CbRepository repository;
    /**
     * Held weakly so the view model does not keep the context alive. onStart, onStop,
     * onStartService and startPlayback check for null and skip the repository call once it has
     * been cleared.
     */
    private final WeakReference<Context> appContext;


    public CbRadioViewModel(final ProviderRegistry appSchedulers,
                            final Context appContext)
    {
        super(appSchedulers);

        this.appContext = new WeakReference<>(appContext);

        repository = CbRepository.getInstance();

        // Seeds the text, map, flag and count fields with defined values, so observers and readers
        // such as updateTitle and updateVolume see no null before any stream emits.
        rejectText.setValue("");
        acceptText.setValue("");
        acceptData.setValue(ImmutableMap.of());
        loading.setValue(false);
        selectedId.setValue(null);

        title.setValue("");
        queueSize.setValue(0);

        // Every subscription below follows one pattern: upstream work runs on the secondary
        // provider, and the doOnNext steps run on the primary provider. Because LiveData.setValue
        // may only be called on the main thread, the primary provider has to be that thread.
        addSubscription(repository.store().recording()
                                  .subscribeOn(appSchedulers.getSecondaryProvider())
                                  .observeOn(appSchedulers.getPrimaryProvider())
                                  .doOnNext(recording::setValue)
                                  .subscribe());

        // The raw state is stored first because the helpers after it run in order. updateSelection
        // computes buffering from this state and the current subtitle, mirroring updateErrorText
        // on the subtitle stream, so buffering stays right whichever stream emitted last.
        addSubscription(repository.store().state()
                                  .subscribeOn(appSchedulers.getSecondaryProvider())
                                  .observeOn(appSchedulers.getPrimaryProvider())
                                  .doOnNext(state::setValue)
                                  .doOnNext(this::setPufState)
                                  .doOnNext(this::setImportState)
                                  .doOnNext(this::updateSelection)
                                  .subscribe());

        // Each event is kept in lastEvent and then turned into dialog texts by showError, so every
        // emitted object must carry valid title and message resources.
        addSubscription(repository.store().event()
                                  .subscribeOn(appSchedulers.getSecondaryProvider())
                                  .observeOn(appSchedulers.getPrimaryProvider())
                                  .doOnNext(lastEvent::setValue)
                                  .doOnNext(this::showError)
                                  .subscribe());

        addSubscription(repository.store().channel()
                                  .subscribeOn(appSchedulers.getSecondaryProvider())
                                  .observeOn(appSchedulers.getPrimaryProvider())
                                  .doOnNext(playlist::setValue)
                                  .subscribe());

        addSubscription(repository.store().stateList()
                                  .subscribeOn(appSchedulers.getSecondaryProvider())
                                  .observeOn(appSchedulers.getPrimaryProvider())
                                  .doOnNext(stationList::setValue)
                                  .subscribe());

        addSubscription(repository.store().progress()
                                  .subscribeOn(appSchedulers.getSecondaryProvider())
                                  .observeOn(appSchedulers.getPrimaryProvider())
                                  .doOnNext(progress::setValue)
                                  .subscribe());

        // A false player state clears the title through updateTitle.
        addSubscription(repository.store().playerState()
                                  .subscribeOn(appSchedulers.getSecondaryProvider())
                                  .observeOn(appSchedulers.getPrimaryProvider())
                                  .doOnNext(playerState::setValue)
                                  .doOnNext(this::updateTitle)
                                  .subscribe());

        // updateVolume needs maxVolume, which is subscribed after this stream. A volume that
        // arrives before any maximum leaves the title unchanged.
        addSubscription(repository.store().volume()
                                  .subscribeOn(appSchedulers.getSecondaryProvider())
                                  .observeOn(appSchedulers.getPrimaryProvider())
                                  .doOnNext(volume::setValue)
                                  .doOnNext(this::updateVolume)
                                  .subscribe());

        addSubscription(repository.store().maxVolume()
                                  .subscribeOn(appSchedulers.getSecondaryProvider())
                                  .observeOn(appSchedulers.getPrimaryProvider())
                                  .doOnNext(maxVolume::setValue)
                                  .subscribe());


        addSubscription(repository.store().serviceInfo()
                                  .subscribeOn(appSchedulers.getSecondaryProvider())
                                  .observeOn(appSchedulers.getPrimaryProvider())
                                  .doOnNext(serviceInfo::setValue)
                                  .subscribe());
        // The subtitle serves as the selected station id for updateErrorText, which recomputes
        // buffering and the error text.
        addSubscription(repository.store().subtitle()
                                  .subscribeOn(appSchedulers.getSecondaryProvider())
                                  .observeOn(appSchedulers.getPrimaryProvider())
                                  .doOnNext(subtitle::setValue)
                                  .doOnNext(this::updateErrorText)
                                  .subscribe());


        addSubscription(repository.store().user()
                                  .subscribeOn(appSchedulers.getSecondaryProvider())
                                  .observeOn(appSchedulers.getPrimaryProvider())
                                  .doOnNext(userInfo::setValue)
                                  .subscribe());
        addSubscription(repository.store().avatarService()
                                  .subscribeOn(appSchedulers.getSecondaryProvider())
                                  .observeOn(appSchedulers.getPrimaryProvider())
                                  .doOnNext(avatar::setValue)
                                  .subscribe());
        addSubscription(repository.store().unreadCount()
                                  .subscribeOn(appSchedulers.getSecondaryProvider())
                                  .observeOn(appSchedulers.getPrimaryProvider())
                                  .doOnNext(unreadCount::setValue)
                                  .subscribe());

        addSubscription(repository.store().notificationCount()
                                  .subscribeOn(appSchedulers.getSecondaryProvider())
                                  .observeOn(appSchedulers.getPrimaryProvider())
                                  .doOnNext(notificationCount::setValue)
                                  .subscribe());
        // The notification is stored before updateNotificationTexts runs. Because setValue
        // notifies observers at once, observers of currentNotification see it before the option
        // texts change.
        addSubscription(repository.store().notification()
                                  .subscribeOn(appSchedulers.getSecondaryProvider())
                                  .observeOn(appSchedulers.getPrimaryProvider())
                                  .doOnNext(currentNotification::setValue)
                                  .doOnNext(this::updateNotificationTexts)
                                  .subscribe());

    }

    /**
     * stopped is true only for a Stopped state. Any other state, null included, resets it to
     * false.
     */
    private void setPufState(final CbState state)
    {
        stopped.setValue(state instanceof CbState.Stopped);
    }

    /**
     * playing is true only for a Playing state; null or any other state gives false.
     */
    private void setImportState(final CbState state)
    {
        playing.setValue(state instanceof CbState.Playing);
    }

    /**
     * Buffering is false only when the state is Seekable and its id equals the current subtitle. A
     * Seekable with id "a" and subtitle "a" gives false; subtitle "b" or null gives true; any
     * other state gives true.
     */
    private void updateSelection(final CbState state)
    {
        if (state instanceof CbState.Seekable)
        {
            final CbState.Seekable seekable = (CbState.Seekable) state;
            buffering.setValue(!seekable.id()
                                       .equals(subtitle.getValue()));
        }
        else
        {
            buffering.setValue(true);
        }

        // The queue size is the count of a SinglePlaylist; every other state resets it to zero.
        if (state instanceof CbState.SinglePlaylist)
        {
            final CbState.SinglePlaylist singlePlaylist = (CbState.SinglePlaylist) state;
            queueSize.setValue(singlePlaylist.count());
        }
        else
        {
            queueSize.setValue(0);
        }
    }

    /**
     * Builds the dialog texts from the state's string resources through the context from
     * AppContextProvider, not through the weakly held one.
     */
    private void showError(final CbState errorState)
    {
        dialogTitle.setValue(AppContextProvider.getContext()
                               .getResources()
                               .getString(errorState.titleRes()));
        final Object[] args = errorState.messageArgs();
        // Without arguments the message is read as plain text; with them it is formatted, so a
        // message resource with placeholders needs non-null args.
        if (args == null)
        {
            dialogMessage.setValue(AppContextProvider.getContext()
                                     .getResources()
                                     .getString(errorState.messageRes()));
        }
        else
        {
            dialogMessage.setValue(AppContextProvider.getContext()
                                     .getResources()
                                     .getString(errorState.messageRes(), args));
        }

        // Only a Fatal state changes dialog visibility. Any other state updates the texts and
        // keeps the previous visibility.
        if (errorState instanceof CbState.Fatal)
        {
            final CbState.Fatal fatal = (CbState.Fatal) errorState;
            dialogVisible.setValue(fatal.isDialogVisible());
        }
    }

    private void updateTitle(final Boolean playerState)
    {
        // playerState is unboxed here, so the stream must not emit null. A title that is already
        // empty or null is left alone to avoid a needless notification.
        if (!playerState && !Strings.isNullOrEmpty(title.getValue()))
        {
            title.setValue("");
        }
    }

    /**
     * Example: maximum 5000 and volume 1200 give (3800 + 999) / 1000 = 4, so "4". Volume 5000
     * gives 999 / 1000 = 0, so "0".
     */
    private void updateVolume(final Integer volume)
    {
        // Without a known maximum there is nothing to subtract from, so the title stays as it was.
        final Integer maxVolume = this.maxVolume.getValue();
        if (maxVolume == null)
        {
            return;
        }

        // difference rounded up to whole thousands
        final String text = Integer.toString((maxVolume - volume + 999) / 1000);

        // Equal text is not set again, so observers are not woken for the same value.
        if (text.equals(title.getValue()))
        {
            return;
        }

        title.setValue(text);
    }

    private void updateErrorText(final String selectedStationId)
    {
        // Repeats the buffering rule of updateSelection from the subtitle side, using the last
        // stored state. With no state yet, buffering becomes true.
        final CbState state = this.state.getValue();
        if (state instanceof CbState.Seekable)
        {
            final CbState.Seekable seekable = (CbState.Seekable) state;
            buffering.setValue(!seekable.id()
                                       .equals(selectedStationId));
        }
        else
        {
            buffering.setValue(true);
        }


        // The error text comes from the first Seekable in the station list whose id equals the
        // subtitle. No match, or no list yet, gives an empty text. Example: Seekable ids "x" and
        // "y" with subtitle "y" show the error message of "y".
        final ImmutableList<CbState> stationList = this.stationList.getValue();
        if (stationList != null)
        {
            final com.google.common.base.Optional<CbState> station = Iterables.tryFind(stationList,
                                                                                (item) -> item instanceof CbState.Seekable &&
                                                                                          ((CbState.Seekable) item).id()
                                                                                                                   .equals(selectedStationId));

            final CbState stationWithErrorMessage = station.orNull();
            errorText.setValue(stationWithErrorMessage == null ? "" : stationWithErrorMessage.errorMessage());
        }
        else
        {
            errorText.setValue("");
        }
    }

    private void updateNotificationTexts(final Notification notification)
    {
        // Each branch clears the fields it does not fill, so options of an earlier notification
        // never remain. A notification that is both Acceptable and Rejectable fills both texts.
        if (notification instanceof Acceptable)
        {
            final Acceptable acceptable = (Acceptable) notification;
            acceptText.setValue(acceptable.acceptOptionText());
            // Keys are the notification's AcceptData items and values are their default values;
            // setAcceptData can replace this map before the user accepts.
            acceptData.setValue(FluentIterable.from(acceptable.acceptDataList())
                                  .toMap(AcceptData::defaultValue));
        }
        else
        {
            acceptText.setValue("");
            acceptData.setValue(ImmutableMap.of());
        }

        if (notification instanceof Rejectable)
        {
            rejectText.setValue(((Rejectable) notification).rejectOptionText());
        }
        else
        {
            rejectText.setValue("");
        }
    }

    /**
     * Flips or stops recording through updateRecordingState.
     */
    public void refresh()
    {
        updateRecordingState();
    }

    /**
     * When the settings allow transmitting, the recorder starts at once. Otherwise a one-shot
     * event asks the screen for the audio recording permission, and nothing starts.
     */
    public void onRecordClick()
    {
        if (RadioSettings.getInstance().canTransmit(null))
        {
            repository.recorder().start();
        }
        else
        {
            permissionResult.setValue(new Event<ImmutableSet<String>>(ImmutableSet.of("android.permission.RECORD_AUDIO")));
        }
    }

    public void onPlay()
    {
        repository.player().play();
    }

    /**
     * Returning true tells Android the long click was handled; a long click on play advances the
     * queue like onNext.
     */
    public boolean onPlayLongClick()
    {
        repository.queue().next();
        return true;
    }

    public void onNext()
    {
        repository.queue().next();
    }

    public void onStart()
    {
        final Context context = appContext.get();
        if (context != null)
        {
            repository.start(context);
        }
    }

    public void onStop()
    {
        final Context context = appContext.get();
        if (context != null)
        {
            repository.stop(context);
        }
    }

    /**
     * Stops through onStop and consumes the long click by returning true.
     */
    public boolean onStopLongClick()
    {
        onStop();
        return true;
    }

    public void onStartService()
    {
        final Context context = appContext.get();
        if (context != null)
        {
            repository.startService(context);
        }
    }

    public void playStation(final CbState state)
    {
        repository.player().play(state);
    }

    public void playItem(final CbState.Item item)
    {
        repository.player().play(item);
    }

    public void showLoading()
    {
        loading.setValue(true);
    }

    /**
     * A null item clears the selection. An id equal to the current one, null included, is not set
     * again, so observers are not notified twice.
     */
    public void setSelectedId(final CbState.Item state)
    {
        final String id = state == null ? null : state.id();
        if (Objects.equal(selectedId.getValue(), id))
        {
            return;
        }

        selectedId.setValue(id);
    }

    public void dispatchAction(final CbState stateAction)
    {
        if (stateAction == null)
        {
            return;
        }

        repository.player().dispatch(stateAction);
    }

    /**
     * The state becomes the store's current one before playback starts, so startPlayback works on
     * it. If the context is gone, the current state is still set but playback does not start.
     */
    public void startPlayback(final CbState state)
    {
        if (state == null)
        {
            return;
        }

        repository.store().setCurrent(state);

        final Context context = appContext.get();
        if (context != null)
        {
            repository.startPlayback(context);
        }
    }

    /**
     * Writes to the store only when the value differs from the mirrored recording flag.
     */
    private void setRecording(final boolean recording)
    {
        if (Objects.equal(this.recording.getValue(), recording))
        {
            return;
        }

        repository.store().setRecording(recording);
    }

    /**
     * A null recording value counts as false. While recording with a true player state, the
     * recorder is stopped. Otherwise the flag is flipped: false becomes true through setRecording,
     * and true with a false or missing player state becomes false.
     */
    private void updateRecordingState()
    {
        if (recording == null)
        {
            return;
        }

        final boolean recording = (this.recording.getValue() == null) ? Boolean.FALSE : this.recording.getValue();

        final Boolean playerState = getPlayerState().getValue();
        if (recording && playerState != null && playerState)
        {
            repository.recorder().stop();
        }
        else
        {
            setRecording(!recording);
        }
    }

    public LiveData<Boolean> getRecording()
    {
        return recording;
    }

    public LiveData<CbState> getState()
    {
        return state;
    }

    public LiveData<Integer> getQueueSize()
    {
        return queueSize;
    }

    /** The seconds left to record, as text. */
    public LiveData<String> getTitle()
    {
        return title;
    }

    /** The channel this session broadcasts on. */
    public LiveData<RadioChannel> getPlaylist()
    {
        return playlist;
    }

    public LiveData<Boolean> getPlaying()
    {
        return playing;
    }

    public LiveData<ImmutableList<CbState>> getStationList()
    {
        return stationList;
    }

    public LiveData<Float> getProgress()
    {
        return progress;
    }

    public LiveData<Boolean> getPlayerState()
    {
        return playerState;
    }

    public LiveData<Integer> getVolume()
    {
        return volume;
    }

    public LiveData<Integer> getMaxVolume()
    {
        return maxVolume;
    }

    public LiveData<RadioUser> getServiceInfo()
    {
        return serviceInfo;
    }

    public LiveData<String> getSubtitle()
    {
        return subtitle;
    }

    public LiveData<String> getErrorText()
    {
        return errorText;
    }

    public LiveData<RadioUser> getUserInfo()
    {
        return userInfo;
    }

    public LiveData<AvatarService> getAvatar()
    {
        return avatar;
    }

    public LiveData<Integer> getUnreadCount()
    {
        return unreadCount;
    }

    /**
     * True unless the state is Seekable with the subtitle's id; recomputed from both the state and
     * subtitle streams.
     */
    public LiveData<Boolean> getBuffering()
    {
        return buffering;
    }

    /**
     * Null when nothing is selected; changed only through setSelectedId.
     */
    public LiveData<String> getSelectedId()
    {
        return selectedId;
    }

    public LiveData<Boolean> getLoading()
    {
        return loading;
    }

    public LiveData<Integer> getNotificationCount()
    {
        return notificationCount;
    }

    public LiveData<Notification> getCurrentNotification()
    {
        return currentNotification;
    }

    public LiveData<String> getAcceptText()
    {
        return acceptText;
    }

    public LiveData<String> getRejectText()
    {
        return rejectText;
    }

    public LiveData<Event<ImmutableSet<String>>> getPermissionResult()
    {
        return permissionResult;
    }

    /**
     * When at most one notification is counted, or no count is known yet, onStart runs before the
     * rejection. Only Rejectable notifications are passed to the repository.
     */
    public void onRejectNotification(final Notification notification)
    {
        final Integer notificationCount = this.notificationCount.getValue();
        if (notificationCount == null || notificationCount <= 1)
        {
            onStart();
        }

        if (notification instanceof Rejectable)
        {
            repository.notifications().reject(notification);
        }
    }

    /**
     * onStart always runs, even for a notification that is not Acceptable. The accept options come
     * from acceptData, or from an empty map if it is unset.
     */
    public void onAcceptNotification(final Notification notification)
    {
        onStart();

        if (notification instanceof Acceptable)
        {
            final Map<AcceptData, Object> accept = this.acceptData.getValue();
            repository.notifications().accept(notification, accept == null ? ImmutableMap.of() : accept);
        }
    }

    /**
     * Null and the Notification.NULL placeholder are ignored before anything starts. Otherwise
     * onStart runs first when at most one notification is counted or no count is known.
     */
    public void onShowNotification(final Notification notification)
    {
        if (notification == null || Notification.NULL.equals(notification))
        {
            return;
        }

        final Integer notificationCount = this.notificationCount.getValue();
        if (notificationCount == null || notificationCount <= 1)
        {
            onStart();
        }

        repository.notifications().show(notification);
    }

    /**
     * A null map is stored as an empty one, so readers of acceptData get a map.
     */
    public void setAcceptData(final Map<AcceptData, Object> acceptData)
    {
        this.acceptData.setValue(acceptData == null ? ImmutableMap.of() : acceptData);
    }

    /**
     * Compares the running app's package name, read through the application context, with a fixed
     * prefix.
     */
    public boolean isCbPackage()
    {
        return AppContextProvider.getContext().getPackageName()
                  .startsWith("pl.automapa.cb");
    }
}
