/*
 * Scans the configured voice directory for top-level files ending in .voice, wraps each in a
 * VoiceFile, sorts them and returns them in a LanguageRegistry.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.LinkedList;
import java.util.List;

public final class VoiceFileRepository {
    public static final String TAG = LogUtils2.tagFor(VoiceFileRepository.class);
    public static final VoiceFileRepository INSTANCE = new VoiceFileRepository();

    /**
     * Lists the .voice files of the voice directory, sorted.
     */
    public static final LanguageRegistry listVoiceFiles() {
        final List files = new LinkedList<VoiceFile>();
        // listFiles returns null when the directory is missing or unreadable, which yields an
        // empty registry.
        File[] topLevelFiles = new File(AppSettings2.getVoiceDirectory()).listFiles(VoiceFileRepository::isVoiceFile);
        if(topLevelFiles != null) {
            for(File f : topLevelFiles) {
                files.add(new VoiceFile(f));
            }
        }
        ListSortKt.sortComparables(files);
        return new LanguageRegistry(files);
    }

    public static final boolean isVoiceFile(File dir, String fileName) {
        // The match is case-sensitive and ignores the directory argument.
        return fileName.endsWith(".voice");
    }
}
