/*
 * Keeps session and account state (tokens, user email, password hash, delivery route id, snooze
 * timing and a few strings and flags) in a private SharedPreferences file whose keys and values
 * both pass through AesCtrCipher. License JSON is kept in encrypted files under a directory in
 * filesDir. One instance exists; it is built lazily from LibCore's app context and reached through
 * lazyInstance. All preference reads and writes go through getStringPref and putPreference, which
 * lock on the instance and derive the cipher key from getAndroidIdKey. The context is held weakly:
 * once it is gone, reads return defaults, writes are dropped and getCacheDir throws.
 */
package pl.galnovex.core.mapcloud

import android.content.Context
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
import org.json.JSONObject
import unnamed.AesCtrCipher
import unnamed.Base32HexCodec
import unnamed.ClassRegistry
import unnamed.FileUtils2
import unnamed.LibCore
import unnamed.License

class MapCloudRegistry private constructor(context: Context)  {

    init {
        // The constructor is private and only InstanceHolder calls it, so this registration runs
        // once.
        ClassRegistry.register(MapCloudRegistry::class.java)
    }

    private object InstanceHolder {
        val instance = MapCloudRegistry(LibCore.getAppContext())
    }

    private val prefsName = "map_cloud"
    private val uuTokenKey = "tag_uu_token"
    private val wasCancelledKey = "tag_was_cancelled"
    private val loginJsonTokenKey = "tag_login_json_token"
    private val silentLoginJsonTokenKey = "tag_silent_login_json_token"
    private val passwordHashTokenKey = "tag_password_hash_token"
    private val userEmailKey = "tag_user_email"
    private val androidIdKey = "tag_user_id"
    private val snoozeTillDateTimeKey = "tag_snooze_till_date_time"
    private val snoozeTillTimestampKey = "tag_snooze_till_timestamp"
    private val snoozeDurationKey = "tag_snooze_duration"
    private val lastLoginWebpageLoadErrorKey = "tag_last_login_webpage_was_load_error"
    private val npsKey = "tag_nps"
    private val deliveryRouteIdKey = "tag_delivery_route_id"

    private val licenseFileName = "2v58d8xx37c984365q8c7nysauioyc73"
    private val cacheDirName = "map_cloud"

    private val dateTimePattern = "yyyy-MM-dd HH:mm:ss"

    /**
     * Uses the local time zone with second precision. The same formatter writes snooze deadlines,
     * parses them in isSnoozeExpired and backs formatDateTime.
     */
    private val sdf = SimpleDateFormat(dateTimePattern, Locale.ENGLISH).apply {
        timeZone = TimeZone.getDefault()
    }

    /**
     * Held weakly so the registry does not keep the context alive; every user null-checks it
     * except getCacheDir, which throws InvalidParameterException.
     */
    private val contextPtr = WeakReference(context)

    fun getNps(): String
    {
         return getStringPref(npsKey, "");
    }

    fun getLicenses(): List<License>
    {
        val licensesList = ArrayList<License>()

        try {
            // An empty result means there is no license file or it decrypted to nothing. Otherwise
            // the JSON must be an object whose "licenses" array holds only JSONObjects. Only
            // IOException is caught, so JSON errors and getCacheDir's InvalidParameterException
            // reach the caller.
            val licensesJson = readLicenseFile()
            if (TextUtils.isEmpty(licensesJson)) {
                return licensesList
            }

            val licenseInfos = JSONObject(licensesJson)
            val licensesListJson = licenseInfos.getJSONArray("licenses")

            var i = 0

            while (i < licensesListJson.length()) {
                val licenseObject: JSONObject = licensesListJson.get(i) as JSONObject
                licensesList.add(License(licenseObject))
                i++
            }
        }
        catch (e: IOException)
        {
            return licensesList
        }



        return licensesList
    }

    fun setNps(nps: String)
    {
        putPreference(npsKey, nps)
    }

    fun setLicenseJson(json: String) {
        writeEncryptedFile(licenseFileName, json)
    }

    fun clearSession() {
        // Clears only session data; email, password hash, snooze state and license files stay.
        // Since putPreference stores "" for an empty value, later reads return their defaults.
        setUuToken("")
        setLoginJson("")
        clearDeliveryRouteId()
    }

    fun clearAll() {
        contextPtr.get()?.apply {
            // Removes every entry in the preference file, including snooze state and email, but
            // leaves license files on disk.
            val preferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            preferences.edit().clear().apply()
        }
    }

    fun getDeliveryRouteId(): String
    {
        return getStringPref(deliveryRouteIdKey, "")
    }

    fun getUserEmail(): String
    {
        // The literal string "null" is treated as no email.
        val userEmail = getStringPref(userEmailKey, "")

        //noinspection RedundantIfStatement
        if (userEmail != "null") {
            return userEmail
        } else {
            return ""
        }
    }

    fun setSilentLoginJson(message: String) {
        putPreference(silentLoginJsonTokenKey, message)
    }

    fun getLoginJson(): String {
        return getStringPref(loginJsonTokenKey, "")
    }

    fun isSnoozeExpired(): Boolean
    {
        var snoozeTillDateTime = getStringPref(snoozeTillDateTimeKey, "")
        // No stored deadline counts as expired, while a stored value that fails to parse counts as
        // still snoozed.
        if (TextUtils.isEmpty(snoozeTillDateTime)) {
            return true
        }

        val snoozeDateTime: Date
        try {
            snoozeDateTime = sdf.parse(snoozeTillDateTime)
        } catch (e: ParseException) {
            return false
        }

        val now = Date()

        // Snoozed strictly before the deadline; for example, a deadline of 12:00:05 reports
        // expired from 12:00:05 on.
        if (now.time < snoozeDateTime.time) {
            return false
        }
        return true
    }

    fun snooze(justLogout: Boolean)
    {
        var snoozeDurationInSeconds: Long
        snoozeDurationInSeconds = 0;

        // When justLogout is true, the deadline is now and the stored duration is kept. Otherwise
        // the stored duration is used (300 seconds when none is stored), and setSnoozeTimestamp
        // recomputes it.
        if (!justLogout) {
            snoozeDurationInSeconds = getStringPref(snoozeDurationKey,
                    300.toString()).toLong()
        }

        val dt = Calendar.getInstance()
        dt.add(Calendar.SECOND,
                snoozeDurationInSeconds.toInt())

        val date = dt.time
        val newDateTime = sdf.format(dt.time)

        setSnoozeTillDateTime(newDateTime)

        val milliSeconds = date.time
        // Whole seconds since the epoch, matching what setSnoozeTimestamp subtracts.
        setSnoozeTimestamp((milliSeconds / 1000).toString(), !justLogout)
    }

    fun setSnoozeTillDateTime(tokenValue: String) {
        putPreference(snoozeTillDateTimeKey, tokenValue)
    }

    fun setSnoozeTimestamp(timestamp: String,
                           updateDuration: Boolean)
    {
        // The duration is the timestamp minus the current epoch second. For example, timestamp
        // 1000300 at second 1000000 stores 300, so the next snooze uses the same length. A past
        // timestamp stores a negative duration.
        if (updateDuration) {
            val currentDateTime = Date()
            val currentTimestamp = currentDateTime.time / 1000
            // toLong throws NumberFormatException for a non-numeric timestamp.
            val calculatedSnoozeDuration = timestamp.toLong() - currentTimestamp

            putPreference(snoozeDurationKey, calculatedSnoozeDuration.toString())
        }

        putPreference(snoozeTillTimestampKey, timestamp)
    }

    fun setUserId(userId: String)
    {
        putPreference(androidIdKey, userId)
    }

    fun setUserEmail(email: String)
    {
        putPreference(userEmailKey, email)
    }

    fun getCacheDir(): File
    {
        val context: Context = contextPtr.get() ?: throw InvalidParameterException()
        // mkdirs runs on every call, creating the directory if missing; an existing one is reused.
        return File(context.filesDir, cacheDirName).apply { mkdirs() }
    }

    fun getUuToken(): String
    {
        return getStringPref(uuTokenKey, "")
    }

    fun setUuToken(tokenValue: String) {
        putPreference(uuTokenKey, tokenValue)
    }

    fun setWasCancelled(wasCancelled: Boolean)
    {
        putPreference(wasCancelledKey, wasCancelled.toString())
    }

    fun setDeliveryRouteId(deliveryRouteId: String) {
        putPreference(deliveryRouteIdKey, deliveryRouteId)
    }

    fun clearDeliveryRouteId() {
        setDeliveryRouteId("")
    }

    fun setLoginJson(message: String) {
        putPreference(loginJsonTokenKey, message)
    }

    fun setPasswordHash(passwd: String) {
        putPreference(passwordHashTokenKey, passwd)
    }

    fun isLastLoginWebpageLoadError(): Boolean
    {
        return getStringPref(lastLoginWebpageLoadErrorKey, "false").toBoolean()
    }

    fun setLastLoginWebpageLoadError(locationPermissions: Boolean)
    {
        putPreference(lastLoginWebpageLoadErrorKey,
                locationPermissions.toString())
    }

    /**
     * Looks up the encrypted form of key and decrypts the stored value. It returns defaultValue
     * when the context is gone, the entry is missing or empty, or IllegalArgumentException is
     * thrown during lookup or decryption. Because apply is inline, the returns inside it exit
     * getStringPref itself.
     */
    private fun getStringPref(key: String, defaultValue: String): String {
        try {
            synchronized(this) {
                run {
                    contextPtr.get()?.apply {
                        val prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                        val enKey = encrypt(key)
                        val prefsStr = prefs.getString(enKey, "")

                        // putPreference writes "" for an empty value, so a stored "" reads back as
                        // the default.
                        if (null == prefsStr || prefsStr.isEmpty()) {
                            return defaultValue
                        }

                        return decrypt(prefsStr)
                    }
                }
            }
        } catch (e: IllegalArgumentException) {
            return defaultValue
        }

        return defaultValue
    }

    private fun putPreference(key: String, value: String) {
        synchronized(this) {
            run {
                contextPtr.get()?.apply {
                    val prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE)

                    // getStringPref finds entries by encrypt(key), which makes the same cipher
                    // call with the same key; the two must stay in step.
                    val enKey = AesCtrCipher.getInstance().encrypt(
                            key, Base32HexCodec.decode(getAndroidIdKey()))

                    // Empty values are stored unencrypted as "".
                    val enValue = if (TextUtils.isEmpty(value))
                        ""
                    else
                        AesCtrCipher.getInstance().encrypt(
                                value, Base32HexCodec.decode(getAndroidIdKey()))

                    prefs.edit().putString(enKey, enValue).apply()
                }
            }
        }
    }

    private fun encrypt(str: String?): String {
        // Null or empty input yields "" without calling the cipher; decrypt mirrors this.
        if (TextUtils.isEmpty(str)) {
            return ""
        }

        val strSec = AesCtrCipher.getInstance().encrypt(str, Base32HexCodec.decode(getAndroidIdKey()))
        return strSec
    }

    private fun decrypt(str: String?): String {
        if (TextUtils.isEmpty(str)) {
            return ""
        }

        val value = AesCtrCipher.getInstance().decrypt(str, Base32HexCodec.decode(getAndroidIdKey()))
        return value
    }

    private fun getAndroidIdKey(): String
    {
        val now = "android_id"
        // Rebuilt from constant input on every encrypt or decrypt call; the result goes to
        // Base32HexCodec.decode as the cipher key.
        val str = "$now${"ap1tYl"}"

        val sb = StringBuilder()
        var i = 0

        while (i < str.length) {
            val c = str[i]

            // Only letters and digits that Base32HexCodec.digitValue accepts are kept, then the
            // result is lowercased. Changing the input or this filter changes the key and leaves
            // all stored data unreadable.
            if (!c.isLetter() && !c.isDigit()) {
                i++
                continue
            }

            if (Base32HexCodec.digitValue(c) < 0) {
                i++
                continue
            }

            sb.append(c)
            i++
        }

        return sb.toString().lowercase(Locale.getDefault())
    }

    @Throws(IOException::class)
    private fun readLicenseFile(): String {
        // Reads only the fixed license file name; files written by setLicenseJsonForLogin under
        // other names are not read here.
        val file = File(getCacheDir(), licenseFileName)
        val content: String?

        try {
            content = FileUtils2.readUtf8(file)
        } catch (e: FileNotFoundException) {
            // A missing file reads as "", which getLicenses turns into an empty list.
            return ""
        }

        return decrypt(content)
    }

    private fun writeEncryptedFile(fileName: String, contents: String?) {
        try {
            val file = File(getCacheDir(), fileName)
            // The old file is deleted before writing, so a failed write leaves no file rather than
            // stale contents. If the context is gone, getCacheDir throws before the delete and
            // nothing changes.
            file.delete()
            try {
                FileUtils2.writeText(file, encrypt(contents))
            } catch (e: IOException) {
                // failed, do nothing
            }

        } catch (e: InvalidParameterException) {
        }

    }

    fun hasDeliveryRouteId(): Boolean
    {
        return getDeliveryRouteId().isNotEmpty()
    }

    fun getPasswordHash(): String
    {
        return getStringPref(passwordHashTokenKey, "")
    }

    fun hasPasswordHash(): Boolean
    {
        return getPasswordHash().isNotEmpty()
    }

    fun setLicenseJsonForLogin(email: String, json: String)
    {
        // The file name is the encrypted email, so each email gets its own file in the cache
        // directory.
        writeEncryptedFile(encrypt(email), json)
    }

    fun formatDateTime(dt: Date): String
    {
        return sdf.format(dt)
    }

    companion object {

        /**
         * InstanceHolder is initialised on first reference, so the registry is built on first use
         * of lazyInstance.
         */
        val lazyInstance: MapCloudRegistry by lazy { InstanceHolder.instance }
    }
}
