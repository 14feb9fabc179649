/*
 * Reads the display name of each map from its text file, preferring the line keyed by the system
 * language and falling back to the plain sName= line. localeNameKey builds that key, and
 * readMapEntries scans each file line by line. A found name is wrapped with the file's base name
 * from stripExtension and a flag telling whether that base name equals the active ISO code. Files
 * that cannot be read or hold no name line are left out.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.galnovex.common.util.format.AMUnicodeDecoder;

public final class MapNameReader {
    public static final String logTag = LogUtils2.tagFor(MapNameReader.class);

    /**
     * Example: ISO code "de" gives "sName" + "DE" + "=". With no locale mapping the plain "sName="
     * key is used, so the localized and fallback lookups then match the same line.
     */
    public static String localeNameKey() {
        Language lang = Language.fromSystemLocale();
        if (lang == Language.LOCALE_MAPPING_NOT_AVAILABLE) {
            return "sName=";
        }
        String isoCode = lang.getLocaleIsoCode().toUpperCase();
        // CS becomes CZ and SK becomes SL before the key is built.
        if (isoCode.equalsIgnoreCase("CS")) {
            isoCode = "CZ";
        }
        if (isoCode.equalsIgnoreCase("SK")) {
            isoCode = "SL";
        }
        return "sName" + isoCode + "=";
    }

    /**
     * Cuts at the first dot, not the last, so "pl.map.txt" gives "pl"; a name without a dot is
     * returned unchanged.
     */
    public static String stripExtension(String fileName) {
        int dotPos = fileName.indexOf(".");
        if (-1 == dotPos) {
            return fileName;
        }
        return fileName.substring(0, dotPos);
    }

    /**
     * Entries are returned in array order, and each name is decoded with AMUnicodeDecoder, keeping
     * the raw text when decoding fails.
     */
    public static List<NamedItem2> readMapEntries(File[] directoryEntries, String activeIsoCode) {
        String localeKey = localeNameKey();
        List<NamedItem2> result = new ArrayList<>();

        for (int i = 0; i < directoryEntries.length; i++) {
            try {
                File entry = directoryEntries[i];
                // Opening a directory or a missing file throws FileNotFoundException, an
                // IOException, so that entry is skipped by the outer catch.
                BufferedReader reader = new BufferedReader(new FileReader(entry));
                try {
                    String fallbackName = null;
                    String localizedName = null;
                    String line;
                    while ((line = reader.readLine()) != null) {
                        line = line.trim();

                        // Capture the generic fallback name if we haven't found one yet
                        if (fallbackName == null && line.startsWith("sName=")) {
                            // 6 is the length of "sName=", so only the value after the key is
                            // kept.
                            fallbackName = line.substring(6);
                            try {
                                fallbackName = AMUnicodeDecoder.decode(fallbackName);
                            } catch (AMUnicodeDecoder.DecoderException ignored) {
                                // Use undecoded string
                            }
                        }

                        // Check for language-specific name
                        if (line.startsWith(localeKey)) {
                            localizedName = line.substring(localeKey.length());
                            try {
                                localizedName = AMUnicodeDecoder.decode(localizedName);
                            } catch (AMUnicodeDecoder.DecoderException ignored) {
                                // Use undecoded string
                            }
                            // Reading stops at the first localized line, so a later sName= line is
                            // never seen; the fallback only counts when no localized line occurs.
                            break;
                        }
                    }
                    String fileName = stripExtension(entry.getName());
                    // A valid map requires at least one name field
                    if (localizedName != null || fallbackName != null) {
                        if (localizedName == null) {
                            // The flag is true only when the base name equals activeIsoCode
                            // exactly, letter case included.
                            result.add(new BaseEntry(fallbackName, fileName, fileName.equals(activeIsoCode)));
                        } else {
                            result.add(new BaseEntry(localizedName, fileName, fileName.equals(activeIsoCode)));
                        }
                    }
                } finally {
                    // Closing in finally releases the file even after a read error; an IOException
                    // from close() itself also goes to the outer catch.
                    reader.close();
                }
            } catch (IOException e) {
                // Skip silently
            }
        }
        return result;
    }
}
