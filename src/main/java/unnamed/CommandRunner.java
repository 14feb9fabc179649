/*
 * Runs an external command and returns everything it printed as one string, decoding each chunk of
 * up to 1024 bytes as it arrives. The method is static synchronized, so calls from any thread run
 * one at a time, and after an exception the text read so far is returned.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class CommandRunner {
    public static synchronized String runCommand(String[] command) {
        InputStream in = null;
        StringBuilder result = new StringBuilder();
        try {

            ProcessBuilder pb = new ProcessBuilder(command);
            // Merging stderr into stdout lets the single read loop collect both, so error text
            // also ends up in the result.
            pb.redirectErrorStream(true);

            in = pb.start().getInputStream();
            byte[] re = new byte[1024];
            int read;
            while (-1 != (read = in.read(re))) {
                result.append(new String(re, 0, read));
            }
        } catch (Exception e) {
            for (String c : command) {
            }
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                //do nothing
            }
        }
        return result.toString();
    }
}
