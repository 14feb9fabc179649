/*
 * Lists the files ending in ".voice" in AppSettings2's voices directory, wraps each in a
 * VoiceFile, sorts them by VoiceFile's natural order and returns them in a LanguageRegistry.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import pl.galnovex.common.util.PrefKeys;

public class VoiceFileProvider implements ValueSource {

    public static final String TAG = PrefKeys.classTag(VoiceFileProvider.class);


    @Override
    public LanguageRegistry getValue() {
        List voices = new LinkedList<>();
        FilenameFilter filter = (dir, name) -> name.endsWith(".voice");
        File[] voiceFiles = new File(AppSettings2.getVoicesPath()).listFiles(filter);
        // listFiles returns null when the directory is missing or unreadable, which yields an
        // empty registry.
        if (voiceFiles != null) {
            for (File voiceFile : voiceFiles) {
                voices.add(new VoiceFile(voiceFile));
            }
        }
        Collections.sort(voices);

        return new LanguageRegistry(voices);
    }
}
