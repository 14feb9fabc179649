/*
 * Keeps navigation settings in RxJava BehaviorSubjects so callers can observe them, and mirrors
 * each one against the preference or controller object that stores it. Construction seeds the
 * subjects with defaults, then the init block pulls stored values in, subscribes to truck-setting
 * changes and posts a task that reads the blockades flag. The update methods emit the requested
 * value first and, when asked to save, write it to the store and emit again if the stored value
 * reads back differently. Sound settings combine two stored flags into one MessagesState, and
 * applying a state writes matching values back to four stores and may play an announcement once
 * services have started.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

import io.reactivex.Observable

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.galnovex.common.AppBase

/**
 * The injected objects hold the stored settings; the subjects below only cache and broadcast their
 * values, and the composite disposable owns the truck-settings subscription.
 */
class SettingsRepositoryImpl(
    private val disposableDelegate: CompositeDisposable,
    private val truckSettingsUseCase: TruckSettingPreference,
    private val nightModeUseCase: ColorModeController,
    private val silenceModeViewModelUseCase: SoundsOptionController,
    private val navigationMessagesSettingUseCase: NavigationMessagesSetting,
    private val navigateDuringSleepUseCase: NavigateDuringSleepUseCase,
    private val traceOptionUseCase: GpsTracesSetting,
    private val roadParametersSoundMessageSettingUseCase: SoundRouteDistanceSetting,
    private val distanceIntervalSettingUseCase: DistanceIntervalSettingUseCase,
    private val autoMapaWrapper: AutoMapaWrapper,
    private val statusBarSettingUseCase: StatusBarViewModel,
) : NavigationSettingsUpdater {

    /**
     * Each subject starts from a fixed default so a new observer gets a value at once; the init
     * block then replaces the truck, night-mode, sleep-navigation and trace defaults, and
     * blockades later when its task ends.
     */
    private val _navigationMessagesEnabled: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val _truckSettingsEnabled: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val _nightModeEnabled: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Computed during construction from the stored sound and message flags instead of a fixed
     * default, which works because constructor properties are already assigned here.
     */
    private val _soundSettings: BehaviorSubject<MessagesState> = BehaviorSubject.createDefault(computeSoundSettings())
    private val _navigateDuringSleepEnabled: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    private val _traceOptionEnabled: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val _blockadesEnabled: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    private val _autoZoomEnabled: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Runs after all property initializers above, so every subject already holds a value when the
     * sync methods compare against it.
     */
    init {
        syncTruckSettings()
        subscribeTruckSettings()
        syncDistanceInterval()
        syncNavigateDuringSleep()
        syncTraceOption()
        initBlockades()
    }

    override fun initialize() {
        // Auto-init in constructor
    }

    /**
     * Emits before saving so observers see the request immediately; each emit is guarded by an
     * equality check so repeated calls with the same value stay silent.
     */
    override fun updateNightMode(enabled: Boolean, saveChanges: Boolean) {
        if (enabled != _nightModeEnabled.value) {
            _nightModeEnabled.onNext(enabled)
        }
        if (saveChanges) {
            nightModeUseCase.setNightMode(enabled)
            // Reading the store back keeps the subject equal to what was actually saved: if true
            // is requested but isNightMode() returns false, observers get true and then false.
            val nightModeEnabled = nightModeUseCase.isNightMode()
            if (nightModeEnabled != _nightModeEnabled.value) {
                _nightModeEnabled.onNext(nightModeEnabled)
            }
        }
    }

    override fun observeNightMode(): Observable<Boolean> = _traceOptionEnabled.hide()

    override fun updateSaveTrace(enabled: Boolean, saveChanges: Boolean) {
        if (enabled != _traceOptionEnabled.value) {
            _traceOptionEnabled.onNext(enabled)
        }
        if (saveChanges) {
            traceOptionUseCase.setEnabled(enabled)
            val saveTraceEnabled = traceOptionUseCase.isEnabled()
            if (saveTraceEnabled != _traceOptionEnabled.value) {
                _traceOptionEnabled.onNext(saveTraceEnabled)
            }
        }
    }

    override fun observeSaveTrace(): Observable<Boolean> = statusBarSettingUseCase.getEnabledStream()

    override fun updateSaveBattery(enabled: Boolean, saveChanges: Boolean) {
        if (enabled != _navigateDuringSleepEnabled.value) {
            _navigateDuringSleepEnabled.onNext(enabled)
        }
        if (saveChanges) {
            navigateDuringSleepUseCase.setEnabled(enabled)
            val navigateDuringSleepEnabled = navigateDuringSleepUseCase.isEnabled()
            if (navigateDuringSleepEnabled != _navigateDuringSleepEnabled.value) {
                _navigateDuringSleepEnabled.onNext(navigateDuringSleepEnabled)
            }
        }
    }

    override fun observeSaveBattery(): Observable<Boolean> = _truckSettingsEnabled.hide()

    override fun setBlockades(enabled: Boolean) {
        if (enabled != _navigationMessagesEnabled.value) {
            _navigationMessagesEnabled.onNext(enabled)
        }
    }

    override fun observeBlockades(): Observable<Boolean> = _navigationMessagesEnabled.hide()

    override fun setNightMode(enabled: Boolean) {
        if (enabled != _autoZoomEnabled.value) {
            _autoZoomEnabled.onNext(enabled)
        }
    }

    override fun observeTrafficInformation(): Observable<Boolean> = _nightModeEnabled.hide()

    /**
     * The sound is only started here; playSound runs asynchronously, so the subject update and
     * store writes below do not wait for it.
     */
    override fun applyNavigationState(soundSettings: MessagesState, updateSoundSettings: Boolean, playSound: Boolean) {
        if (playSound && soundSettings != MessagesState.DISABLED) {
            playSound(soundSettings)
        }
        if (soundSettings != _soundSettings.value) {
            _soundSettings.onNext(soundSettings)
        }
        // Runs even when the state did not change, so the stores are rewritten on every call.
        applySoundSettings(soundSettings)
    }

    override fun observeNavigationState(): Observable<MessagesState> = _soundSettings.hide()

    /**
     * Falls back to DISABLED if the subject holds no value.
     */
    override fun getNavigationState(): MessagesState = _soundSettings.value ?: MessagesState.DISABLED

    /**
     * Passes saveChanges as false, so only the subject changes and the store is not written with
     * the value just read from it.
     */
    fun syncTraceOption() {
        val currentSoundSettings = traceOptionUseCase.isEnabled()
        if (currentSoundSettings != _traceOptionEnabled.value) {
            updateSaveTrace(currentSoundSettings, false)
        }
    }

    fun syncTruckSettings() {
        val truckSetting = truckSettingsUseCase.isTruck()
        if (truckSetting != _truckSettingsEnabled.value) {
            _truckSettingsEnabled.onNext(truckSetting)
        }
    }

    /**
     * Pulls the stored night-mode flag into the night-mode subject without saving it back.
     */
    fun syncDistanceInterval() {
        val nightMode = nightModeUseCase.isNightMode()
        if (nightMode != _nightModeEnabled.value) {
            updateNightMode(nightMode, false)
        }
    }

    fun syncNavigateDuringSleep() {
        val currentSoundSettings = navigateDuringSleepUseCase.isEnabled()
        if (currentSoundSettings != _navigateDuringSleepEnabled.value) {
            updateSaveBattery(currentSoundSettings, false)
        }
    }

    fun initBlockades() {
        // The stored flag is read inside runInNativeThread and applied in onEnd; the anonymous
        // task's field carries the result between the two.
        EventBus2.getInstance().post(object : AbstractNativeTask() {
            // Stays null until runInNativeThread assigns it, so onEnd updates the subject only
            // after a value was read.
            private var blockadesEnabled: Boolean? = null

            override fun onEnd() {
                super.onEnd()
                // saveChanges is false here because true would call initBlockades again and post
                // another task for every result.
                blockadesEnabled?.let { enabled ->
                    updateBlockades(enabled, false)
                }
            }

            override fun runInNativeThread() {
                blockadesEnabled = autoMapaWrapper.isAllowBlockades()
            }

            override fun toString(): String = "SettingsRepositoryImpl.initBlockades"
        })
    }

    /**
     * With saveChanges the stored flag is re-read through a new task, and its result then replaces
     * the value just emitted.
     */
    override fun updateBlockades(enabled: Boolean, saveChanges: Boolean) {
        if (enabled != _blockadesEnabled.value) {
            _blockadesEnabled.onNext(enabled)
        }
        if (saveChanges) {
            initBlockades()
        }
    }

    override fun observeBlockadesEnabled(): Observable<Boolean> = _blockadesEnabled.hide()

    override fun observeAutoZoom(): Observable<Boolean> = _autoZoomEnabled.hide()

    override fun observeTrace(): Observable<Boolean> = _navigateDuringSleepEnabled.hide()

    /**
     * Sounds off gives DISABLED whatever the message flag is; sounds on with messages off gives
     * WARNING; both on gives ENABLED.
     */
    fun computeSoundSettings(): MessagesState {
       return if (!silenceModeViewModelUseCase.isSoundsEnabled()) {
           MessagesState.DISABLED
       } else if (!navigationMessagesSettingUseCase.isEnabled()) {
           MessagesState.WARNING
       }
       else {
           MessagesState.ENABLED
       }
    }

    /**
     * WARNING forces the road-parameter sound off and resets the distance interval, while ENABLED
     * and DISABLED re-apply the stored road-parameter flag and the current interval.
     */
    fun applySoundSettings(messagesState: MessagesState) {
        when (messagesState) {
            MessagesState.ENABLED -> {
                silenceModeViewModelUseCase.applySoundsEnabled(true)
                navigationMessagesSettingUseCase.setEnabled(true)
                roadParametersSoundMessageSettingUseCase.applySetting(roadParametersSoundMessageSettingUseCase.readBoolean())
                distanceIntervalSettingUseCase.addItem(distanceIntervalSettingUseCase.current)
            }
            MessagesState.WARNING -> {
                silenceModeViewModelUseCase.applySoundsEnabled(true)
                navigationMessagesSettingUseCase.setEnabled(false)
                roadParametersSoundMessageSettingUseCase.applySetting(false)
                distanceIntervalSettingUseCase.resetToDefault()
            }
            MessagesState.DISABLED -> {
                silenceModeViewModelUseCase.applySoundsEnabled(false)
                navigationMessagesSettingUseCase.setEnabled(false)
                roadParametersSoundMessageSettingUseCase.applySetting(roadParametersSoundMessageSettingUseCase.readBoolean())
                distanceIntervalSettingUseCase.addItem(distanceIntervalSettingUseCase.current)
            }
        }

    }

    /**
     * Launched in GlobalScope, so the wait is not cancelled through the composite disposable.
     */
    fun playSound(messagesState: MessagesState) {
        GlobalScope.launch {
            // Wait up to 5 seconds for the services to start
            val deadline = System.currentTimeMillis() + 5000
            // Checks every 100 ms, so about 50 checks fit before the deadline; if services still
            // have not started afterwards, no announcement is made.
            while (!AppBase.isServicesWereStarted() && System.currentTimeMillis() < deadline) {
                delay(100)
            }
            if (AppBase.isServicesWereStarted()) {
                ArchiveReaderService.whenReady { archive ->
                    if (messagesState == MessagesState.ENABLED) archive.announceGpsFix()
                    else if (messagesState == MessagesState.WARNING) archive.requestDynks()
                }
            }
        }
    }

    /**
     * The subscription lives until the composite disposable is cleared or disposed.
     */
    fun subscribeTruckSettings() {
        disposableDelegate.add(
            truckSettingsUseCase.flow
                .doOnNext(::onTruckSettingsChanged)
                .subscribe()
        )
    }

    /**
     * The emitted item is ignored; the truck flag is always re-read from isTruck().
     */
    private fun onTruckSettingsChanged(ignored: NamedItem2) {
        syncTruckSettings()
    }
}
