/*
 * Keeps one license record as a concurrent map of one-letter keys and derives its status answers
 * from it: L holds the license number, W the activation date, D a day count, X the store, G the
 * device id, M the switch key, T the country and P the plan code. parseLicense decrypts a key with
 * the device id and fills the map, and encryptLicenseData with saveLicenseFile runs the other way,
 * writing the encrypted map to preferences and license files under the name from
 * getLicenseFileName. getValidityFlags folds the checks into a bit set that isValid and isActive
 * read. Many methods synchronize on the instance; the rest rely on the map being a
 * ConcurrentHashMap.
 */
package unnamed;

import unnamed.LicenseManager.LicenseInfo;
import android.text.TextUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.license.Blowfish;

public class LicenseManager3 implements LicenseInfo {
    public final String TAG = LogUtils2.tagFor(LicenseManager3.class);

    public ConcurrentHashMap<String, String> properties = new ConcurrentHashMap<>();
    /**
     * Chooses the storage name: a non-empty value gives a name from encryptWithProductKey, while
     * null or empty falls back to buildLicenseKey.
     */
    public String userId = null;

    /**
     * getCountry returns an empty string for a missing or "xx" country, so such records are never
     * EU.
     */
    @Override public boolean isEuRegion() { return getCountry().equalsIgnoreCase("EU"); }

    @Override public boolean isOfflineOnly() {
        return false;
    }

    public synchronized void saveLicenseFile(File dir) {
        String licensePath = getLicenseFileName();
        String encryptedProperties = encryptLicenseData();

        PreferenceStore2 preferences = new PreferenceStore2();
        // Drops the entry under the Android-ID key and writes the encrypted map under the current
        // license name, first in PreferenceStore2 and then in LicenseManager's device values.
        preferences.markRemoved(LicenseManager.getAndroidIdKey());
        preferences.put(licensePath, encryptedProperties);
        preferences.commit();
        LicenseManager.removeDeviceValue(LicenseManager.getAndroidIdKey());
        LicenseManager.storeValue(licensePath, encryptedProperties);

        // With a directory, only that directory gets the license file; with null, the default file
        // and its backup are written and then synced.
        if (dir != null) {
            AppSettings2.saveLicenseInDirectory(dir.getAbsolutePath(), encryptedProperties);
        } else {
            AppSettings2.saveLicense(encryptedProperties);
            AppSettings2.saveLicenseBackup(encryptedProperties);
            AppSettings2.syncLicenseFiles();
        }
    }

    @Override
    public boolean isGooglePlaySubscription() {
        // Case-insensitive match of L against six plan codes, else a case-sensitive check of X for
        // "SubscriptionGP".
        String planCode = properties.get("L");
        if("aSubscEu007".equalsIgnoreCase(planCode)) {
            return true;
        }
        if("aSubscEu030".equalsIgnoreCase(planCode)) {
            return true;
        }
        if("aSubscEu365".equalsIgnoreCase(planCode)) {
            return true;
        }
        if ("aSubscPl007".equalsIgnoreCase(planCode)) {
            return true;
        }
        if ("aSubscPl030".equalsIgnoreCase(planCode)) {
            return true;
        }
        if ("aSubscPl365".equalsIgnoreCase(planCode)) {
            return true;
        }
        return ("SubscriptionGP".equals(properties.get("X")));
    }

    public void setSwitchKey(String switchKey) {
        properties.put("M", switchKey);
    }

    public synchronized String getExpiredFlag() {
        String expired = properties.get("D");
        // D is parsed with parseIntOrDefault and turned back into text, which getExpiryDate parses
        // again with Integer.parseInt; for D="30" the result is "30".
        int daysLeft = DateUtils.getInstance().parseIntOrDefault(expired);
        return String.valueOf(daysLeft);
    }

    @Override public Date getActivationDate() {
        String activationDate = properties.get("W");
        return DateUtils.getInstance().parseDate(activationDate);
    }

    @Override public Date getExpiryDate() {
        // Expiry comes from DateUtils.endOfDay applied to the W date and the D day count, with the
        // trial state passed along.
        return DateUtils.getInstance().endOfDay(getActivationDate(), Integer.parseInt(getExpiredFlag()), isTrial());
    }

    @Override public boolean hasLicense() {
        // A Google Play subscription counts as licensed by itself; any other record needs both W
        // and X present.
        if (isGooglePlaySubscription()) {
            return true;
        }

        if (properties.get("W") == null)
            return false;

        return !(properties.get("X") == null);
    }

    @Override public boolean isTrial() {
        // A Play license number on the device makes the record non-trial; otherwise it is a trial
        // exactly when getNumber yields null, a call that can also remove L.
        if (PlayLicenseManager.hasPlayLicenseNumber()) {
            return false;
        }
        return (getNumber() == null);
    }

    @Override
    public String getLicenseType() {
        return isTrial() ? "TRIAL" : getNumber();
    }

    public void setUserId2(String userId) {
        this.userId = userId;
    }

    /** The user this record is kept for (setUserId2); null for the device's own record. */
    @Override
    public String getOwnerId() {
        return userId;
    }

    @Override
    public synchronized boolean isSwitchMatched() {
        // Without an M entry the switch never matches; with one it must equal the stored map type,
        // compared null-safely.
        if (properties.containsKey("M")) {
            return Objects.equals(properties.get("M"), LicenseManager.getStoredMapType());
        }
        return false;
    }

    public synchronized void resetLicense() {
        String licensePath = getLicenseFileName();

        PreferenceStore2 preferences = new PreferenceStore2();
        // Removes the stored copy under the current name only; the in-memory properties keep their
        // values.
        preferences.markRemoved(licensePath);
        preferences.commit();
        LicenseManager.removeDeviceValue(licensePath);
    }

    @Override
    public String getActivationDateText() {
        // Formats getExpiryDate, not W, as yyyy-MM-dd in English; a new formatter is built on each
        // call because SimpleDateFormat is not thread-safe.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return sdf.format(getExpiryDate());
    }

    public void activate(String licenseKey) throws IllegalArgumentException {
        // Handled as a local key (fromServer false) and decrypted with the raw device id; a null
        // key resets the trial instead.
        parseLicense(licenseKey, false, AppBase.getRawAutomapaDeviceId());
    }

    public final String getLicenseFileName() {
        if (!TextUtils.isEmpty(userId)) {
            return LicenseManager.encryptWithProductKey(userId);
        } else {
            return LicenseManager.buildLicenseKey();
        }
    }
    @Override
    public boolean isHuaweiSubscription() {
        String planCode = properties.get("L");
        if("aSubshEu007".equalsIgnoreCase(planCode)) {
            return true;
        }
        if("aSubshEu030".equalsIgnoreCase(planCode)) {
            return true;
        }
        if("aSubshEu365".equalsIgnoreCase(planCode)) {
            return true;
        }
        if ("aSubshPl007".equalsIgnoreCase(planCode)) {
            return true;
        }
        if ("aSubshPl030".equalsIgnoreCase(planCode)) {
            return true;
        }
        if ("aSubshPl365".equalsIgnoreCase(planCode)) {
            return true;
        }
        return ("SubscriptionHuawei".equals(properties.get("X")));
    }

    public synchronized void parseLicense(String licenseKey, boolean fromServer, byte[] deviceId) throws IllegalArgumentException {
        if (licenseKey != null) {
            AesCtrCipher decrypter = AesCtrCipher.getInstance();
            String content = decrypter.decrypt(licenseKey, StringCodec.fromBytes(deviceId));
            // The raw device id, as a string, is the decryption key; a blank result is rejected
            // with IllegalArgumentException.
            if (TextUtils.isEmpty(content)) {
                throw new IllegalArgumentException();
            } else {
                boolean found = content.contains("X=PLAY");
                boolean isPlayStore = PlayLicenseManager.isPlayEnabled();
                // Store rule: with Play enabled only content containing X=PLAY is accepted, from
                // any source; with Play disabled such content is accepted only when fromServer is
                // true, while other content always passes.
                if ((!fromServer && !isPlayStore && found) || (isPlayStore && !found)) {
                    throw new IllegalArgumentException();
                }
                // Only here do decrypted values reach properties, after Blowfish.unpack and
                // parseKeyValues.
                ServerRegistrationClient.parseKeyValues(properties, Blowfish.unpack(content));
            }
        } else {
            // No key means starting a fresh trial rather than failing.
            resetTrialPeriod();
        }
    }

    public final boolean isDeviceIdMismatch() {
        // With an operator present, a G equal to buildDeviceKey counts as matching; otherwise G
        // must equal the current or the old device id, and a missing G is compared as an empty
        // string.
        if (OperatorUtils.isOperatorAvailable() && getDeviceId().equals(LicenseManager.buildDeviceKey())) {
            return false;
        }
        return !getDeviceId().equals(AppBase.getAutomapaDeviceId()) && !getDeviceId().equals(AppBase.getOldDeviceId());
    }

    @Override
    public synchronized String getNumber() {
        String licenseNumber = properties.get("L");
        String imeiKey = DeviceInfo.getUniqueId();
        // For a paid subscription on a device with a non-empty unique id, L counts only if G
        // contains that id; otherwise null is returned without touching L.
        if (!TextUtils.isEmpty(imeiKey) && isPaidSubscription() && !getDeviceId().contains(imeiKey)) {
            licenseNumber = null;
        }
        if (LicenseManager.isValidNumber(licenseNumber)) {
            return licenseNumber;
        }
        // An L that fails isValidNumber is deleted from the map, so this getter can change state.
        if (licenseNumber != null) {
            properties.remove("L");
        }
        return null;
    }

    public synchronized void resetTrialPeriod() {
        DateFormat dateFormat = LicenseManager.getDateFormat();
        // Starts a trial today: W becomes today's date, D becomes -365 and L is removed, then
        // onLicenseChanged is called.
        properties.put("W", dateFormat.format(LicenseManager.getDateOffset(0)));
        int expiredFlag = (int) (-365);
        properties.put("D", String.valueOf(expiredFlag));
        properties.remove("L");
        onLicenseChanged();
    }

    @Override public synchronized String getCountry() {
        String country = properties.get("T");
        return (TextUtils.isEmpty(country) || "xx".equals(country)) ? "" : properties.get("T");
    }

    @Override
    public int getRemainingDays() {
        // Past expiry this returns getDaysUntilExpiry, which is zero or negative; before expiry it
        // returns the whole expiry-minus-activation span. Division truncates toward zero: 12 hours
        // past expiry gives 0 and 2.5 days past gives -2, so isExpired turns true only once expiry
        // is a full day past.
        long currentTime = Calendar.getInstance().getTime().getTime();
        Date expiryDate = getExpiryDate();

        if (currentTime > expiryDate.getTime()) {
            return getDaysUntilExpiry();
        } else {
            return getDaysSinceActivation();
        }
    }

    public int getValidityFlags() {
        int flags = 0;
        if (isExpired()) {
            // 00 -> license is valid
            // 01 -> time elapsed
            // 02 -> device id mismatch
            // 04 -> plan code mismatch
            // 10 -> application switch
            // 20 -> play license uses sim card
            // 40 -> play license mismatch
            // 80 -> paid subscription, operator does not match
            flags |= 0x01;
        }
        // P must equal LicenseManager's product id; a missing P sets 0x04 as well.
        if (!LicenseManager.getProductId().equals(getPlanCode())) {
            flags |= 0x04;
        }
        // Google Play subscriptions stop here, so they can carry only 0x01 and 0x04.
        if (isGooglePlaySubscription()) {
            return flags;
        }
        // Device binding is checked only for non-trial records.
        if (!isTrial() && isDeviceIdMismatch()) {
            flags |= 0x02;
        }
        if (!isSwitchMatched()) {
            flags |= 0x10;
        }

        // Play-store records also need a ready SIM and, when the device has a Play license number,
        // an equal getNumber.
        if (isPlayStoreLicense()) {
            if (!PlayLicenseManager.isSimReady()) {
                flags |= 0x20;
            }
            if (!TextUtils.isEmpty(PlayLicenseManager.getPlayLicenseNumber()) && !PlayLicenseManager.getPlayLicenseNumber().equals(getNumber())) {
                flags |= 0x40;
            }
        }

        if (isPaidSubscription()) {
            if (!OperatorUtils.isOperatorAvailable()) {
                flags |= 0x80;
            }
        }
        return flags;
    }

    @Override
    public boolean isValid() {
        // Only 0 or exactly 0x10 is valid, so a switch mismatch alone is tolerated but 0x11 is
        // not; the flags are computed again for the second comparison.
        return (getValidityFlags() == 0 || getValidityFlags() == 0x10);
    }

    /** Activated (hasLicense) and in force (isValid). */
    @Override
    public boolean isActive() {
        return hasLicense() && isValid();
    }

    @Override
    public synchronized boolean isPlayStoreLicense() {
        String storeName = properties.get("X");
        return TextUtils.isEmpty(storeName) ? false : storeName.equalsIgnoreCase("PLAY");
    }

    @Override
    public synchronized boolean isAdyenLicense() {
        String storeName = properties.get("X");
        return TextUtils.isEmpty(storeName) ? false : storeName.equalsIgnoreCase("ADYEN");
    }

    @Override
    public synchronized boolean isOtherLicense() {
        String storeName = properties.get("X");
        return TextUtils.isEmpty(storeName) ? false : storeName.equalsIgnoreCase("OTHER");
    }

    @Override public int getLicenseDurationDays() {
        Date activationDate = getActivationDate();
        Date expiryDate = getExpiryDate();
        return DayDifferenceCalculator.getInstance().daysBetween(activationDate, expiryDate);
    }

    public final int getDaysSinceActivation() {
        // Despite the name, this is the expiry-minus-activation span in whole days, truncated
        // toward zero.
        return (int) ((getExpiryDate().getTime() - getActivationDate().getTime()) / 86400000L);
    }

    public void setDeviceId(String deviceId) {
        properties.put("G", deviceId);
    }

    public synchronized void saveLicenseDefault() {
        saveLicenseFile(null);
    }

    @Override
    public void setConnected(boolean connected) {
    }

    @Override public boolean isPaidSubscription() {
        // isOfflineOnly is always false here, so this equals isPlayStoreLicense.
        return isPlayStoreLicense() || isOfflineOnly();
    }

    @Override
    public synchronized String getDeviceId() {
        String deviceId = properties.get("G");
        return deviceId == null ? "" : deviceId;
    }

    public String encryptLicenseData() {
        AesCtrCipher cipher = AesCtrCipher.getInstance();
        // Serializes the whole map and encrypts it with the same device-id key string that
        // activate hands to parseLicense.
        String propertiesString = ServerRegistrationClient.serializeParams(properties);
        return cipher.encrypt(propertiesString, StringCodec.fromBytes(AppBase.getRawAutomapaDeviceId()));
    }

    public void setTrialExpired() {
        // Sets D to -1, which getExpiryDate then feeds to endOfDay.
        properties.put("D", "-1");
    }

    @Override
    public boolean isExpired() {
        return getRemainingDays() < 0;
    }

    @Override
    public void onLicenseChanged() {
        // NOOP
    }

    public final int getDaysUntilExpiry() {
        Date expiryDate = getExpiryDate();
        Date currentDate = Calendar.getInstance().getTime();
        // Whole days from now to expiry, truncated toward zero; negative once expiry is a full day
        // past.
        return (int) ((expiryDate.getTime() - currentDate.getTime()) / 86400000L);
    }

    public synchronized String getPlanCode() {
        return properties.get("P");
    }

    @Override public boolean isPolandCountry() {
        return "PL".equalsIgnoreCase(getCountry());
    }

}
