/*
 * Caches in shared preferences the source, description and image URL from a successful license
 * source response, tied to one license number and a write timestamp. cacheResponse writes all five
 * keys, and each later write overwrites the same keys, so only one license's entry is kept at a
 * time. Every read first passes isCacheFresh, which needs a positive timestamp no more than
 * 604800000 ms old and a stored license equal to the one asked about. The source checks then parse
 * or compare the stored source string, and loadEdition builds an edition from the stored values
 * through the edition rule.
 */
package pl.galnovex.common.info.about.mvvm.data;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.Objects;

import pl.galnovex.common.info.about.mvvm.data.webservice.MCLicenseSourceResponse;

import unnamed.AppSettings3;
import unnamed.BaseHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Distributor;
import unnamed.DistributorParser;
import unnamed.EditionRule;
import unnamed.PreferenceStore4;

public final class AutoMapaEditionCache {

    public final EditionRule editionRule;
    public final DistributorParser licenseSourceMapper;
    public final AppSettings3 licenseManagerWrapper;
    public final PreferenceStore4 sharedPrefs;

    public AutoMapaEditionCache(
            EditionRule editionRule,
            DistributorParser licenseSourceMapper,
            AppSettings3 licenseManagerWrapper,
            PreferenceStore4 sharedPrefs
    ) {
        this.editionRule = editionRule;
        this.licenseSourceMapper = licenseSourceMapper;
        this.licenseManagerWrapper = licenseManagerWrapper;
        this.sharedPrefs = sharedPrefs;
    }

    public final boolean hasDhlSource(@NonNull String licenseNumber) {
        return matchesSource(licenseNumber, Distributor.DHL);
    }

    public final boolean hasDpdSource(@NonNull String licenseActivationEncoded) {
        return matchesSource(licenseActivationEncoded, Distributor.DPD);
    }

    /**
     * Freshness is checked first, so an old entry or one for another license never reaches the
     * parser; the stored source, or null when the key is absent, is parsed and compared by
     * identity with the enum constant.
     */
    public final boolean matchesSource(@NonNull String licenseNumber, Distributor expectedSrc) {
        return isCacheFresh(licenseNumber)
                && licenseSourceMapper.parseDistributor(sharedPrefs.getPreferences().getString(KEY_SOURCE, NO_SOURCE)) == expectedSrc;
    }

    public final boolean isCacheFresh(@NonNull String licenseNumber) {
        SharedPreferences str = sharedPrefs.getPreferences();

        long cachedEditionTimeStamp = str.getLong(KEY_TIME_STAMP, 0L);
        // A missing key reads as 0, so an entry that was never written counts as stale; an entry
        // written 604800001 ms ago fails, one written exactly 604800000 ms ago still passes.
        if (cachedEditionTimeStamp <= 0L || System.currentTimeMillis() - cachedEditionTimeStamp > 604800000L) {
            return false;
        }

        String cachedEditionLicense = str.getString(KEY_LICENSE, null);

        // Objects.equals handles a missing stored license, which reads as null and so never equals
        // the non-null argument.
        return Objects.equals(cachedEditionLicense, licenseNumber);
    }

    public final void cacheResponse(@NonNull String licenseNumber, @NonNull MCLicenseSourceResponse body) {
        // A failed response is rejected before anything is written, so it cannot overwrite the
        // stored entry.
        if (!body.isSuccess()) {
            throw new IllegalArgumentException("Trying to cache not successful response.");
        }

        // The timestamp and license are written first, then the three fields taken from the
        // response extra.
        sharedPrefs.putValue(KEY_TIME_STAMP, System.currentTimeMillis());
        sharedPrefs.putValue(KEY_LICENSE, licenseNumber);

        sharedPrefs.putValue(KEY_SOURCE, body.getExtra().getSource());
        sharedPrefs.putValue(KEY_EDITION_DESC, body.getExtra().getDescription());
        sharedPrefs.putValue(KEY_IMAGE_URL, body.getExtra().getImageUrl());

    }

    public final boolean hasFreeSource(@NonNull String licenseNumber) {
        if (isCacheFresh(licenseNumber)) {
            String src = sharedPrefs.getPreferences().getString(KEY_SOURCE, NO_SOURCE);
            // The raw stored string is compared without the parser, so only an exact match with
            // "f&f" counts.
            return Objects.equals("f&f", src);
        }
        return false;
    }

    public final boolean hasAnySource(@NonNull String licenseNumber) {
        // The free source is not part of this check.
        return hasDhlSource(licenseNumber) || hasDpdSource(licenseNumber);
    }

    @NonNull
    public final BaseHolder loadEdition(@NonNull String licenseNumber) {
        // Callers that check isCacheFresh with the same license first avoid this exception.
        if (!isCacheFresh(licenseNumber)) {
            throw new InvalidCacheException();
        }

        SharedPreferences str = sharedPrefs.getPreferences();
        String source = str.getString(KEY_SOURCE, NO_SOURCE);
        String name = str.getString(KEY_EDITION_DESC, NO_EDITION_NAME);
        String imageUrl = str.getString(KEY_IMAGE_URL, NO_IMAGE_URL);

        Distributor distributor = licenseSourceMapper.parseDistributor(source);

        // Fields whose keys are missing reach createEdition as null.
        return editionRule.createEdition(distributor, name, imageUrl);
    }

    public final boolean isCacheSupported() {
        return false;
    }

    private static final String KEY_TIME_STAMP = "cachedEditionTimeStamp";
    private static final String KEY_LICENSE = "cachedEditionForLicense";
    private static final String KEY_SOURCE = "cachedEditionSource";
    private static final String KEY_EDITION_DESC = "cachedEditionDescription";
    private static final String KEY_IMAGE_URL = "cachedEditionImageUrl";

    /**
     * These defaults make a missing key read as null, not as an empty string.
     */
    private static final String NO_SOURCE = null;
    private static final String NO_EDITION_NAME = null;
    private static final String NO_IMAGE_URL = null;

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

    }

    /**
     * Extends Error, so it is unchecked and a catch (Exception) block does not catch it.
     */
    public static final class InvalidCacheException extends Error {

        public InvalidCacheException() {
            super("Cache is invalid");
        }
    }
    public static final Companion companion = new Companion(null);
}
