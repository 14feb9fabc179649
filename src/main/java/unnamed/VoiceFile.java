/*
 * Describes a voice archive file: path, size, display name, locale and speaker, all fixed at
 * construction. The display name is read from the archive's "voice.name" entry through the native
 * library, taking the decoded text after '='. If the library is unusable, the entry is absent or
 * reading fails, the file name is used instead. Locale comes from the file name and speaker from
 * the display name, so displayName must be set before parseSpeaker runs. Instances sort by display
 * name.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.ArchivedFileInfo;
import pl.galnovex.common.util.format.AMUnicodeDecoder;

public class VoiceFile implements Comparable<VoiceFile> {

    public static final String TAG = LogUtils2.tagFor(VoiceFile.class);

    public final String path;
    public final String displayName;
    public final String speaker;
    public final String locale;
    public final long size;

    public VoiceFile(final File file) {
        this.displayName = readDisplayName(file);
        this.path = file.getAbsolutePath();
        this.size = file.length();
        this.locale = parseLocale(file);
        this.speaker = parseSpeaker();
    }

    public String getPath() {
        return path;
    }

    // The locale is the part of the file name between the last '_' and the last '.'.
    public static String parseLocale(final File file) {
        int i = file.getName().lastIndexOf('_');
        int j = file.getName().lastIndexOf('.');
        String locale = "";
        // For "voice_pl.zip", i is 5 and j is 8, giving "pl". With no '_' or no '.', or with the
        // last '.' before the last '_', the result is empty.
        if (i != -1 && j != -1 && j >= i) {
            locale = file.getName().substring(i + 1, j);
        }
        return locale;
    }

    // Reads the name from the archive's "voice.name" entry, falling back to the file name.
    public final String readDisplayName(final File file) {
        RandomAccessFile randomAccessFile = null;
        try {
            if (!GpsStateAwareApplication.isNativeLibUsable()) {
                return file.getName();
            }
            ArchivedFileInfo afi = GpsStateAwareApplication.getAutoMapa().openSoundFile(file.getAbsolutePath(), "voice.name");
            if (afi == null) {
                return file.getName();
            }
            randomAccessFile = new RandomAccessFile(file, "r");
            // The entry is read straight from the archive file, at the offset and length the
            // native lookup reported.
            randomAccessFile.seek(afi.getOffsetInArchive());
            byte[] buffer = new byte[afi.getFileLength()];
            randomAccessFile.read(buffer);
            return decodeName(buffer);
        } catch (IOException ignore) {
            return file.getName();
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (Exception ignore1) {
                }
            }
        }
    }

    @Override
    public int compareTo(VoiceFile another) {
        // Plain String.compareTo, so the ordering is case-sensitive and follows UTF-16 code units.
        return this.displayName.compareTo(another.getDisplayName());
    }

    public String getDisplayName() {
        return displayName;
    }

    public final String decodeName(byte[] buffer) throws UnsupportedEncodingException {
        String name = new String(buffer);
        // Uses the platform default charset. With no '=', indexOf returns -1, pos becomes 0 and
        // the whole text is kept.
        int pos = name.indexOf("=") + 1;
        name = name.substring(pos, name.length()).trim();
        try {
            name = AMUnicodeDecoder.decode(name);
        } catch (AMUnicodeDecoder.DecoderException e) {
        }
        return name;
    }

    // The speaker is the text inside the last pair of parentheses of the display name.
    public final String parseSpeaker() {
        int i = this.displayName.lastIndexOf('(');
        int j = this.displayName.lastIndexOf(')');
        String speaker = "";
        // For "Voice (Male)", i is 6 and j is 11, giving "Male". A name with no parentheses, or
        // with ')' before '(', gives an empty speaker.
        if (i != -1 && j != -1 && i <= j) {
            speaker = this.displayName.substring(i + 1, j);
        }
        return speaker;
    }

    public String getLocale() {
        return this.locale;
    }

    @Override
    public String toString() {
        return displayName + " in file " + path;
    }

    public String getSpeaker() {
        return speaker;
    }

    public long getSize() {
        return size;
    }
}
