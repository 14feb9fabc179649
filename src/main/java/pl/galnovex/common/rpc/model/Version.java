package pl.galnovex.common.rpc.model;

import pl.galnovex.common.download.exception.DownloadException;

/**
 * A version as four numbers, "major.minor.build.revision", as the update server and the app
 * write it. Versions compare number by number from the left.
 */
public class Version implements Comparable<Version> {

    public final int major;
    public final int minor;
    public final int build;
    public final int revision;

    public Version(int major, int minor, int build, int revision) {
        this.major = major;
        this.minor = minor;
        this.build = build;
        this.revision = revision;
    }

    /** Reads "major.minor.build.revision"; missing trailing numbers are 0. */
    public static Version parseVersion(String text) throws DownloadException {
        if (text == null) {
            throw new DownloadException("Version info is empty");
        }
        String[] parts = text.trim().split("\\.");
        if (parts.length == 0 || parts.length > 4 || parts[0].isEmpty()) {
            throw new DownloadException("Wrong version: [" + text + "]");
        }
        int[] numbers = new int[4];
        try {
            for (int i = 0; i < parts.length; i++) {
                numbers[i] = Integer.parseInt(parts[i]);
            }
        } catch (NumberFormatException e) {
            throw new DownloadException("Wrong version: [" + text + "]");
        }
        return new Version(numbers[0], numbers[1], numbers[2], numbers[3]);
    }

    /** The version as text, "major.minor.build.revision". */
    public static String parseVersion(Version version) {
        return version.toString();
    }

    /** Negative, zero or positive as the first version is older, the same or newer. */
    public static int compareVersions(String first, String second) throws DownloadException {
        if (second == null) {
            return 1;
        }
        return parseVersion(first).compareTo(parseVersion(second));
    }

    @Override
    public int compareTo(Version other) {
        if (major != other.major) {
            return Integer.compare(major, other.major);
        }
        if (minor != other.minor) {
            return Integer.compare(minor, other.minor);
        }
        if (build != other.build) {
            return Integer.compare(build, other.build);
        }
        return Integer.compare(revision, other.revision);
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + build + "." + revision;
    }
}
