/*
 * Builds a JSON report about the device, app build, license, memory, CPU and subscription state,
 * and hands it to the AsyncJsonTask base class, which uses getUrl for the address and calls back
 * onSuccess or onError. buildRequest gathers the fields, using readCpuInfo and getProcessorModel
 * for CPU data and getDeviceLanguage for the locale. A successful send clears the stored nightly
 * map-update error so the next report leaves it out, and the result code goes to a weakly held
 * callback. The companion functions pass a callback to the map cloud sync logic.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Debug
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Arrays
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pl.galnovex.common.AppBase
import pl.galnovex.common.GpsStateAwareApplication
import pl.galnovex.common.download.alarm.NightlyUpdateDownloadStatus
import pl.galnovex.common.download.exception.DownloadException
import pl.galnovex.common.jni.DeviceType
import pl.galnovex.common.jni.ServerNames
import pl.galnovex.common.rpc.model.Version
import pl.galnovex.common.util.lambda.Consumer

/**
 * The constructor requires a non-null context; a null one makes the `!!` throw before the base
 * class is built.
 */
class CpuStatsCollector(
  context: Context?,
  private val nightlyUpdateDownloadStatus: NightlyUpdateDownloadStatus,
  private val sharedPrefSynchronizedWrapper: PreferenceStore4,
  private val subscriptionProlongation: SubscriptionProlongation,
  requestResultFunction: Consumer<Int>,
) :
    AsyncJsonTask(context!!) {
  
  /**
   * Held weakly, so once the caller's consumer is garbage collected, results from onSuccess and
   * onError are dropped without notice.
   */
  private val requestResultCallback =
      WeakReference<Consumer<Int>>(requestResultFunction)

  override fun onSuccess() {
    // Clearing happens only after a successful send, so a failed send keeps the error for the next
    // report's lastMapDataUpdateError field.
    nightlyUpdateDownloadStatus.clearLastErrorForReport()

    val callback = requestResultCallback.get()

    // A success is reported as code 0, unlike onError, which forwards the base class's code
    // unchanged.
    callback?.accept(0)
  }

  override fun onError(resultCode: Int) {
    val callback = requestResultCallback.get()

    callback?.accept(resultCode)
  }

    /**
     * Tries sources in order: Build.SOC_MODEL on API 31 and later, unless empty or "unknown"; then
     * the cpu_model entry from /proc/cpuinfo; then Build.HARDWARE; and finally the literal
     * "Unknown".
     */
    fun getProcessorModel(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val socModel = Build.SOC_MODEL
            if (socModel.isNotEmpty() && socModel != "unknown") return socModel
        }
        val cpuInfo = readCpuInfo()
        return cpuInfo["cpu_model"]?.takeIf { it.isNotEmpty() } ?: Build.HARDWARE.takeIf { it.isNotEmpty() } ?: "Unknown"
    }

    /**
     * Turns each "key: value" line of /proc/cpuinfo into a map entry. The map keeps
     * first-insertion order, and a key repeated on a later line (as on multi-core listings) keeps
     * only its last value. Any failure returns whatever was read so far; only IOException is
     * logged.
     */
    fun readCpuInfo(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        var bufferedReader: BufferedReader? = null
        try {
            bufferedReader = BufferedReader(FileReader("/proc/cpuinfo"))
            while (true) {
                val line = bufferedReader.readLine() ?: break
                // Only the text between the first and second colon becomes the value, so a value
                // that itself contains a colon is cut short.
                val cols = line.split(":").toTypedArray()
                if (cols.size > 1) {
                    var key = cols[0].trim { it <= ' ' }.replace(" ", "_")
                    if (key == "model_name") {
                        key = "cpu_model"
                    }
                    var value = cols[1].trim { it <= ' ' }
                    if (key == "cpu_model") {
                        value = value.replace(("\\s+").toRegex(), " ")
                    }
                    map[key] = value
                }
            }
        } catch (e: IOException) {
            LOG?.wtf(e, "exception for read cpuInfo")
        } catch (e: Exception) {
        } finally {
            bufferedReader?.close()
        }
        return map
    }

  /** The start-log address is a setting; while it is empty no report leaves the device. */
  override fun getUrl(): String =
    sharedPrefSynchronizedWrapper.getPreferences().getString("mapCloudStartLogUrl", "") ?: ""


  /**
   * On API 24 and later this uses the first locale in the list and falls back to the older single
   * locale only when the list is empty.
   */
  fun getDeviceLanguage(): String {
    val config = LibCore.getAppContext().resources.configuration
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      val locales = config.locales
      if (!locales.isEmpty) locales[0].language else config.locale.language
    } else {
      config.locale.language
    }
  }

  @SuppressLint("All")
  @Throws(JSONException::class)
  override fun buildRequest(context: Context?, mapCloudSettings: MapCloudSettings): JSONObject {

    var ts: Long

    val json = JSONObject()

    json.put("uu", mapCloudSettings.uuToken)

    val licenseManager = AppBase.getLicenseManager()

    val licenseConfig = licenseManager.config
    
    var appVersion = AppBase.getCanonicalAppVersion()

    var build = ""
    var appver = ""

    try {
      val version = Version.parseVersion(appVersion)
      // A version parsed as major 5, minor 2, build 1 and revision 7 gives appver "5.2.1" and
      // appbuild "7". If parsing throws DownloadException, both fields are sent as empty strings.
      appver = "" + version.major + "." + version.minor + "." + version.build
      build = "" + version.revision
    } catch (e: DownloadException) {
      appver = ""
      LOG?.info(e.message.toString())
    }

    // The timestamp is in whole seconds since the epoch, not milliseconds.
    ts = System.currentTimeMillis() / 1000

    json.put("ts", ts)
    json.put("guid", AppBase.getAutomapaDeviceId())
    json.put("email", licenseManager.getLicenseEmail())
    json.put("emailMC", mapCloudSettings.userEmail)
    json.put("license", licenseManager.getLicenseNumber())
    json.put("providerName", mapCloudSettings.getProviderName())
    json.put("userName", mapCloudSettings.userName)
    val language = getDeviceLanguage()
    json.put("language_os", language)
    json.put("language_am", language)
    // A Google Play subscription is checked first, so "gp" wins if both flags are set. A null
    // config or neither flag gives "time".
    json.put("license_type", if (licenseConfig != null && licenseConfig.isGooglePlaySubscription()) "gp" else if (licenseConfig != null && licenseConfig.isAdyenLicense()) "osub-py" else "time")
    // With a null config this passes null, and Android's JSONObject.put drops the key rather than
    // storing null.
    json.put("license_map_type", licenseConfig?.getCountry())
    json.put("license_expire_date", licenseManager.getExpiryDate())
    json.put("appver", appver)
    json.put("appbuild", build)
    json.put("mapver", licenseManager.getMapVersionForDisplay())
    json.put("os", "a")
    json.put("build_sdk", Build.VERSION.SDK_INT)
    json.put("build_os", Build.VERSION.RELEASE)
    json.put("build_manufacturer", Build.MANUFACTURER)
    json.put("build_product", Build.PRODUCT)
    json.put("build_model", Build.MODEL)
    json.put("system_property_os_arch", System.getProperty("os.arch"))
    json.put("build_supported_abis", Arrays.toString(Build.SUPPORTED_ABIS))
    json.put("build_supported_32_bit_abis", Arrays.toString(Build.SUPPORTED_32_BIT_ABIS))
    json.put("build_supported_64_bit_abis", Arrays.toString(Build.SUPPORTED_64_BIT_ABIS))

    var index = 1

    // Entries are numbered from 1 in the map's order, for example "cpu_info_1" = "processor: 3".
    for ((key, value) in readCpuInfo()) {
      json.put("cpu_info_$index", "$key: $value")
      index += 1
    }

    json.put("total_memory", Runtime.getRuntime().totalMemory())
    json.put("max_memory", Runtime.getRuntime().maxMemory())
    json.put("free_memory", Runtime.getRuntime().freeMemory())
    json.put("native_heap_size", Debug.getNativeHeapSize())
    json.put("native_heap_free_size", Debug.getNativeHeapFreeSize())

    val memoryInfo = ActivityManager.MemoryInfo()
    // The context must be non-null here; a null makes the cast to the non-null ActivityManager
    // type throw.
    val activityManager = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    activityManager.getMemoryInfo(memoryInfo)

    json.put("memory_info_availmem", memoryInfo.availMem)
    json.put("memory_info_threshold", memoryInfo.threshold)
    json.put("memory_info_lowmemory", memoryInfo.lowMemory)

    val uptimeProvider = GpsStateAwareApplication.getAppUptime()

    json.put("last_uptime_foreground", uptimeProvider.remainingPipSeconds)
    json.put("last_uptime_background", uptimeProvider.lastAppBackgroundInSeconds)
    json.put("last_uptime_pip", uptimeProvider.lastSecondsInPIP)

    val settings = JSONArray()

    val prefs = HashMap<String, String>()
        prefs.forEach { (key, value) ->
          val jsonSettings = JSONObject()
          jsonSettings.put(key, value)
          settings.put(jsonSettings)
        }

    json.put("settings", settings)

    // The error is included only while one is stored; onSuccess clears it after a successful send.
    if (nightlyUpdateDownloadStatus.hasLastError()) {
      json.put("lastMapDataUpdateError", nightlyUpdateDownloadStatus.getLastErrorForReport())
    }

    // The value defaults to 0 when no startup time has been recorded.
    val startupTimeMs =
      sharedPrefSynchronizedWrapper.getPreferences().getLong(
        "timeToShowMapFromStartupInMs", 0
      )

    json.put("startup_time", startupTimeMs)


    json.put("install_source", LibCore.getInstance().installerPackage)
    json.put("install_referrer", InstallReferrerStore(sharedPrefSynchronizedWrapper).get())
    json.put("processor", getProcessorModel())
    json.put("device_type", DeviceType.getInstance().getType())
    json.put("impeller", !DeviceType.shouldDisableImpeller())
    // If reading either value throws, the exception is swallowed, and any field already put in
    // this block stays in the report.
    try {
      json.put("first_install_time", LibCore.getInstance().firstInstallTime)
      json.put("last_update_time", LibCore.getInstance().apkLastModified)
    } catch (_: Exception) {
    }

    json.put("prolongate_assigned_date", subscriptionProlongation.getAssignedDate())
    json.put("prolongate_assigned_end_date", subscriptionProlongation.getAssignedEndDate())
    json.put("prolongate_refresh_date", subscriptionProlongation.getRefreshDate())
    json.put("subscription_returned_date", subscriptionProlongation.getReturnedDate())

    // This adds a boolean flag next to the prolongation dates above.
    json.put("prolongate_end_date_missing", subscriptionProlongation.isEndDateMissing())

    return json
  }

  companion object {

      // No logger is configured, so the log calls above are skipped.
      private val LOG: Logger4? = null

    /**
     * Requests a map cloud sync.
     *
     * @param resultCallback the callback to handle status of the operation execution
     */
    @JvmStatic
    fun syncMapCloud(resultCallback: Consumer<Int>) {
      requestMapSync(resultCallback)
    }

    /**
     * Only forwards the callback to the shared sync logic. Whatever code it later receives is
     * decided there.
     */
    fun requestMapSync(requestResultFunction: Consumer<Int>) {
      GpsStateAwareApplication.getMapCloudSyncLogic().syncWithCallback(requestResultFunction)
    }
  }
}
