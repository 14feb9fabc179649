/*
 * Works out a set of names by comparing two version.txt listings of name=version lines, one
 * bundled in the APK assets and one under an install directory, both read through parseVersions.
 * The constructor keeps the result of diff as ignoredPatterns, and isIgnored tests a file's name
 * against those names as regular expressions. A listing that cannot be opened or read counts as
 * empty. So a missing installed listing puts every bundled name in the set, while a missing
 * bundled listing leaves it empty.
 */
package unnamed;

import android.content.res.AssetManager;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Set;

public class ResourceVersions {
    public final ImmutableSet<String> ignoredPatterns;

    public ResourceVersions(AssetManager assetManager, String assetsPath, String destinationPath) {
        Set<VersionEntry> assetVersions = this.readAssetVersions(assetManager, assetsPath);
        Set<VersionEntry> fileVersions = this.readFileVersions(destinationPath);
        // Argument order matters, because only names from the first set are ever returned; names
        // present only in the installed listing are dropped.
        ImmutableSet<String> ignored = this.diff(assetVersions, fileVersions);
        this.ignoredPatterns = ignored;
    }

    // Names whose bundled version is newer than the installed one, or that are not installed at all.
    public final ImmutableSet<String> diff(Set<VersionEntry> assets, Set<VersionEntry> files) {
        // For assets {a=3, b=1, c=1} and files {a=2, b=1}, a is added because 3 > 2, b is skipped
        // as equal, and c is added as not found, giving {a, c}.
        ImmutableSet.Builder<String> builder = ImmutableSet.builder();

        for (VersionEntry asset : assets) {
            boolean isFound = false;

            // Every installed entry is scanned, not just the first match, so a name listed with
            // several installed versions is added if any of them is lower; the builder drops
            // repeated adds.
            for (VersionEntry file : files) {
                if (!asset.getName().equals(file.getName())) {
                    continue;
                }

                if (asset.getVersion() > file.getVersion()) {
                    builder.add(asset.getName());
                }

                // Set on any name match, even when the installed version is equal or newer, so
                // only absent names reach the fallback below.
                isFound = true;
            }

            if (!isFound) {
                builder.add(asset.getName());
            }
        }

        return builder.build();
    }

    /**
     * String.matches needs the whole file name to match, so pattern "maps" does not match
     * "maps.dat"; regex characters in a name, such as a dot, keep their regex meaning. An empty
     * set gives false.
     */
    public boolean isIgnored(File file) {
        String fileName = file.getName();

        for (String pattern : this.ignoredPatterns) {
            if (fileName.matches(pattern)) {
                return true;
            }
        }

        return false;
    }

    public final Set<VersionEntry> readAssetVersions(AssetManager assetManager, String assetPath) {
        String filePath = assetPath + "/version.txt";

        try (InputStream inputStream = assetManager.open(filePath, AssetManager.ACCESS_BUFFER)) {
            return this.parseVersions(new InputStreamReader(inputStream));
        } catch (IOException e) {
            // A missing asset or read failure yields an empty set, which makes diff return
            // nothing.
            return Sets.newHashSet();
        }

    }

    public final Set<VersionEntry> parseVersions(Reader streamReader) throws IOException {
        Set<VersionEntry> set = Sets.newHashSet();

        BufferedReader reader = new BufferedReader(streamReader);
        String line;

        while ((line = reader.readLine()) != null) {
            line = line.trim();

            if (line.startsWith("#")) {
                continue;
            }

            // "a=b=c" gives three parts, and a blank line or "a=" gives one part, so all of them
            // are skipped.
            String[] line2 = line.split("=");
            AssertUtils.assertFailed(line2.length == 2);

            if (line2.length != 2) {
                continue;
            }

            int version;

            // Only the whole line is trimmed, so "map = 3" leaves " 3" here, parseInt throws and
            // the line is skipped; the name side is trimmed later in VersionEntry.
            try {
                version = Integer.parseInt(line2[1]);
            } catch(NumberFormatException e) {
                continue;
            }

            // Entries differ by name and version together, so one name with two versions yields
            // two entries.
            set.add(new VersionEntry(line2[0], version));
        }

        return set;
    }

    public final Set<VersionEntry> readFileVersions(String filePath) {
        // The file name is appended with no separator, so destinationPath must already end with
        // one for the listing to be found; otherwise the empty fallback applies.
        String path = filePath + "version.txt";

        try (FileReader reader = new FileReader(path)) {
            return this.parseVersions(reader);
        } catch (IOException e) {
            return Sets.newHashSet();
        }
    }

    /**
     * Parsed name=version pair whose name is trimmed on construction.
     */
    public static class VersionEntry {
        public final String name;
        public final int version;

        public VersionEntry(String name, int version) {
            this.name = name.trim();
            this.version = version;
        }

        public String getName() {
            return this.name;
        }

        public int getVersion() {
            return this.version;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }

            if (this.hashCode() != this.hashCode()) {
                return false;
            }

            if (!(obj instanceof VersionEntry)) {
                return false;
            }

            VersionEntry entry = (VersionEntry) obj;

            return this.name.equals(entry.name)
                && this.version == entry.version;
        }

        @Override
        public int hashCode() {
            // XOR of the name's hash and the version keeps entries that equals accepts on equal
            // hashes, since both use the same two fields.
            return this.name.hashCode() ^ this.version;
        }
    }
}
