/*
 * Keeps an inventory of the map files in one directory and checks the files on disk against it.
 * Each item holds a file's name, path, length and an MD5 of one sampled block. The shared items
 * list is filled by scanDirectory or loadVersionFile and must be filled before verify;
 * writeVersionFile saves it to a hidden .version file as a marshalled Parcel. verify checks each
 * file, then the server file list and the required name patterns; it can delete failing files and
 * rescans when stale digests were accepted. Static methods apply this to the configured maps
 * folder and prune stale region folders.
 */
package unnamed;

import android.os.Parcel;
import android.os.StatFs;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import pl.galnovex.common.download.support.MapVersionItem;
import pl.galnovex.common.util.ExternalStorageUtil;

public class MapVersionContainer {

    public static final String tag = LogUtils2.tagFor(MapVersionContainer.class);

    /**
     * Tried in order by fixRegionFolder; the first entry that begins the configured region name
     * becomes the folder name to keep.
     */
    public static final String[] regionNames = new String[] {"Polska", "Europe", "AmLat1","AmLat2","AmLat3","AmLat4", "Argentina", "Brasil", "Chile", "Colombia", "Ecuador", "Mexico"};

    /**
     * Regular expressions matched with String.matches against whole item names, so the dot is a
     * wildcard; verify requires each applicable pattern to match at least one item.
     */
    public static final MapFilePattern[] filePatterns = new MapFilePattern[] {
            new MapFilePattern("basic.a"),
            new MapFilePattern("detail.a"),
            new MapFilePattern("general.a"),
            new MapFilePattern("medial.a"),
            new MapFilePattern("hubnet.a"),
            new MapFilePattern("speeds.a"),
            new MapFilePattern("events.a"),
            new MapFilePattern("mapparams.a"),
            new MapFilePattern("poi.a"),
            new MapFilePattern("usual.a"),
            new MapFilePattern("ways.a"),
            new MapFilePattern("administrative.a", 63),
            new MapFilePattern(".*.amm")
    };


    /**
     * Used by verify as the minimum size of a complete server file list.
     */
    public static int getPatternCount(){
        return filePatterns.length;
    }

    public static final class MapFilePattern {
        public final String pattern;
        /**
         * Lowest map edition that requires the pattern; 0 by default, 63 for administrative.a.
         */
        public final int minIndex;
        public MapFilePattern(String pattern) {
            this.pattern = pattern;
            this.minIndex = 0;
        }
        public MapFilePattern(String pattern, int minIndex) {
            this.pattern = pattern;
            this.minIndex = minIndex;
        }
    }

    /**
     * blockSize is the block size of dir's filesystem, or 1 when dir is null or absent or StatFs
     * throws, which shrinks the sampled block to one byte.
     */
    public MapVersionContainer(File dir, boolean deleteCorrupt) {
        this.deleteCorrupt = deleteCorrupt;
        this.dir = dir;
        long blockSizeLong;
        if (dir != null && dir.exists()) {
            try {
                blockSizeLong = new StatFs(dir.getPath()).getBlockSizeLong();
            } catch (Exception e) {
                String message = String.format("MapVersionContainer exception, path: %s, dir=%b, file=%b", dir.getPath(),
                        Boolean.valueOf(dir.isDirectory()), Boolean.valueOf(dir.isFile()));
                FirebaseCrashlytics.getInstance().log(message);
                FirebaseCrashlytics.getInstance().recordException(e);
                blockSizeLong = 1L;
            }
        } else {
            blockSizeLong = 1L;
        }
        blockSize = blockSizeLong;
    }
    /**
     * Keeps one folder for the configured region, deletes its stale siblings and renames the kept
     * one to the bare prefix; does nothing when no prefix in regionNames matches.
     */
    public static void fixRegionFolder() {

        String regionPrefix = null;

        final String mapsRegion = AppSettings2.getMapsRegion();
        for (String region : regionNames) {
            if (mapsRegion.startsWith(region)) {
                regionPrefix = region;
                break;
            }
        }

        if (regionPrefix != null) {
            List<File> folders = new LinkedList<>();

            final String mapsFolder = AppSettings2.getMapsFolder();
            if (!TextUtils.isEmpty(mapsFolder)) {
                final File mapsDirectory = new File(mapsFolder);
                if (mapsDirectory.isDirectory()) {
                    // Files are collected along with folders, so deleteRecursively may receive
                    // either.
                    final String[] filesInDir = mapsDirectory.list();
                    if (filesInDir != null) {
                        for (String fileName : filesInDir) {
                            folders.add(new File(mapsDirectory, fileName));
                        }
                    }
                }
            }

            if (!folders.isEmpty()) {
                File correct = null;
                for (File folder : folders) {
                    final String name = folder.getName();
                    if (name.startsWith(regionPrefix)) {

                        boolean remove;

                        // Only an entry equal to the configured region, ignoring case, is kept as
                        // the folder to rename.
                        final boolean isMapLocationSame = name.equalsIgnoreCase(mapsRegion);
                        if (isMapLocationSame) {
                            correct = folder;
                        }

                        remove = !isMapLocationSame;

                        if (!isMapLocationSame) {
                            // Other entries with the prefix survive only when the remainder is
                            // exactly two digits: with prefix "Polska", "Polska07" is kept and
                            // "Polska2312" is deleted. "Polska" itself leaves "" and is deleted
                            // unless it is the configured region.
                            final String remaining = name.toLowerCase().replace(regionPrefix.toLowerCase(), "");
                            if (TextUtils.isDigitsOnly(remaining)) {
                                if (remaining.length() == 2) {
                                    remove = false;
                                }
                            }
                        }

                        if (remove) {
                            ExternalStorageUtil.deleteRecursively(folder, true);
                        }
                    }
                }

                if (correct != null) {
                    if (!correct.getName().equals(regionPrefix)) {
                        File target = new File(correct.getParent(), regionPrefix);
                        // Settings are updated only if renameTo succeeds, so a failed rename keeps
                        // the old stored location.
                        boolean r = correct.renameTo(target);
                        if (r) {
                            AppSettings2.updateMapsLocation(target.getAbsolutePath(), regionPrefix);
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes a .version for each maps subfolder that lacks one, skipping names containing "_new";
     * with deleteCorrupt false nothing is deleted.
     */
    public static void rebuildMissingVersions() {
        List<File> folders = new LinkedList<>();

        final String mapsFolder = AppSettings2.getMapsFolder();

        FilenameFilter filter = (dir, name) -> !name.contains("_new");

        if (!TextUtils.isEmpty(mapsFolder)) {
            final File mapsDirectory = new File(mapsFolder);
            if (mapsDirectory.isDirectory()) {
                final String[] filesInDir = mapsDirectory.list(filter);
                if (filesInDir != null) {
                    for (String fileName : filesInDir) {
                        folders.add(new File(mapsDirectory, fileName));
                    }
                }
            }
        }

        if (!folders.isEmpty()) {
            for (File folder : folders) {
                if (folder.isDirectory()) {
                    MapVersionContainer mvc = new MapVersionContainer(folder, false);
                    if (!mvc.hasVersionFile()) {
                        mvc.scanDirectory();
                        // If scanDirectory fails, items is empty and an empty list is written,
                        // which parseVersionData rejects and deletes on the next load.
                        mvc.writeVersionFile();
                    }
                }
            }
        }
    }

    /**
     * Without .version, the next loadVersionFile on that folder rebuilds items by scanning.
     */
    public static void deleteVersionFile(String archMapPath) {
        final File mapDir = new File(archMapPath);
        if (mapDir.exists() && mapDir.isDirectory()){
            File versionFile = new MapVersionContainer(mapDir, false).getVersionFile();
            if (versionFile != null) {
                //noinspection ResultOfMethodCallIgnored
                versionFile.delete();
            }
        }
    }


    /**
     * Checks the configured region's folder with deleteCorrupt true, so failing files are deleted;
     * an empty region or a missing folder resets the stored location and returns false.
     */
    public static boolean verifyRegion(List<String> collectFailures) {
        String mapsFolder = AppSettings2.getMapsFolder();
        String mapsRegion = AppSettings2.getMapsRegion();
        if (TextUtils.isEmpty(mapsRegion)) {
            AppSettings2.resetMapsLocation();
            return false;
        }
        File mapsDirectory = new File(mapsFolder, mapsRegion);
        if (!mapsDirectory.isDirectory()) {
            AppSettings2.resetMapsLocation();
            return false;
        }
        try {
            MapVersionContainer mvc = new MapVersionContainer(mapsDirectory, true);
            // Without a .version this falls back to scanDirectory, so the digests compared are
            // ones just taken from the same files.
            if (mvc.loadVersionFile()) {
                return mvc.verifyAndCollect(collectFailures);
            }
        } catch (IllegalArgumentException ex) {
            // treated as failed verification
        }
        return false;
    }

    /**
     * True until this instance has logged a directory listing; it limits logging to one listing
     * per container.
     */
    public boolean listingLogged = true;

    public final void logDirectoryListing(File parentPath) {
        if (listingLogged) {
            listingLogged = false;
            String[] cmds = new String[3];
            cmds[0] = "ls";
            cmds[1] = parentPath.getParent();
            cmds[2] = "-la";
            final String log = CommandRunner.runCommand(cmds);
            FirebaseCrashlytics.getInstance().log("ls -la " + cmds[1] + " -> " + log);
        }
    }

    /**
     * Replaces .version with the marshalled items. Returns false for a missing or invalid
     * directory, an old file that cannot be deleted, or a failed write; a failed write also
     * deletes the partial file.
     */
    public boolean writeVersionFile() {
        if (!dir.exists()) {
            return false;
        }
        if (isInvalid()) {
            return false;
        }

        if (hasVersionFile()) {
            File currentVersionFile = getVersionFile();
            if (currentVersionFile != null) {
                if (!currentVersionFile.delete()) {
                    return false;
                }
            }
        }

        File versionFile = getVersionFile();
        if (versionFile == null) {
            return false;
        }

        Parcel parcel = Parcel.obtain();
        try {
            try (FileOutputStream fos = new FileOutputStream(versionFile)) {
                parcel.writeTypedList(items);
                fos.write(parcel.marshall());
            }
        } catch (IOException e) {
            versionFile.delete();
            return false;
        } finally {
            parcel.recycle();
        }
        return true;
    }

    public boolean hasVersionFile() {
        if (!dir.exists()) {
            return false;
        }
        if (isInvalid()) {
            return false;
        }

        File versionFile = getVersionFile();
        return versionFile != null && versionFile.exists() && versionFile.isFile();
    }

    public final File getVersionFile() {
        if (dir.isDirectory()) {
            return new File(dir, ".version");
        }
        return null;
    }

    /**
     * A missing directory counts as valid; an existing one is invalid when its name starts with
     * "0", which makes scanning, loading, writing and verifying return false and computeMd5 return
     * "".
     */
    public final boolean isDirectoryValid() {
        return !dir.exists() || !dir.getName().startsWith("0");
    }

    /**
     * An empty list, a null item or an item with an empty name fails; parseVersionData deletes
     * .version on failure.
     */
    public final boolean hasValidItems() {
        if (isInvalid()) {
            return false;
        }
        if (items.isEmpty()) {
            return false;
        }
        for (MapVersionItem item : items) {
            if (item == null) {
                return false;
            }
            if (TextUtils.isEmpty(item.getName())) {
                return false;
            }
        }
        return true;
    }

    public final File dir;
    /**
     * Bytes per filesystem block, or 1; the length of each sampled block and the unit of
     * blockAlignedOffset.
     */
    public final long blockSize;
    /**
     * Shared by scanning, loading, writing and verifying; verify returns false while it is empty.
     */
    public final ArrayList<MapVersionItem> items = new ArrayList<>();
    /**
     * When true, verify deletes each failing file with its .md5 sidecar.
     */
    public final boolean deleteCorrupt;

    public boolean verifyQuietly(){
        return verifyWith(true);
    }

    public boolean verifyAndCollect(List<String> collectFailures) {
        return verify(collectFailures, true);
    }

    /**
     * With reduceWorkWhereSafe false the sampled digest is not compared, so a file passes on
     * existence, length and a readable block. All items are checked even after a failure, so every
     * failing file is recorded.
     */
    public boolean verify(List<String> failures, boolean reduceWorkWhereSafe) {
        if (!dir.exists()) {
            return false;
        }
        if (isInvalid()) {
            return false;
        }

        // The map edition decides below which filePatterns apply.
        final MapFileUtils.MapVersion2 swigMapInfo = MapFileUtils.readMapInfo(dir.getAbsolutePath());
        final int currentMapVersion = swigMapInfo.edition;

        if (items.isEmpty()) {
            return false;
        }

        boolean containerNeedsSync = false;
        boolean verify = true;

        for (MapVersionItem item : items) {
            final long itemSize = item.getLength();
            if (itemSize == 0) {
                continue;
            }

            try {
                File f = new File(dir, item.getName());
                // Missing files still go through removeFileAndMd5, which removes a leftover .md5
                // sidecar.
                if (!f.isFile()) {
                    if (deleteCorrupt) {
                        removeFileAndMd5(f);
                        FirebaseCrashlytics.getInstance().log("remove corrupt file  [non exists], file: " + f.getAbsolutePath());
                    }
                    recordFailureFile(f, failures);
                    verify = false;
                    continue;
                }
                final long size = f.length();
                if (size != itemSize) {
                    if (deleteCorrupt) {
                        removeFileAndMd5(f);
                        FirebaseCrashlytics.getInstance().log("remove corrupt file [wrong length], expected: " + itemSize + ", current: " + size + ", file: " + f.getAbsolutePath());
                    }
                    recordFailureFile(f, failures);
                    verify = false;
                } else {
                    byte[] block = readBlock(f, blockAlignedOffset(f.length()));
                    if (block == null) {
                        if (deleteCorrupt) {
                            removeFileAndMd5(f);
                            FirebaseCrashlytics.getInstance().log("remove corrupt file [no content], file: " + f.getAbsolutePath());
                        }
                        recordFailureFile(f, failures);
                        verify = false;
                    } else if (reduceWorkWhereSafe){
                        String md5_original = computeMd5(block);
                        if (!md5_original.equals(item.getMd5())) {

                            // A digest mismatch is forgiven when the file's full MD5 equals its
                            // .md5 sidecar value read by UpdateFiles; the inventory is then marked
                            // stale for rewriting. Any exception here counts as a mismatch.
                            boolean lastValidationOk = false;
                            try {
                                String sharedPrefsMd5 = UpdateFiles.readMd5File(f.getAbsolutePath());
                                if (!TextUtils.isEmpty(sharedPrefsMd5)) {
                                    String newFileMd5 = UpdateFiles.computeMd5(f, false);
                                    lastValidationOk = Objects.equals(sharedPrefsMd5, newFileMd5);
                                }
                            } catch (Exception ignored) {
                                // not valid
                            }

                            if (lastValidationOk) {
                                containerNeedsSync = true;
                            } else {
                                if (deleteCorrupt) {
                                    removeFileAndMd5(f);
                                    FirebaseCrashlytics.getInstance().log("remove corrupt file [wrong md5], file: " + f.getAbsolutePath());
                                }
                                recordFailureFile(f, failures);
                                verify = false;
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                // The exception is only logged and verify keeps its value, so this item does not
                // count as a failure.
                FirebaseCrashlytics.getInstance().log("exception at verify map files #35004");
            }
        }

        if (verify) {
            // Each server file name must match an item name ignoring case; the first missing one
            // is recorded and ends the check.
            final ArrayList<String> serverFileList = UpdateFiles.readFileList(dir.getAbsolutePath());
            if (serverFileList.size() >= getPatternCount()) {

                for (String serverFileName : serverFileList) {
                    boolean has = false;
                    for (MapVersionItem mapItem : items) {
                        if (serverFileName.equalsIgnoreCase(mapItem.getName())) {
                            has = true;
                            break;
                        }
                    }
                    if (!has) {
                        recordFailureName(serverFileName, failures);
                        verify = false;
                        break;
                    }
                }
            } else {
                // A list shorter than getPatternCount is taken as incomplete: the check is
                // skipped, verify stays true and the inventory is marked for rescanning.
                FirebaseCrashlytics.getInstance().log("map files problem #35004, file in serverFileList: " + serverFileList.size() + " for directory: " + dir);
                containerNeedsSync = true;
                verify = true;
            }
        }


        if (verify) {
            for (MapFilePattern mapFP : filePatterns) {
                // With edition 62 administrative.a is skipped; with 63 it is required. The first
                // pattern that no item matches is recorded and ends the check.
                if (currentMapVersion >= mapFP.minIndex) {
                    boolean has = false;
                    String match = mapFP.pattern;
                    for (MapVersionItem mapItem : items) {
                        if (mapItem.getName().matches(match)) {
                            has = true;
                            break;
                        }
                    }
                    if (!has) {
                        recordFailureName(mapFP.pattern, failures);
                        verify = false;
                        break;
                    }
                }
            }
        }

        // Rescanning after a pass replaces stale digests with ones from the files now on disk, so
        // a later verify of unchanged files matches them directly.
        if (verify && containerNeedsSync) {
            scanDirectory();
            writeVersionFile();
        }

        return verify;
    }

    public boolean verifyWith(boolean reduceWorkWhereSafe) {
        return verify(null, reduceWorkWhereSafe);
    }

    /**
     * Rebuilds items from files whose names neither start with "." nor end in ".md5" or ".lic"; a
     * non-empty server list further limits them to names it contains, compared case-sensitively.
     * Finding no files returns false and leaves items untouched; an unreadable block clears items
     * and returns false.
     */
    public boolean scanDirectory() {
        if (!dir.exists()) {
            return false;
        }
        if (isInvalid()) {
            return false;
        }

        FilenameFilter filter  = (dir, name) -> !name.startsWith(".") && !name.endsWith(".md5") && !name.endsWith(".lic");
        File[] files = dir.listFiles(filter);
        if ((files != null) && (files.length > 0)) {

            items.clear();

            Collection<String> serverFiles = UpdateFiles.readFileList(dir.getAbsolutePath());

            for (File file : files) {
                String name = file.getName();
                if (serverFiles.isEmpty() || serverFiles.contains(name)) {
                    String path = file.getPath();
                    long size = file.length();
                    byte[] block = readBlock(file, blockAlignedOffset(size));
                    if (block == null) {
                        items.clear();
                        return false;
                    } else {
                        String md5 = computeMd5(block);

                        MapVersionItem mapItem = new MapVersionItem(name, path, size, md5);
                        items.add(mapItem);
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Start of the last complete block: with blockSize 4096 and size 10000, 10000/4096 is 2 and
     * the offset is 4096. Sizes under 4096 give a negative value clamped to 0, and blockSize 1
     * gives size - 1, the last byte.
     */
    public final long blockAlignedOffset(long size) {
        long offset = (size / blockSize - 1) * blockSize;
        return offset >= 0 ? offset : 0;
    }

    /**
     * The listing is logged at most once per instance; both delete results are ignored, so a
     * missing file is no error.
     */
    public final void removeFileAndMd5(File f) {
        logDirectoryListing(f);

        File fMd5 = new File(f.getAbsolutePath() + ".md5");
        //noinspection ResultOfMethodCallIgnored
        fMd5.delete();

        //noinspection ResultOfMethodCallIgnored
        f.delete();
    }

    public boolean loadVersionFile() {
        if (!dir.exists()) {
            return false;
        }
        if (isInvalid()) {
            return false;
        }

        items.clear();

        if (!hasVersionFile()) {
            return scanDirectory();
        }

        File versionFile = getVersionFile();
        if (versionFile == null) {
            return false;
        }

        final long fileSize = versionFile.length();
        byte[] data = new byte[(int)fileSize];

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(versionFile);
            int position = 0;
            int expected = data.length;
            while (position >= 0 && position < expected) {
                position = fis.read(data, position, expected - position);
            }
        } catch (IOException e) {
            return false;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignored){}
            }
        }

        return parseVersionData(versionFile, data);
    }

    /**
     * The array starts zeroed and the read count is not used, so bytes past the end of the file
     * stay zero and every sample is blockSize long; null means an IOException.
     */
    public final byte[] readBlock(File target, long offset) {
        RandomAccessFile raf = null;
        byte[] result;
        try {
            result = new byte[(int)blockSize];

            raf = new RandomAccessFile(target, "r");
            raf.seek(offset);
            raf.read(result, 0, (int)blockSize);
        } catch (IOException e) {
            return null;
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException ignored){}
            }
        }
        return result;
    }

    /**
     * Returns "" for a missing or invalid directory and null without MD5 support; BigInteger drops
     * leading zero digits, and stored and compared digests both come from here.
     */
    public final String computeMd5(byte[] block) {
        if (!dir.exists()) {
            return "";
        }
        if (isInvalid()) {
            return "";
        }

        try {
            MessageDigest m = MessageDigest.getInstance("MD5");
            byte[] result = m.digest(block);
            return new BigInteger(1, result).toString(16);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Marshalled bytes are restored into items; a result failing hasValidItems deletes versionFile
     * so the next load rescans.
     */
    public final boolean parseVersionData(File versionFile, byte[] data) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(data, 0, data.length);
            parcel.setDataPosition(0);

            // writeTypedList stores the list size first, so this is the item count; 100 or more
            // leaves items empty, failing the check below.
            final int readStringLength = parcel.readInt();
            if (readStringLength < 100) {
                parcel.setDataPosition(0);
                parcel.readTypedList(items, MapVersionItem.CREATOR);
            }

            if (hasValidItems()) {
                return true;
            }

            // remove data file if invalid
            //noinspection ResultOfMethodCallIgnored
            versionFile.delete();
        } finally {
            parcel.recycle();
        }
        return false;
    }

    public final boolean isInvalid() {
        return !isDirectoryValid();
    }

    /**
     * A null list turns this and recordFailureName into no-ops.
     */
    public void recordFailureFile(File failingFile, List<String> collectFailures) {
        if (collectFailures != null) {
            collectFailures.add(failingFile.getAbsolutePath());
        }
    }

    public void recordFailureName(String failingFile, List<String> collectFailures) {
        if (collectFailures != null) {
            collectFailures.add(failingFile);
        }
    }
}
