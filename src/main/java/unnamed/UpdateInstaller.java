/*
 * Installs a batch of already downloaded update files into their destinations and keeps the
 * per-directory index lists in step. install drives the sequence: verifyDownloadedFiles checks
 * every download's length and MD5, prepareTargets moves each file into place through
 * replaceWithBackup and fills the per-parent collections, mergeNewFiles swaps or merges sibling
 * directories whose names end in _new, and writeIndexFiles appends the recorded names to .fileList
 * and .smartRoutes lists. The fields parentDirs, filesByParent and smartRouteFilesByParent are
 * rebuilt by prepareTargets and read by the later steps, so those steps need it to have run first;
 * before that they are null.
 */
package unnamed;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.download.exception.DownloadException;
import pl.galnovex.common.download.model.UpdateInfo;
import pl.galnovex.common.util.ExternalStorageUtil;

public class UpdateInstaller {

    /**
     * Log tag used by isOnlyForMapFiles.
     */
    public static final String logTag = LogUtils2.tagFor(UpdateInstaller.class);
    /**
     * Update entries to install; every check and step iterates this list in its own order.
     */
    public final List<UpdateInfo> updates;
    /**
     * May be null; reportProgress then skips notification.
     */
    public final ProgressListener progressListener;
    /**
     * Parent directory path mapped to the file names of entries flagged isUseForMapFileList;
     * rebuilt by prepareTargets and written to .fileList files.
     */
    public HashMap<String, Collection<String>> filesByParent;
    /**
     * Parent directory path mapped to the file names of entries flagged isChecked; rebuilt by
     * prepareTargets and written to .smartRoutes files.
     */
    public HashMap<String, Collection<String>> smartRouteFilesByParent;
    /**
     * Distinct parent directories of every installed file; mergeNewFiles is run once for each by
     * install.
     */
    public Collection<String> parentDirs;

    /**
     * Konstruktor instalatora aktualizacji na podstawie obiektów {@link UpdateInfo}.
     *
     * @param updates         lista aktualizacji
     * @param progressListener progress listener to notify about progress
     */
    public UpdateInstaller(List<UpdateInfo> updates, ProgressListener progressListener) {
        // Stores the list reference as given; nothing is checked until install runs.
        this.progressListener = progressListener;
        this.updates = updates;
    }

    /**
     * Zastępuje plik docelowy plikiem źródłowym. Dotychczas istniejący plik docelowy przed
     * wykonaniem zamiany przenosi do tej samej nazwy z rozszerzeniem .bak.
     * <p>
     * Jeżeli plik źródłowy nie istnieje, metoda nic nie robi i zwraca false.
     * Jeżeli nie uda się przenieść pliku docelowego do .bak, metoda zwraca false.
     * Jeżeli plik źródłowy nie może zostać przeniesiony w miejsce pliku docelowego, przywraca
     * poprzedni stan i zwraca false.
     *
     * @param source plik, który staje się docelowym
     * @param target plik docelowy
     * @return true, jeżeli zamiana się powiodła
     */
    public final boolean replaceWithBackup(File source, File target) {
        if (!source.exists()) {
            return false;
        }
        // The backup sits next to the target with .bak appended, e.g. /maps/EU/a.dat becomes
        // /maps/EU/a.dat.bak.
        File oldTarget = new File(target.getAbsolutePath() + ".bak");

        // A stale backup from an earlier run is cleared first, because renameTo onto an existing
        // path can fail.
        if (oldTarget.exists()) {
            if (oldTarget.isDirectory()) {
                ExternalStorageUtil.deleteRecursively(oldTarget, true);
            } else {
                oldTarget.delete();
            }
        }
        boolean oldTargetExists = false;
        if (target.exists()) {
            // oldTargetExists is true only when a backup was really made, so the rollback below
            // restores only something that exists.
            oldTargetExists = target.renameTo(oldTarget);

            if (!oldTargetExists) {
                return false;
            }
        }

        // On success the backup is deleted, so after a true return only the new content remains.
        if (source.renameTo(target)) {
            if (oldTargetExists) {
                if (oldTarget.isDirectory()) {
                    ExternalStorageUtil.deleteRecursively(oldTarget, true);
                } else {
                    oldTarget.delete();
                }
            }
            return true;
        } else {
            // rollback
            if (oldTargetExists) {
                // Removes whatever a partial rename left at the target before moving the backup
                // back; the result of that rename is not checked.
                if (target.exists()) {
                    if (target.isDirectory()) {
                        ExternalStorageUtil.deleteRecursively(target, true);
                    } else {
                        target.delete();
                    }
                }
                oldTarget.renameTo(target);
            }
            return false;
        }
    }

    public final Set<String> collectDestinations() {
        // A HashSet keeps each destination once, so canCopyMapFiles can tell whether the whole
        // batch shares one destination.
        final Set<String> destinations = new HashSet<>();
        updates.forEach(i -> destinations.add(i.getDestination()));
        return destinations;
    }

    public final void writeIndexFiles() {
        // Both counts sum the file names stored per parent, e.g. two parents with 3 and 2 names
        // give 5.
        int mapLists = countEntries(filesByParent);
        int dbLists = countEntries(smartRouteFilesByParent);

        // The .fileList files are written only when the two counts differ; .smartRoutes files are
        // always written.
        if (mapLists != dbLists) {
            writeFileList();
        }
        writeSmartRoutes();
    }

    public final void reportProgress(float currentFile) {
        if (progressListener != null) {
            // Converts a fraction to a percentage by truncation, e.g. 2 of 3 files gives 0.666…
            // and reports 66.
            progressListener.onProgress((int) (currentFile * 100));
        }
    }

    /**
     * Sprawdza, czy wszystkie pliki są już pobrane i można rozpocząć ich instalowanie.
     *
     * @return true, jeżeli wszystkie pliki są pobrane
     */
    public boolean isAllReady() {
        // Any entry without isPrivateDownload makes the batch not ready.
        for (UpdateInfo updateFile : updates) {
            if (!updateFile.isPrivateDownload()) {
                return false;
            }
        }
        // An empty list counts as not ready, even though the loop found nothing missing.
        return !updates.isEmpty();
    }

    public final int countEntries(HashMap<String, Collection<String>> filesByParent) {
        int count = 0;
        // Null value collections are skipped rather than counted.
        Iterator<String> iterator = filesByParent.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Collection<String> value = filesByParent.get(key);
            if (value != null) {
                count += value.size();
            }
        }

        return count;
    }

    public final boolean verifyDownloadedFiles() {
        float currentFile = 0;
        // Held as a float so currentFile / count gives a fraction rather than integer division.
        float count = updates.size();
        for (UpdateInfo updateFile : updates) {
            File downloaded = updateFile.getDownloadFile();
            // An entry fails if it is not marked downloaded, or if its download is not a regular
            // file, unless it is ignored and isValidFile holds.
            if (!updateFile.isDownloaded() || !(downloaded.isFile() ||
                    (updateFile.isIgnored() && updateFile.isValidFile()))) {
                return false;
            } else {
                try {
                    // Ignored entries whose download is not a regular file but are valid pass
                    // without any size or checksum test.
                    if (updateFile.isIgnored() && !downloaded.isFile() && updateFile.isValidFile()) {
                        currentFile++;
                        reportProgress(currentFile / count);
                    } else {
                        // The size is checked before the MD5 so a truncated file is rejected
                        // without hashing it.
                        if (downloaded.length() == updateFile.getLength()) {
                            String md5 = UpdateFiles.computeFileMd5(downloaded);
                            // The computed MD5 is compared with getSubtitle; on a match it is
                            // saved beside the download, and prepareTargets later moves that .md5
                            // file together with the data file.
                            if (md5.equals(updateFile.getSubtitle())) {
                                UpdateFiles.writeMd5File(downloaded.getAbsolutePath(), md5);
                                currentFile++;
                                reportProgress(currentFile / count);
                            } else {
                                // A download with the wrong checksum or size is deleted so it will
                                // not be checked again, and verification stops at the first
                                // failure.
                                downloaded.delete();
                                return false;
                            }
                        } else {
                            downloaded.delete();
                            return false;
                        }
                    }
                } catch (FileNotFoundException fnfe) {
                    return false;
                } catch (DownloadException e) {
                    return false;
                }
            }
        }
        // Reached only when every entry passed; an empty list also returns true.
        return true;
    }

    public final boolean canCopyMapFiles() {
        if (updates.isEmpty()) {
            return false;
        }

        Set<String> destinations = collectDestinations();
        // The batch must share exactly one destination; more than one is reported to Crashlytics
        // and blocks copying.
        if (destinations.size() != 1) {
            final String errorMessage = "canCopyMapFiles -> Too many destinations: [" + destinations.size() + "]";
            FirebaseCrashlytics.getInstance().recordException(new Exception(errorMessage));
            return false;
        }

        // Removes every _new occurrence to get the live directory path, e.g. /x/Maps/EU_new
        // becomes /x/Maps/EU; the pattern has no regex metacharacters, so it matches literally.
        final String listOfNewFiles = destinations.stream().findFirst().orElseThrow(IllegalStateException::new)
                .replaceAll("_new", "");
        File file = new File(listOfNewFiles);
        String mapNameA = MapNameResolver.resolveMapName(file);
        // A null name becomes empty so the first downloaded map named Polska or Europe becomes the
        // reference name.
        if (mapNameA == null) {
            mapNameA = "";
        }
        for (UpdateInfo file1 : updates) {
            String name = file1.getFileName();
            // Only .a files other than map_head.a and mapparams.a are read for a map name.
            if (name.endsWith(".a") && !name.endsWith("map_head.a") && !name.endsWith("mapparams.a")) {
                String mapNameB = readMapName(file1.getDownloadFile());
                // Only the names Polska and Europe take part in the comparison; equalsIgnoreCase
                // returns false on a null name, so such files are skipped.
                if ("Polska".equalsIgnoreCase(mapNameB) || "Europe".equalsIgnoreCase(mapNameB)) {
                    if (mapNameA.isEmpty()) {
                        mapNameA = mapNameB;
                    }

                    if (!mapNameA.equalsIgnoreCase(mapNameB)) {
                        final String errorMessage = "canCopyMapFiles -> Map name is not the same: ["
                                + mapNameA + "], [" + mapNameB + "]";
                        FirebaseCrashlytics.getInstance().recordException(new Exception(errorMessage));
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Wykonuje instalację wcześniej pobranych plików.
     *
     * @return true, jeżeli instalacja się powiodła
     */
    public boolean install() {
        // The order matters: files are checked before any move, moved before the _new merge, and
        // the index lists are written last from what prepareTargets recorded.
        if (!verifyDownloadedFiles()) {
            return false;
        }
        if (!prepareTargets()) {
            return false;
        }

        for (String parentDir : parentDirs) {
            mergeNewFiles(parentDir);
        }
        writeIndexFiles();
        return true;
    }

    public final void writeFileLists(HashMap<String, Collection<String>> filesByParent,
                                   String fileExt) {
        Iterator<String> iterator = filesByParent.keySet().iterator();
        while (iterator.hasNext()) {
            String parent = iterator.next();
            // Index lists are kept in the live directory, so the _new suffix is stripped from the
            // key, e.g. /x/Maps/EU_new writes to /x/Maps/EU.
            final String destination = parent.replaceAll("_new", "");
            // New names are appended to the existing list, keeping its order, and names already
            // present are not added again.
            ArrayList<String> fileList = UpdateFiles.readStringList(destination, fileExt);
            Collection<String> files = filesByParent.get(parent);
            if (files != null) {
                for (String path : files) {
                    if (!fileList.contains(path)) {
                        fileList.add(path);
                    }
                }
            }

            UpdateFiles.writeFileList(fileList, destination, fileExt);
        }
    }

    /**
     * Przenosi i zastępuje pliki wybranych {@link UpdateInfo} w katalogach docelowych.
     *
     * @return true jeżeli powiodło się, false inaczej
     */
    public final boolean prepareTargets() {
        // Fresh collections on every call, so a repeated install does not carry names over from an
        // earlier run.
        parentDirs = new HashSet<>();
        filesByParent = new HashMap<>();
        smartRouteFilesByParent = new HashMap<>();

        boolean onlyForMapFiles = isOnlyForMapFiles();
        HashSet<String> parentsWithMaps = new HashSet<>();
        // When every entry is isReturn or isChecked, the map-name check must pass; otherwise
        // pending updates are reset through UpdateFiles.resetUpdates and nothing is moved.
        if (onlyForMapFiles && !canCopyMapFiles()) {
            UpdateFiles.resetUpdates(true);
            return false;
        }

        for (UpdateInfo updateFile : updates) {
            String destination = updateFile.getDestination();
            File destFile;
            // An .apk destination is the full file path. Any other destination is a directory that
            // receives a file named by getFileName.
            if (destination.endsWith(".apk")) {
                destFile = new File(destination);
            } else {
                destFile = null;
            }

            // destination jest katalogiem, tworzonym, jeżeli jeszcze nie istnieje
            if (destFile == null) {
                destFile = new File(destination);
                if (destFile.isDirectory() || destFile.mkdirs()) {
                    destFile = new File(destFile, updateFile.getFileName());
                } else {
                    // A directory that neither exists nor can be created leaves destFile null,
                    // which makes the method return false below.
                    destFile = null;
                }
            }

            if (destFile != null) {
                File sourceFile = updateFile.getDownloadFile();

                // A missing source is not an error; the entry is still recorded in the lists
                // below, but a failed replacement stops the whole loop.
                if (sourceFile.exists() && !replaceWithBackup(sourceFile, destFile)) {
                    return false;
                }

                // The parent of the final path, so for an .apk destination it is the directory
                // holding the .apk.
                String parent = destFile.getParent();
                if (parent != null) {
                    parentDirs.add(parent);
                }

                if (parent != null && updateFile.isUseForMapFileList()) {
                    if (!filesByParent.containsKey(parent)) {
                        filesByParent.put(parent, new HashSet<String>());
                    }

                    Collection<String> files = filesByParent.get(parent);
                    if (files != null) {
                        files.add(updateFile.getFileName());
                    }
                }

                if (parent != null && updateFile.isChecked()) {
                    if (!smartRouteFilesByParent.containsKey(parent)) {
                        smartRouteFilesByParent.put(parent, new HashSet<String>());
                    }

                    Collection<String> files = smartRouteFilesByParent.get(parent);
                    if (files != null) {
                        files.add(updateFile.getFileName());
                    }
                }

                // The .md5 sidecar written by verifyDownloadedFiles follows its data file; a
                // failed move of it does not stop the install.
                File md5Target = new File(destFile.getAbsolutePath() + ".md5");
                File md5File = new File(sourceFile.getAbsolutePath() + ".md5");
                if (md5File.exists()) {
                    replaceWithBackup(md5File, md5Target);
                }

                // Only final directories, with Maps in the path and no _new, get their version
                // file deleted once all entries are placed.
                if (destFile.getAbsolutePath().contains("Maps") &&
                        !destFile.getAbsolutePath().contains("_new")) {
                    parentsWithMaps.add(destFile.getParent());
                }
            } else {
                return false;
            }
        }

        for (String parentsWithMap : parentsWithMaps) {
            MapVersionContainer.deleteVersionFile(parentsWithMap);
        }

        return true;
    }

    public final void writeFileList() {
        // The .fileList files are written only when there are at least as many parent directories
        // as MapVersionContainer.getPatternCount returns.
        if (filesByParent.size() >= MapVersionContainer.getPatternCount()) {
            writeFileLists(filesByParent, ".fileList");
        }
    }

    public final boolean isOnlyForMapFiles() {
        if (updates.isEmpty()) {
            return false;
        }

        for (UpdateInfo updateFile : updates) {
            // A single entry that is neither isReturn nor isChecked makes the batch not map-only;
            // an empty list is also not map-only.
            if (!updateFile.isReturn() && !updateFile.isChecked()) {
                LogUtils2.logDebugMessage(logTag, "isOnlyForMapFiles - " +
                        "NO file: " + updateFile.getFileName());
                return false;
            }
        }
        return true;
    }

    public final void writeSmartRoutes() {
        writeFileLists(smartRouteFilesByParent, ".smartRoutes");
    }

    /**
     * Odczytuje nazwę mapy z pliku mapy.
     *
     * @param file plik mapy do odczytania (plik .a)
     * @return nazwa mapy
     */
    public final String readMapName(File file) {
        // Delegates to the application's map-name lookup with the absolute path of the file.
        return GpsStateAwareApplication.getAutoMapa().getMapNameForMapFile(file.getAbsolutePath());
    }

    /**
     * Sprawdza, czy destination zawiera komplet plików z source.
     *
     * @param source źródło
     * @param destination miejsce docelowe
     * @return false, jeżeli w destination brakuje któregoś z plików source
     */
    public final boolean containsAllFiles(File source, File destination) {
        // A null listing, which File.listFiles gives for a non-directory or an I/O error, counts
        // as containing everything.
        final File[] sourceFiles = source.listFiles();
        if (sourceFiles == null) {
            return true;
        }

        final File[] destinationFiles = destination.listFiles();
        if (destinationFiles == null) {
            return true;
        }

        // Only names are compared, with a nested scan, so n source and m destination entries take
        // n·m comparisons.
        for (File sourceFile : sourceFiles) {
            boolean contains = false;
            for (File destinationFile : destinationFiles) {
                if (sourceFile.getName().equals(destinationFile.getName())) {
                    contains = true;
                }
            }

            if (!contains) {
                return false;
            }
        }

        return true;
    }

    /**
     * Przenosi zawartość katalogów z sufiksem _new w miejsce odpowiadających im katalogów.
     *
     * @param parentDir katalog nadrzędny zainstalowanych plików
     */
    public final void mergeNewFiles(String parentDir) {
        // Only the directory returned by mapsDirectory is scanned; an empty path or a
        // non-directory leaves directories null and the method does nothing.
        StoragePath mapsPath = new StoragePath(parentDir);

        String mapsDirectoryPath = mapsPath.mapsDirectory();
        String[] directories = null;
        if (!TextUtils.isEmpty(mapsDirectoryPath)) {
            File mapsDirectory = new File(mapsDirectoryPath);

            if (mapsDirectory.isDirectory()) {
                directories = mapsDirectory.list();
            }
        }

        if (directories != null) {
            List<File> filesToMigrate = new LinkedList<>();

            for (String directory : directories) {
                // Only direct subdirectory names ending in _new are migrated, e.g. EU_new is
                // merged into EU.
                if (directory.endsWith("_new")) {
                    filesToMigrate.add(new File(mapsDirectoryPath, directory));
                }
            }

            if (!filesToMigrate.isEmpty()) {
                for (File source : filesToMigrate) {
                    String parent = source.getParent();
                    String destinationName = source.getName().replaceAll("_new", "");
                    File destination = new File(parent, destinationName);

                    // The arguments are swapped here: this asks whether the _new directory holds
                    // every name the live directory has; if so the whole directory is swapped,
                    // otherwise its files are merged one by one.
                    if (containsAllFiles(destination, source)) {
                        // The license file is migrated before the swap, while both directories
                        // still exist.
                        LicenseManager.getOrCreateInstance().migrateLicenseFile(destination, source);
                        if (!replaceWithBackup(source, destination)) {
                            // If the swap fails, the _new directory is deleted.
                            ExternalStorageUtil.deleteRecursively(source, true);
                        }
                    } else {
                        final File[] sourceFiles = source.listFiles();
                        if (sourceFiles != null) {
                            final ArrayList<File> movedFiles = new ArrayList<>();
                            ArrayList<File> backups = new ArrayList<>();

                            boolean success = true;
                            // First pass: each live file that will be overwritten is renamed to
                            // name.bak; a failed rename stops before any new file is moved.
                            for (File sourceFile : sourceFiles) {
                                File target = new File(destination, sourceFile.getName());

                                if (target.exists()) {
                                    File backup = new File(destination,
                                            sourceFile.getName() + ".bak");

                                    if (backup.exists()) {
                                        backup.delete();
                                    }

                                    if (!target.renameTo(backup)) {
                                        success = false;
                                        break;
                                    }
                                    backups.add(backup);
                                }
                            }

                            if (success) {
                                // Second pass: moves each new file into the live directory and
                                // records it so it can be moved back on failure.
                                for (File sourceFile : sourceFiles) {
                                    File target = new File(destination, sourceFile.getName());

                                    if (!sourceFile.renameTo(target)) {
                                        success = false;
                                        break;
                                    }
                                    movedFiles.add(target);
                                }
                            }

                            if (success) {
                                for (File backup : backups) {
                                    backup.delete();
                                }
                                ExternalStorageUtil.deleteRecursively(source, true);
                            } else {
                                // Rollback puts moved files back into the _new directory and
                                // restores each backup under its name without the 4-character
                                // .bak, e.g. a.dat.bak becomes a.dat; the _new directory is
                                // deleted in both branches.
                                for (File file : movedFiles) {
                                    file.renameTo(new File(source, file.getName()));
                                }

                                for (File file : backups) {
                                    String originalName = file.getName().substring(0, file.getName().length() - 4);
                                    File oldFile = new File(destination, originalName);
                                    oldFile.delete();
                                    file.renameTo(oldFile);
                                }

                                ExternalStorageUtil.deleteRecursively(source, true);
                            }

                            // The directory's file list is dropped and its version file rebuilt
                            // from a fresh scan of the merged contents.
                            UpdateFiles.deleteFileList(destination);
                            MapVersionContainer mapVersionContainer = new MapVersionContainer(destination, false);
                            mapVersionContainer.scanDirectory();
                            mapVersionContainer.writeVersionFile();
                        }
                    }
                }
            }
        }
    }


    /**
     * Receives whole-percent progress from reportProgress while verifyDownloadedFiles checks
     * files.
     */
    public interface ProgressListener {
        /**
         * Called when update progress changes
         *
         * @param progress current progress in range [0, 100]
         */
        void onProgress(int progress);
    }
}
