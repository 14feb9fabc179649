/*
 * Static helpers for external storage: checking mount state, measuring space with StatFs, walking
 * and deleting directory trees, and turning byte counts into short unit strings. A StatFs failure
 * on a bad path returns 0 instead of throwing. The formatSize variants all go through formatBytes,
 * taking one or zero decimals from the one-GiB threshold in getLargeSizeFlag. formatSizeSimple,
 * and getFreeSpaceFormatted through it, always use two decimals.
 */
package pl.galnovex.common.util;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collection;

import unnamed.ObbDirectoryLocator;
import unnamed.StorageVolume;

public class ExternalStorageUtil {
   /**
    * Index 0 is KB because formatBytes divides by 1024 before choosing a unit, so sizes are never
    * shown in plain bytes.
    */
   public static final String[] SIZE_UNITS = new String[]{"KB", "MB", "GB", "TB", "PB"};
   public static final String[] SECURE_MOUNT_PATHS = new String[]{"/mnt/asec", "/mnt/secure", "/data/mac"};

   public ExternalStorageUtil() {
   }

   public static boolean isExternalStorageMounted() {
      // Compares against the literal state string that Environment reports for storage mounted
      // with read and write access.
      return "mounted".equals(Environment.getExternalStorageState());
   }

   public static int getLargeSizeFlag(long size) {
      // 1073741824 is 1024 cubed, so when this is used as a decimals count, sizes above one GiB
      // get one decimal and smaller ones get none.
      return size > 1073741824L?1:0;
   }

   /**
    * With toplevel false the starting directory stays and only its contents go. Every entry below
    * it is removed, because the recursion always passes true.
    */
   public static void deleteRecursively(File file, boolean toplevel) {
      if(file != null && file.exists()) {
         if(file.isFile()) {
            // The file is emptied before the delete, so if truncation succeeds its contents are
            // dropped even when the delete then fails.
            truncateFile(file);
            file.delete();
         } else if(file.isDirectory()) {
            String[] files = file.list();
            // File.list returns null on an I/O error, in which case the loop is skipped.
            if(files != null) {
               for(int i = 0; i < files.length; ++i) {
                  deleteRecursively(new File(file, files[i]), true);
               }
            }

            if(toplevel) {
               file.delete();
            }
         }
      }

   }

   // Opening the file for writing without append empties it
   public static void truncateFile(File file) {
      try {
         FileWriter writer = new FileWriter(file, false);

         try {
            writer.close();
         } catch (IOException ignored) {
         }
      } catch (IOException ignored) {
      }

   }

   public static long getAllocatedSize(String path, long size) {
      try {
         StatFs statFs = new StatFs(path);
         // Rounds up to whole blocks but always adds one: with 4096-byte blocks, 5000 gives
         // (1+1)*4096 = 8192, and exactly 4096 also gives 8192.
         return (size / statFs.getBlockSizeLong() + 1L) * statFs.getBlockSizeLong();
      } catch (IllegalArgumentException e) {
         return 0L;
      }
   }

   public static String formatBytes(long size, int decimals, boolean ceil, boolean floor) {
      int length = SIZE_UNITS.length;
      int emblen = 0;
      // Integer division first drops the sub-KB bytes: 1536 becomes 1.0, so the loop starts from
      // KB.
      float fsize = (float)(size / 1024L);

      // The loop stops at PB even if the value is still 1024 or more. Example: 5,000,000 bytes
      // gives 4882 KB, then about 4.767 MB.
      for(emblen = 0; fsize >= 1024.0F && emblen < length - 1; ++emblen) {
         fsize /= 1024.0F;
      }

      if(ceil || floor) {
         // The offset is half a unit in the last printed digit, shrinking tenfold per decimal: 2
         // decimals give ±0.005. Format's rounding then acts as a ceiling or floor, so 4.767
         // becomes 4.77 (ceil) or 4.76 (floor). If both flags are set, floor wins.
         float offset = floor?-0.5F:0.5F;

         for(int i = 0; i < decimals; ++i) {
            offset *= 0.1F;
         }

         fsize += offset;
      }

      // Floor can push a zero size below zero: 0 bytes with floor and 0 decimals gives -0.5, which
      // is clamped here to 0.
      if(fsize < 0.0F) {
         fsize = 0.0F;
      }

      // No space separates the number and the unit: 4.767 with 2 decimals prints as 4.77MB.
      return String.format("%." + decimals + "f%s", new Object[]{Float.valueOf(fsize), SIZE_UNITS[emblen]});
   }

   public static Collection<StorageVolume> getStorageVolumes() {
      return ObbDirectoryLocator.getInstance().getStorageVolumes();
   }

   public static long getTotalSpace(String path) {
      try {
         StatFs statfs = new StatFs(path);
         return statfs.getTotalBytes();
      } catch (IllegalArgumentException e) {
         return 0L;
      }
   }

   /**
    * A missing path returns 0 before StatFs is tried.
    */
   public static long getFreeBytes2(String path) {
      File file = new File(path);
      if(!file.exists()) {
         return 0L;
      } else {
         try {
            StatFs statfs = new StatFs(path);
            return statfs.getFreeBytes();
         } catch (IllegalArgumentException e) {
            return 0L;
         }
      }
   }

   public static String getFreeSpaceFormatted(String path) {
      return formatSizeSimple(getFreeBytes2(path));
   }

   /**
    * Throws for an empty or null path and for an existing non-directory. A path that does not
    * exist returns 0, because listFiles gives null.
    */
   public static long getDirectorySize(String path) {
      if(TextUtils.isEmpty(path)) {
         throw new IllegalArgumentException("Path is empty");
      } else {
         File directory = new File(path);
         if(directory.exists() && !directory.isDirectory()) {
            throw new IllegalArgumentException("Path is not for directory: " + path);
         } else {
            long result = 0L;
            File[] files = directory.listFiles();
            if(files != null && files.length != 0) {
               for(File file : files) {
                  long size;
                  // Subdirectories recurse by absolute path, and entries that are neither file nor
                  // directory count as 0.
                  if(file.isDirectory()) {
                     size = getDirectorySize(file.getAbsolutePath());
                  } else if(file.isFile()) {
                     size = file.length();
                  } else {
                     size = 0L;
                  }

                  result += size;
               }

               return result;
            } else {
               return 0L;
            }
         }
      }
   }

   public static String formatSize(long size) {
      // Example: 2 GiB gets flag 1 and prints 2.0GB, while 500 MiB gets flag 0 and prints 500MB.
      return formatBytes(size, getLargeSizeFlag(size), false, false);
   }

   public static String formatSizeFloor(long size) {
      return formatBytes(size, getLargeSizeFlag(size), false, true);
   }

   public static String formatSizeSimple(long size) {
      return formatBytes(size, 2, false, false);
   }

   public static String formatSizeCeil(long size) {
      return formatBytes(size, getLargeSizeFlag(size), true, false);
   }

   public static class NotMountedException extends Exception {
   }
}
