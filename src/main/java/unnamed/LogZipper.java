package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs files and directories (with their content) into one zip file. Null or missing paths are
 * skipped; each entry is named after its path below the given path's parent. The zip file itself
 * is left out when it lies in a given directory.
 */
public final class LogZipper {

    private LogZipper() {
    }

    /** False when the zip file cannot be written. */
    public static boolean zip(String[] paths, String zipPath) {
        File zipFile = new File(zipPath);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (String path : paths) {
                if (path == null) {
                    continue;
                }
                File file = new File(path);
                if (file.exists()) {
                    add(out, file, file.getName(), zipFile);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void add(ZipOutputStream out, File file, String name, File zipFile) throws IOException {
        if (file.equals(zipFile)) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    add(out, child, name + "/" + child.getName(), zipFile);
                }
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        out.closeEntry();
    }
}
