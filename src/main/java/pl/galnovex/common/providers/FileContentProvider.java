/*
 * Serves files from the app's cache directory and its routes directory to other apps through the
 * ContentProvider interface. resolvePath maps a uri's path segments to a file path and returns
 * null when that path falls outside the chosen base directory. query then builds a MatrixCursor
 * describing that file or the entries of that directory. openFileDescriptor runs that same query,
 * takes the _data column and opens the file with flags from parseModeFlags, while getType
 * classifies the path by extension. Updates and deletes throw, and insert stores nothing.
 */
package pl.galnovex.common.providers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLDecoder;

import pl.galnovex.common.AppBase;

import unnamed.AppSettings2;

public class FileContentProvider extends ContentProvider {

    /**
     * Otwiera plik wskazany przez uri.
     * @param uri Uri to otworzenia
     * @param accessMode Tryb umożliwiający dostęp do uri
     * @return ParcelFileDescriptor - deskryptor strumieniu
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String accessMode)
        throws FileNotFoundException, SecurityException {
        return openFileDescriptor(uri, accessMode);
    }

    /**
     * Odczytuje ścieżkę z kolumny _data i otwiera plik w podanym trybie.
     */
    public final ParcelFileDescriptor openFileDescriptor(Uri uri, String accessMode)
        throws FileNotFoundException {
        // This is the class's own query, so a uri that resolves to null gives a null cursor, which
        // counts as zero rows and ends in "No entry".
        Cursor uriCursor = query(uri, new String[] {
                MediaStore.MediaColumns.DATA
        }, null, null, null);
        int nbrRows = uriCursor != null ? uriCursor.getCount() : 0;
        // Exactly one row is required; a directory path yields one row per entry, so a directory
        // with two or more entries fails with "Multiple items".
        if (nbrRows == 0 || nbrRows > 1) {
            if (uriCursor != null) {
                uriCursor.close();
            }
            if (nbrRows == 0) {
                throw new FileNotFoundException("No entry for " + uri);
            }
            throw new FileNotFoundException("Multiple items at " + uri);
        }

        // A MatrixCursor starts before its first row, so it must be moved before any getString
        // call.
        uriCursor.moveToFirst();
        int i = uriCursor.getColumnIndex(MediaStore.MediaColumns.DATA);
        // getColumnIndex gives -1 when the column is absent, which becomes a null path here.
        String path = (i >= 0 ? uriCursor.getString(i) : null);
        uriCursor.close();
        if (path == null) {
            throw new FileNotFoundException("Column _data not found.");
        }
        // The mode is parsed only after the cursor is closed; an unknown mode still ends in
        // FileNotFoundException, not SecurityException.
        int modeBits = parseModeFlags(uri, accessMode);
        return ParcelFileDescriptor.open(new File(path), modeBits);
    }

    /**
     * Zwraca typ MIME dla katalogu lub pliku wskazanego przez uri.
     */
    @Override
    public String getType(Uri uri) {
        String path = resolvePath(uri);
        if(path == null){
            return null;
        }
        File file = new File(path);
        // Directories get a cursor-dir type, and regular files are split by extension into the
        // same groups that queryFileCursor uses.
        if(file.isDirectory()){
            return "vnd.android.cursor.dir/vnd.automapa.dir";
        }
        else if(file.isFile()){
            if(file.getName().endsWith(".atm") ||file.getName().endsWith(".bin") ||file.getName().endsWith(".nav")){
                return "application/x-atm";
            }
            else if(file.getName().endsWith(".zip")){
                return "application/octet-stream";
            }else{
                // Unlike queryFileCursor, which puts "text/plain" in its mime_type column, getType
                // returns a vendor type for other files.
                return "vnd.android.cursor.dir/vnd.automapa.file";
            }

        }
        // A path that is neither a directory nor a regular file, such as one that does not exist,
        // has no type.
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // resolvePath gives null when the routes directory is not set or the path escapes its base
        // directory; the path is then resolved a second time for the cursor.
        if(resolvePath(uri) == null){
            return null;
        }
        return queryFileCursor(resolvePath(uri));
    }

    /**
     * Buduje kursor z plikami katalogu albo z jednym plikiem.
     */
    public final Cursor queryFileCursor(String path) {
        // The order of these columns must match the order of values in addFileRow.
        String[] cols = new String[] {
                "_id"
                , "_display_name"
                , "_size"
                , "_data"
                , "mime_type"
        };

        MatrixCursor cursor = new MatrixCursor(cols);

        File file = new File(path);
        if(file.isDirectory()){
            File[] array = file.listFiles();
            int i = 0;
            // Entries get ids 0, 1, 2 and so on in the order listFiles returns them, with an empty
            // mime_type.
            for (File file1 : array) {
                addFileRow(cursor,file1, i, file1.getAbsolutePath(),"");
                ++i;
            }
        }else if(file.isFile()){
            if(file.getName().endsWith(".atm") ||file.getName().endsWith(".bin") ||file.getName().endsWith(".nav")){
                addFileRow(cursor, file, 0, file.getAbsolutePath(), "application/x-atm");
            } else if(file.getName().endsWith(".zip")){
                addFileRow(cursor, file, 0, file.getAbsolutePath(), "application/octet-stream");
            }else{
                addFileRow(cursor, file, 0, file.getAbsolutePath(), "text/plain");
            }
        }
        // A path that is neither a file nor a directory gives an empty cursor, not null.
        return cursor;
    }

    public final void addFileRow(MatrixCursor cursor, File file, int id, String path, String mimeType){
        // file.length() is narrowed to int, so sizes above Integer.MAX_VALUE do not fit this
        // column unchanged.
        Object[] row = {
                id
                , file.getName()
                , (int) file.length()
                , path
                , mimeType
        };
        cursor.addRow(row);
    }

    /**
     * Zamienia uri na ścieżkę pliku w katalogu cache lub tras. Zwraca null, gdy katalog
     * tras jest niedostępny, i pusty napis dla pozostałych uri.
     * @param uri
     */
    public static String resolvePath(Uri uri) {
        String fileName = "";
        boolean cachePath = false, routePath = false;
        // The uri is decoded before parsing, so an encoded slash splits into separate segments;
        // for example ".../files/cache/a%2Fb" gives the segments files, cache, a, b.
        String pathLevels = URLDecoder.decode(uri.toString());
        Uri sUri = Uri.parse(pathLevels);
        for (String pathLevel : sUri.getPathSegments()) {
            if(pathLevel.equals("files")){
                continue;
            }else if(pathLevel.equals("cache")){
                cachePath = true;
            }else if(pathLevel.equals("routes")){
                routePath = true;
            }else{
                // Each segment other than a keyword overwrites fileName, so the last one wins; in
                // the example above fileName ends up as "b".
                fileName = pathLevel;
            }
        }
        // When a uri has both a cache and a routes segment, the cache directory wins.
        if(cachePath){
            return pathInside(AppBase.getAppCtx().getCacheDir(), fileName);
        }
        if(routePath){
            if(AppSettings2.getRoutesDir() == null){
                return null;
            }
            return pathInside(new File(AppSettings2.getRoutesDir(), ""), fileName);
        }
        return  "";
    }

    /**
     * Zwraca ścieżkę pliku w podanym katalogu albo null, gdy wskazuje poza ten katalog.
     */
    private static String pathInside(File baseDir, String fileName) {
        File file = new File(baseDir, fileName);
        try {
            // Canonical paths resolve ".." and symbolic links; with base /x/cache and fileName
            // "..", the file's canonical path is /x, which fails the check below.
            String basePath = baseDir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // The separator is appended so that a sibling such as /x/cache2 is not accepted just
            // because it starts with /x/cache.
            if (!filePath.equals(basePath) && !filePath.startsWith(basePath + File.separator)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        // The absolute path is returned, not the canonical one checked above.
        return file.getAbsolutePath();
    }

    /**
     * Zamienia tryb dostępu na flagi ParcelFileDescriptor.
     *
     * @param accessMode tryb dostępu: r, w, wt, wa, rw lub rwt
     */
    public static int parseModeFlags(Uri uri, String accessMode) throws FileNotFoundException {
        int modeBits;
        // "rw" creates the file without truncating it, while "w", "wt" and "rwt" truncate it; a
        // null or any other mode reaches the final branch.
        if ("r".equals(accessMode)) {
            modeBits = ParcelFileDescriptor.MODE_READ_ONLY;
        } else if ("w".equals(accessMode) || "wt".equals(accessMode)) {
            modeBits = ParcelFileDescriptor.MODE_WRITE_ONLY |
                    ParcelFileDescriptor.MODE_CREATE |
                    ParcelFileDescriptor.MODE_TRUNCATE;
        } else if ("wa".equals(accessMode)) {
            modeBits = ParcelFileDescriptor.MODE_WRITE_ONLY |
                    ParcelFileDescriptor.MODE_CREATE |
                    ParcelFileDescriptor.MODE_APPEND;
        } else if ("rw".equals(accessMode)) {
            modeBits = ParcelFileDescriptor.MODE_READ_WRITE |
                    ParcelFileDescriptor.MODE_CREATE;
        } else if ("rwt".equals(accessMode)) {
            modeBits = ParcelFileDescriptor.MODE_READ_WRITE |
                    ParcelFileDescriptor.MODE_CREATE |
                    ParcelFileDescriptor.MODE_TRUNCATE;
        } else {
            throw new FileNotFoundException("Bad mode for " + uri + ": " + accessMode);
        }
        return modeBits;
    }

    /**
     * Эта функциональность не поддерживается здесь.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Updates and deletes throw UnsupportedOperationException, while insert returns null
        // without storing anything.
        throw new UnsupportedOperationException("Updates are not supported.");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /**
     * Удаление не поддерживается.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Deletes are not supported.");
    }

    @Override
    public boolean onCreate() {
        return false;
    }
}
