/*
 * Path fragments built from the platform separator; with "/" they are "/debug/" and "location/".
 */
package unnamed;

import java.io.File;

public class FilePaths {
    public static final String separator = File.separator;
    public static final String debugDirectory = separator + "debug" + separator;
    public static final String locationDirectory = "location" + separator;
}
