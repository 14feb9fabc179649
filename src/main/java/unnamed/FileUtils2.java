/*
 * Static file helpers for copying, reading and writing text, deleting a tree to a given depth, and
 * listing the files of a directory whose names end with a suffix. listFilesWithSuffix and
 * listFilePaths both build on listFilesEndingWith. copyFile reports failure as false, listing can
 * return null, and the text helpers throw IOException.
 */
package unnamed;

import android.os.Build;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;

public class FileUtils2
{
    public static File[] listFilesWithSuffix(final String dirPath, final String suffix)
    {
        return listFilesEndingWith(dirPath, suffix);
    }

    public static boolean copyFile(File src, File dst)
    {
        InputStream in = null;
        OutputStream out = null;
        try
        {
            // The existing target is deleted first because Files.copy without options throws when
            // the target exists.
            if (dst.exists()) dst.delete();
            // API 26 and later use java.nio.file.Files; older versions stream the copy in
            // 1024-byte chunks.
            if(Build.VERSION.SDK_INT>=26) {
                Files.copy(src.toPath(), dst.toPath());
                return true;
            }
            in = new BufferedInputStream(new FileInputStream(src));
            out = new BufferedOutputStream(new FileOutputStream(dst, false));
            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1)
            {
                out.write(buf, 0, len);
            }
        } catch (IOException e)
        {
            // Any IOException, including one from Files.copy, returns false; a failed close in
            // finally also returns false, overriding the normal true.
            return false;
        } finally
        {
            try
            {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e)
            {
                return false;
            }
        }
        return true;
    }

    public static final String TAG = LogUtils2.tagFor(FileUtils2.class);

    public static String readUtf8(File file) throws IOException
    {
        return readText(file, "utf-8");
    }

    public static String readText(File file, String charsetName) throws IOException
    {
        FileInputStream inputStream = new FileInputStream(file);
        try
        {
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, charsetName));
            StringBuilder sb = new StringBuilder();
            char[] buffer = new char[8192];
            int read;
            // The loop ends when read returns -1. The finally block closes the FileInputStream
            // even if decoding throws.
            while ((read = br.read(buffer, 0, buffer.length)) > 0)
            {
                sb.append(buffer, 0, read);
            }
            return sb.toString();
        } finally
        {
            inputStream.close();
        }
    }

    public static void writeText(File file, String content) throws IOException
    {
        // Deleting and recreating leaves an empty file. FileWriter also truncates, and it writes
        // in the platform default charset rather than the explicit one readUtf8 uses.
        if (file.exists())
        {
            file.delete();
        }
        if (!file.exists())
        {
            file.createNewFile();
        }
        try (FileWriter fileWriter = new FileWriter(file))
        {
            fileWriter.write(content);
        }

    }

    /**
     * Deletes the children of file and then file itself. At depth 0 subdirectories are not
     * entered, so a non-empty subdirectory fails to delete, and so does its parent. When file is
     * not a directory, listFiles returns null and nothing is removed.
     */
    public static void deleteRecursively(File file, int depth)
    {
        File[] files = file.listFiles();
        if (files != null)
        {
            for (File subFile : files)
            {
                if (subFile.isDirectory())
                {
                    if (depth > 0)
                    {
                        deleteRecursively(subFile, depth - 1);
                    }
                }
                subFile.delete();
            }
            file.delete();
        }
    }

    public static File[] listFilesEndingWith(final String filePath, final String extension)
    {
        FilenameFilter filter = new FilenameFilter()
        {
            @Override
            public boolean accept(File file, String dir)
            {
                // The second argument is the entry name, so the test is a case-sensitive suffix
                // match that also accepts directories with matching names.
                return dir.endsWith(extension);
            }
        };
        // Returns null when filePath does not denote a directory that can be listed.
        return new File(filePath).listFiles(filter);
    }

    public static String[] listFilePaths(final String filePath, final String extension)
    {
        File[] files = listFilesEndingWith(filePath, extension);
        if (files == null || files.length == 0)
        {
            // A missing directory or no matches give an empty array instead of null.
            return new String[0];
        }
        String[] res = new String[files.length];
        for (int i = 0; i < files.length; i++)
        {
            res[i] = files[i].getAbsolutePath();
        }
        // Paths are sorted as plain strings, so "a10" comes before "a2".
        Arrays.sort(res);
        return res;
    }

}
