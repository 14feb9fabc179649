/*
 * Finds a named warning sound and describes where its bytes live: either an entry inside an
 * archive, given by offset and length, or a raw resource bundled with the app, given by resource
 * id and length. openSoundFile asks the application's sound lookup for the name with each archive
 * extension in turn. If none of those is found, it falls back to the built-in resource table.
 * findPoiFileFromTheList applies this to each name in a colon-separated list and ends with the
 * default name.
 */
package pl.galnovex.common.jni;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.util.PrefKeys;

public class ArchivedFileInfo {
    /**
     * Describes an archive entry with no resource id; offset and length stay at zero here.
     */
    public ArchivedFileInfo() {
        this.resourceFile = false;
        this.resId = 0;
    }

    private static final String DEFAULT_POI_WARNING = "poiwarner";
    private static final String LOG_TAG    = PrefKeys.classTag(ArchivedFileInfo.class);
    /**
     * Fallback for names with no archive file; only "ding" and "warn" map to bundled raw sounds.
     */
    private static final HashMap<String, Integer> buildInSounds = new HashMap<String, Integer>(2);
    static {
        buildInSounds.put("ding",R.raw.ding);
        buildInSounds.put("warn", R.raw.warn);
    }

    /**
     * Tried in this order and the first hit wins, so "ding.wav" is used over "ding.ogg" when both
     * exist.
     */
    private static final String[] FILE_EXTENSIONS_IN_ARCHIVE = new String[] {".wav", ".ogg", ".aac", ".mp3"};

    /**
     * @param warnerPoiSoundName one poi warning file name or a list of file names separated by colon ":"
     * @return first existing file from the list or "poiwarner.?" if none is found
     */
    public static ArchivedFileInfo findPoiFileFromTheList(final String warnerPoiSoundName, final String pathInArchive) {

        // "a:b" yields ["a","b"], which are tried left to right; a name without a colon becomes a
        // one-element list.
        String[] fileNames = warnerPoiSoundName.split(":");
        if (fileNames.length > 0) {

            for (String fileName : fileNames) {
                final ArchivedFileInfo file = ArchivedFileInfo.openSoundFile(fileName, pathInArchive);
                if (file != null)
                    return file;
            }
        }

        // Can still return null: "poiwarner" is not in buildInSounds, so it only resolves when the
        // archive holds it.
        return ArchivedFileInfo.openSoundFile(DEFAULT_POI_WARNING, pathInArchive);
    }

    public static ArchivedFileInfo openSoundFile(final String soundName, final String pathInArchive) {
        ArchivedFileInfo file = null;
        for (String soundNameExtension : FILE_EXTENSIONS_IN_ARCHIVE) {
            file = GpsStateAwareApplication.getAutoMapa().openSoundFile(pathInArchive, soundName + soundNameExtension);
            if (file != null) {
                break;
            }
        }

        // The resource table is consulted only after all four extensions have failed in the
        // archive.
        if (file == null) {

            Integer resId = buildInSounds.get(soundName);
            if (resId != null) {
                file = new ArchivedFileInfo(resId);
            }
        }

        return file;
    }

    private long offsetInArchive;
    private final int resId;
    private long fileLength;
    private final boolean resourceFile;

    /**
     * Throws Resources.NotFoundException for an unknown id; the descriptor is opened only to read
     * the length and is closed at once, and close errors are dropped.
     */
    public ArchivedFileInfo(final int resId) throws Resources.NotFoundException {
        this.resourceFile = true;
        this.resId = resId;
        this.offsetInArchive = 0;
        final AssetFileDescriptor afd = AppBase.getAppCtx().getResources().openRawResourceFd(resId);
        this.fileLength = afd.getLength();
        try {
            afd.close();
        } catch (IOException e) {
        }
    }

    /**
     * Narrowed to int, so lengths above Integer.MAX_VALUE would wrap.
     */
    public int getFileLength() {
        return (int)fileLength;
    }

    public int getOffsetInArchive() {
        return (int)offsetInArchive;
    }

    public int getResId() {
        return resId;
    }

    public boolean isResourceFile() {
        return resourceFile;
    }

    @Override
    public String toString() {
        if (!isResourceFile()) {
            return String.format(Locale.US,"%s[arch offset:%d len:%d]", this.getClass().getSimpleName(), offsetInArchive, fileLength);
        } else {
            return String.format(Locale.US,"%s[resId: %d l:%d]", this.getClass().getSimpleName(), getResId(), fileLength);
        }
    }
}
