/*
 * Loads a native library by copying the file at the given path into the app-private "libs"
 * directory as libVdr.so and calling System.load on the copy. loadLibrary returns true only when
 * the copy succeeds and the load raises no UnsatisfiedLinkError. IO errors and link errors are
 * logged, and the method returns false.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class NativeLibraryLoader {

	private static final String LIB_DIR = "libs";

	public static boolean loadLibrary(Context context, String path) {

		final File origLib = new File(path);
		final String appLibDir = LIB_DIR;
		final String targetLibDir;
		final File extFile;

		try {
			// app-private lib dir, created if missing
			final File fileDir = context.getDir(appLibDir, Context.MODE_PRIVATE);
			// The target name is fixed, so every call overwrites the same copy whatever the source
			// file is called. The canonical path gives System.load the absolute path it needs.
			targetLibDir = fileDir.getCanonicalPath() + File.separator + "libVdr.so";
			extFile = new File(targetLibDir);

			Log.d("LibraryUtils", "src: " + origLib.getCanonicalPath() + "," + targetLibDir);
			final boolean ret = copyFile(origLib.getCanonicalPath(), extFile.getCanonicalPath());
			Log.d("LibraryUtils", "ret=" + ret);
			if (ret) {
				System.load(targetLibDir);
				return true;
			} else {
				return false;
			}
		} catch (IOException e) {
			Log.e("LibraryUtils", "load file dir error: " + e.getMessage());
		} catch (UnsatisfiedLinkError e) {
			Log.e("LibraryUtils", "invalid file: " + e.getMessage());
		}
		return false;
	}

	public static boolean copyFile(String src, String target) {
		FileInputStream in = null;
		FileOutputStream out = null;
		ByteArrayOutputStream bout = null;

		try {
			byte[] buf = new byte[1024];
			int len;

			in = new FileInputStream(src);
			out = new FileOutputStream(target);
			bout = new ByteArrayOutputStream();

			// The whole source is read into memory in 1024-byte chunks and then written to the
			// target in one call, so memory use grows with the size of the library.
			while (true) {
				if (((len = in.read(buf)) == -1)) break;
				bout.write(buf, 0, len);
			}
			out.write(bout.toByteArray());
			return true;
		} catch (Exception e) {
			Log.e("LibraryUtils", "copy file error: " + e.getMessage());
		} finally {
			try {
				if (bout != null) bout.close();
				if (out != null) out.close();
				if (in != null) in.close();
			} catch (IOException e) {
				Log.e("LibraryUtils", "close fileStream error: " + e.getMessage());
			}
		}
		return false;
	}
}
