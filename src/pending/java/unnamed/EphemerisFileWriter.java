/*
 * Writes the string as UTF-8 to the app-private file ephData, replacing earlier contents. If the
 * write fails, it logs the failure instead of throwing.
 */
package unnamed;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class EphemerisFileWriter {

    public static void saveEphemerisData(String data) {
        final String ephemerisFilename = "ephData";
        // Try-with-resources closes the stream even when the write fails.
        try (FileOutputStream fileOutputStream =
                     ContextProvider.getContext()
                             .openFileOutput(ephemerisFilename,
                                     Context.MODE_PRIVATE)) {
            fileOutputStream.write(data.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            DelegatingLog.logMessage("FileUtil", "save to file failed");
        }
    }
}
