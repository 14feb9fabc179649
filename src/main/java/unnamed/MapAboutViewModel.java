/*
 * Backs an about screen with LiveData. initialize posts static flags and app version parts, starts
 * two Rx subscriptions on the map version repository, and asks an edition use case for the
 * license's edition. Results come back through SetupMapTextAdapter and SetupMapRegionAdapter into
 * setupMapTextInfo and setupMapRegionInfo, and the map text also drives the update-status colors.
 * Most fields are MutableLiveData exposed through LiveData getters, and the emit methods post
 * Event objects for one-off signals. sendDebugReport builds a multi-line key/value report through
 * EventBus2.runAsync and hands the resulting String to downloadManager.
 */
package unnamed;


import androidx.lifecycle.MutableLiveData;
import pl.galnovex.common.mvvm.LiveDataViewModel;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.lifecycle.LiveData;

import java.util.Calendar;
import java.util.Locale;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.download.repository.MapUpdateRepository;
import kotlin.Result;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each screen value is its own MutableLiveData; those created without an argument hold nothing
 * until initialize or a callback fills them, so observers get no call before then.
 */
public class MapAboutViewModel extends LiveDataViewModel {

    /**
     * Shared by every instance; buildMapDebugInfo reads the Google Play services version through
     * it.
     */
    public static final GmsVersionReader gmsVersionReader = new GmsVersionReader();
    public static final AboutData NO_DATA = null;

    /**
     * Set on the main thread by setupMapTextInfo with each value that fetchMapData receives.
     */
    public final MutableLiveData<String> mapTextInfo = new MutableLiveData();

    public LiveData<String> getMapTextInfo() {
        return mapTextInfo;
    }

    /**
     * The first three are filled by loadAppVersion, and the two tag fields come from the trimmed
     * display tag.
     */
    public final MutableLiveData<String> appVersionMajor = new MutableLiveData();
    public final MutableLiveData<String> appVersionMinor = new MutableLiveData();
    public final MutableLiveData<String> buildNumber     = new MutableLiveData();
    public final MutableLiveData<String> versionTag      = new MutableLiveData();
    public final MutableLiveData<Boolean> hasVersionTag  = new MutableLiveData();

    public LiveData<String> getAppVersionMajor() {
        return appVersionMajor;
    }

    public LiveData<String> getAppVersionMinor() {
        return appVersionMinor;
    }

    public LiveData<String> getBuildNumber() {
        return buildNumber;
    }

    public LiveData<String> getVersionTag() {
        return versionTag;
    }

    public LiveData<Boolean> getHasVersionTag() {
        return hasVersionTag;
    }

    public final MutableLiveData<String> regionName     = new MutableLiveData();
    public final MutableLiveData<Boolean> welcomeVisible = new MutableLiveData();

    public LiveData<String> getRegionName() {
        return regionName;
    }

    public LiveData<Boolean> getWelcomeVisible() {
        return welcomeVisible;
    }

    public final MutableLiveData<String> updateStatusText      = new MutableLiveData();
    public final MutableLiveData<Boolean> updateAvailable      = new MutableLiveData();
    public final MutableLiveData<Integer> statusTextColor      = new MutableLiveData();
    public final MutableLiveData<Integer> statusIconColor      = new MutableLiveData();
    public final MutableLiveData<String> licenseInfo           = new MutableLiveData();
    public final MutableLiveData<Integer> copyrightYear        = new MutableLiveData();
    public final MutableLiveData<Boolean> localMapVisible      = new MutableLiveData();
    public final MutableLiveData<Boolean> showPaidBadge        = new MutableLiveData();
    public final MutableLiveData<Boolean> showMoreInfo         = new MutableLiveData();
    public final MutableLiveData<Boolean> showSettingsLink     = new MutableLiveData();
    public final MutableLiveData<Boolean> showRateButton       = new MutableLiveData();
    public final MutableLiveData<Boolean> showAdsEnabled       = new MutableLiveData();
    public final MutableLiveData<Boolean> localModeActive      = new MutableLiveData();
    /**
     * Starts at a drawable id so the edition icon has a value before checkLicense answers;
     * isLoading and hasEditionError likewise start as false.
     */
    public final MutableLiveData<Integer> editionIconResId     = new MutableLiveData(R.drawable.ic_about_edition_dpd);
    public final MutableLiveData<Boolean> isLoading            = new MutableLiveData(false);
    public final MutableLiveData<String> editionName           = new MutableLiveData();
    public final MutableLiveData<Integer> editionTextColorRes  = new MutableLiveData();
    public final MutableLiveData<Boolean> hasEditionError      = new MutableLiveData(false);
    /**
     * Each emit method posts a fresh Event wrapping true, so a repeated action produces a new
     * object each time.
     */
    public final MutableLiveData<Event<Boolean>> licenseDialogEvent = new MutableLiveData();
    public final MutableLiveData<Event<Boolean>> homeEvent      = new MutableLiveData();
    public final MutableLiveData<Event<Boolean>> backEvent      = new MutableLiveData();
    public final MutableLiveData<Event<Boolean>> retryEvent     = new MutableLiveData();

    public LiveData<String> getUpdateStatusText() {
        return updateStatusText;
    }

    public LiveData<Boolean> getUpdateAvailable() {
        return updateAvailable;
    }

    public LiveData<Integer> getStatusTextColor() {
        return statusTextColor;
    }

    public LiveData<Integer> getStatusIconColor() {
        return statusIconColor;
    }

    public LiveData<String> getLicenseInfo() {
        return licenseInfo;
    }

    public LiveData<Integer> getCopyrightYear() {
        return copyrightYear;
    }

    public LiveData<Boolean> getLocalMapVisible() {
        return localMapVisible;
    }

    public LiveData<Boolean> getShowPaidBadge() {
        return showPaidBadge;
    }

    public LiveData<Boolean> getShowMoreInfo() {
        return showMoreInfo;
    }

    public LiveData<Boolean> getShowSettingsLink() {
        return showSettingsLink;
    }

    public LiveData<Boolean> getShowRateButton() {
        return showRateButton;
    }

    public LiveData<Boolean> getShowAdsEnabled() {
        return showAdsEnabled;
    }

    public LiveData<Boolean> getLocalModeActive() {
        return localModeActive;
    }

    public LiveData<Integer> getEditionIconResId() {
        return editionIconResId;
    }

    public LiveData<Boolean> getLoading() {
        return isLoading;
    }

    public LiveData<String> getEditionName() {
        return editionName;
    }

    public LiveData<Integer> getEditionTextColorRes() {
        return editionTextColorRes;
    }

    public LiveData<Boolean> getHasEditionError() {
        return hasEditionError;
    }

    /**
     * mapInfo and downloadManager are the only references the constructor does not null-check;
     * sendDebugReport returns early when either is null.
     */
    public final AutoMapaWrapper mapInfo;
    public final LicenseManagerWrapper licenseManager;
    public final StringCallback2 downloadManager;
    /**
     * These flags are fixed for the ViewModel's life: isPremium drives four visibility values,
     * isPaid the paid badge, and isLocalMode the local map, welcome and debug-report branches.
     */
    public final boolean isPremium;
    public final boolean isPaid;
    public final boolean isLocalMode;
    public final ResourceAccessor resources;
    public final MapUpdateRepository mapUpdateRepository;
    public final EditionUseCase getAutoMapaEditionUseCase;
    public final PreferenceStore4 sharedPreferences;
    public final MapVersionRepository mapVersionRepository;
    public final Presenter2 configWrapper;

    public MapAboutViewModel(AutoMapaWrapper mapInfo, LicenseManagerWrapper licenseManagerWrapper, StringCallback2 downloadManager, boolean isPremium, boolean isPaid, boolean isLocalMode, ResourceAccessor resourceProvider, MapUpdateRepository mapUpdateRepository, EditionUseCase getAutoMapaEditionUseCase, PreferenceStore4 sharedPreferences, MapVersionRepository mapVersionRepository, Presenter2 configWrapper, ProviderRegistry appSchedulers) {
        // The scheduler provider goes straight to the base class, and the parameter checks fail
        // before any field is assigned.
        super(appSchedulers);
        Intrinsics.checkNotNullParameter(licenseManagerWrapper, "licenseManagerWrapper");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(mapUpdateRepository, "mapUpdateRepository");
        Intrinsics.checkNotNullParameter(getAutoMapaEditionUseCase, "getAutoMapaEditionUseCase");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(mapVersionRepository, "mapVersionRepository");
        Intrinsics.checkNotNullParameter(configWrapper, "configWrapper");
        Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
        this.mapInfo                = mapInfo;
        this.licenseManager         = licenseManagerWrapper;
        this.downloadManager        = downloadManager;
        this.isPremium              = isPremium;
        this.isPaid                 = isPaid;
        this.isLocalMode            = isLocalMode;
        this.resources              = resourceProvider;
        this.mapUpdateRepository    = mapUpdateRepository;
        this.getAutoMapaEditionUseCase = getAutoMapaEditionUseCase;
        this.sharedPreferences      = sharedPreferences;
        this.mapVersionRepository   = mapVersionRepository;
        this.configWrapper          = configWrapper;
    }

    /**
     * Runs the edition use case in the ViewModel's coroutine scope with the current license key;
     * the callback receives a Kotlin Result and routes it to checkEditionState.
     */
    public void checkLicense() {
        final String licenseKey = licenseManager.getLicenseKey();
        CoroutineScope scope = ViewModelScopes.getViewModelScope(this);
        getAutoMapaEditionUseCase.invoke(scope, licenseKey, (Function1<Result, Unit>) result -> {
            checkEditionState(result);
            return Unit.INSTANCE;
        });
    }

    /**
     * The two fetch methods only subscribe and return, so their results can arrive after
     * everything below is posted; checkLicense runs last and is answered later as well.
     */
    public void initialize() {
        fetchMapData();
        fetchMapVersion();
        loadAppVersion();
        loadLicenseInfo();
        updateCopyrightYear();
        updateLocalMapVisible();
        updateLocalModeActive();
        showAdsEnabled.postValue(this.isPremium);
        showSettingsLink.postValue(this.isPremium);
        showRateButton.postValue(this.isPremium);
        showMoreInfo.postValue(this.isPremium);
        showPaidBadge.postValue(this.isPaid);
        checkLicense();
    }

    /**
     * Only the fifth click toggles the log layer; clickCount keeps growing, so clicks six and
     * later do nothing.
     */
    public void onVersionClicked() {
        clickCount++;
        if (clickCount == 5) {
            AppBase.toggleEnableAndroidAutoLogLayer();
            AppBase.showToast("Log layer changed");
        }
    }

    public void emitRetryEvent() {
        retryEvent.postValue(new Event<>(true));
    }

    public void emitHomeEvent() {
        homeEvent.postValue(new Event<>(true));
    }

    public void emitBackEvent() {
        backEvent.postValue(new Event<>(true));
    }

    public void emitLicenseDialog() {
        licenseDialogEvent.postValue(new Event<>(true));
    }

    /**
     * Does nothing unless mapInfo and downloadManager are non-null and the map is loaded.
     * buildReportText is handed to EventBus2.runAsync with the MAP executor type, and any String
     * reaching the second callback goes to downloadManager.onValueChanged.
     */
    public void sendDebugReport() {
        final MapAboutViewModel vm = this;
        final AutoMapaWrapper info = mapInfo;
        if (info == null || downloadManager == null || !info.isMapLoaded()) {
            return;
        }
        EventBus2.getInstance().runAsync(args -> buildReportText(vm, args), EventBus2.ExecutorType.MAP, mapName -> startMapDownload(vm, mapName));
    }

    private void startMapDownload(MapAboutViewModel vm, String mapName) {
        vm.downloadManager.onValueChanged(mapName);
    }

    /**
     * Counts calls to onVersionClicked and is only ever incremented.
     */
    public int clickCount = 0;

    public void updateCopyrightYear() {
        // Uses the calendar for the device's default time zone and locale.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        copyrightYear.postValue(year);
    }

    public void updateLocalMapVisible() {
        if (isLocalMode) {
            localMapVisible.postValue(true);
        } else {
            localMapVisible.postValue(false);
        }
    }

    public void updateLocalModeActive() {
        localModeActive.postValue(isLocalMode);
    }

    /**
     * The canonical version must contain a dot; otherwise indexOf returns -1 and substring(0, -1)
     * throws. Example: "7.12.3" gives major "7" and minor "12.3", because the split happens only
     * at the first dot.
     */
    public void loadAppVersion() {
        String tmpAppVersion = AppBase.getCanonicalAppVersionEx(false);
        Intrinsics.checkNotNull(tmpAppVersion);
        int dotIndex = StringsKt.indexOf((CharSequence) tmpAppVersion, ".", 0, false);
        String appVersionMajorText = tmpAppVersion.substring(0, dotIndex);
        Intrinsics.checkNotNullExpressionValue(appVersionMajorText, "substring(...)");
        String appVersionMinorText = tmpAppVersion.substring(dotIndex + 1);
        Intrinsics.checkNotNullExpressionValue(appVersionMinorText, "substring(...)");
        appVersionMajor.postValue(appVersionMajorText);
        appVersionMinor.postValue(appVersionMinorText);
        buildNumber.postValue(AppBase.getBuildNumber().toString());
        CharSequence tag = AppBase.getVersionTagForDisplay();
        Intrinsics.checkNotNullExpressionValue(tag, "getVersionTagForDisplay(...)");
        // Trims characters up to and including the space from both ends of the tag
        int length = tag.length();
        int startIdx = 0;
        int endIdx = length - 1;
        boolean startedTrimming = false;
        // Example: "  rc1 " moves startIdx from 0 to 2, then endIdx from 5 to 4, and
        // subSequence(2, 5) gives "rc1". A tag of only whitespace leaves startIdx past endIdx and
        // yields an empty string, so hasVersionTag becomes false.
        while (startIdx <= endIdx) {
            boolean isSpace = Intrinsics.compare(tag.charAt(startedTrimming ? endIdx : startIdx), 32) <= 0;
            if (!startedTrimming) {
                if (isSpace) {
                    startIdx++;
                } else {
                    startedTrimming = true;
                }
            } else {
                if (!isSpace) {
                    break;
                }
                endIdx--;
            }
        }
        CharSequence trimmedTag = tag.subSequence(startIdx, endIdx + 1).toString();
        ((MutableLiveData) versionTag).postValue(trimmedTag);
        hasVersionTag.postValue(trimmedTag.length() > 0);
    }

    /**
     * Posts the describeSources text as returned; postLicenseInfo is the variant that replaces
     * null with an empty string.
     */
    public void loadLicenseInfo() {
        String text = MapInfo.describeSources(MapInfo.load());
        licenseInfo.postValue(text);
    }

    public void postLicenseInfo(String text) {
        licenseInfo.postValue(text == null ? "" : text);
    }

    public void fetchMapData() {
        // Work runs on the IO scheduler and results arrive on the main thread, which
        // setupMapTextInfo requires because it uses setValue.
        Observable source = mapVersionRepository.getMapData().subscribeOn(Schedulers.io()).observeOn(MainThreadSchedulers.getMainThreadScheduler());
        // Errors are ignored
        Function1 onError = (Function1<Throwable, Unit>) e -> Unit.INSTANCE;
        // The error hook discards the throwable, and the subscription is registered with
        // addDisposable from the base class.
        Observable withErrorHandler = source.doOnError(e -> onError.invoke(e));
        // The adapter casts each emitted value to String before it reaches setupMapTextInfo.
        Function1 onNext = new SetupMapTextAdapter(this);
        addDisposable(withErrorHandler.doOnNext(value -> onNext.invoke(value)).subscribe());
    }

    public void fetchMapVersion() {
        // Welcome visibility is posted first. The remote version is then subscribed to in the same
        // way as fetchMapData and routed through SetupMapRegionAdapter.
        updateWelcomeVisible();
        Observable source = mapVersionRepository.getRemoteVersion().subscribeOn(Schedulers.io()).observeOn(MainThreadSchedulers.getMainThreadScheduler());
        // Errors are ignored
        Function1 onError = (Function1<Throwable, Unit>) e -> Unit.INSTANCE;
        Observable withErrorHandler = source.doOnError(e -> onError.invoke(e));
        Function1 onNext = new SetupMapRegionAdapter(this);
        addDisposable(withErrorHandler.doOnNext(value -> onNext.invoke(value)).subscribe());
    }

    public void setupMapTextInfo(String text) {
        // setValue rather than postValue applies the text and the status from updateMapStatus at
        // once, so this must be called on the main thread.
        mapTextInfo.setValue(text);
        updateMapStatus(text);
    }

    /**
     * Upper-cases before comparing, so "pl" or "PL" posts the Polish map name and "eu" posts the
     * Europe name. Any other code leaves regionName as it was.
     */
    public void setupMapRegionInfo(final String rawRegion) {
        String upper = rawRegion.toUpperCase(Locale.getDefault());
        Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
        if (Intrinsics.areEqual(upper, "PL")) {
            regionName.postValue(resources.getString(R.string.s_map_name_pl));
        }
        String upper2 = rawRegion.toUpperCase(Locale.getDefault());
        Intrinsics.checkNotNullExpressionValue(upper2, "toUpperCase(...)");
        if (Intrinsics.areEqual(upper2, "EU")) {
            regionName.postValue(resources.getString(R.string.europe_name));
        }
    }

    public void updateWelcomeVisible() {
        // In local mode this is true whatever the preference holds; otherwise it follows
        // hasSeenWelcome.
        boolean shouldShow = isLocalMode || hasSeenWelcome();
        welcomeVisible.postValue(shouldShow);
    }

    public boolean hasSeenWelcome() {
        // A missing "amWelcomeScreen" key counts as false.
        return sharedPreferences.getDefaultPreferences().getBoolean("amWelcomeScreen", false);
    }

    /**
     * Only UpdateAvailability.AVAILABLE selects the not-up-to-date text and yellow colors; every
     * other status gets the up-to-date text with accent and white. hasUpdate is true for AVAILABLE
     * and NOT_AVAILABLE and false for any other status. Colors are resolved to color values
     * through resources.getColor, and setValue means the caller must be on the main thread.
     */
    public void updateMapStatus(String mapVersion) {
        MapUpdateRepository.UpdateAvailability status = mapUpdateRepository.getUpdateAvailability(mapVersion);
        boolean hasUpdate;
        String updateText;
        int textColor;
        int iconTint;

        if (status == MapUpdateRepository.UpdateAvailability.AVAILABLE) {
            hasUpdate = true;
            updateText = resources.getString(R.string.about_map_not_up_to_date);
            textColor = resources.getColor(R.color.ui_yellow2);
            iconTint = resources.getColor(R.color.ui_yellow2);
        } else {
            hasUpdate = status == MapUpdateRepository.UpdateAvailability.NOT_AVAILABLE;
            updateText = resources.getString(R.string.about_map_up_to_date);
            textColor = resources.getColor(R.color.colorAccentText);
            iconTint = resources.getColor(R.color.ui_white);
        }

        updateAvailable.setValue(hasUpdate);
        updateStatusText.setValue(updateText);
        statusIconColor.setValue(textColor);
        statusTextColor.setValue(iconTint);
    }

    private void checkEditionState(Result<? extends ComponentBase2> result) {
        // When successValueOrNull gives null, no edition value changes. A state other than
        // ShowAutoMapaEdition resets the loading and error flags.
        ComponentBase2 state = (ComponentBase2) KotlinResults.successValueOrNull(result);
        if (state != null) {
            if (state instanceof ShowAutoMapaEdition) {
                handleEditionState((ShowAutoMapaEdition) state);
            } else {
                resetEditionState();
            }
        }
    }

    /**
     * A logo edition posts its drawable id with isLoading true and hasEditionError false. A text
     * edition posts its text and resolved color with isLoading false and hasEditionError true. Any
     * other edition resets both flags and keeps the last icon and text.
     */
    public void handleEditionState(ShowAutoMapaEdition edition) {
        if (edition.getEdition() instanceof AutoMapaEditionLogo) {
            editionIconResId.postValue(((AutoMapaEditionLogo) edition.getEdition()).getLogoResourceId());
            isLoading.postValue(true);
            hasEditionError.postValue(false);
        } else if (edition.getEdition() instanceof AutoMapaEditionText) {
            editionName.postValue(((AutoMapaEditionText) edition.getEdition()).getText());
            editionTextColorRes.postValue(resources.getColor(((AutoMapaEditionText) edition.getEdition()).getColorId()));
            isLoading.postValue(false);
            hasEditionError.postValue(true);
        } else {
            resetEditionState();
        }
    }

    /**
     * Builds "key: value" lines. mapInfoText comes from getMapVersion in local mode and from
     * getMapServerVersions otherwise, and it is appended raw twice: after the name line and after
     * the optional supported-map block. Null bst and BOOST versions print "null", while a null
     * from the other checked getters throws.
     */
    public StringBuilder buildMapDebugInfo(AutoMapaWrapper info) {
        String mapInfoText;

        if (isLocalMode) {
            mapInfoText = info.getMapVersion().toString();
            Intrinsics.checkNotNull(mapInfoText);
        } else {
            mapInfoText = info.getMapServerVersions();
            Intrinsics.checkNotNull(mapInfoText);
        }

        StringBuilder result = new StringBuilder();

        String mapName = licenseManager.getMapName();
        Intrinsics.checkNotNullExpressionValue(mapName, "getMapName(...)");
        appendDebugLine(result, "name", mapName);

        result.append(mapInfoText);
        result.append("\n");

        String version = licenseManager.getVersion();
        Intrinsics.checkNotNullExpressionValue(version, "getAppVersion(...)");
        appendDebugLine(result, "ver", version);

        String aqcVersion = info.getAqCVersion();
        Intrinsics.checkNotNullExpressionValue(aqcVersion, "getAqCVersion(...)");
        appendDebugLine(result, "aqc", aqcVersion);

        String fakeMfcVersion = info.getFakeMfcVersion();
        Intrinsics.checkNotNullExpressionValue(fakeMfcVersion, "getFakeMFCVersion(...)");
        appendDebugLine(result, "mfc", fakeMfcVersion);

        String bstVersion = info.getBstVersion();
        appendDebugLine(result, "bst", bstVersion != null ? bstVersion : "null");

        String boostVersion = info.getBoostVersion();
        appendDebugLine(result, "BOOST", boostVersion != null ? boostVersion : "null");

        appendDebugLine(result, "NDK", "28.2.13676358");

        // The supported versions and the installed map line appear only outside local mode.
        if (!isLocalMode) {
            // SUPPORTED_MAP_PATTERNS must be at least as long as SUPPORTED_MAP_VERSIONS, since both are indexed by
            // i. For example, two versions give lines "sup[0]" and "sup[1]".
            for (int i = 0; i < MapConstants.SUPPORTED_MAP_VERSIONS.length; i++) {
                String label = "sup[" + i + "]";
                String versionStr = new MapFileUtils.MapVersion2(MapConstants.SUPPORTED_MAP_VERSIONS[i], MapConstants.SUPPORTED_MAP_PATTERNS[i]).toString();
                Intrinsics.checkNotNullExpressionValue(versionStr, "toString(...)");
                appendDebugLine(result, label, versionStr);
            }
            String installedMap = MapFileUtils.getInstalledMapInfo().toString();
            Intrinsics.checkNotNullExpressionValue(installedMap, "toString(...)");
            appendDebugLine(result, "map", installedMap);
        }

        result.append(mapInfoText);
        result.append("\n");

        appendDebugLine(result, "Android SDK", String.valueOf(Build.VERSION.SDK_INT));
        String osRelease = Build.VERSION.RELEASE;
        Intrinsics.checkNotNullExpressionValue(osRelease, "RELEASE");
        appendDebugLine(result, "Android OS", osRelease);
        appendDebugLine(result, "Facebook SDK", com.facebook.FacebookSdk.getSdkVersion());

        // A missing package already comes back as "not found", and a null versionName is printed
        // the same way.
        String version2 = gmsVersionReader.queryGmsVersion();
        appendDebugLine(result, "Google Services", version2 == null ? "not found" : version2);
        appendDebugLine(result, "Flutter", getFlutterVersion());

        return result;
    }

    /**
     * Clears both edition flags but keeps editionIconResId, editionName and the text color as last
     * set.
     */
    public void resetEditionState() {
        isLoading.postValue(false);
        hasEditionError.postValue(false);
    }

    /**
     * Returns the same builder for chaining. Example: key "aqc" with value "1.2" appends "aqc:
     * 1.2\n".
     */
    public StringBuilder appendDebugLine(StringBuilder result, String key, String value) {
        result.append(key).append(": ").append(value).append("\n");
        return result;
    }

    /**
     * Gives "3.47.5", or "3.47.5 (ahb)" when BuildFlags.isAhb() is true.
     */
    public String getFlutterVersion() {
        if (BuildFlags.isAhb()) {
            return "3.47.5" + " (" + "ahb" + ")";
        }
        return "3.47.5";
    }

    /**
     * args is ignored; the report always describes vm.mapInfo, which sendDebugReport checked for
     * null beforehand.
     */
    private static String buildReportText(MapAboutViewModel vm, Object[] args) {
        StringBuilder result = vm.buildMapDebugInfo(vm.mapInfo);
        return result.toString();
    }


    /**
     * Looks up the installed Google Play services package and returns its versionName.
     */
    public static final class GmsVersionReader {
        public String queryGmsVersion() {
            String gmsPackageName = "com.google.android.gms";
            try {
                PackageManager pm = AppContext.getAppContext().getPackageManager();
                // API 33 and later use the PackageInfoFlags overload, while older releases use the
                // int-flags overload, both with no flags.
                if (Build.VERSION.SDK_INT >= 33) {
                    return pm.getPackageInfo(gmsPackageName, PackageManager.PackageInfoFlags.of(0L)).versionName;
                }
                return pm.getPackageInfo(gmsPackageName, 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                return "not found";
            }
        }
    }
}
