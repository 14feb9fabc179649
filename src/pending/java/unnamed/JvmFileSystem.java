/*
 * FileSystem backed by java.io.File. openInput returns a Buffers source, openRandomAccess returns
 * a read-only RandomAccessSource, and readAttributes builds FileMetadata from File queries, or
 * null for a path that does not exist.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import kotlin.jvm.internal.Intrinsics;

public class JvmFileSystem extends FileSystem {

  @NonNull
  @Override
  public Source2 openInput(@NonNull FilePath file) throws FileNotFoundException {
    Intrinsics.checkNotNullParameter(file, "file");
    return Buffers.source(file.toFile());
  }

  @Override
  public FileMetadata readAttributes(@NonNull FilePath path) throws IOException {
    Intrinsics.checkNotNullParameter(path, "path");

    File filePath = path.toFile();

    boolean isFile = filePath.isFile();
    boolean isDirectory = filePath.isDirectory();
    long lastModifiedAtMillis = filePath.lastModified();
    long size = filePath.length();

    // File reports false or 0 for a missing path, so metadata is built when any value shows the
    // path exists. exists() is checked last, for an empty file with no timestamp.
    if (isFile || isDirectory || lastModifiedAtMillis != 0L || size != 0L || filePath.exists()) {
      return new FileMetadata(isFile, isDirectory, null, Long.valueOf(size), null, Long.valueOf(lastModifiedAtMillis), null, null, 128, null);
    }

    // File does not exist
    return null;
  }

  @NonNull
  @Override
  public FileHandle openRandomAccess(@NonNull FilePath file) throws FileNotFoundException {
    Intrinsics.checkNotNullParameter(file, "file");
    // Mode "r" opens the file read-only. RandomAccessFile throws FileNotFoundException for a
    // missing path or a directory.
    return new RandomAccessSource(false, new RandomAccessFile(file.toFile(), "r"));
  }

  @NonNull
  @Override
  public String toString() {
    return "JvmSystemFileSystem";
  }

}
