/*
 * Manages the app's map licence. It finds licence data in encrypted default storage, in licence
 * files on storage volumes, and in preference and PropertyStore entries, picks the best candidate,
 * and keeps it as the single current record in licenseInfo. Server traffic follows one path:
 * createRequest builds a request, submitRequest queues it as a VerifyTask on a single-thread
 * executor, and sendLicenseRequest sends it with retries. One of three handlers then applies the
 * answer to a copy of the licence and announces the result through local broadcasts. A packed
 * PropertyStore value holds the last check time and a status byte, and getLastCheckTime uses it to
 * detect the clock going back. Most instance methods read licenseInfo directly, so
 * getLicenseInfoOrLoad has to have built it first.
 */
package unnamed;

import pl.galnovex.common.billing.BillingProduct;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.huawei.agconnect.crash.AGConnectCrash;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.MapVersion;
import pl.galnovex.common.map.task.route.RouteCalculateTask;
import pl.galnovex.common.license.Blowfish;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.common.util.ExternalStorageUtil;
import pl.galnovex.common.util.LicenseStatus;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.exception.OperationUserAbortedException;
import unnamed.ServerRegistrationClient.RequestParams;

public class LicenseManager {

  /**
   * Shared instance. getOrCreateInstance fills it from InstanceHolder and shutdownInstance clears
   * it, so later calls get the same holder object back with a fresh executor.
   */
  public static volatile LicenseManager instance;
  public static final String[] PREFIX_LETTERS = {"a", "A", "m", "M"};
  public static final String TAG = PrefKeys.classTag(LicenseManager.class);
  public static final String DEVICE_KEY_PREFIX = StringCodec.wrap("");
  public static final String MAP_TYPE_KEY = StringCodec.wrap("");
  public static final String REGION_KEY = StringCodec.wrap("");
  public static final String MAP_BUILD_VERSION_KEY = StringCodec.wrap("");
  @Deprecated
  public static final String LEGACY_KEY = StringCodec.wrap("");

  /**
   * Called on every tariff-mode response in handleRegisterOk, which uses it without a null check,
   * so setLicenseCallback must run before a purchase is registered.
   */
  public LicenseCallback licenseCallback;
  /**
   * Attached as the listener of every request in submitRequest.
   */
  public GoogleApiSubscriptionChecker importCallback;
  /**
   * Current licence record. It is null until getLicenseInfoOrLoad builds it. The response handlers
   * replace it with an edited copy, and clearInstance and removeLicenses reset it.
   */
  public volatile CurrentLicense licenseInfo;
  /**
   * Consulted by handleRegisterOk to decide whether a registered product goes to
   * googlePlayBillingManager to be verified and consumed.
   */
  public BillingManager billingManager;
  public GooglePlayBillingManager googlePlayBillingManager;
  /**
   * Cached last check time in milliseconds. A value of 0 means it has not been read yet, and
   * getLastCheckTime then loads it from the packed stored value.
   */
  public long lastCheckTime = 0L;
  /**
   * Set by getLastCheckTime when the clock has gone back by more than two hours. While it is set,
   * collectLicenses returns nothing unless told to ignore it, and CurrentLicense.getRemainingDays
   * answers -1.
   */
  public boolean requestPending = false;
  /**
   * Guards the check-then-store of a product entry in registerProduct.
   */
  public Object lock = new Object();
  /**
   * True once the full file scan has run (loadLicenseState(true)) or a valid paid licence was
   * found, so refreshLicenseState does not scan again. clearInstance resets it.
   */
  public boolean initRequested = false;
  /**
   * Number of VerifyTask runs in progress. A silent task that finds another one running is
   * deferred.
   */
  public final AtomicInteger requestCounter = new AtomicInteger(0);
  public Context appContext;
  /**
   * The initializer also stores the application context in appContext, which buildProductKey reads
   * later.
   */
  public ServerRegistrationClient registrationClient = ServerRegistrationClient.getInstance(appContext = LibCore.getAppContext());
  /**
   * Single thread, so queued verify and register tasks run one after another in the order they
   * were submitted.
   */
  public ExecutorService executor = Executors.newSingleThreadExecutor();

  public LicenseManager() {
  }

  /**
   * Always answers true. Callers use it to choose the Polish map type and the V=2 verification and
   * registration paths.
   */
  public static boolean isFlagEnabled() {
    return true;
  }

  /**
   * Active means the instance exists, holds a licence record and has an executor that still
   * accepts work. shutdownInstance acts only in that state.
   */
  public static synchronized boolean isInstanceActive() {
    return instance != null && instance.licenseInfo != null && !instance.executor.isTerminated()
            && !instance.executor.isShutdown();
  }

  /**
   * Drops the current record and the initRequested flag, then rebuilds both through
   * getLicenseInfoOrLoad, which rereads stored data and licence files.
   */
  public static void resetLicenseState() {
    LicenseManager manager = getOrCreateInstance();
    manager.clearInstance();
    manager.getLicenseInfoOrLoad();
  }

  /**
   * Builds a storage key tied to this device. The prefix, folder and file name are joined and
   * encrypted with the raw device id, so the same folder gives a different key under another
   * device id.
   */
  public static String encryptWithDeviceId(String folder, String fileName) {
    String key = DEVICE_KEY_PREFIX + folder + fileName;
    byte[] guid = StringCodec.toBytes(AppBase.getRawAutomapaDeviceId());
    return AesCtrCipher.getInstance().encrypt(key, guid);
  }

  public static SharedPreferences getPreferences() {
    return PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());
  }

  /**
   * Reads licence text with the current device id and the full checks, so an invalid or trial
   * licence gives null.
   */
  public static LicenseManager3 readLicenseFile(String licenseData, String region) {
    return loadLicense(licenseData, region, false, null);
  }

  /**
   * Returns null when the id cannot be read (a SecurityException is swallowed) or when operator
   * resources are missing.
   */
  public static String buildDeviceKey() {
    String deviceIdString = null;
    try {
      deviceIdString = DeviceInfo.getUniqueId();
    } catch (SecurityException e) {
    }
    if (deviceIdString == null) {
      return null;
    }
    if (!OperatorUtils.hasOperatorRes()) {
      return null;
    }
    // repeat the id until it fills the 26 characters of the key
    String deviceId = deviceIdString;
    while (deviceId.length() < 26) {
      deviceId += deviceIdString;
    }
    // Example: a 9-character id is joined three times to 27 characters, then cut to its first 26.
    return deviceId.substring(0, 26);
  }

  /**
   * Online builds always answer EU. Otherwise only the first letter of the region name counts,
   * ignoring case: "Polska" gives PL, "Europe" gives EU, and anything else, including empty, falls
   * back to PL.
   */
  public static String getRegionCode() {
    if (AppBase.isOnlineVersion()) {
      return "EU";
    }
    // The region name comes from the stored map type. The configured map name is used when that
    // yields nothing.
    String regionCode = getRegionName();
    if (TextUtils.isEmpty(regionCode)) {
      regionCode = AppSettings2.getMapName();
    }
    if (!TextUtils.isEmpty(regionCode)) {
      if (regionCode.toLowerCase().startsWith("p")) {
        return "PL";
      }
      if (regionCode.toLowerCase().startsWith("e")) {
        return "EU";
      }
    }

    return "PL";
  }

  /**
   * Returns false whatever the store did.
   */
  public static boolean removeDeviceValue(String key) {
    PropertyStore.INSTANCE.remove(key);
    return false;
  }

  /**
   * Key under which the packed check-time and status value is kept for the current maps folder and
   * map name.
   */
  public static String getLicenseStorageKey() {
    return encryptWithDeviceId(AppSettings2.getMapsDirectory(), AppSettings2.getMapName());
  }

  /**
   * Empty string when no build version has been stored.
   */
  public static String getStoredMapBuildVersion() {
    return getPreferences().getString(MAP_BUILD_VERSION_KEY, "");
  }

  public static boolean isPolishRegion() {
    return "PL".equals(getRegionCode());
  }

  /**
   * Collects AutoMapa.lic from the Maps folder of each storage volume and from its Polska and
   * Europe subfolders, then returns the best one that is valid for the app's region, or null.
   */
  public static LicenseFileLocation findLicenseFile() {
    List<File> licenseFiles = new ArrayList<>();
    Collection<StorageVolume> volumes = ExternalStorageUtil.getStorageVolumes();
    final String[] paths = {"/Polska", "/Europe"};
    for (StorageVolume volume : volumes) {
      String label = volume.getPath();
      // On a removable volume, each occurrence of the last path segment is replaced by a fixed
      // folder name, so the search runs under that folder.
      if (volume.isRemovable()) {
        int index = label.lastIndexOf("/");
        if (-1 != index) {
          label = label.replace(label.substring(index + 1), "pl.galnovex.automapa");
        }
      }

      File licenseFile = new File(label + "/AutoMapa/Maps/AutoMapa.lic");
      if (licenseFile.exists()) {
        licenseFiles.add(licenseFile);
      }

      for (String path : paths) {
        licenseFile = new File(label + "/AutoMapa/Maps" + path + "/AutoMapa.lic");
        if (licenseFile.exists()) {
          licenseFiles.add(licenseFile);
        }
      }
    }

    String region = getRegionCode();
    LicenseFileLocation location = null;
    for (File licenseFile : licenseFiles) {
      String licenseData = MapFileUtil.readFile(licenseFile);
      LicenseFileLocation nextLocation = new LicenseFileLocation(licenseData, false, AppSettings2.getMapsDirectory());
      // isLicenseValidFor also fills the location's licenseInfo, which the comparison below reads.
      if (nextLocation.isLicenseValidFor(region)) {
        // A later candidate wins in two cases: it is an EU licence replacing a Polish one, or it
        // has the same country and more remaining days. Because && binds tighter than ||, the days
        // test applies only to the same-country case.
        if (location == null) {
          location = nextLocation;
        } else if ((nextLocation.getLicenseInfo().isEuRegion() && location.getLicenseInfo().isPolandCountry())
                || nextLocation.getLicenseInfo().getCountry().equals(location.getLicenseInfo().getCountry())
                && nextLocation.getLicenseInfo().getRemainingDays() > location.getLicenseInfo().getRemainingDays()) {
          location = nextLocation;
        }
      }
    }

    return location;
  }

  /**
   * Returns null at the first failed check: Play mode without an X=PLAY marker, text that does not
   * parse as key values, a record that does not parse, or, unless groupDisabled is set, an invalid
   * or trial licence. groupDisabled lets removeLicenses read licences whatever their state. A null
   * deviceId means the current device.
   */
  public static LicenseManager3 loadLicense(String licenseData, String region, boolean groupDisabled, byte[] deviceId) {
    if (deviceId == null) {
      deviceId = AppBase.getRawAutomapaDeviceId();
    }
    // Decryption uses the device id, so a licence written for another id decrypts to text that
    // fails the checks below.
    String licenseString = AesCtrCipher.getInstance().decrypt(licenseData, StringCodec.toBytes(deviceId));
    if (PlayLicenseManager.isPlayEnabled() && !licenseString.contains("X=PLAY")) {
      return null;
    }
    // This parse acts as a format check only: any IllegalArgumentException rejects the licence,
    // and the record is parsed again from licenseData below.
    ConcurrentHashMap<String, String> keyValueMap = new ConcurrentHashMap<>();
    try {
      ServerRegistrationClient.parseKeyValues(keyValueMap, Blowfish.unpack(licenseString));
    } catch (IllegalArgumentException e) {
      return null;
    }
    LicenseManager3 licenseInfo = new LicenseManager3();
    try {
      licenseInfo.parseLicense(licenseData, groupDisabled, deviceId);
    } catch (IllegalArgumentException e) {
      return null;
    }
    if (!groupDisabled && !licenseInfo.isValid()) {
      return null;
    }
    if (!groupDisabled && licenseInfo.isTrial()) {
      return null;
    }
    String codeFromLicense = licenseInfo.getCountry().toUpperCase(Locale.US);
    if (!LicenseManager.isFlagEnabled()) {
      String regionUpper = region.toUpperCase(Locale.US);
      if (!groupDisabled && !regionUpper.toUpperCase(Locale.US).equals(codeFromLicense)) {
        if (!RegionChecker.getInstance().isCompatible(codeFromLicense, regionUpper)) {
          return null;
        }
      }
    }

    return licenseInfo;
  }

  public static String getStoredRegion() {
    // Null when no region has been stored.
    return getPreferences().getString(REGION_KEY, null);
  }

  public static String getAndroidIdKey() {
    return "android_id";
  }

  public static String getStoredProductId() {
    // Reads the licence e-mail setting, which createRequest sends as E.
    return getPreferences().getString(SettingsValues.GeneralSettings.generalLicenseEmailKey, "");
  }

  public static String getAppVersionString() {
    return AppBase.getAppVersion().toString();
  }

  public static boolean hasStoredProductId() {
    return getPreferences().contains(SettingsValues.GeneralSettings.generalLicenseEmailKey);
  }

  /**
   * Removes the stored map type, region, build version and legacy value in one commit.
   */
  public static void clearStoredMapInfo() {
    PreferenceStore2 writer = new PreferenceStore2();
    writer.markRemoved(MAP_TYPE_KEY);
    writer.markRemoved(REGION_KEY);
    writer.markRemoved(MAP_BUILD_VERSION_KEY);
    writer.markRemoved(LEGACY_KEY);
    writer.commit();
  }

  /**
   * Creates a new formatter on each call, because SimpleDateFormat keeps parse state and is not
   * thread-safe. The fixed Warsaw zone makes day boundaries the same on every device. Dates are
   * eight digits in yyyyMMdd form.
   */
  public static SimpleDateFormat getDateFormat() {
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
    format.setTimeZone(TimeZone.getTimeZone("Europe/Warsaw"));
    return format;
  }

  public static void storeValue(String key, String value) {
    PropertyStore.INSTANCE.put(key, value);
  }

  public static void setRegionPl() {
    storeRegion("PL");
  }

  public static String readValue(String key) {
    return PropertyStore.INSTANCE.get(key);
  }

  /**
   * Records the map type, region type and build version of a loaded map and returns the version
   * unchanged.
   */
  public static MapVersion updateMapVersion(MapVersion version, boolean notify) {
    SharedPreferences preferences = getPreferences();
    // The non-short-circuit | makes sure all three values are stored even when an earlier one has
    // already changed.
    boolean changed = storeIfChanged(preferences, MAP_TYPE_KEY, version.getMapType())
            | storeIfChanged(preferences, REGION_KEY, version.getMapRegionType());
    // The broadcast goes out only when something changed and notify is set. The item cache is
    // cleared in every case.
    if ((storeIfChanged(preferences, MAP_BUILD_VERSION_KEY, version.getMapBuildVersion()) | changed) && notify) {
      AppBase.sendLocalBroadcast("pl.galnovex.common.L");
    }
    MapItemCache.clearCache();
    return version;
  }

  public static void setRegionEu() {
    storeRegion("EU");
  }

  /**
   * The executor stops taking work and the static reference is cleared. InstanceHolder still holds
   * the object, so getOrCreateInstance returns it again with a new executor.
   */
  public static synchronized void shutdownInstance() {
    if (isInstanceActive()) {
      instance.executor.shutdown();
      instance = null;
    }
  }

  /**
   * Example: "A1234567890" passes. "sta", "TRIAL" and any string not exactly 11 characters long
   * fail.
   */
  public static boolean isValidNumber(String number) {
    if (TextUtils.isEmpty(number)) {
      return false;
    }
    if (number.length() != 11) {
      return false;
    }
    for (String letters : PREFIX_LETTERS) {
      if (number.startsWith(letters)) {
        return true;
      }
    }

    return false;
  }

  /**
   * Reports whether value differs from what is stored under key, with nothing stored counting as
   * different, and writes it in either case. value must not be null.
   */
  public static boolean storeIfChanged(SharedPreferences preferences, String key, String value) {
    boolean changed = !value.equals(preferences.getString(key, null));
    PreferenceStore2.putValue(key, value);
    return changed;
  }

  /**
   * Example: the stored map type "Polska 1906" ends in the digits "1906" and gives "19.06". A type
   * of four characters or fewer, or one not ending in four digits, gives "".
   */
  public static String getVersionSuffix() {
    String mapType = LicenseManager.getStoredMapType();
    int len = mapType.length();
    if (!TextUtils.isEmpty(mapType) && len > 4) {
      String suffix = mapType.substring(len - 4);
      if (TextUtils.isDigitsOnly(suffix)) {
        return suffix.substring(0, 2) + "." + suffix.substring(2);
      }
    }
    return "";
  }

  /**
   * Joins the folder and file name and encrypts them with the product key. migrateLicense and
   * buildLicenseKey use the result to address preference entries.
   */
  public static String buildEncryptedKey(String folder, String fileName) {
    return LicenseManager.encryptWithProductKey(folder + fileName);
  }

  /**
   * Preference key of the licence for the current maps folder. The region name replaces an empty
   * map name.
   */
  public static String buildLicenseKey() {
    String mapsDirectory = AppSettings2.getMapsDirectory();
    String mapName = AppSettings2.getMapName();
    return buildEncryptedKey(mapsDirectory, TextUtils.isEmpty(mapName) ? getRegionName() : mapName);
  }

  /**
   * Returns the first word of the stored map type, so "Europe 2301" gives "Europe". With no space,
   * offline builds get null and online builds get "Europe", since getRegionCode answers EU online.
   */
  public static String getRegionName() {
    String mapType = getStoredMapType();
    final int spaceIndex = mapType.indexOf(" ");
    if (-1 == spaceIndex) {
      if (!AppBase.isOnlineVersion()) {
        return null;
      }
      String regionCode = getRegionCode();
      if (regionCode.equalsIgnoreCase("PL")) {
        return "Polska";
      }
      return regionCode.equalsIgnoreCase("EU") ? "Europe" : mapType;
    }
    return mapType.substring(0, spaceIndex);
  }

  public static boolean isEuRegion() {
    return "EU".equals(getRegionCode());
  }

  public static String getStoredMapType() {
    return getPreferences().getString(MAP_TYPE_KEY, "");
  }

  public static Date getDateOffset(int diffDays) {
    return DateUtils.getInstance().addDaysToNow(diffDays);
  }

  /**
   * Same scheme as encryptWithDeviceId, but keyed by the product key the application holds. It
   * addresses licence entries in PropertyStore and preferences.
   */
  public static String encryptWithProductKey(String content) {
    byte[] productGuid = StringCodec.toBytes(AppBase.decodeDeviceId(GpsStateAwareApplication.getProductKeyHolder().getKey()));
    return AesCtrCipher.getInstance().encrypt(content, productGuid);
  }

  /** The key this product holds on this device (the one encryptWithProductKey uses). */
  public ProductKeyHolder getSession() {
    return GpsStateAwareApplication.getProductKeyHolder();
  }

  /**
   * Example: "Europe 2301" becomes "Polska 2301". A type without "Europe" is returned unchanged.
   */
  public static String getPolishMapType() {
    String storedMapType = LicenseManager.getPreferences().getString(MAP_TYPE_KEY, "");
    if (!storedMapType.contains("Europe")) {
      return storedMapType;
    }
    return storedMapType.replaceAll("Europe", "Polska");
  }

  /**
   * Only online builds record the region. Elsewhere the call does nothing, so setRegionPl and
   * setRegionEu only matter online.
   */
  public static void storeRegion(String value) {
    if (AppBase.isOnlineVersion()) {
      PreferenceStore2.putValue(REGION_KEY, value);
    }
  }

  public static String getProductId() {
    return AppBase.getAppCtx().getString(R.string.product_id);
  }

  /**
   * False both when the e-mail key is absent and when it holds an empty value.
   */
  public static boolean hasNonEmptyProductId() {
    if (!hasStoredProductId()) {
      return false;
    }
    return !TextUtils.isEmpty(getPreferences().getString(SettingsValues.GeneralSettings.generalLicenseEmailKey, null));
  }

  /**
   * The class lock stops two threads from both replacing the executor. The object always comes
   * from InstanceHolder, so after shutdownInstance the same object returns with a new executor and
   * the licence state it had before.
   */
  public static LicenseManager getOrCreateInstance() {
    LicenseManager manager;
    synchronized (LicenseManager.class) {
      if (instance == null || instance.executor.isTerminated() || instance.executor.isShutdown()) {
        if (instance == null) {
          instance = InstanceHolder.getInstance();
        }
        if (instance.executor.isTerminated() || instance.executor.isShutdown()) {
          instance.executor = Executors.newSingleThreadExecutor();
        }
        return instance;
      }
      manager = instance;
    }
    return manager;
  }

  /**
   * The first pass reads stored data without scanning files. If that pass did not already fall
   * back to a full scan, which sets initRequested, a valid non-trial licence ends the work and
   * marks it done. Otherwise a second pass scans the licence files.
   */
  public final void refreshLicenseState() {
    loadLicenseState(false);
    if (initRequested) {
      return;
    }
    // getLicenseInfoOrLoad has already set licenseInfo before calling here, so this returns that
    // record instead of starting the load again.
    LicenseInfo licenseInfo = getLicenseInfoOrLoad();
    if (isLicenseValid() && licenseInfo != null && !licenseInfo.isTrial()) {
      initRequested = true;
      return;
    }
    loadLicenseState(true);
  }

  /**
   * Through CurrentLicense.setConnected(true), strips map name, number, source and days from the
   * current record and saves it.
   */
  public void notifyLicenseChanged() {
    LicenseInfo licenseInfo = getLicenseInfoOrLoad();
    if (licenseInfo != null) {
      licenseInfo.setConnected(true);
    }
  }

  /**
   * Stores the registration entry of a product under "<product id resource>_<productId>", or
   * deletes it when itemId is null. registerAllProducts resends every product that still has an
   * entry, and sendRegisterConfirmation deletes it.
   */
  public final void storeLicenseEntry(String productId, String itemId) {
    String licenseId = buildProductKey(productId);
    if (itemId == null) {
      PreferenceStore2.removeValue(licenseId);
      return;
    }
    PreferenceStore2.putValue(licenseId, itemId);
  }

  /**
   * True when the request's L matches the number LicenseStatus tracks, so LicenseStatus only hears
   * about requests for its own number.
   */
  public final boolean isCurrentRegion(RequestParams req) {
    return isSameRegion(req, LicenseStatus.getInstance().getLicenseNumber());
  }

  /**
   * Moves a map folder and rewrites each licence copy tied to it without its map name (M): the
   * file in the moved folder, the preference entry and the PropertyStore entry. If the moved file
   * is missing or unreadable it is deleted and the move counts as failed. The result is true if
   * the move succeeded or any stored copy was rewritten.
   */
  public boolean migrateLicense(File source, File target) {
    boolean moved = MapFileUtil.moveDirectory(source, target);
    if (moved) {
      File licenseFile = new File(target, MapFileUtil.LICENSE_FILE_NAME);
      String licenseData = MapFileUtil.readFile(licenseFile);
      if (licenseData != null) {
        try {
          CurrentLicense info = new CurrentLicense();
          info.activate(licenseData);
          info.removeMapName(false);
          MapFileUtil.writeFile(licenseFile, info.encryptLicenseData());
        } catch (IllegalArgumentException e) {
          licenseFile.delete();
          moved = false;
        }
      } else {
        licenseFile.delete();
        moved = false;
      }
    }
    // Preference and PropertyStore entries keyed by the old folder are rewritten in place under
    // that same key.
    String key = buildEncryptedKey(source.getParent() + "/", source.getName());
    String storedLicense = getPreferences().getString(key, null);
    boolean updated;
    if (storedLicense != null) {
      try {
        CurrentLicense info = new CurrentLicense();
        info.activate(storedLicense);
        info.removeMapName(false);
        PreferenceStore2.putValue(key, info.encryptLicenseData());
        updated = true;
      } catch (IllegalArgumentException e) {
        updated = false;
      }
    } else {
      updated = false;
    }
    String localLicense = readValue(key);
    if (localLicense != null) {
      try {
        CurrentLicense info = new CurrentLicense();
        info.activate(localLicense);
        info.removeMapName(false);
        storeValue(key, info.encryptLicenseData());
        updated = true;
      } catch (IllegalArgumentException e) {
      }
    }
    return moved || updated;
  }

  /**
   * Carries the licence file of the map directory from into the directory to that replaces it, so
   * the swap keeps this device's licence. Nothing is done when from holds no licence file.
   */
  public void migrateLicenseFile(File from, File to) {
    String licenseData = MapFileUtil.readFile(new File(from, MapFileUtil.LICENSE_FILE_NAME));
    if (licenseData != null) {
      MapFileUtil.writeFile(new File(to, MapFileUtil.LICENSE_FILE_NAME), licenseData);
    }
  }

  /**
   * Checks a server-sent date against the current licence. It acts only when number matches the
   * licence number (ignoring case, with null treated as empty) and the licence is valid.
   */
  public void checkLicenseDate(int licenceYear, int licenceMonth, int licenceDay, String licenceProductId, String number) {
    String licenseKey = licenseInfo.getNumber();
    licenseKey = licenseKey == null ? "" : licenseKey;
    number = number == null ? "" : number;
    if (!number.equalsIgnoreCase(licenseKey) || !licenseInfo.isValid()) {
      return;
    }
    Calendar temporalDate = Calendar.getInstance();
    temporalDate.set(Calendar.YEAR, licenceYear);
    // Calendar months are 0-based, so licence month 1 becomes 0.
    temporalDate.set(Calendar.MONTH, licenceMonth - 1);
    temporalDate.set(Calendar.DAY_OF_MONTH, licenceDay);
    // A running trial gets one extra day added to the server's date before the comparison.
    if (licenseInfo.isTrial() && !licenseInfo.isExpired()) {
      temporalDate.add(Calendar.DATE, 1);
    }
    Date licenseDate = temporalDate.getTime();

    int actualDaysDiff = DayDifferenceCalculator.getInstance().daysBetween(licenseInfo.getActivationDate(), licenseDate);
    String daysParam = licenseInfo.properties.get("D");
    int expectedDaysDiff = daysParam == null ? 0 : Integer.parseInt(daysParam);
    boolean expired = actualDaysDiff < 0;
    // Example: a stored D of 30 with an actual difference of 28 days exceeds the one-day tolerance
    // and starts a new verification, while 29 or 31 do not. A negative difference counts as
    // expired: it bypasses both permission checks and adds the flag-64 E1 broadcast.
    if (Math.abs(expectedDaysDiff - actualDaysDiff) > 1 && (expired || AppBase.isAmtLicenceVerificationAllowed())
            && (expired || AppBase.isAmtLicenceVerificationRepeatAllowed())) {
      if (expired) {
        Intent intent = new Intent("pl.galnovex.common.E1");
        intent.putExtra(LicenseReceiver.EXTRA_FLAGS, 64);
        AppBase.sendLocalBroadcast(intent);
      }
      AppBase.setAmtLicenceVerificationRepeatToNow();
      checkLicenseExpiry(actualDaysDiff);
    }
  }

  /**
   * Builds the current licence lazily under the instance lock. The outer null check keeps later
   * calls lock-free, and the inner one stops two waiting threads from both building it.
   */
  public LicenseInfo getLicenseInfoOrLoad() {
    if (licenseInfo == null) {
      synchronized (this) {
        int attempts = 0;
        // Waits for the native library in 100 ms steps. After 100 attempts, about ten seconds, it
        // logs and returns null, so every caller has to handle null. An interrupt only cuts one
        // sleep short.
        while (!AppBase.isNativeLibActive()) {
          try {
            Thread.sleep(100L);
            if (attempts == 100) {
              FirebaseCrashlytics.getInstance().log("cant init LI");
              return null;
            }
          } catch (InterruptedException e) {
          }
          attempts++;
        }
        if (licenseInfo == null) {
          // Assigned before loading, so nested calls from refreshLicenseState and its helpers see
          // this record instead of starting another load.
          licenseInfo = new CurrentLicense();
          try {
            initGuid();
            refreshLicenseState();
          } catch (IllegalArgumentException e) {
            // Malformed stored licence data leads to initLicenseOnError, which marks the stored
            // status once.
            initLicenseOnError();
          }
          if (licenseInfo != null) {
            // The licence number becomes the crash-report user id, and also the AGConnect one on
            // Huawei devices that are not forced online.
            FirebaseCrashlytics.getInstance();
            String number = licenseInfo.getNumber();
            FirebaseCrashlytics.getInstance().setUserId(number);
            if (AppBase.isHuaweiDevice() && !AppBase.isForceOnline()) {
              AGConnectCrash.getInstance().setUserId(number);
            }
          }
          if (licenseInfo != null && AppBase.getAppComponent() != null) {
            LicenseState2 observer = AppBase.getAppComponent().getLicenseState();
            if (observer != null) {
              observer.setLicenseInfo(licenseInfo);
            }
          }
        }
      }
    }
    return licenseInfo;
  }

  public final boolean isLicenseValid() {
    LicenseInfo licenseInfo = getLicenseInfoOrLoad();
    return licenseInfo != null && licenseInfo.isValid();
  }

  /**
   * A request that carries a licence number, or any request when an operator is available, is
   * rebuilt with operator=true so that G becomes the operator device key. Otherwise it goes as a
   * standard "sta" request with the app's own device id. dryRun ends up in the offline flag, not
   * in dryRun.
   */
  public void sendRegisterRequest(boolean dryRun, final StatusListener strategy, boolean debug, String token) {
    LicenseInfo licenseInfo = getLicenseInfoOrLoad();
    if (licenseInfo == null) {
      return;
    }
    RequestParams req = createRequest(null, false, token, licenseInfo);
    if (req.params.containsKey("L") || OperatorUtils.isOperatorAvailable()) {
      req = createRequest(null, true, token, licenseInfo);
      req.params.put("V", "0");
      req.verified = true;
    } else {
      req.params.put("L", "sta");
      req.params.put("V", "0");
      req.verified = true;
      req.params.put("G", AppBase.getAutomapaDeviceId());
    }
    req.params.put("B", "8925");
    req.debug = debug;
    req.offline = dryRun;
    req.strategy = strategy;
    submitRequest(req);
  }

  /**
   * Prepares a registration request as sendRegisterRequest does (V=0, verified, B=8925). True when it
   * carries no licence number and no operator is available: it then goes as a standard ("sta")
   * registration, for which the caller adds L and G.
   */
  public boolean prepareRegistration(RequestParams req) {
    req.params.put("V", "0");
    req.verified = true;
    req.params.put("B", "8925");
    return !req.params.containsKey("L") && !OperatorUtils.isOperatorAvailable();
  }

  /**
   * Play mode ignores licence files and storage entries altogether.
   */
  public Collection<LicenseFileLocation> listLicenseFiles() {
    if (PlayLicenseManager.isPlayEnabled()) {
      return new ArrayList<>();
    }
    return collectLicenses(false);
  }

  /**
   * Sends one request, retrying until a response handler reports it finished, then records whether
   * the server was reachable. A null request or a missing licence returns without sending.
   */
  public final void sendLicenseRequest(RequestParams request) throws IOException, OperationUserAbortedException {
    if (request == null) {
      return;
    }
    // T marks a product registration (tariff mode), sent by updateProductLicense. V=2 without T is
    // the automatic mode whose answers handleOkResponse reads.
    boolean tariffMode = request.params.containsKey("T");
    boolean autoMode = !tariffMode && request.params.containsKey("V") ? "2".equals(request.params.get("V")) : false;
    if (tariffMode) {
      // The product id in deviceKey yields the region code C, which applyRegisterResponse later
      // reads as the tariff.
      setRegionCode(request.deviceKey, request);
    }
    Calendar alertTime = Calendar.getInstance();
    // Connection failures are retried with a pause only within five minutes of the start.
    alertTime.add(Calendar.MINUTE, 5);
    RegisterToastTask notifyTask = new RegisterToastTask();
    LicenseInfo licenseInfo = getLicenseInfoOrLoad();
    if (licenseInfo == null) {
      return;
    }
    if (!licenseInfo.isSwitchMatched()) {
      // Shows a progress toast after 15 s when the licence does not match the current map. The
      // toast is cancelled when the loop ends.
      GpsStateAwareApplication.mainloopHandler.postDelayed(notifyTask, 15000L);
    }
    boolean connectionError = false;
    int retryCount = 0;
    boolean repeat = true;
    while (repeat) {
      try {
        registrationClient.sendOrQueue(request, true, !tariffMode);
      } catch (IOException e) {
        // An interactive verification fails straight to the caller. Tariff and silent requests
        // wait and retry instead.
        if (!tariffMode && !request.silent) {
          notifyTask.cancel();
          throw e;
        }
        if (Calendar.getInstance().before(alertTime)) {
          // 300 sleeps of 100 ms make a 30 s pause. An interrupt ends the pause early.
          for (int i = 0; i < 300; ++i) {
            try {
              Thread.sleep(100L);
            } catch (InterruptedException ex) {
              break;
            }
          }
          if (tariffMode) {
            connectionError = true;
            continue;
          }
        }
        if (!tariffMode) {
          // A silent verification gives up after the pause: retryCount 2 makes the following
          // handler call its last attempt.
          retryCount = 2;
        }
        connectionError = true;
      } catch (Exception e) {
      }
      boolean lastAttempt = retryCount == 2;
      if (tariffMode && lastAttempt) {
        AppBase.sendLocalBroadcast(new Intent("pl.galnovex.common.E2"));
        continue;
      }
      // Each handler returns true when the request is finished, so repeat is the negation of its
      // result. Automatic V=2 requests other than sta go to handleOkResponse, tariff requests to
      // handleRegisterOk, and the rest to handleLicenseResponse.
      repeat = !(autoMode && !"sta".equals(request.params.get("L"))
              ? handleOkResponse(request, lastAttempt) : tariffMode ? handleRegisterOk(request, lastAttempt)
              : handleLicenseResponse(request, lastAttempt, licenseInfo));
      if (repeat) {
        if (request.strategy != null) {
          Bundle bundle = new Bundle();
          bundle.putString(StatusListener.STATUS_MSG_KEY, "Verifing license: try verify again");
          bundle.putBoolean(StatusListener.STATUS_RESULT_KEY, false);
          request.strategy.status(bundle);
        }
        ++retryCount;
        try {
          Thread.sleep(500L);
        } catch (InterruptedException e) {
          LogUtils2.logError(TAG, "exception at waiting for repeat request", e);
        }
        // Response values are cleared so that the next attempt's handler reads only the new
        // answer.
        request.responseParams.clear();
      }
    }

    notifyTask.cancel();
    // The server-unreachable flag records whether any attempt failed to connect.
    LicenceChecker.getInstance().getState().setServerUnreachable(connectionError);
    if (!connectionError) {
      EventBus2.getInstance().execute(new MapRegisteredEvent());
      if (request.silent) {
        // Silent checks may trigger a refresh if one is due. Every round without a connection
        // error stores the check time.
        LicenseCheckScheduler.refreshLicenseIfDue();
      }
      LicenseCheckScheduler.saveLastCheckTime();
    } else {
      if (request.strategy != null) {
        Bundle bundle = new Bundle();
        bundle.putString(StatusListener.STATUS_MSG_KEY, "Verifing license: connection problem");
        bundle.putBoolean(StatusListener.STATUS_RESULT_KEY, false);
        request.strategy.status(bundle);
      }
      if (isCurrentRegion(request)) {
        LicenseStatus.getInstance().onConnectionProblem();
      }
    }
  }

  /**
   * Passes the record to analytics only: its trial end date and its country.
   */
  public final void storeLicenseInfo(CurrentLicense licenseInfo) {
    storeDeviceLicense(licenseInfo);
    storeRegionLicense(licenseInfo);
  }

  /**
   * Gathers the licence files and storage entries of every known map folder. Nothing is collected
   * while a backwards clock jump is pending, unless ignoreValidLicense is set.
   */
  public final Collection<LicenseFileLocation> collectLicenses(boolean ignoreValidLicense) {
    List<LicenseFileLocation> licenseFiles = new ArrayList<>();
    // Called for its side effect of refreshing requestPending, which decides whether anything is
    // collected.
    getLastCheckTime();
    if (ignoreValidLicense || !requestPending) {
      Set<String> directories = findLicenseDirectories();
      String changeOnStartPath = AppBase.getMapChangeAtStartAbsolutePath();
      if (!TextUtils.isEmpty(changeOnStartPath)) {
        // A map folder set to change at start is checked first.
        addLicenseFileByPath(licenseFiles, changeOnStartPath);
      }
      if (!directories.isEmpty()) {
        for (String path : directories) {
          // Each directory gives up to two entries. One is its licence file, whose filePath is
          // kept so removeLicenses can delete it. The other is a PropertyStore entry keyed by the
          // folder.
          File file = MapFileUtil.getLicenseFile(path, "");
          if (file.exists()) {
            String licenseData = MapFileUtil.readFile(file);
            LicenseFileLocation fileLocation = new LicenseFileLocation(licenseData, false, file.getParent());
            fileLocation.filePath = file.getPath();
            licenseFiles.add(fileLocation);
          }
          addLicenseFileByPath(licenseFiles, path);
        }
      }
    }

    return licenseFiles;
  }

  /**
   * Rebuilds the current record from a successful product registration. It starts from defaults
   * and keeps the old map name. It sets number L, expiry W normalised to yyyyMMdd, days D one less
   * than the server's ("30" is stored as "29"), and tariff T from the request's region code in
   * lower case. C has to be present, and setRegionCode sets it only for a non-empty product id.
   */
  public void applyRegisterResponse(RequestParams req) {
    String licenseNumber = req.responseParams.get("L");
    String mapName = licenseInfo.properties.get("M");
    licenseInfo.resetDefaults();
    if (!TextUtils.isEmpty(mapName)) {
      licenseInfo.properties.put("M", mapName);
    }
    licenseInfo.properties.put("L", licenseNumber);
    String to = formatDate(req.responseParams.get("W"));
    licenseInfo.properties.put("W", to);
    String days = req.responseParams.get("D");
    if (days != null) {
      int d = Integer.parseInt(days) - 1;
      licenseInfo.properties.put("D", Integer.toString(d));
    }
    String tariff = req.params.get("C").toLowerCase();
    if (!TextUtils.isEmpty(tariff)) {
      licenseInfo.properties.put("T", tariff);
    }
    licenseInfo.saveLicense(true);
    RouteTaskHelper.sendRouteUpdate(new TariffInfo.TariffInfoBuilder()
            .setName(RouteTaskHelper.transformKey(licenseNumber))
            .setRegion(licenseInfo.isPolandCountry() ? TariffInfo.Region.PL : TariffInfo.Region.EU)
            .setCategory(RouteRequests.Validity.fromFlags(false, true))
            .setDate(licenseInfo.getActivationDate())
            .setValidDays(licenseInfo.getLicenseDurationDays())
            .setCarrier(TariffInfo.Carrier.GP)
            .build());
    // The confirmation registers the device again and deletes the pending product entry.
    sendRegisterConfirmation(req);
  }

  /**
   * Removes the current and stored licences of store type. The wrappers below call removeLicenses
   * in the same way with other flags.
   */
  public void removePlayLicenses() {
    removeLicenses(true, false, false, false, false);
  }

  // lower 56 bits of the stored value hold the last check time
  public final long getLicenseTimestamp() {
    // Reads the current folder's key first and the bare prefix key as a fallback. A missing or
    // unreadable value gives 0.
    String licenseStatus = readValue(getLicenseStorageKey());
    if (licenseStatus == null) {
      licenseStatus = readValue(DEVICE_KEY_PREFIX);
    }
    if (licenseStatus != null) {
      long value;
      try {
        value = Long.parseLong(licenseStatus, 16);
      } catch (NumberFormatException e) {
        return 0L;
      }
      // Shifting left and then logically right clears the status byte: 0x0200000000001234 gives
      // 0x1234.
      return (value << 8) >>> 8;
    }
    return 0L;
  }

  /**
   * Asks for a new licence number (L=new) unless the request already carries a number, the licence
   * is not a store, offline-only or subscription licence, and the product is not a subscription.
   */
  public final boolean shouldSetNewLicense(BillingProduct product, RequestParams request, LicenseInfo licinfo) {
    if (!request.params.containsKey("L")) {
      return true;
    }
    if (licinfo.isPlayStoreLicense()) {
      return true;
    }
    if (licinfo.isOfflineOnly()) {
      return true;
    }
    if (licinfo.isGooglePlaySubscription()) {
      return true;
    }
    return product.getStoreTypeValue().isSubscription();
  }

  /**
   * Runs only once, because storeLicenseTimestamp writes status 2 and isLicenseActive is false
   * after that. Before that it stores now as the last check time and resets the trial period.
   */
  public final void initLicenseOnError() {
    if (isLicenseActive()) {
      storeLastCheck(System.currentTimeMillis());
      licenseInfo.resetTrialPeriod();
      storeLicenseTimestamp();
    }
  }

  /**
   * Checks and normalises the number in details, then sends it as a registration through
   * sendCustomRequest.
   */
  public void handleRegisterRequest(LicenseDetails details) {
    // A trial registered under the literal number TRIAL is sent as a standard "sta" request.
    if (details.getLicenseInfo().isTrial() && "TRIAL".equalsIgnoreCase(details.getLicenseNumber())) {
      details.setLicenseNumber("sta");
    }
    if (TextUtils.isEmpty(details.getLicenseNumber())) {
      AssertUtils.report(false, "empty number for register license");
      return;
    }
    if (details.getLicenseNumber().equalsIgnoreCase("sta") && PlayLicenseManager.hasPlayLicenseNumber()) {
      String playLicenseNumber = PlayLicenseManager.getPlayLicenseNumber();
      if (isValidNumber(playLicenseNumber)) {
        details.setLicenseNumber(playLicenseNumber);
      }
    }

    // Example: "sta" without a stored Play number passes. "sta" with a stored Play number that
    // failed validation, or any other string that is not 11 characters with an accepted first
    // letter, is refused with a V broadcast carrying flag 8.
    if (!isValidNumber(details.getLicenseNumber())
            && (PlayLicenseManager.hasPlayLicenseNumber() || !details.getLicenseNumber().equalsIgnoreCase("sta"))) {
      Intent intent = new Intent("pl.galnovex.common.V");
      intent.putExtra(LicenseReceiver.EXTRA_FLAGS, 8);
      AppBase.sendLocalBroadcast(intent);
      return;
    }
    // An EU registration of a real number without a holder name goes as V=2, and handleOkResponse
    // turns its OK answer into a second registration. All other registrations go as V=0.
    if (details.getHolderName() == null && isFlagEnabled() && isEuRegion()
            && !details.getLicenseNumber().equalsIgnoreCase("sta")) {
      sendCustomRequest(new LicenseRequest(details, "2"));
      return;
    }
    sendCustomRequest(new LicenseRequest(details, "0"));
  }

  /**
   * Normalises a server date by parsing and formatting it. Text that does not parse becomes
   * today's date through parseDate.
   */
  public final String formatDate(String asciiDate) {
    Date eDate = parseDate(asciiDate);
    return getDateFormat().format(eDate);
  }

  /**
   * Records a store purchase and sends it to the server as a tariff request.
   */
  public void registerProduct(String productId, String productEmail, long price, String googleRegisterKey, String originalJson,
                              BillingProduct.StoreType storeType, boolean forceRegister) {
    AssertUtils.assertFailed(!TextUtils.isEmpty(googleRegisterKey));
    String itemId;
    synchronized (lock) {
      // A one-time product that is already stored is not registered again unless forceRegister is
      // set. Subscriptions are always registered.
      if (hasValue(productId) && !storeType.isSubscription() && !forceRegister) {
        return;
      }
      // The entry holds the Base32 form of the purchase key, a space, then the original purchase
      // JSON.
      itemId = buildRegisterKey(googleRegisterKey.getBytes(), originalJson);
      storeLicenseEntry(productId, itemId);
    }
    AppBase.getAppComponent().getFirebaseTracker().setSubscriptionType(productId);
    PurchaseManager.getInstance().logPurchase(new PurchaseLogModel(productEmail, AppBase.getAutomapaDeviceId(),
            getStoredProductId(), productId, price, googleRegisterKey,
            MapCloudSettings.Companion.getInstance().getUuToken()));
    updateProductLicense(productId, itemId, storeType);
  }

  public void registerWithNumber(String licenseNumber) {
    LicenseInfo licenseInfo = getLicenseInfoOrLoad();
    if (licenseInfo == null) {
      return;
    }
    handleRegisterRequest(new LicenseDetails(licenseInfo, licenseNumber, null, null, null, false, false, false, false, null, null, null));
  }

  /**
   * Sends a purchase as a tariff-mode request, with T holding the stored entry, D the product's
   * days and S the store type. L=new asks for a new number when shouldSetNewLicense says so, when
   * the product id lacks the licence country, or after server error 01. Unknown products and a
   * missing licence send nothing.
   */
  public final void updateProductLicense(String productId, String licenseEmail, BillingProduct.StoreType storeType) {
    LicenseInfo licinfo = getLicenseInfoOrLoad();
    if (licinfo == null) {
      return;
    }
    BillingProduct product = BillingProduct.findByCode(productId);
    if (product == null) {
      return;
    }
    int days = product.getDays();
    String mapType = getStoredMapType();
    RequestParams request = createRequest(null, false,
            LicenseManager.isFlagEnabled() && product.isPoland() ? getPolishMapType() : mapType, licinfo);
    request.offline = true;
    request.deviceKey = productId;
    if (shouldSetNewLicense(product, request, licinfo)) {
      request.params.put("L", "new");
    }
    if (!productId.toUpperCase(Locale.US).contains(licinfo.getCountry().toUpperCase(Locale.US))) {
      request.params.put("L", "new");
    }
    if (licenseInfo.properties.containsKey("ER") && licenseInfo.properties.get("ER").equals("01")) {
      request.params.put("L", "new");
    }
    request.params.put("T", licenseEmail);
    request.params.put("D", "" + days);
    request.params.put("S", Integer.toString(storeType.getValue()));
    submitRequest(request);
  }

  /**
   * Example: V=0 with D=365 allows a retry, while V=1 or D=0 does not. A non-numeric D throws
   * NumberFormatException.
   */
  public final boolean isRetryAllowed(RequestParams req) {
    String dayParam = req.params.get("D");
    int days = dayParam == null ? 0 : Integer.parseInt(dayParam);
    return "0".equals(req.params.get("V")) && days > 0;
  }

  public final void markRequestRetry(RequestParams request) {
    request.params.put("R", "1");
  }

  /**
   * Matches the lower-case strings exactly, so "PL" is rejected.
   */
  public final boolean isPlOrEuCode(String code) {
    if (TextUtils.isEmpty(code)) {
      return false;
    }
    return "pl".equals(code) || "eu".equals(code);
  }

  /**
   * True when today plus days falls after the date getLicenseExpiryDate returns.
   */
  public boolean isDateValidAfterDays(int days) {
    Calendar tmpDate = Calendar.getInstance();
    tmpDate.add(Calendar.DAY_OF_YEAR, days);
    return tmpDate.getTime().compareTo(getLicenseExpiryDate()) > 0;
  }

  /**
   * Applies a verification or registration answer. The handler returns false only to ask for
   * another attempt.
   */
  public final boolean handleLicenseResponse(RequestParams req, boolean lastAttempt, LicenseInfo prototypeInfo) {
    String status = req.responseParams.get("S");
    String code = req.responseParams.get("C");
    // Edits go to a copy, which becomes visible only when it is assigned back to licenseInfo.
    CurrentLicense licenseInfo = new CurrentLicense(this.licenseInfo);
    if (!"OK".equals(status)) {
      if ("ER".equals(status)) {
        if (isCurrentRegion(req)) {
          LicenseStatus.getInstance().onRefused();
        }
        if (req.strategy != null) {
          Bundle bundle = new Bundle();
          bundle.putString(StatusListener.STATUS_MSG_KEY, "Verifing license: license server returned an error");
          bundle.putBoolean(StatusListener.STATUS_RESULT_KEY, false);
          req.strategy.status(bundle);
        }
        // Codes 04, 08 and 16 are handled below. Code 01 may switch the device id. Any other code
        // above 32 is retried until the last attempt, and a non-numeric code throws.
        if (!"04".equals(code) && !"08".equals(code) && !"16".equals(code)) {
          if ("01".equals(code)) {
            // True means the request was resubmitted with another device id, so this round stops.
            if (tryAlternateDevice(req)) {
              return true;
            }
          } else if (32 < Integer.parseInt(code) && !lastAttempt) {
            return false;
          }
        } else {
          // With V=0 and D>0 the user is asked to buy. REQ_PUR carries the licence region, with
          // "xx" replaced by the app's region code.
          if (isRetryAllowed(req)) {
            Intent intent = new Intent("pl.galnovex.common.REQ_PUR");
            String regionType = req.token;
            if (regionType == null) {
              regionType = getRequestRegion(req);
            }
            intent.putExtra("L_TYPE_EXTRA", regionType != null && regionType.equalsIgnoreCase("xx")
                    ? getRegionCode().toLowerCase(Locale.US) : regionType);
            this.licenseInfo = licenseInfo;
            AppBase.sendLocalBroadcast(intent);
            return true;
          }
          // Only code 04 reaches this rebuild, and only for requests with forceRefresh set. The
          // record keeps L, M and the server tag. Expiry W is computed from the server date W and
          // days D, and D is reset to 0.
          if (!"08".equals(code) && !"16".equals(code)) {
            if (req.forceRefresh) {
              final String loc = req.params.get("L");
              final boolean validNumber = isValidNumber(loc);
              if (validNumber) {
                setDeviceIdForStore(req);
              }
              String mapName = this.licenseInfo.properties.get("M");
              licenseInfo.resetDefaults();
              licenseInfo.properties.put("L", loc);
              if (!TextUtils.isEmpty(mapName)) {
                licenseInfo.properties.put("M", mapName);
              }
              copyLicenseTag(licenseInfo, req);
              int licDays = DateUtils.getInstance().parseIntOrDefault(req.responseParams.get("D"));
              Date licToDate = DateUtils.getInstance().parseDate(req.responseParams.get("W"));
              Date licEndDate = DateUtils.getInstance().endOfDay(licToDate, licDays, !validNumber);
              String licToDateStr = getDateFormat().format(licEndDate);
              lastCheckTime = System.currentTimeMillis();
              licenseInfo.properties.put("W", licToDateStr);
              licenseInfo.properties.put("D", "0");
              if ("08".equals(code) || "16".equals(code)) {
                licenseInfo.properties.remove("T");
              }
              String licenseSourceId = req.responseParams.get("X");
              if (licenseSourceId != null) {
                licenseInfo.properties.put("X", licenseSourceId);
              } else if (licenseInfo.properties.containsKey("X")) {
                licenseInfo.properties.remove("X");
              }
              licenseInfo.saveLicense(true);
              this.licenseInfo = licenseInfo;
              AppBase.sendLocalBroadcast(new Intent("pl.galnovex.common.L1"));
            }
          } else {
            // For 08 and 16, a record with the same number loses its map name and is saved.
            String number = licenseInfo.getNumber();
            if (!TextUtils.isEmpty(number) && number.equals(req.params.get("L"))) {
              licenseInfo.onLicenseChanged();
              licenseInfo.saveLicense(true);
            }
          }
        }
        // The map type is reapplied unless the licence is type 16 or the code is 08 or 01. Code 01
        // is remembered as ER=01, so the next product registration asks for a new number.
        if (getLicenseType(prototypeInfo) != 16 && !"08".equals(code) && !"01".equals(code)) {
          updateRegisterMapType(licenseInfo, true);
        }
        if ("01".equals(code)) {
          licenseInfo.properties.put("ER", "01");
        }
        this.licenseInfo = licenseInfo;
        // E1 carries the code, the number (TRIAL for sta) and the request's two display flags.
        Intent intent = new Intent("pl.galnovex.common.E1");
        intent.putExtra("android.intent.extra.TEXT", code);
        intent.putExtra(LicenseReceiver.EXTRA_LICENSE_NUMBER, getLicenseTypeParam(req));
        intent.putExtra(LicenseReceiver.EXTRA_SHOW_MESSAGE_IF_INVALID, req.dryRun);
        intent.putExtra(LicenseReceiver.EXTRA_SHOW_WARNING_IF_INVALID, req.ignoreCache);
        AppBase.sendLocalBroadcast(intent);
      }
      // A non-OK status other than ER ends the request with no changes.
      return true;
    }
    String oldNumber = prototypeInfo.getNumber();
    if (isCurrentRegion(req)) {
      LicenseStatus.getInstance().onSuccess();
    }
    if (req.strategy != null) {
      Bundle bundle = new Bundle();
      bundle.putString(StatusListener.STATUS_MSG_KEY, "Verifing license: license server confirmed the license");
      bundle.putBoolean(StatusListener.STATUS_RESULT_KEY, true);
      req.strategy.status(bundle);
    }
    licenseInfo.properties.remove("ER");
    String daysParam = req.params.get("D");
    // A V=9 answer only clears the stored error.
    if ("9".equals(req.params.get("V"))) {
      this.licenseInfo = licenseInfo;
      return true;
    }

    // No positive D in the request means a verification or registration. A positive D means a
    // purchase and goes on to REQ_PUR.
    if (daysParam == null || Integer.parseInt(daysParam) <= 0) {
      String licenseDaysStr = req.responseParams.get("D");
      Bundle startupData = new Bundle();
      // Example: V=1, L=sta and a server D of 1014 mark a trial. A silent check then registers the
      // device instead, and nothing is stored.
      if (!isVersionZero(req) && isTrialRequest(req, licenseDaysStr)) {
        if (req.silent) {
          sendRegisterRequest(false, null, false, req.params.get("M"));
        }
        return true;
      }
      if (licenseDaysStr != null) {
        final String loc = req.params.get("L");
        String guid = req.params.get("G");
        String mapName = req.params.get("M");
        final boolean validNumber = isValidNumber(loc);
        setDeviceIdForStore(req);
        // The record is rebuilt from the request: defaults, L only for a valid number, map name M,
        // device id G, the server tag and source X.
        licenseInfo.resetDefaults();
        if (validNumber) {
          licenseInfo.properties.put("L", loc);
        } else {
          licenseInfo.properties.remove("L");
        }
        if (!TextUtils.isEmpty(mapName)) {
          licenseInfo.properties.put("M", mapName);
        }
        licenseInfo.properties.put("G", guid);
        copyLicenseTag(licenseInfo, req);
        String licenseSourceId = req.responseParams.get("X");
        if (licenseSourceId != null) {
          licenseInfo.properties.put("X", licenseSourceId);
        } else if (this.licenseInfo.properties.containsKey("X")) {
          licenseInfo.properties.remove("X");
        }
        int licenseDays = Integer.parseInt(licenseDaysStr);
        // For sta, a D above 1000 loses 1000 and the result is capped at 60: 1014 gives 14, 1090
        // gives 60, and 45 stays 45.
        if (isStaLicense(req)) {
          if (isTrialExpiring(req, licenseDays)) {
            licenseDays -= 1000;
          }
          licenseDays = Integer.min(licenseDays, 60);
          licenseDaysStr = Integer.toString(licenseDays);
        }
        if (licenseInfo.isOfflineOnly()) {
          startupData.putInt(LicenseReceiver.EXTRA_DAYS, licenseDays);
        }

        String licToDateStr;
        // Negative days mean the licence is already over. The expiry date is set that many days
        // back, counted from today for a numbered licence and from server date W otherwise, and D
        // is stored as 0.
        if (licenseDays < 0) {
          DateFormat dateFormat = getDateFormat();
          if (validNumber) {
            licToDateStr = dateFormat.format(getDateOffset(licenseDays));
          } else {
            Date licFromDate = DateUtils.getInstance().parseDate(req.responseParams.get("W"));
            licToDateStr = dateFormat.format(DateUtils.getInstance().endOfDay(licFromDate, licenseDays, false));
          }
          licenseDaysStr = "0";
        } else {
          // A live licence resets the last check time and lets the expiry dialog show again.
          licToDateStr = formatDate(req.responseParams.get("W"));
          lastCheckTime = System.currentTimeMillis();
          LicenseExpiredDialogGate.resetShown();
        }

        licenseInfo.properties.put("W", licToDateStr);
        licenseInfo.properties.put("D", licenseDaysStr);
        // false means licence files take this record's map name instead of keeping their own.
        licenseInfo.saveLicense(false);
        // The route service is told the region, validity, start date, duration and carrier. Only
        // numbered licences also send their number.
        TariffInfo.TariffInfoBuilder builder = new TariffInfo.TariffInfoBuilder()
                .setRegion(licenseInfo.isPolandCountry() ? TariffInfo.Region.PL : TariffInfo.Region.EU)
                .setCategory(RouteRequests.Validity.fromFlags(licenseInfo.isTrial(), licenseInfo.isValid()))
                .setDate(licenseInfo.getActivationDate())
                .setValidDays(licenseInfo.getLicenseDurationDays())
                .setCarrier(licenseInfo.isPlayStoreLicense() ? TariffInfo.Carrier.PLAY
                        : licenseInfo.isOfflineOnly() ? RouteTaskHelper.getMobileMode() : TariffInfo.Carrier.OTHER);
        if (validNumber) {
          builder.setName(RouteTaskHelper.transformKey(loc));
        }
        RouteTaskHelper.sendRouteUpdate(builder.build());
        if (licenseInfo.isValid() && !licenseInfo.isHuaweiSubscription() && !licenseInfo.isGooglePlaySubscription()
                && !licenseInfo.isTrial()) {
          AppBase.getAppComponent().getFirebaseTracker().setLicenceRenew("0");
        }
        storeLicenseInfo(licenseInfo);
        AppBase.onNVL();
      }
      // An expired store licence is reported as invalid using the values of the record being
      // replaced, then Play mode is turned off.
      if (licenseInfo.isPlayStoreLicense() && licenseInfo.isExpired()) {
        RouteTaskHelper.sendRouteUpdate(new TariffInfo.TariffInfoBuilder()
                .setRegion(this.licenseInfo.isPolandCountry() ? TariffInfo.Region.PL : TariffInfo.Region.EU)
                .setCategory(RouteRequests.Validity.fromFlags(false, false))
                .setDate(this.licenseInfo.getActivationDate())
                .setValidDays(this.licenseInfo.getLicenseDurationDays())
                .setCarrier(TariffInfo.Carrier.PLAY)
                .build());
        PlayLicenseManager.disablePlay(licenseInfo);
      }
      updateRegisterMapType(licenseInfo, true);
      String cause;
      // A debug request in a PL app that receives an EU licence tags the V broadcast with change
      // type "EU".
      if (req.debug && isPolishRegion() && licenseInfo.isEuRegion()) {
        cause = "eu".toUpperCase();
      } else {
        cause = null;
      }
      this.licenseInfo = licenseInfo;
      Intent intent = new Intent("pl.galnovex.common.V");
      intent.putExtra(LicenseReceiver.EXTRA_SHOW_MESSAGE_IF_INVALID, req.dryRun);
      intent.putExtra(LicenseReceiver.EXTRA_SHOW_WARNING_IF_INVALID, req.ignoreCache);
      intent.putExtra(LicenseReceiver.EXTRA_DAYS, licenseInfo.getRemainingDays());
      if (!TextUtils.isEmpty(cause)) {
        intent.putExtra(LicenseReceiver.EXTRA_LICENSE_CHANGE_TYPE, cause);
      }
      String newNumber = getLicenseTypeParam(req);
      intent.putExtra(LicenseReceiver.EXTRA_LICENSE_NUMBER, getLicenseTypeParam(req));
      intent.putExtras(startupData);
      AppBase.sendLocalBroadcast(intent);
      // A route is recalculated when that was requested for after registration or when the number
      // changed. newNumber is TRIAL for sta requests.
      if (!AppBase.isCalculateRouteAfterMapRegister() && (newNumber == null || newNumber.equalsIgnoreCase(oldNumber))) {
        return true;
      }
      calculateRouteAfterRegister();
      return true;
    }

    // Purchase path: the user is asked to buy, with the region chosen as in the 04 case, and the
    // copy is assigned back unchanged apart from the cleared error.
    Intent intent = new Intent("pl.galnovex.common.REQ_PUR");
    String regionType = req.token;
    if (regionType == null) {
      regionType = getRequestRegion(req);
    }
    if (regionType != null) {
      intent.putExtra("L_TYPE_EXTRA", regionType.equalsIgnoreCase("xx") ? getRegionCode().toLowerCase(Locale.US) : regionType);
    }
    this.licenseInfo = licenseInfo;
    AppBase.sendLocalBroadcast(intent);
    return true;
  }

  /**
   * False when the request has no L. Otherwise the numbers are compared ignoring case.
   */
  public final boolean isSameRegion(RequestParams req, String licenseNumber) {
    if (!req.params.containsKey("L")) {
      return false;
    }
    return req.params.get("L").equalsIgnoreCase(licenseNumber);
  }

  public final boolean isTrialExpiring(RequestParams req, int licenseDays) {
    // Server day counts above 1000 on a sta request. handleLicenseResponse subtracts the 1000
    // again.
    return licenseDays > 1000 && "sta".equals(req.params.get("L"));
  }

  /**
   * Resends each product that still has a stored registration entry.
   */
  public final void registerAllProducts(List<BillingProduct> products) {
    for (BillingProduct product : products) {
      String itemId = getStoredValue(product.getProductCode());
      if (itemId != null) {
        updateProductLicense(product.getProductCode(), itemId, product.getStoreTypeValue());
      }
    }
  }

  /**
   * Stores the first 15 characters of the licence's device id once. This happens only when none is
   * stored yet and the licence is a store licence whose id starts with one of the two prefixes
   * below.
   */
  public final void checkPolandDevice(CurrentLicense licenseInfo) {
    if (!PlayLicenseManager.hasPlayImsi() && licenseInfo.isPlayStoreLicense()) {
      String deviceId = licenseInfo.getDeviceId();
      // IMSI prefixes of the Play network
      if (deviceId.startsWith("26006") || deviceId.startsWith("26098")) {
        PlayLicenseManager.storePlayImsi(deviceId.substring(0, 15));
      }
    }
  }

  /**
   * Sets the callback on the shared instance, not necessarily on this object. The setters for
   * billing, Play billing and import callbacks below work the same way.
   */
  public void setLicenseCallback(LicenseCallback callback) {
    getOrCreateInstance().licenseCallback = callback;
  }

  /**
   * A request with a real number (not empty and not sta) gets the operator key when an operator is
   * available. Every other request gets the app's own device id.
   */
  public void putDeviceId(RequestParams req) {
    String number = req.params.get("L");
    if (!TextUtils.isEmpty(number) && !"sta".equals(number)) {
      String deviceId = OperatorUtils.isOperatorAvailable() ? buildDeviceKey() : AppBase.getAutomapaDeviceId();
      req.params.put("G", deviceId);
      return;
    }
    req.params.put("G", AppBase.getAutomapaDeviceId());
  }

  /**
   * Always returns true, so automatic requests are never repeated. An OK with code 01 and licence
   * type pl or eu starts a new registration with the same number and device key and the matching
   * map type. Any other OK broadcasts E1 with the code. Non-OK statuses end with no broadcast.
   */
  public final boolean handleOkResponse(RequestParams req, boolean lastAttempt) {
    String status = req.responseParams.get("S");
    String code = req.responseParams.get("C");
    if ("OK".equals(status)) {
      if ("01".equals(code)) {
        String licenseType = req.responseParams.get("T");
        if (isPlOrEuCode(licenseType)) {
          String number = req.params.get("L");
          final StatusListener strategy = req.strategy;
          String deviceKey = req.params.get("G");
          boolean dryRun = req.dryRun;
          boolean ignoreCache = req.ignoreCache;
          boolean debug = req.debug;
          String storedMapType = getStoredMapType();
          String mapType = LicenseManager.isFlagEnabled() && "pl".equalsIgnoreCase(licenseType) ? getPolishMapType() : storedMapType;
          LicenseInfo licenseInfo = getLicenseInfoOrLoad();
          if (licenseInfo != null) {
            handleRegisterRequest(new LicenseDetails(licenseInfo, number, strategy, deviceKey, mapType, dryRun, ignoreCache, debug,
                    false, null, null, null));
          }
          return true;
        }
      }
      Intent intent = new Intent("pl.galnovex.common.E1");
      intent.putExtra("android.intent.extra.TEXT", code);
      intent.putExtra(LicenseReceiver.EXTRA_LICENSE_NUMBER, getLicenseTypeParam(req));
      intent.putExtra(LicenseReceiver.EXTRA_SHOW_MESSAGE_IF_INVALID, req.dryRun);
      intent.putExtra(LicenseReceiver.EXTRA_SHOW_WARNING_IF_INVALID, req.ignoreCache);
      AppBase.sendLocalBroadcast(intent);
    }
    return true;
  }

  /**
   * Sends a verification with version V, forceRefresh set and retryCount taken from the day count
   * that requestLicense passes in.
   */
  public final void sendVerifyRequest(String version, String number, String mapType, boolean debug, int retryCount,
                                      boolean silent, LicenseInfo licenseInfo) {
    RequestParams request;
    // A stored Play number always goes with the operator key. Otherwise the operator key is used
    // only for a real number, and an empty number is sent as sta.
    if (PlayLicenseManager.hasPlayLicenseNumber()) {
      request = createRequest(null, true, mapType, licenseInfo);
      request.params.put("L", number);
    } else {
      request = createRequest(null, !TextUtils.isEmpty(number), mapType, licenseInfo);
      request.params.put("L", TextUtils.isEmpty(number) ? "sta" : number);
    }
    request.offline = true;
    request.params.put("V", version);
    request.params.put("B", "8925");
    request.forceRefresh = true;
    request.retryCount = retryCount;
    request.silent = silent;
    request.debug = debug;
    submitRequest(request);
  }

  public boolean isTrialType(String licenseType) {
    return "TRIAL".equalsIgnoreCase(licenseType);
  }

  /**
   * Returns the response T in lower case. "xx" and a missing T both give null.
   */
  public final String getRequestRegion(RequestParams request) {
    String type = request.responseParams.get("T");
    if ("xx".equals(type)) {
      type = null;
    }
    return type != null ? type.toLowerCase(Locale.US) : type;
  }

  public final boolean isLicenseActive() {
    // Status byte 2, written by storeLicenseTimestamp, is the only value that counts as inactive.
    return getStoredLicenseStatus() != 2L;
  }

  public final void runPendingLicenseCheck() {
    checkPendingLicenses();
  }

  public void registerWithNumberAndMap(String licenseNumber, String mapType) {
    LicenseInfo licenseInfo = getLicenseInfoOrLoad();
    if (licenseInfo == null) {
      return;
    }
    handleRegisterRequest(new LicenseDetails(licenseInfo, licenseNumber, null, null, mapType, false, false, false, false, null, null, null));
  }

  public final void storeDeviceLicense(CurrentLicense licenseInfo) {
    if (licenseInfo.isTrial() && !licenseInfo.isExpired() && !AppBase.getAppComponent().getPlatformServiceWrapper().isPrimaryActive()) {
      AppBase.getAppComponent().getFirebaseTracker().setTrialEndDate(getDateFormat().format(licenseInfo.getExpiryDate()));
    }
  }

  public final Date parseDate(String asciiDate) {
    try {
      return getDateFormat().parse(asciiDate);
    } catch (ParseException e) {
      return getDateOffset(0);
    }
  }

  public final boolean isTrialRequest(RequestParams request, String daysLeftText) {
    if (daysLeftText == null) {
      return false;
    }
    try {
      return isTrialExpiring(request, Integer.parseInt(daysLeftText));
    } catch (NumberFormatException e) {
      return false;
    }
  }

  /**
   * The cast means only LicenseManager3 records are accepted. 16 is the value the callers single
   * out.
   */
  public int getLicenseType(LicenseInfo licenseInfo) {
    return ((LicenseManager3) licenseInfo).getValidityFlags();
  }

  public void removeLicenseIfNeeded() {
    removeLicenses(false, false, true, false, false);
  }

  public void refreshLicense() {
    LicenseInfo licenseInfo = getLicenseInfoOrLoad();
    if (licenseInfo != null) {
      licenseInfo.onLicenseChanged();
    }
  }

  /**
   * Number to show for a request: sta maps to TRIAL, and everything else passes through.
   */
  public final String getLicenseTypeParam(RequestParams request) {
    String value = request.params.get("L");
    return "sta".equalsIgnoreCase(value) ? "TRIAL" : value;
  }

  /**
   * Looks for licences written for the old device id. The first valid one is rebound to the
   * current id and saved as the default, and the rest are left as they are.
   */
  public final void loadAllLicenses() {
    for (LicenseFileLocation asset : findLicenseFiles()) {
      LicenseManager3 licenseRecord = loadLicense(asset.getFileContent(), getRegionCode(), false, AppBase.getRawOldGuid());
      if (licenseRecord != null && licenseRecord.isValid()) {
        licenseRecord.setDeviceId(AppBase.getAutomapaDeviceId());
        licenseRecord.saveLicenseDefault();
        break;
      }
    }
  }

  public boolean isLicenseTrial() {
    LicenseInfo info = getLicenseInfoOrLoad();
    // True only for a trial that has expired.
    return info != null && info.isTrial() && info.isExpired();
  }

  public final void checkLicenseExpiry(int days) {
    requestLicense(days, false, false, null, false);
  }

  /**
   * Starts a verification for token, or for the licence's own number when token is null. A missing
   * licence sends nothing.
   */
  public void requestLicense(int days, boolean allowEmptyNumber, boolean silent, String token, boolean debug) {
    LicenseInfo licenseInfo = getLicenseInfoOrLoad();
    if (licenseInfo == null) {
      return;
    }
    String number = token;
    if (number == null) {
      number = licenseInfo.getNumber();
    }
    // With no number, the Play number is used, but the request goes on only when allowEmptyNumber
    // is set.
    if (TextUtils.isEmpty(number)) {
      if (PlayLicenseManager.hasPlayLicenseNumber()) {
        number = PlayLicenseManager.getPlayLicenseNumber();
      }
      if (!allowEmptyNumber) {
        return;
      }
    }
    // Polish licences without an explicit token verify with V=2. All others verify with V=1.
    if (isFlagEnabled() && TextUtils.isEmpty(token) && licenseInfo.isPolandCountry()) {
      sendVerifyRequest("2", number, null, debug, days, silent, licenseInfo);
      return;
    }
    sendVerifyRequest("1", number, null, debug, days, silent, licenseInfo);
  }

  public void setGooglePlayBillingManager(GooglePlayBillingManager manager) {
    getOrCreateInstance().googlePlayBillingManager = manager;
  }

  /**
   * Short date and time in the device's default locale. Empty when no licence is loaded.
   */
  public final String getLicenseDateText() {
    LicenseInfo licenseInfo = getLicenseInfoOrLoad();
    if (licenseInfo == null) {
      return "";
    }
    long millis = licenseInfo.getExpiryDate().getTime();
    return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(millis);
  }

  public final void sendRegisterConfirmation(RequestParams req) {
    // Registers the device again as an offline, debug request with the Polish map type for Polish
    // licences, then deletes the product's pending entry.
    sendRegisterRequest(true, null, true, LicenseManager.isFlagEnabled() && licenseInfo.isPolandCountry() ? getPolishMapType() : null);
    storeLicenseEntry(req.deviceKey, null);
  }

  public Date getLicenseExpiryDate() {
    Calendar licenseExpire = Calendar.getInstance();
    licenseExpire.set(Calendar.YEAR, 2098);
    licenseExpire.set(Calendar.MONTH, 12);
    licenseExpire.set(Calendar.DAY_OF_MONTH, 30);
    return licenseExpire.getTime();
  }

  public final boolean isVersionZero(RequestParams request) {
    return "0".equals(request.params.get("V"));
  }

  public final void copyLicenseTag(CurrentLicense licenseInfo, RequestParams req) {
    // Copies the server's tag T. An empty tag leaves the existing T in place.
    String tariff = req.responseParams.get("T");
    if (TextUtils.isEmpty(tariff)) {
      return;
    }
    licenseInfo.properties.put("T", tariff);
  }

  public String getStoredValue(String productId) {
    return getPreferences().getString(buildProductKey(productId), null);
  }

  // upper 8 bits of the stored value hold the license status
  public final void storeLicenseTimestamp() {
    // Example: a stored time of 0x1234 becomes 0x0200000000001234, status 2.
    long timestamp = getLicenseTimestamp() | (2L << 56);
    // The prefix-only key is removed, so only the folder-specific key holds the value.
    removeDeviceValue(DEVICE_KEY_PREFIX);
    storeValue(getLicenseStorageKey(), Long.toHexString(timestamp));
  }

  public void setBillingManager(BillingManager manager) {
    getOrCreateInstance().billingManager = manager;
  }

  /**
   * Licence locations whose text parses and carries the same number as license. Unparseable
   * entries and a license with no number give nothing.
   */
  public Collection<LicenseFileLocation> findLicenseFilesForNumber(LicenseInfo license) {
    Collection<LicenseFileLocation> result = new ArrayList<>();
    if (!TextUtils.isEmpty(license.getNumber())) {
      for (LicenseFileLocation location : listLicenseFiles()) {
        LicenseManager3 record = new CurrentLicense();
        try {
          record.activate(location.getFileContent());
        } catch (IllegalArgumentException e) {
          continue;
        }
        if (!license.getNumber().equals(record.getNumber())) {
          continue;
        }
        result.add(location);
      }
    }
    return result;
  }

  /**
   * Loads the current record from stored data. The first pass (ignoreExpiredLocal false) falls
   * back to a full scan when the stored licence is invalid. The second pass first saves the best
   * licence file as the new default and then reads it.
   */
  public final synchronized void loadLicenseState(boolean ignoreExpiredLocal) {
    if (ignoreExpiredLocal) {
      initRequested = true;
      loadLicenseFromFiles();
    }
    String licenseData = MapFileUtil.getStoredLicenseData();
    // Data that decrypts with this device's id to text starting with "G=" is treated as
    // device-bound, and is test-activated in a throwaway record before it is used.
    boolean deviceLicense = AesCtrCipher.getInstance()
            .decrypt(licenseData, StringCodec.toBytes(AppBase.getRawAutomapaDeviceId())).startsWith("G=");
    String validData = null;
    String activeData;
    if (deviceLicense) {
      CurrentLicense deviceInfo = new CurrentLicense();
      activeData = null;
      try {
        deviceInfo.activate(licenseData);
        checkPolandDevice(deviceInfo);
        activeData = licenseData;
      } catch (IllegalArgumentException e) {
      }
    } else {
      activeData = licenseData;
    }
    if (activeData != null) {
      try {
        licenseInfo.activate(activeData);
        // An invalid licence on the first pass restarts with a full file scan. That pass skips
        // this check, so the recursion stops one level deep.
        if (!ignoreExpiredLocal && !licenseInfo.isValid()) {
          loadLicenseState(true);
          return;
        }
        // A licence with no number, or with validity bit 2 or 4 set, is rejected, and the
        // preference copies are tried instead.
        if (TextUtils.isEmpty(licenseInfo.getNumber()) || (licenseInfo.getValidityFlags() & 6) != 0) {
          throw new IllegalArgumentException();
        }
        String codeFromLicense = licenseInfo.getCountry().toUpperCase(Locale.US);
        String storedRegion = getStoredRegion();
        String region = TextUtils.isEmpty(storedRegion) ? "PL" : storedRegion;
        if (!isFlagEnabled() && !RegionChecker.getInstance().isCompatible(codeFromLicense, region)) {
          licenseInfo.markInvalid();
        }
        // Expired licences of that payment type are stripped as well.
        if (licenseInfo.isExpired() && licenseInfo.isAdyenLicense()) {
          licenseInfo.markInvalid();
        }
        return;
      } catch (IllegalArgumentException e) {
        activeData = null;
      }
    }

    if (activeData == null) {
      SharedPreferences settings = LicenseManager.getPreferences();
      // Fallback order: the preference entry under the current folder key, then the entry under
      // "android_id".
      String guidLicense = settings.getString(buildLicenseKey(), null);
      if (guidLicense == null) {
        guidLicense = settings.getString(getAndroidIdKey(), null);
      }
      if (guidLicense != null) {
        licenseData = guidLicense;
      }
      if (licenseData != null) {
        try {
          licenseInfo.activate(licenseData);
          if (licenseInfo.isOfflineOnly() && !OperatorUtils.isCompatible(licenseInfo)) {
            licenseInfo.markInvalid();
          }
          if (!ignoreExpiredLocal && !licenseInfo.isValid()) {
            loadLicenseState(true);
            return;
          }
          if ((licenseInfo.getValidityFlags() & 6) == 0) {
            validData = licenseData;
          }
        } catch (IllegalArgumentException e) {
        }
      } else {
        validData = licenseData;
      }
    } else {
      validData = activeData;
    }

    String codeFromLicense = licenseInfo.getCountry().toUpperCase(Locale.US);
    String storedRegion = getStoredRegion();
    // A country that is neither the stored region nor compatible with it strips number and days
    // from the record without saving it.
    if (!TextUtils.isEmpty(codeFromLicense) && storedRegion != null
            && !storedRegion.toUpperCase(Locale.US).equals(codeFromLicense)
            && !RegionChecker.getInstance().isCompatible(codeFromLicense, storedRegion)) {
      licenseInfo.setConnected(false);
    }

    // Last resort: the PropertyStore entries under the same keys. A paid subscription without an
    // operator, or unreadable data, leaves a stripped record.
    if (validData == null) {
      String localLicense = readValue(buildLicenseKey());
      String license = localLicense == null ? readValue(getAndroidIdKey()) : localLicense;
      try {
        licenseInfo.activate(license);
        if (licenseInfo.isPaidSubscription() && !OperatorUtils.isOperatorAvailable()) {
          licenseInfo.markInvalid();
        }
      } catch (IllegalArgumentException e) {
        licenseInfo.markInvalid();
      }
    }
  }

  public void removeTrialLicense() {
    removeLicenses(false, false, false, true, false);
  }

  /**
   * Like collectLicenses, but PropertyStore entries are always looked up and the map-change path
   * is not checked. loadAllLicenses decrypts these with the old device id.
   */
  public final Collection<LicenseFileLocation> findLicenseFiles() {
    List<LicenseFileLocation> assets = new ArrayList<>();
    for (String path : findLicenseDirectories()) {
      File file = MapFileUtil.getLicenseFile(path, "");
      if (file.exists()) {
        String licenseData = MapFileUtil.readFile(file);
        assets.add(new LicenseFileLocation(licenseData, false, file.getParent()));
      }
      addLicenseFile(assets, path, AppBase.getRawOldGuid());
    }
    return assets;
  }

  public void registerLicenseWithCallback(String number, final StatusListener strategy, String deviceId,
                                          String mapType, boolean dryRun, boolean debug) {
    LicenseInfo licenseInfo = getLicenseInfoOrLoad();
    if (licenseInfo == null) {
      return;
    }
    handleRegisterRequest(new LicenseDetails(licenseInfo, number, strategy, deviceId, mapType, dryRun, false, debug, false, null, null, null));
  }

  public void registerLicense(String number, boolean dryRun, boolean debug) {
    LicenseInfo licenseInfo = getLicenseInfoOrLoad();
    if (licenseInfo == null) {
      return;
    }
    handleRegisterRequest(new LicenseDetails(licenseInfo, number, null, null, null, dryRun, false, debug, false, null, null, null));
    registerLicenseWithCallback(number, null, null, null, dryRun, debug);
  }

  /**
   * The entry is keyed by the folder encrypted with the product key. Its location is marked as
   * coming from storage and has no filePath.
   */
  public final void addLicenseFile(List<LicenseFileLocation> licenseFiles, String folder, byte[] guid) {
    String licenseData = readValue(encryptWithProductKey(folder));
    if (!TextUtils.isEmpty(licenseData)) {
      licenseFiles.add(new LicenseFileLocation(licenseData, true, folder));
    }
  }

  /**
   * Every request sent from here has forceRefresh set, which lets an 04 answer rewrite the
   * licence. V=0 also marks it verified. The operator key is used unless the number is sta.
   */
  public final void sendCustomRequest(LicenseRequest licenseRequest) {
    RequestParams request = createRequest(licenseRequest.getDeviceId(),
            !licenseRequest.getLicenseNumber().equalsIgnoreCase("sta"), licenseRequest.getMapName(),
            licenseRequest.getLicenseInfo());
    request.dryRun = licenseRequest.isDryRun();
    request.ignoreCache = licenseRequest.isIgnoreCache();
    request.offline = true;
    request.strategy = licenseRequest.getStatusListener();
    request.params.put("L", licenseRequest.getLicenseNumber());
    request.params.put("V", licenseRequest.getVersion());
    request.params.put("B", "8925");
    if ("0".equals(licenseRequest.getVersion())) {
      request.verified = true;
    }
    request.forceRefresh = true;
    request.debug = licenseRequest.isDebug();
    request.resetOnFail = licenseRequest.isResetOnFail();
    request.deviceKey = licenseRequest.getDeviceKey();
    request.callback = licenseRequest.getCallback();
    submitRequest(request);
  }

  public final void initGuid() {
    // The old-licence rebinding runs only when the old id was not derived from the Android id.
    if (!AppBase.isOldGuidFromAndroidId()) {
      loadAllLicenses();
    }
  }

  public boolean hasValue(String productId) {
    return getStoredValue(productId) != null;
  }

  /**
   * The bytes are Base32 (hex alphabet) encoded and joined to code with a single space.
   */
  public final String buildRegisterKey(byte[] string, String code) {
    return Base32HexCodec.encode(string) + " " + code;
  }

  /**
   * Reads appContext, which is set when the registrationClient field is initialised.
   */
  public final String buildProductKey(String productId) {
    return appContext.getString(R.string.product_id) + "_" + productId;
  }

  /**
   * Applies the answer to a product registration. It returns false only to ask for another
   * attempt.
   */
  public final boolean handleRegisterOk(RequestParams req, boolean lastAttempt) {
    String status = req.responseParams.get("S");
    String code = req.responseParams.get("C");
    licenseCallback.onRegisterResponse();
    if ("OK".equals(status)) {
      licenseInfo.properties.remove("ER");
      String number = req.responseParams.get("L");
      // An OK with a number completes the purchase. A product the billing manager owns is verified
      // and consumed first; any other is applied directly.
      if (number != null && !number.equals("")) {
        AssertUtils.assertFailed(true);
        AssertUtils.assertFailed(req.deviceKey != null);
        if (billingManager.ownsProduct(req.deviceKey)) {
          googlePlayBillingManager.verifyAndConsume(req);
        } else {
          applyRegisterResponse(req);
        }
        return true;
      }
    } else {
      // Code 06 is final: E2 is sent and the pending entry dropped without a confirmation.
      if ("06".equals(code)) {
        Intent intent = new Intent("pl.galnovex.common.E2");
        intent.putExtra("android.intent.extra.TEXT", code);
        AppBase.sendLocalBroadcast(intent);
        storeLicenseEntry(req.deviceKey, null);
        return true;
      }
      // Codes above 32 are retried until the last attempt. A non-numeric code throws.
      if (code != null && 32 < Integer.parseInt(code) && !lastAttempt) {
        return false;
      }
      Intent intent = new Intent("pl.galnovex.common.E2");
      intent.putExtra("android.intent.extra.TEXT", code);
      AppBase.sendLocalBroadcast(intent);
      if (code == null) {
        storeLicenseEntry(req.deviceKey, null);
        return true;
      }
    }
    // An OK without a number, and a numbered error, both end in a confirmation, which also drops
    // the pending entry.
    sendRegisterConfirmation(req);
    return true;
  }

  /**
   * With current set, writes the stored map type into the record (which saves it) and remembers pl
   * or eu from its first letter P or E. Otherwise it only strips the map name. L1 is broadcast in
   * both cases.
   */
  public final void updateRegisterMapType(CurrentLicense licenseInfo, boolean current) {
    if (current) {
      licenseInfo.applyMapName(getStoredMapType());
      if (getStoredMapType().startsWith("P")) {
        PreferenceStore2.putValue("amRegisterMapType", "pl");
      } else if (getStoredMapType().startsWith("E")) {
        PreferenceStore2.putValue("amRegisterMapType", "eu");
      }
    } else {
      licenseInfo.onLicenseChanged();
    }
    AppBase.sendLocalBroadcast("pl.galnovex.common.L1");
  }

  public final boolean isLicenseTypeSixteen(LicenseInfo licenseInfo) {
    return getLicenseType(licenseInfo) == 16;
  }

  public final void storeRegionLicense(CurrentLicense licenseInfo) {
    String region = licenseInfo.getCountry();
    // A licence without a country is reported as "trial".
    String licenseType = (TextUtils.isEmpty(region) ? "TRIAL" : region).toLowerCase();
    AppBase.getAppComponent().getFirebaseTracker().setMapLicence(licenseType);
  }

  /**
   * Keeps lastCheckTime in step with the wall clock and detects the clock moving backwards. A
   * small backward step of up to two hours changes nothing.
   */
  public long getLastCheckTime() {
    long now = System.currentTimeMillis();
    if (lastCheckTime == 0L) {
      lastCheckTime = getLicenseTimestamp();
    }
    if (now >= lastCheckTime) {
      requestPending = false;
      // The stored value is rewritten only when time has advanced by more than one second, which
      // limits writes.
      if (now - lastCheckTime > TimeUnit.SECONDS.toMillis(1)) {
        storeLastCheck(now);
        lastCheckTime = now;
      }
    } else if (lastCheckTime - now > TimeUnit.HOURS.toMillis(2) && !requestPending) {
      // the clock went back by more than two hours
      requestPending = true;
      // The map name is removed and the earlier time stored. requestPending stays set until the
      // clock passes lastCheckTime again.
      licenseInfo.onLicenseChanged();
      storeLastCheck(now);
      AppBase.sendLocalBroadcast("pl.galnovex.common.L1");
    }
    return lastCheckTime;
  }

  public void setImportCallback(GoogleApiSubscriptionChecker callback) {
    getOrCreateInstance().importCallback = callback;
  }

  /**
   * Top eight bits of the packed value. Returns 0 when nothing is stored and Long.MAX_VALUE when
   * the value is unreadable. Example: 0x0200000000001234 gives 2.
   */
  public final long getStoredLicenseStatus() {
    String licenseStatus = readValue(getLicenseStorageKey());
    if (licenseStatus == null) {
      licenseStatus = readValue(DEVICE_KEY_PREFIX);
    }
    if (licenseStatus != null) {
      long value;
      try {
        value = Long.parseLong(licenseStatus, 16);
      } catch (NumberFormatException e) {
        return Long.MAX_VALUE;
      }
      return value >>> 56;
    }
    return 0L;
  }

  /**
   * Builds the base parameters every request shares. Callers then override L, V, B and the flags.
   */
  public final RequestParams createRequest(String deviceId, boolean operator, String mapType, LicenseInfo licenseInfo) {
    RequestParams request = registrationClient.newRequest();
    boolean operatorAvailable = operator && OperatorUtils.isOperatorAvailable();
    if (TextUtils.isEmpty(deviceId)) {
      if (operatorAvailable) {
        deviceId = LicenseManager.buildDeviceKey();
      } else {
        deviceId = AppBase.getAutomapaDeviceId();
      }
    }
    // H tells the server which device id is in G: 0 for the operator key, 1 for the app's own id.
    String prefixFlag = operatorAvailable ? "0" : "1";
    request.params.put("H", prefixFlag);
    request.params.put("G", deviceId);
    request.params.put("P", getProductId());
    if (AppBase.isHuaweiDevice()) {
      request.params.put("I", Build.MODEL);
    }
    String licenseNumber = licenseInfo.getNumber();
    if (PlayLicenseManager.hasPlayLicenseNumber()) {
      request.params.put("L", PlayLicenseManager.getPlayLicenseNumber());
    } else if (licenseNumber != null) {
      request.params.put("L", licenseNumber);
    }
    if (mapType == null) {
      mapType = getStoredMapType();
    }
    // An empty map type is sent as "Polska 1906".
    String requestMapType = TextUtils.isEmpty(mapType) ? "Polska 1906" : mapType;
    request.params.put("M", requestMapType);
    String productEmail = getStoredProductId();
    if (!TextUtils.isEmpty(productEmail)) {
      request.params.put("E", productEmail);
    }
    request.params.put("D", "0");
    request.verified = true;
    DateFormat dateFormat = getDateFormat();
    // W is today in the yyyyMMdd Warsaw format. D starts at 0 and R at 1.
    request.params.put("W", dateFormat.format(getDateOffset(0)));
    markRequestRetry(request);
    request.params.put("F", Integer.toString(Build.VERSION.SDK_INT));
    return request;
  }

  /**
   * Removes the current licence and stored licences according to the kind tests below. When the
   * current record passes the test, it is replaced by a blank record, E with flag 1 is broadcast
   * and a map update starts in the background. Each stored licence is then read without validity
   * checks, and the ones that pass are removed from preferences and PropertyStore and their files
   * deleted.
   */
  public void removeLicenses(boolean removePlay, boolean removeOffline, boolean removeSubscription, boolean removeAdyen,
                             boolean removeOther) {
    Collection<LicenseFileLocation> licenseFiles = listLicenseFiles();
    if (removePlay && licenseInfo.isPlayStoreLicense()
            || removeOffline && licenseInfo.isOfflineOnly()
            || removeSubscription && licenseInfo.isHuaweiSubscription()
            || licenseInfo.isGooglePlaySubscription()
            || removeAdyen && licenseInfo.isAdyenLicense()
            || removeOther && licenseInfo.isOtherLicense()) {
      LogUtils2.logDebugMessage(TAG, "removeAllLicense remove current license");
      licenseInfo = new CurrentLicense();
      Intent intent = new Intent();
      intent.setAction("pl.galnovex.common.E");
      intent.putExtra(LicenseReceiver.EXTRA_FLAGS, 1);
      AppBase.sendLocalBroadcast(intent);
      MapUpdateTask.startInBackground(false);
    }
    for (LicenseFileLocation licenseFile : licenseFiles) {
      LicenseInfo fileInfo = loadLicense(licenseFile.getFileContent(), getRegionCode(), true, null);
      boolean removeThis;
      if (fileInfo != null) {
        removeThis = removePlay && fileInfo.isPlayStoreLicense();
        if (removeOffline && fileInfo.isOfflineOnly()) {
          removeThis = true;
        }
        if (removeSubscription && fileInfo.isGooglePlaySubscription() || fileInfo.isHuaweiSubscription()) {
          removeThis = true;
        }
        if (removeAdyen && fileInfo.isAdyenLicense()) {
          removeThis = true;
        }
        if (removeOther && fileInfo.isOtherLicense()) {
          removeThis = true;
        }
      } else {
        removeThis = false;
      }
      if (removeThis) {
        fileInfo.setConnected(true);
        // Storage entries are keyed by the location's folder encrypted with the product key, the
        // same way addLicenseFile builds them.
        String key = encryptWithProductKey(licenseFile.getFileName());
        PreferenceStore2.removeValue(key);
        removeDeviceValue(key);
        if (!TextUtils.isEmpty(licenseFile.filePath)) {
          try {
            new File(licenseFile.filePath).delete();
          } catch (Exception e) {
          }
        }
      }
    }
  }

  /**
   * Resends every pending product registration. If the billing product list is not available yet
   * and billing is enabled, it retries in 30 s through retryPendingLicenses, which keeps retrying
   * only while the licence is a trial.
   */
  public final void checkPendingLicenses() {
    boolean storeAvailable = BillingProduct.isEnabled();
    List<BillingProduct> products = BillingProduct.getProducts();
    if (products == null) {
      Runnable retry = () -> retryPendingLicenses();
      if (storeAvailable) {
        GpsStateAwareApplication.mainloopHandler.postDelayed(retry, 30000L);
      }
      return;
    }
    registerAllProducts(products);
  }

  /**
   * The import callback is attached first. Once the executor is shut down, requests are dropped
   * without notice.
   */
  public void submitRequest(RequestParams param) {
    if (param != null) {
      param.listener = importCallback;
      if (!executor.isShutdown()) {
        executor.execute(new VerifyTask(param));
      }
    }
  }

  public final void clearInstance() {
    // Locks the instance so this reset cannot interleave with a load in getLicenseInfoOrLoad.
    synchronized (this) {
      if (licenseInfo != null) {
        licenseInfo = null;
      }
      initRequested = false;
    }
  }

  /**
   * An invalid licence broadcasts E with the licence's validity flags. A valid type-16 licence
   * broadcasts R. Any other licence sends nothing.
   */
  public final boolean broadcastLicenseState(LicenseInfo license) {
    boolean valid = isLicenseValid();
    Intent intent;
    if (!valid) {
      intent = new Intent();
      intent.setAction("pl.galnovex.common.E");
      intent.putExtra(LicenseReceiver.EXTRA_FLAGS, getLicenseType(license));
    } else if (isLicenseTypeSixteen(license)) {
      intent = new Intent();
      intent.setAction("pl.galnovex.common.R");
    } else {
      intent = null;
    }
    if (intent != null) {
      AppBase.sendLocalBroadcast(intent);
    }
    return valid;
  }

  public final void addLicenseFileByPath(List<LicenseFileLocation> licenseFiles, String path) {
    addLicenseFile(licenseFiles, path, AppBase.getRawAutomapaDeviceId());
  }

  public final boolean isStaLicense(RequestParams request) {
    return "sta".equals(request.params.get("L"));
  }

  /**
   * Replaces any pending route calculation with one delayed by 1 s, and clears the
   * recalculate-after-register setting.
   */
  public final void calculateRouteAfterRegister() {
    AppBase.setCalculateRouteAfterMapRegister(false);
    EventBus2.getInstance().cancelAll(RouteCalculateTask.class);
    AbstractNativeTask task = new RouteCalculateTask();
    task.setDelayBeforeExecutionInMillis(1000L);
    EventBus2.getInstance().execute(task);
  }

  /**
   * Stores now, capped at the licence end, with the current status byte kept in the top bits.
   * Example: with a 30-day licence the cap is activation plus 2 592 000 000 ms, and any later time
   * is stored as that cap. Nothing is stored without an activation date.
   */
  public final void storeLastCheck(long now) {
    LicenseInfo licenseInfo = getLicenseInfoOrLoad();
    if (licenseInfo != null && licenseInfo.getActivationDate() != null) {
      long timeLimit = licenseInfo.getActivationDate().getTime() + licenseInfo.getLicenseDurationDays() * 86400000L;
      long timestamp = (now > timeLimit ? timeLimit : now) | getStoredLicenseStatus() << 56;
      removeDeviceValue(DEVICE_KEY_PREFIX);
      // Hex output has no sign, so a negative packed value is written as "-" followed by its
      // magnitude, which Long.parseLong reads back.
      String number = (timestamp < 0L ? "-" : "") + Long.toHexString(Math.abs(timestamp));
      storeValue(getLicenseStorageKey(), number);
    }
  }

  public final void retryPendingLicenses() {
    if (licenseInfo == null || !licenseInfo.isTrial()) {
      return;
    }
    List<BillingProduct> products = BillingProduct.getProducts();
    if (products == null) {
      checkPendingLicenses();
      return;
    }
    registerAllProducts(products);
  }

  public void stopRequests() {
    ServerRegistrationClient client = this.registrationClient;
    if (client != null) {
      client.abort();
    }
  }

  /**
   * Lists candidate map folders: the maps directory, the app's Maps folder and each volume's Maps
   * folder, plus every subfolder of these and their Polska and Europe children. The set removes
   * duplicates. Roots that cannot be listed still count, but add no children.
   */
  public final Set<String> findLicenseDirectories() {
    String mapsDirectory = AppSettings2.getMapsDirectory();
    String appMapsDirectory = AppSettings2.getMainDirectory() + "/Maps";
    Collection<StorageVolume> volumes = ExternalStorageUtil.getStorageVolumes();
    Set<String> roots = new HashSet<>();
    Set<String> directories = new HashSet<>();
    if (!TextUtils.isEmpty(mapsDirectory)) {
      roots.add(mapsDirectory);
      directories.add(mapsDirectory);
    }
    if (!TextUtils.isEmpty(appMapsDirectory)) {
      roots.add(appMapsDirectory);
      directories.add(appMapsDirectory);
    }
    for (StorageVolume volume : volumes) {
      String path = volume.getPath() + "/" + PrefKeys.StaticConfig.defaultConfigValue + "/Maps";
      roots.add(path);
      directories.add(path);
    }
    for (String root : roots) {
      File[] files = new File(root).listFiles();
      if (files == null) {
        continue;
      }
      for (File file : files) {
        if (file.isDirectory()) {
          directories.add(file.getAbsolutePath());
        }
      }
      directories.add(root + "/Polska");
      directories.add(root + "/Europe");
    }
    return directories;
  }

  /**
   * Example: "subscription_pl_12" loses "_12", then "subscription_", then any other underscores,
   * and becomes "PL". An empty key leaves C unset.
   */
  public final void setRegionCode(String deviceKey, RequestParams req) {
    if (TextUtils.isEmpty(deviceKey)) {
      return;
    }
    String regionCode = deviceKey.replaceAll("_[0-9]+", "").replaceAll("huawei_subscription", "")
            .replaceAll("subscription_", "").replaceAll("_", "").toUpperCase(Locale.US);
    req.params.put("C", regionCode);
  }

  /**
   * Picks the best licence file and saves it as the default record. Nothing is saved when no
   * candidate qualifies.
   */
  public final void loadLicenseFromFiles() {
    Collection<LicenseFileLocation> licenseFiles = listLicenseFiles();
    String regionName = getRegionName();
    if (!TextUtils.isEmpty(regionName)) {
      for (LicenseFileLocation location : licenseFiles) {
        int lastIndexOf = location.getFileName().lastIndexOf("/");
        String folderName;
        if (-1 == lastIndexOf) {
          folderName = "";
        } else {
          folderName = location.getFileName().substring(lastIndexOf + 1);
        }
        // A valid licence in the folder named after the region wins outright.
        if (folderName.equals(regionName)) {
          LicenseManager3 record = readLicenseFile(location.getFileContent(), getRegionCode());
          if (record != null && record.isValid()) {
            record.saveLicenseDefault();
            return;
          }
        }
      }
    }
    LicenseFileLocation bestLocation = null;
    boolean bestMatched = false;
    LicenseManager3 bestRecord = null;
    int bestDays = -1;
    LicenseManager3 polandRecord = null;
    for (LicenseFileLocation location : licenseFiles) {
      LicenseManager3 record = readLicenseFile(location.getFileContent(), getRegionCode());
      if (record == null) {
        continue;
      }
      int remainingDays = record.getRemainingDays();
      if (remainingDays < 0) {
        continue;
      }
      // In an EU app a Polish licence is only a fallback, used when no other record qualifies.
      if (isEuRegion() && record.isPolandCountry()) {
        if (polandRecord != null && bestDays <= polandRecord.getLicenseDurationDays()) {
          continue;
        }
        polandRecord = record;
        continue;
      }
      boolean matched = record.isSwitchMatched();
      // Online builds with no map type treat every record as matching.
      if (AppBase.isOnlineVersion() && TextUtils.isEmpty(getStoredMapType())) {
        matched = true;
      }
      // Records matching the current map beat the others regardless of days, and among equals more
      // remaining days win. Example: unmatched A with 40 days, then matched B with 10 days: B
      // replaces A as the first match, and a later unmatched C with 100 days is skipped.
      if (bestMatched && !matched) {
        continue;
      }
      boolean firstMatch = !bestMatched && matched;
      if (remainingDays <= bestDays && !firstMatch) {
        continue;
      }
      bestLocation = location;
      bestRecord = record;
      bestDays = remainingDays;
      bestMatched = matched;
    }
    // Nothing is saved while the stored map type is empty. The Polish fallback gets that map type
    // as its switch key.
    if (bestLocation != null || polandRecord != null) {
      String mapType = getStoredMapType();
      if (!TextUtils.isEmpty(mapType)) {
        if (bestLocation != null) {
          bestRecord.saveLicenseDefault();
          return;
        }
        polandRecord.setSwitchKey(mapType);
        polandRecord.saveLicenseDefault();
      }
    }
  }

  /**
   * Forces getLastCheckTime to read the stored value again.
   */
  public void resetLastCheckTime() {
    lastCheckTime = 0L;
  }

  /**
   * Runs the pending product check on a new thread rather than the executor.
   */
  public void checkLicenseInBackground() {
    new Thread(() -> runPendingLicenseCheck()).start();
  }

  public final void setDeviceIdForStore(RequestParams req) {
    // Saves the request's device id G.
    DeviceIdStore.save(req.params.get("G"));
  }

  /**
   * Retries an error-01 answer once with G set to the app's own device id, when the first attempt
   * used another id such as the operator key. Returns false for Play numbers, invalid numbers, or
   * when that id has already been tried.
   */
  public final boolean tryAlternateDevice(RequestParams req) {
    if (PlayLicenseManager.hasPlayLicenseNumber()) {
      return false;
    }
    String deviceId = req.params.get("G");
    if (!isValidNumber(req.params.get("L"))) {
      return false;
    }
    req.seenKeys.add(deviceId);
    // Two recorded keys means both ids have been tried.
    if (req.seenKeys.size() == 2) {
      return false;
    }
    List<String> candidates = new ArrayList<>();
    candidates.add(AppBase.getAutomapaDeviceId());
    // take the candidate after the current one, or the first one
    int next = 0;
    for (int i = 0; i < candidates.size(); i++) {
      if (deviceId.equals(candidates.get(i))) {
        if (i + 1 < candidates.size()) {
          next = i + 1;
        }
        break;
      }
    }
    String alternate = candidates.get(next);
    if (TextUtils.isEmpty(alternate)) {
      return false;
    }
    for (String tried : req.seenKeys) {
      if (tried.equals(alternate)) {
        return false;
      }
    }
    req.params.put("G", alternate);
    req.responseParams.clear();
    submitRequest(req);
    return true;
  }

  /**
   * A licence found on disk or in storage. It holds the encrypted text, the folder it belongs to
   * (fileName), whether it came from storage and, for disk files, the file path.
   */
  public static class LicenseFileLocation {

    public LicenseInfo licenseInfo;
    public boolean directory = false;
    public String filePath = "";
    public String fileContent;
    public boolean fromPreferences;
    public String fileName;

    public LicenseFileLocation(String licenseData, boolean fileType, String folderType) {
      fileContent = licenseData;
      fromPreferences = fileType;
      fileName = folderType;
    }

    public boolean isDirectory() {
      return directory;
    }

    /**
     * Equality and hash use the content, the storage flag, the folder and the directory flag.
     * filePath and licenseInfo are ignored.
     */
    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o == null || getClass() != o.getClass()) {
        return false;
      }
      LicenseFileLocation location = (LicenseFileLocation) o;
      if (fromPreferences != location.fromPreferences) {
        return false;
      }
      if (directory != location.directory) {
        return false;
      }
      if (!fileContent.equals(location.fileContent)) {
        return false;
      }
      return fileName.equals(location.fileName);
    }

    public LicenseInfo getLicenseInfo() {
      return licenseInfo;
    }

    @Override
    public int hashCode() {
      int result = fileContent.hashCode();
      result = 31 * result + (fromPreferences ? 1 : 0);
      result = 31 * result + fileName.hashCode();
      result = 31 * result + (directory ? 1 : 0);
      return result;
    }

    public String getFileName() {
      return fileName;
    }

    public String getFileContent() {
      return fileContent;
    }

    /**
     * Parses the content, where a parse failure leaves a blank record, stores the record in
     * licenseInfo and checks region compatibility. Valid records and records of type 16 pass.
     */
    public boolean isLicenseValidFor(String region) {
      LicenseManager3 current = new LicenseManager3();
      try {
        current.activate(fileContent);
      } catch (IllegalArgumentException e) {
      }
      licenseInfo = current;
      if (!RegionChecker.getInstance().isCompatible(current.getCountry(), region)) {
        return false;
      }
      if (!current.isValid() && current.getValidityFlags() != 16) {
        LicenseManager3 fallback = new LicenseManager3();
        licenseInfo = fallback;
        if (!RegionChecker.getInstance().isCompatible(fallback.getCountry(), region)) {
          return false;
        }
        return fallback.isValid() || fallback.getValidityFlags() == 16;
      }
      return true;
    }
  }

  /**
   * Licence record the manager edits. Saving writes it through to every location that holds the
   * same number.
   */
  public class CurrentLicense extends LicenseManager3 {

    public CurrentLicense() {
      resetDefaults();
    }

    public CurrentLicense(CurrentLicense source) {
      // The property map is copied, so edits to the copy leave the source unchanged until the copy
      // is assigned back.
      properties = new ConcurrentHashMap<>(source.properties);
    }

    public final synchronized void applyMapName(String mapName) {
      if (!TextUtils.isEmpty(mapName)) {
        properties.put("M", mapName);
        saveLicense(true);
      }
    }

    /**
     * Copies this record's properties into every licence location with the same number, then saves
     * the default copy.
     */
    public synchronized void saveLicense(boolean keepStoredMap) {
      String mapName = null;
      for (LicenseFileLocation location : LicenseManager.this.findLicenseFilesForNumber(this)) {
        location.getLicenseInfo();
        LicenseManager3 record = new CurrentLicense();
        try {
          record.activate(location.getFileContent());
        } catch (IllegalArgumentException e) {
          continue;
        }
        record.setUserId2(location.getFileName());
        // Directory entries are reset rather than overwritten.
        if (location.isDirectory()) {
          record.resetLicense();
          continue;
        }
        // keepStoredMap keeps each file's own map name instead of this record's.
        if (keepStoredMap) {
          mapName = record.properties.get("M");
        }
        record.properties.clear();
        record.properties.putAll(properties);
        if (mapName != null) {
          record.properties.put("M", mapName);
        }
        record.saveLicenseFile(new File(location.filePath).getParentFile());
      }
      saveLicenseDefault();
    }

    public void markInvalid() {
      setConnected(true);
    }

    @Override
    public int getRemainingDays() {
      // Remaining days are the duration minus whole days from activation to the last check.
      // Example: a last check 10.5 days after activation with a 30-day duration truncates to −10
      // and gives 20. Returns -1 while a clock jump is pending, with no activation date, or before
      // any check after activation.
      long lastCheck = LicenseManager.this.getLastCheckTime();
      if (!LicenseManager.this.requestPending && getActivationDate() != null) {
        long time = getActivationDate().getTime();
        if (lastCheck > time) {
          return (int) ((time - lastCheck) / 86400000L) + getLicenseDurationDays();
        }
      }
      return -1;
    }

    /**
     * Removes the map name M, and with save writes the record to every location.
     */
    public synchronized void removeMapName(boolean save) {
      properties.remove("M");
      if (save) {
        saveLicense(false);
      }
    }

    @Override
    public synchronized void setConnected(boolean save) {
      removeMapName(save);
      properties.remove("L");
      properties.remove("X");
      properties.remove("D");
      if (save) {
        saveLicense(false);
      }
    }

    @Override
    public void onLicenseChanged() {
      removeMapName(true);
    }

    /**
     * Sets D to 0, product P, and device id G when it is known, and removes M. Other properties
     * such as L, W, T and X stay for callers to overwrite.
     */
    public final synchronized void resetDefaults() {
      properties.remove("M");
      properties.put("D", "0");
      properties.put("P", LicenseManager.getProductId());
      String automapaDeviceId = AppBase.getAutomapaDeviceId();
      if (!TextUtils.isEmpty(automapaDeviceId)) {
        properties.put("G", automapaDeviceId);
      }
    }
  }

  /**
   * The licence as the app reads it: the record of single-letter properties that LicenseManager3
   * keeps (the manager's current licence, or one read from a licence file).
   */
  public interface LicenseInfo {

    String getNumber();

    String getLicenseType();

    String getCountry();

    String getDeviceId();

    Date getActivationDate();

    Date getExpiryDate();

    String getActivationDateText();

    int getRemainingDays();

    int getLicenseDurationDays();

    boolean hasLicense();

    boolean isValid();

    boolean isActive();

    boolean isTrial();

    boolean isExpired();

    boolean isSwitchMatched();

    boolean isEuRegion();

    boolean isPolandCountry();

    boolean isOfflineOnly();

    boolean isPaidSubscription();

    boolean isPlayStoreLicense();

    boolean isGooglePlaySubscription();

    boolean isHuaweiSubscription();

    boolean isAdyenLicense();

    boolean isOtherLicense();

    String getOwnerId();

    void setConnected(boolean save);

    void onLicenseChanged();
  }

  /**
   * Holds the one object getOrCreateInstance hands out. It is created the first time the holder
   * class is used.
   */
  public static class InstanceHolder {

    public static final LicenseManager INSTANCE = new LicenseManager();

    public static LicenseManager getInstance() {
      return INSTANCE;
    }
  }

  /**
   * Receives progress as a Bundle holding a message under STATUS_MSG_KEY and success under
   * STATUS_RESULT_KEY. onIOException receives connection failures from VerifyTask.
   */
  public interface StatusListener {

    String STATUS_MSG_KEY = BrandConfig.withPackageSegment("STATUS_LISTENER_MSG");
    String STATUS_RESULT_KEY = BrandConfig.withPackageSegment("STATUS_LISTENER_RESULT");

    void onIOException(Exception e);

    void status(Bundle status);
  }

  /**
   * Runs one request on the executor thread.
   */
  public class VerifyTask implements Runnable {

    public RequestParams request;

    public VerifyTask(RequestParams param) {
      this.request = param;
    }

    /**
     * Copies every request parameter into the intent as a string extra.
     */
    public final Intent createIntent(String action) {
      Intent i = new Intent(action);
      for (String key : request.params.keySet()) {
        i.putExtra(key, request.params.get(key));
      }
      return i;
    }

    @Override
    public void run() {
      // A silent request that finds another task running is postponed through the scheduler and
      // its count taken back.
      int count = requestCounter.incrementAndGet();
      if (count > 1 && request.silent) {
        LicenseCheckScheduler.scheduleQuickCheck();
        requestCounter.decrementAndGet();
        return;
      }
      boolean normalTermination = true;
      try {
        if (!licenseInfo.isSwitchMatched()) {
          AppBase.sendLocalBroadcast(createIntent("pl.galnovex.common.L1"));
        }
        boolean operatorSwitch = request.params.containsKey("T");
        final boolean networkConnected = NetworkUtils.isConnected();
        // Without a network, only tariff requests are still sent. Others only report an invalid
        // licence with R.
        if (!networkConnected && !operatorSwitch) {
          if (!isLicenseValid()) {
            AppBase.sendLocalBroadcast(createIntent("pl.galnovex.common.R"));
          }
        } else {
          sendLicenseRequest(request);
        }
        if (!networkConnected && request.strategy != null) {
          Bundle bundle = new Bundle();
          bundle.putString(StatusListener.STATUS_MSG_KEY, "Verifing license: network is disconnected");
          bundle.putBoolean(StatusListener.STATUS_RESULT_KEY, false);
          request.strategy.status(bundle);
          if (isCurrentRegion(request)) {
            LicenseStatus.getInstance().onConnectionProblem();
          }
        }
      } catch (OperationUserAbortedException e) {
      } catch (IOException ioe) {
        normalTermination = false;
        // A connection failure broadcasts CONNECTION_ERROR and is passed to the listener. Anything
        // the listener throws is swallowed.
        AppBase.sendLocalBroadcast("pl.galnovex.common.CONNECTION_ERROR");
        StatusListener strategy = request.strategy;
        if (strategy != null) {
          try {
            strategy.onIOException(ioe);
          } catch (Throwable e) {
          }
        }
      } catch (Exception e) {
        // Any other failure is reported as E1.
        AppBase.sendLocalBroadcast("pl.galnovex.common.E1");
      } finally {
        if (normalTermination) {
          requestCounter.decrementAndGet();
        }
      }
    }
  }

  /**
   * Shows the registration-in-progress toast every 15 s for about five minutes (300 005 ms) after
   * it is created, until cancel is called.
   */
  public class RegisterToastTask implements Runnable {

    public boolean cancelled = false;
    public long startTime = System.currentTimeMillis();
    public long lastToast = System.currentTimeMillis();

    public void cancel() {
      cancelled = true;
    }

    @Override
    public void run() {
      if (!cancelled && startTime + 300005L >= System.currentTimeMillis()) {
        // It reposts itself only after showing a toast, so a run that shows no toast ends the
        // cycle.
        if (lastToast + 15000L < System.currentTimeMillis()) {
          lastToast = System.currentTimeMillis();
          AppBase.showToast(AppResources.getString(R.string.s_mapregister_dlg_register_in_progress));
          GpsStateAwareApplication.mainloopHandler.postDelayed(this, 15000L);
        }
      }
    }
  }
}
