/*
 * Stores a map-service login session's settings in one private SharedPreferences file and in a
 * files subdirectory. Every preference key and value and every file body is encrypted with
 * AesCtrCipher, using a key that getDeviceId builds from fixed literals. A single instance is
 * created through Holder with the application context and reached via instance. All preference
 * access goes through the synchronized getStringValue and setStringValue. These keep everything as
 * strings, so flags are written as "true"/"false" and numbers as decimal text, and each getter
 * parses them back. License data lives in a separate encrypted registry file, while snooze windows
 * and the delivery date share one date-time pattern in the device time zone.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.text.TextUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.WeakReference
import java.security.InvalidParameterException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

class MapCloudSettings private constructor(context: Context) {
    /**
     * Held weakly: once the context is gone, reads return their defaults, writes are dropped and
     * the directory getter throws InvalidParameterException.
     */
    private val contextRef: WeakReference<Context>

    private val prefsName = "map_cloud"
    private val tokenKey = "tag_uu_token"
    private val wasCancelledKey = "tag_was_cancelled"
    private val loginJsonTokenKey = "tag_login_json_token"
    private val silentLoginJsonTokenKey = "tag_silent_login_json_token"
    private val passwordHashKey = "tag_password_hash_token"
    private val userEmailKey = "tag_user_email"
    private val userIdKey = "tag_user_id"
    private val snoozeTillDateTimeKey = "tag_snooze_till_date_time"
    private val snoozeTillTimestampKey = "tag_snooze_till_timestamp"
    private val snoozeDurationKey = "tag_snooze_duration"
    private val lastLoginWebpageErrorKey = "tag_last_login_webpage_was_load_error"
    private val lastGetSuccessKey = "was_last_get_success"
    private val npsKey = "tag_nps"
    private val deliveryRouteIdKey = "tag_delivery_route_id"
    private val deliveryKey = "tag_delivery"
    private val proKey = "tag_pro"
    private val providerNameKey = "tag_provider_name"
    private val userNameKey = "tag_user_name"
    private val deliveryManKey = "delivery_man"
    private val deliveryDateKey = "delivery_date"
    private val crashWebViewTimestampKey = "tag_crash_webview_last_timestamp_s"

    /**
     * Fixed name of the license registry file under the map_cloud directory. putLicenseRestoreJson
     * writes it, defaultJSonLicenseRestoreJson reads it and deleteRegistryFile removes it.
     */
    private val registryFileName = "2v58d8xx37c984365q8c7nysauioyc73"
    private val directoryName = "map_cloud"
    private val dateTimePattern = "yyyy-MM-dd HH:mm:ss"
    /**
     * One formatter both writes and parses the snooze and delivery strings, so stored values
     * round-trip through the same pattern.
     */
    private val dateFormat: SimpleDateFormat

    companion object {
        /**
         * The first access builds Holder's instance, and later accesses return that same object.
         */
        val instance: MapCloudSettings by lazy { Holder.instance }

        /**
         * Brand and model pairs compared against the lowercased Build values, so entries here must
         * be lowercase to match.
         */
        private val crashWebViewModels = listOf(
                "rockchip" to "px5",
                "rockchip" to "px6",
                "bird - mediatek" to "px5")

        val logger: Logger4? = null
        val fallbackLogger: Logger4? = null
    }

    object Holder {
        val instance: MapCloudSettings = MapCloudSettings(LibCore.getAppContext())
    }

    init {
        dateFormat = SimpleDateFormat(dateTimePattern, Locale.ENGLISH)
        // The default zone makes formatted and parsed times line up with the device's local clock.
        dateFormat.timeZone = TimeZone.getDefault()
        contextRef = WeakReference(context)
    }

    // key material for the preference cipher
    public fun getDeviceId(): String {
        // The input is a constant, so the result is the same on every call. Only letters and
        // digits for which Base32HexCodec.digitValue is non-negative are kept, and the text is
        // lowercased before encrypt and decrypt decode it into the cipher key.
        val source: String = "android_id" + "ap1tYl"
        val builder: StringBuilder = StringBuilder()
        for (character: Char in source) {
            if (!Character.isLetter(character) && !Character.isDigit(character)) continue
            val num: Int = Base32HexCodec.digitValue(character)
            if (num >= 0) {
                builder.append(character)
            }
        }
        return builder.toString().lowercase()
    }

    private fun encrypt(value: String?): String {
        // Null or empty input returns "" without touching the cipher. Empty values therefore stay
        // empty and read back as missing.
        if (TextUtils.isEmpty(value)) {
            return ""
        }
        // The !! throws NullPointerException if the cipher returns null, so a failed encryption
        // surfaces as an exception, not as an empty string.
        val encrypted: String = AesCtrCipher.getInstance().encrypt(value, Base32HexCodec.decode(getDeviceId()))!!
        return encrypted
    }

    private fun decrypt(value: String?): String {
        if (TextUtils.isEmpty(value)) {
            return ""
        }
        // Uses the same derived key as encrypt, so only text produced by encrypt can be restored
        // here.
        val decrypted: String = AesCtrCipher.getInstance().decrypt(value, Base32HexCodec.decode(getDeviceId()))!!
        return decrypted
    }

    fun putJSonLoginToFile(email: String, json: String) {
        // The file name is the encrypted email, so each address gets its own file.
        // putJSonLoginToFily2 encrypts the body.
        val en: String = encrypt(email)
        putJSonLoginToFily2(en, json)
    }

    fun putLicenseRestoreJson(json: String) {
        putJSonLoginToFily2(registryFileName, json)
    }

    private fun putJSonLoginToFily2(en: String, p: String) {
        val directory: File
        try {
            // With no context left there is nowhere to write, so the call logs and returns without
            // creating a file.
            directory = this.directory
        } catch (e: InvalidParameterException) {
            if (logger != null) {
                logger.info("putJSonLoginToFile failed")
            }
            return
        }
        val file: File = File(directory, en)

        // The old file goes first, so if the write below fails with IOException, no file is left
        // rather than stale content.
        file.delete()

        try {
            // The body is encrypted. An empty json gives an empty file, which decrypt later turns
            // back into "".
            file.writeText(encrypt(p))
        } catch (e: IOException) {
            if (logger != null) {
                logger.wtf(e, "putJSonLoginToFile failed: " + file.absolutePath)
            }
        }
    }

    private val directory: File
        get() {
            val context: Context? = contextRef.get()
            if (context != null) {
                val filesDir: File = context.filesDir
                val directory: File = File(filesDir, directoryName)
                // Creates the folder on first use. On later calls it already exists, and the same
                // path is returned.
                directory.mkdirs()
                return directory
            } else {
                throw InvalidParameterException()
            }
        }

    fun getPro(): String {
        return getStringValue(proKey, "false")
    }

    public val isPro: Boolean
        get() {
            // Only the exact string "true" counts. A missing entry falls back to "false".
            val isPro: Boolean = getPro() == "true"
            return isPro
        }

    val uuToken: String
        get() {
            val token: String = getStringValue(tokenKey, "")
            if (fallbackLogger != null) {
                // Only whether a token exists is logged. The token itself is masked.
                fallbackLogger.info("MapCloud token:" + (if (token.isEmpty()) "" else "***"))
            }

            return token
        }

    fun setUuToken(tokenValue: String) {
        setStringValue(tokenKey, tokenValue)
    }

    fun setWasCancelled(wasCancelled: Boolean) {
        setStringValue(wasCancelledKey, wasCancelled.toString())
    }

    val userEmail: String
        get() {
            val stringValue: String = getStringValue(userEmailKey, "")
            // A stored literal "null" is reported as no email.
            return if (stringValue == "null") "" else stringValue
        }

    fun setUserEmail(email: String) {
        setStringValue(userEmailKey, email)
    }

    fun setSnoozeTillDateTime(tokenValue: String) {
        setStringValue(snoozeTillDateTimeKey, tokenValue)
    }

    fun setSnoozeTillTimestamp(timestamp: String, isInitializing: Boolean) {
        if (isInitializing) {
            // The timestamp must be decimal epoch seconds, or toLong throws NumberFormatException.
            // For example, a timestamp of 1,000,300 with the clock at 1,000,000 s stores a
            // duration of "300" and logs 5.0 minutes.
            val tillS: Long = timestamp.toLong()
            val duration: Long = tillS - Date().time / 1000
            if (logger != null) {
                logger.info("putSnoozeTillTimestamp: " + (duration / 60F) + "  minuty")
            }

            val seconds: String = duration.toString()
            setStringValue(snoozeDurationKey, seconds)
        }

        // The end timestamp is stored whether or not the duration was recomputed.
        setStringValue(snoozeTillTimestampKey, timestamp)
    }

    fun resetAll() {
        // Drops the session token, login JSON, route id and delivery flag. The email, user id,
        // password hash, snooze state and registry file stay; clearUserData removes those too.
        setUuToken("")
        setLoginJsonToken("")
        clearDeliveryRouteId()
        clearDelivery()
        LibCore.getInstance().getPreferences()?.onEventWithData("", "")
    }

    fun setIsLastLoginWebpageLoadError(isError: Boolean) {
        setStringValue(lastLoginWebpageErrorKey, isError.toString())
    }

    fun setLastSuccessfulGet(isError: Boolean) {
        setStringValue(lastGetSuccessKey, isError.toString())
    }

    fun getLastSuccessfulGet(): Boolean {
        // toBoolean accepts "true" in any letter case. Anything else, including the default, gives
        // false.
        return getStringValue(lastGetSuccessKey, "false").toBoolean()
    }

    val isLastLoginWebpageLoadError: Boolean
        get() {
            val sValue: String = getStringValue(lastLoginWebpageErrorKey, "false")
            return sValue.toBoolean()
        }

    fun isLoginRetryAllowed(): Boolean {
        val dateTime: String = getStringValue(snoozeTillDateTimeKey, "")
        // With no snooze recorded, a retry is allowed at once.
        if (TextUtils.isEmpty(dateTime)) {
            return true
        }

        val d: Date
        try {
            d = dateFormat.parse(dateTime)
        } catch (e: ParseException) {
            if (logger != null) {
                logger.wtf(e, "isLoginRetryAllowed")
            }
            // An unparsable stored time blocks retries until snoozeUntilNextWindow writes a new
            // one.
            return false
        }

        val now: Date = Date()
        val test: Long = d.time
        if (logger != null) {
            logger.info("isLoginRetryAllowed: " + ((test - now.time) / 1000F / 60F) + " minuty")
        }
        // For example, a snooze until 12:05:00 refuses a retry at 12:04:59 and allows one from
        // 12:05:00 on.
        return now.time >= test
    }

    val nps: String
        get() {
            val nps: String = getStringValue(npsKey, "")
            return nps
        }

    fun setNps(nps: String) {
        setStringValue(npsKey, nps)
    }

    fun getProviderName(): String {
        return getStringValue(providerNameKey, "")
    }

    fun setProvider(providerName: String, userName: String) {
        setStringValue(providerNameKey, providerName)
        // The provider and user name are always written as a pair.
        setStringValue(userNameKey, userName)
    }

    fun setUserId(userId: String) {
        setStringValue(userIdKey, userId)
    }

    val userId: String
        get() = getStringValue(userIdKey, "")

    val passwordHash: String
        get() {
            return getStringValue(passwordHashKey, "")
        }

    fun setPasswordHash(passwd: String) {
        setStringValue(passwordHashKey, passwd)
    }

    val userName: String
        get() {
            return getStringValue(userNameKey, "")
        }

    var deliveryRouteId: String
        get() {
            return getStringValue(deliveryRouteIdKey, "")
        }
        set(deliveryRouteId) {
            setStringValue(deliveryRouteIdKey, deliveryRouteId)
        }

    fun clearDeliveryRouteId() {
        // Writing "" stores an empty entry, which reads back as the getter's default.
        deliveryRouteId = ""
    }

    val delivery: String
        get() {
            // A missing entry reads as "false", so isDelivery is false until setDelivery(true).
            return getStringValue(deliveryKey, "false")
        }

    val isNotDelivery: Boolean
        get() {
            return !isDelivery
        }

    fun setDelivery(value: Boolean) {
        setStringValue(deliveryKey, value.toString())
    }

    fun setDeliveryFlag(value: Boolean) {
        setStringValue(deliveryKey, value.toString())
    }

    fun clearDelivery() {
        setDelivery(false)
    }

    fun getLicenses(): List<License> {
        val licenses: MutableList<License> = ArrayList<License>()
        try {
            // An IOException from reading the registry skips parsing, and the method then returns
            // an empty list.
            val jSonLicenseRestoreJson: String = defaultJSonLicenseRestoreJson
            if (!TextUtils.isEmpty(jSonLicenseRestoreJson)) {
                val allLicses: JSONObject = JSONObject(jSonLicenseRestoreJson)
                val jLicenses: JSONArray = allLicses.getJSONArray("licenses")
                // size is the last index. With three entries the loop visits 0, 1 and 2 and stops
                // at 2; an empty array gives -1 and skips the loop.
                val size: Int = jLicenses.length() - 1
                if (size >= 0) {
                    var i: Int = 0
                    while (true) {
                        // Each array element must be a JSON object, otherwise the cast throws.
                        val json: JSONObject = jLicenses.get(i) as JSONObject
                        val e: License = License(json)
                        licenses.add(e)
                        if (i == size) {
                            break
                        }
                        i++
                    }
                }
            }
        } catch (e: IOException) {
            if (logger != null) {
                logger.wtf(e, "getJSonLicenseRestoreJson failed")
            }
        }
        return licenses
    }

    fun findLicense(licenseNumber: String): License? {
        // Lookups only work for a delivery man, which requires both a token and the stored flag.
        if (!this.isDeliveryMan()) {
            return null
        }

        var result: License? = null
        for (license: License in getLicenses()) {
            // Matching ignores letter case, and the first match wins.
            if (license.getLicenseNumber().equals(licenseNumber, true)) {
                result = license
                break
            }
        }
        return result
    }

    val defaultJSonLicenseRestoreJson: String
        @Throws(IOException::class)
        get() {
            val file: File = File(directory, registryFileName)
            try {
                // Any other IOException propagates to the caller, as the @Throws annotation
                // declares.
                return decrypt(file.readText())
            } catch (e: FileNotFoundException) {
                if (fallbackLogger != null) {
                    // A missing registry is a normal state, reported as "" so getLicenses yields
                    // an empty list.
                    fallbackLogger.info("MapCloud registry file was not found")
                }
                return ""
            }
        }

    fun setLoginJsonToken(message: String) {
        setStringValue(loginJsonTokenKey, message)
    }

    fun getLoginJsonToken(): String {
        return getStringValue(loginJsonTokenKey, "")
    }

    fun setSilentLoginJsonToken(message: String) {
        setStringValue(silentLoginJsonTokenKey, message)
    }

    val isDelivery: Boolean
        get() {
            val isDelivery: Boolean = delivery == "true"
            return isDelivery
        }

    fun deleteRegistryFile() {
        val registry: File = File(directory, registryFileName)
        registry.delete()
    }

    fun setIsDeliveryMan() {
        setStringValue(deliveryManKey, "true")
    }

    fun clearIsDeliveryMan() {
        setStringValue(deliveryManKey, "false")
    }

    // a delivery man needs a token as well as the stored flag
    fun isDeliveryMan(): Boolean {
        if (uuToken.isEmpty()) {
            return false
        }
        // A token is present, so the answer depends only on the flag, and toBoolean accepts "true"
        // in any case.
        return getStringValue(deliveryManKey, "false").toBoolean()
    }

    fun setDeliveryDate(days: Int) {
        // The stored value is the start of the day after the target, as built by getDateDaysAhead.
        val date: Date = getDateDaysAhead(days)
        val dateString: String = formatDateTime(date)
        setStringValue(deliveryDateKey, dateString)
    }

    fun isCrashWebView(): Boolean {
        val brand: String = Build.BRAND.lowercase()
        val model: String = Build.MODEL.lowercase()
        // Both brand and model must match the same pair. Brand alone is not enough.
        val result: Boolean = crashWebViewModels.any { (knownBrand, knownModel) -> (knownBrand == brand) && (knownModel == model) }
        if (!result) {
            return false
        }

        // A stored value that is not an integer counts as no crash. After
        // resetCrashWebViewTimestamp, "0" gives a diff of the whole epoch in seconds, far above 90
        // days, so the result is false.
        val timestampLast: Int = getStringValue(crashWebViewTimestampKey, "0").toIntOrNull()
                ?: return false
        val diff: Long = System.currentTimeMillis() / 1000 - timestampLast
        // a crash recorded within the last 90 days counts
        val isPreviousCrash: Boolean = diff < 60L * 60 * 24 * 90
        if (logger != null) {
            logger.info("isCrashWebView: " + isPreviousCrash + ", diff: " + diff)
        }
        return isPreviousCrash
    }

    fun setCrashWebViewTimestamp() {
        val now: Long =
                System.currentTimeMillis() / 1000
        setStringValue(crashWebViewTimestampKey, now.toString())
    }

    fun resetCrashWebViewTimestamp() {
        setStringValue(crashWebViewTimestampKey, "0")
    }

    fun snoozeUntilNextWindow(isReset: Boolean) {
        // Without a recorded duration the snooze lasts 300 seconds. A reset uses 0 seconds, so the
        // window ends now.
        val duration: String = if (isReset) { "0" } else { getStringValue(snoozeDurationKey, "300") }
        val snoozeDuration: Long = duration.toLong()

        val cal: Calendar = Calendar.getInstance()
        cal.add(Calendar.SECOND, snoozeDuration.toInt())
        val tillDateTime: String =
                dateFormat.format(cal.getTime())
        // isLoginRetryAllowed reads this formatted date-time. The epoch-seconds timestamp is
        // stored separately.
        setSnoozeTillDateTime(tillDateTime)
        val tillTimestamp: String = (cal.getTime().getTime() / 1000L).toString()
        // operate on seconds, not milliseconds like Date
        setSnoozeTillTimestamp(tillTimestamp, !isReset)
        if (logger != null) {
            logger.info("putSnoozeTillNextWindow: newDateTime=" + tillDateTime + ", tillTimeStamp= + " + cal.getTime().getTime())
        }
    }

    fun formatDateTime(dt: Date): String {
        return dateFormat.format(dt)
    }

    fun clearDeliveryDate() {
        setStringValue(deliveryDateKey, "")
    }

    fun getDateDaysAhead(daysAhead: Int): Date {
        val calendar: Calendar = Calendar.getInstance()

        // Moves one day past the target and then to 00:00:01. For example, a call at Monday 15:00
        // with 2 gives Thursday 00:00:01.
        calendar.add(Calendar.DAY_OF_YEAR, daysAhead + 1)

        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 1

        val formattedDate: Date = calendar.getTime()
        return formattedDate
    }

    fun getDaysUntilDelivery(): Int {
        val date: String = getStringValue(deliveryDateKey, "")
        if (date.isEmpty()) {
            return -1
        }

        try {
            val formattedDate: Date? = dateFormat.parse(date)
            if (formattedDate != null) {
                val today: Date = Date()
                val diff: Long = formattedDate.getTime() - today.getTime()
                if (diff < 0) {
                    // toDays truncates toward zero, so the extra -1 rounds a past date down. For
                    // example, 30 hours ago gives -1 - 1 = -2.
                    return TimeUnit.MILLISECONDS.toDays(diff).toInt() - 1
                } else {
                    // Whole days only: 30 hours ahead gives 1, and anything under 24 hours gives
                    // 0.
                    val days: Long = TimeUnit.MILLISECONDS.toDays(diff)
                    return days.toInt()
                }
            }
        } catch (e: ParseException) {
            if (logger != null) {
                logger.wtf(e, "getDays: failed to parse date: $date")
            }
        }

        // -1 covers both an unparsable date and no stored date.
        return -1
    }

    @Synchronized
    private fun getStringValue(key: String, defaultValue: String): String {
        try {
            val context: Context? = contextRef.get()
            if (context != null) {
                val settings: SharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                // The key is encrypted as well. A lookup finds the entry only when encrypting the
                // same key yields the same text that setStringValue wrote.
                val xKey: String = encrypt(key)
                val stored: String? = settings.getString(xKey, "")
                // An empty stored string is treated like a missing entry, so values cleared with
                // "" read back as defaultValue.
                if (stored == null || stored.isEmpty()) {
                    return defaultValue
                }
                return decrypt(stored)
            } else {
                return defaultValue
            }
        } catch (e: IllegalArgumentException) {
            if (logger != null) {
                logger.wtf(e, "getStringValue")
            }
            return defaultValue
        }
    }

    // keys and values are stored encrypted
    @Synchronized
    private fun setStringValue(key: String, what: String) {
        val context: Context? = contextRef.get()
        if (context != null) {
            val xWhat: String
            val settings: SharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            val xKey: String = encrypt(key)
            // Empty values are stored as "" unencrypted, which getStringValue treats as absent.
            xWhat = if (TextUtils.isEmpty(what)) ""
            else encrypt(what)
            // apply writes to disk in the background, but the in-memory preferences are updated at
            // once, so a following getStringValue sees the new value.
            settings.edit().putString(xKey, xWhat).apply()
        }
    }

    fun clearUserData() {
        // Removes the license registry file. The per-email files written by putJSonLoginToFile
        // have other names and are left alone.
        deleteRegistryFile()
        val context: Context? = contextRef.get()
        if (context != null) {
            val settings: SharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            // Clears every entry in the map_cloud preferences, including snooze, delivery and
            // crash timestamps.
            settings.edit().clear().apply()
        }
    }
}
