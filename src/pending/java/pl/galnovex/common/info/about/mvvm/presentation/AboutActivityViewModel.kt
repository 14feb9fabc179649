/*
 * Exposes the About screen's state as LiveData fields and fills them from the license manager, app
 * build info, preferences, the map-version stream and the edition use case. The constructor's init
 * block fills most fields right away: map name, region, app version, map version text, year,
 * server flags and the flags derived from showDetailedInfo. It ends by starting the asynchronous
 * edition lookup. The map name and update status come later, on each emission from the map-version
 * repository. The view sends user actions back through the emit methods as Event values.
 * shareAboutInfo builds a plain-text report of label and value lines for the InfoSender.
 */
package pl.galnovex.common.info.about.mvvm.presentation

import androidx.lifecycle.MutableLiveData

import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.facebook.FacebookSdk
import java.util.Calendar
import pl.galnovex.automapa.R
import pl.galnovex.common.AppBase
import pl.galnovex.common.download.repository.MapUpdateRepository
import unnamed.AutoMapaWrapper
import unnamed.ProviderRegistry
import unnamed.BaseViewModel2
import unnamed.BuildConfig
import unnamed.EditionUseCase
import unnamed.ShowAutoMapaEdition
import unnamed.Event
import unnamed.AutoMapaEditionLogo
import unnamed.InfoSender
import unnamed.LibCore
import unnamed.LicenseManager
import unnamed.LicenseManagerWrapper
import unnamed.MapFormat
import unnamed.MapVersionRepository
import unnamed.PreferenceStore4
import unnamed.ResourceAccessor
import unnamed.StateLiveData
import unnamed.AutoMapaEditionText
import unnamed.VersionFormatter

open class AboutActivityViewModel(
    private val autoMapaWrapper: AutoMapaWrapper?,
    private val licenseManagerWrapper: LicenseManagerWrapper,
    private val infoSender: InfoSender?,
    showDetailedInfo: Boolean,
    enableMapUpdate: Boolean,
    private val isServerModeArg: Boolean,
    private val resourceProvider: ResourceAccessor,
    private val mapUpdateRepository: MapUpdateRepository,
    private val getAutoMapaEditionUseCase: EditionUseCase,
    private val sharedPreferences: PreferenceStore4,
    private val mapVersionRepository: MapVersionRepository,
    appSchedulers: ProviderRegistry
) : BaseViewModel2(appSchedulers) {

    private val _mapName = MutableLiveData<String>()
    val mapName: LiveData<String> get() = _mapName
    private val _majorVersion = MutableLiveData<String>()
    val majorVersion: LiveData<String> get() = _majorVersion
    private val _minorVersion = MutableLiveData<String>()
    val minorVersion: LiveData<String> get() = _minorVersion
    private val _buildNumber = MutableLiveData<String>()
    val buildNumber: LiveData<String> get() = _buildNumber
    private val _versionTag = MutableLiveData<String>()
    val versionTag: LiveData<String> get() = _versionTag
    private val _hasVersionTag = MutableLiveData<Boolean>()
    val hasVersionTag: LiveData<Boolean> get() = _hasVersionTag
    private val _mapRegionName = MutableLiveData<String>()
    val mapRegionName: LiveData<String> get() = _mapRegionName
    private val _showWelcome = MutableLiveData<Boolean>()
    val showWelcome: LiveData<Boolean> get() = _showWelcome
    private val _mapUpdateText = MutableLiveData<String>()
    val mapUpdateText: LiveData<String> get() = _mapUpdateText
    private val _mapUpToDate = MutableLiveData<Boolean>()
    val mapUpToDate: LiveData<Boolean> get() = _mapUpToDate
    private val _statusBackgroundColor = MutableLiveData<Int>()
    val statusBackgroundColor: LiveData<Int> get() = _statusBackgroundColor
    private val _statusTextColor = MutableLiveData<Int>()
    val statusTextColor: LiveData<Int> get() = _statusTextColor
    private val _mapVersionText = MutableLiveData<String>()
    val mapVersionText: LiveData<String> get() = _mapVersionText
    private val _copyrightYear = MutableLiveData<Int>()
    val copyrightYear: LiveData<Int> get() = _copyrightYear
    private val _isServerMap = MutableLiveData<Boolean>()
    val isServerMap: LiveData<Boolean> get() = _isServerMap
    private val _isUpdateEnabled = MutableLiveData<Boolean>()
    val isUpdateEnabled: LiveData<Boolean> get() = _isUpdateEnabled
    private val _isLicensed = MutableLiveData<Boolean>()
    val isLicensed: LiveData<Boolean> get() = _isLicensed
    private val _showPurchaseInfo = MutableLiveData<Boolean>()
    val showPurchaseInfo: LiveData<Boolean> get() = _showPurchaseInfo
    private val _showReportButton = MutableLiveData<Boolean>()
    val showReportButton: LiveData<Boolean> get() = _showReportButton
    private val _showBanner = MutableLiveData<Boolean>()
    val showBanner: LiveData<Boolean> get() = _showBanner
    private val _useServerVersions = MutableLiveData<Boolean>()
    val useServerVersions: LiveData<Boolean> get() = _useServerVersions
    /**
     * Starts with a default edition drawable, which stays in place until an edition logo result
     * replaces it.
     */
    private val _editionIconRes = MutableLiveData<Int>(R.drawable.ic_about_edition_dpd)
    val editionIconRes: LiveData<Int> get() = _editionIconRes
    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> get() = _isLoading
    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage
    private val _errorTextColor = MutableLiveData<Int>()
    val errorTextColor: LiveData<Int> get() = _errorTextColor
    private val _showError = MutableLiveData(false)
    val showError: LiveData<Boolean> get() = _showError

    /**
     * Each emit method below sets a new Event(true) on its field, so repeated calls post distinct
     * values rather than the same one again.
     */
    private val _loadingEvent = MutableLiveData<Event<Boolean>>()
    val loadingEvent: LiveData<Event<Boolean>> get() = _loadingEvent
    private val _refreshEvent = MutableLiveData<Event<Boolean>>()
    val refreshEvent: LiveData<Event<Boolean>> get() = _refreshEvent
    private val _dismissEvent = MutableLiveData<Event<Boolean>>()
    val dismissEvent: LiveData<Event<Boolean>> get() = _dismissEvent
    private val _navigateEvent = MutableLiveData<Event<Boolean>>()
    val navigateEvent: LiveData<Event<Boolean>> get() = _navigateEvent

    /**
     * setEdition runs last because its result may arrive later. The four detail flags all copy
     * showDetailedInfo, so banner, purchase info, report button and license state are shown or
     * hidden together.
     */
    init {
        setupMapName()
        setupRegionName()
        parseAppVersion()
        setupMapVersionText()
        setupCopyrightYear()
        setupServerMode()
        setupUseServerVersions()
        _showBanner.setState(showDetailedInfo)
        _showPurchaseInfo.setState(showDetailedInfo)
        _showReportButton.setState(showDetailedInfo)
        _isLicensed.setState(showDetailedInfo)
        _isUpdateEnabled.setState(enableMapUpdate)
        setEdition()
    }

    /**
     * Passes the license's edition to the use case, which runs in viewModelScope. A failed result
     * gives null from getOrNull and changes nothing. A success that is not ShowAutoMapaEdition
     * resets the loading and error flags.
     */
    fun setEdition() {
        val nr = licenseManagerWrapper.getEdition()
        getAutoMapaEditionUseCase(viewModelScope, nr) { result ->
            result.getOrNull()?.let { item ->
                if (item is ShowAutoMapaEdition) {
                    handleEditionResult(item)
                } else {
                    clearState()
                }
            }
        }
    }

    /**
     * Shows a formatted default version at first. updateMapVersionText can later replace it with
     * any text.
     */
    fun setupMapVersionText() {
        val defaultVersion = VersionFormatter.defaultVersion()
        _mapVersionText.setState(VersionFormatter.format(defaultVersion))
    }

    fun updateMapVersionText(text: String) {
        _mapVersionText.setState(text)
    }

    /**
     * Reads the current calendar year once at construction, so a screen kept open across New Year
     * keeps the old year.
     */
    fun setupCopyrightYear() {
        _copyrightYear.setState(Calendar.getInstance().get(Calendar.YEAR))
    }

    fun emitNavigate() {
        _navigateEvent.setState(Event(true))
    }

    fun emitLoading() {
        _loadingEvent.setState(Event(true))
    }

    /**
     * A logo result sets the icon, turns isLoading on and hides the error. A text result shows its
     * text as an error message, with the colour resolved from colorId, and turns isLoading off.
     * Any other edition type falls back to clearState.
     */
    private fun handleEditionResult(result: ShowAutoMapaEdition) {
        when (val item = result.edition) {
            is AutoMapaEditionLogo -> {
                _editionIconRes.setState(item.logoResourceId)
                _isLoading.setState(true)
                _showError.setState(false)
            }
            is AutoMapaEditionText -> {
                _errorMessage.setState(item.text)
                _errorTextColor.setState(resourceProvider.getColor(item.colorId))
                _isLoading.setState(false)
                _showError.setState(true)
            }
            else -> clearState()
        }
    }

    /**
     * Subscribes on the secondary scheduler and delivers on the primary one. Every emitted version
     * string goes to setupMapTextInfo, which posts the map name and recomputes the update status.
     * The doOnError callback does nothing, and addDisposable ties the subscription to the
     * ViewModel.
     */
    private fun setupMapName() {
        addDisposable(
            mapVersionRepository.observeMapVersion()
                .subscribeOn(schedulers.secondaryProvider)
                .observeOn(schedulers.primaryProvider)
                .doOnError(NoOpThrowableConsumer)
                .doOnNext(::setupMapTextInfo)
                .subscribe()
        )
    }

    private fun clearState() {
        _isLoading.setState(false)
        _showError.setState(false)
    }

    /**
     * Turns the repository's availability for the current version into four outputs: a flag, a
     * text and two colours, each resolved through resourceProvider. The AVAILABLE case gets the
     * "not up to date" text with yellow text and background. Every other value gets the "up to
     * date" text on white. These fields use postState because this method runs from the stream
     * callback.
     */
    private fun updateMapStatus(currentVersion: String) {
        val availability = mapUpdateRepository.getUpdateAvailability(currentVersion)
        val upToDate: Boolean
        val textRes: Int
        val status: Int
        val background: Int
        if (availability == MapUpdateRepository.UpdateAvailability.AVAILABLE) {
            upToDate = true
            textRes = R.string.about_map_not_up_to_date
            status = R.color.ui_yellow2
            background = R.color.ui_yellow2
        } else {
            // The flag is true only for NOT_AVAILABLE. Any other availability that is not
            // AVAILABLE gives false here, although it still gets the up-to-date text.
            upToDate = availability == MapUpdateRepository.UpdateAvailability.NOT_AVAILABLE
            textRes = R.string.about_map_up_to_date
            status = R.color.colorAccentText
            background = R.color.ui_white
        }
        _mapUpToDate.postState(upToDate)
        _mapUpdateText.postState(resourceProvider.getString(textRes))
        _statusTextColor.postState(resourceProvider.getColor(status))
        _statusBackgroundColor.postState(resourceProvider.getColor(background))
    }

    /**
     * A missing "amWelcomeScreen" preference counts as false.
     */
    private fun isWelcomeScreenShown(): Boolean =
        sharedPreferences.getPreferences().getBoolean("amWelcomeScreen", false)

    private fun setupRegionName() {
        // The welcome view shows in server mode even if the preference was never set.
        _showWelcome.setState(isServerModeArg || isWelcomeScreenShown())
        // Only the country code "PL" selects the Polish map name. Every other code, including an
        // empty one, gets the Europe name.
        if (LicenseManager.getCountryCode() == "PL") {
            _mapRegionName.setState(resourceProvider.getString(R.string.s_map_name_pl))
        } else {
            _mapRegionName.setState(resourceProvider.getString(R.string.europe_name))
        }
    }

    /**
     * The result always equals isServerModeArg.
     */
    private fun setupServerMode() {
        if (isServerModeArg) {
            _isServerMap.setState(true)
        } else {
            _isServerMap.setState(false)
        }
    }

    private fun setupUseServerVersions() {
        _useServerVersions.setState(isServerModeArg)
    }

    /**
     * Splits the canonical version at its first dot. For "10.2.1", major is "10" and minor is
     * "2.1". The build number is published as its decimal string.
     */
    private fun parseAppVersion() {
        val txtAppVersionAll = AppBase.getCanonicalAppVersionEx(false)
        val dotIndex = txtAppVersionAll.indexOf(".")
        val major = txtAppVersionAll.substring(0, dotIndex)
        val minor = txtAppVersionAll.substring(dotIndex + 1)
        _majorVersion.setState(major)
        _minorVersion.setState(minor)
        _buildNumber.setState(AppBase.getBuildNumber().toString())

        // Trims leading and trailing whitespace of the version tag
        val versionTagForDisplay = AppBase.getVersionTagForDisplay()
        // start moves forward over leading characters up to ' ', which counts control characters
        // as whitespace. Once a visible character is found, end moves back over trailing ones. For
        // "  beta " this gives start 2 and end 5, so the tag is "beta".
        var start = 0
        var end = versionTagForDisplay.length - 1
        var foundStart = false
        while (start <= end) {
            val index = if (!foundStart) start else end
            val isWhitespace = versionTagForDisplay[index] <= ' '
            if (!foundStart) {
                if (isWhitespace) {
                    start++
                } else {
                    foundStart = true
                }
            } else if (isWhitespace) {
                end--
            } else {
                break
            }
        }
        // For an empty or all-whitespace tag, start ends at end + 1, so the tag is "" and
        // hasVersionTag becomes false.
        val tag = versionTagForDisplay.subSequence(start, end + 1).toString()
        _versionTag.setState(tag)
        _hasVersionTag.setState(tag.isNotEmpty())
    }

    companion object {
        /**
         * Reads the installed Google Play services versionName through the package manager of
         * LibCore's context. It returns "not found" when that package is absent.
         */
        private fun getPlayServicesVersion(): String =
            try {
                val context = LibCore.ctx()
                context.packageManager
                    .getPackageInfo("com.google.android.gms", 0)
                    .versionName
            } catch (e: PackageManager.NameNotFoundException) {
                "not found"
            }
    }

    /**
     * Posts the map name before updateMapStatus posts the status fields, so both come from the
     * same emitted version.
     */
    private fun setupMapTextInfo(value: String) {
        _mapName.postState(value)
        updateMapStatus(value)
    }

    fun emitDismiss() {
        _dismissEvent.setState(Event(true))
    }

    fun emitRefresh() {
        _refreshEvent.setState(Event(true))
    }

    /**
     * Does nothing without a wrapper, without a sender, or before a map is loaded. Server mode
     * uses the map-server version string, and other modes use the map version. versionInfo appears
     * twice: once after the name line and again before the Android and SDK lines.
     */
    fun shareAboutInfo() {
        val amWrapper = autoMapaWrapper ?: return
        val sender = infoSender ?: return
        if (!amWrapper.isMapLoaded()) {
            return
        }

        val versionInfo =
            if (isServerModeArg) amWrapper.mapServerVersions else amWrapper.mapVersion.toString()
        val sb = StringBuilder()
        sb.appendField("name", licenseManagerWrapper.mapName)
            .append(versionInfo)
            .append("\n")
            .appendField("ver", licenseManagerWrapper.version)
            .appendField("aqc", amWrapper.aqCVersion)
            .appendField("mfc", amWrapper.fakeMfcVersion)
            .appendField("bst", amWrapper.getBstVersion() ?: "null")

        // Only outside server mode, one "sup[i]" line is written per entry of MAP_FORMATS, paired
        // with the default at the same index. Two formats give sup[0] and sup[1].
        // MAP_FORMAT_DEFAULTS must therefore be at least as long as MAP_FORMATS. A "map" line with
        // the default format follows.
        if (!isServerModeArg) {
            for (i in BuildConfig.MAP_FORMATS.indices) {
                sb.appendField(
                    "sup[$i]",
                    MapFormat.Entry(
                        BuildConfig.MAP_FORMATS[i],
                        BuildConfig.MAP_FORMAT_DEFAULTS[i]
                    ).toString()
                )
            }
            sb.appendField("map", MapFormat.defaultFormat().toString())
        }

        sb.append(versionInfo)
            .append("\n")
            .appendField("Android SDK", Build.VERSION.SDK_INT.toString())
            .appendField("Android OS", Build.VERSION.RELEASE)
            .appendField("Facebook SDK", FacebookSdk.getSdkVersion())
            .appendField("Google Services", getPlayServicesVersion())

        sender.send(sb.toString())
    }

    /**
     * Writes one "label: value" line ending in a newline and returns the same builder so calls can
     * chain.
     */
    private fun StringBuilder.appendField(label: String, value: String): StringBuilder {
        append(label).append(": ").append(value).append("\n")
        return this
    }
}
