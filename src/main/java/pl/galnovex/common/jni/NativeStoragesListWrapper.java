/*
 * Builds NativeStorageWrapper objects that each pair a storage path with its free and total byte
 * counts. getDiskFreeSpaceEx queries one given path through ExternalStorageUtil. getStoragesList
 * converts every volume that ExternalStorageUtil.getStorageVolumes reports. Neither method keeps
 * state between calls.
 */
package pl.galnovex.common.jni;

import java.util.Collection;

import pl.galnovex.common.util.ExternalStorageUtil;

import unnamed.AppLog;
import unnamed.ClassTag;
import unnamed.StorageVolume;

public class NativeStoragesListWrapper
{
	private static final String LOG_TAG = ClassTag.of(NativeStoragesListWrapper.class);

	/** klasa obslugi magazynów danych (karta pamieci, pamiec zewnetrzna) */

	public static NativeStorageWrapper getDiskFreeSpaceEx(String storagePath)
	{
		if (AppLog.isEnabled()) AppLog.log(LOG_TAG, "getDiskFreeSpaceEx: start");

		long totalSpace;
		long freeSpace;

		// Free and total space come from two separate calls, so the pair is not read as one
		// snapshot.
		freeSpace = ExternalStorageUtil.getFreeBytes2(storagePath);
		totalSpace = ExternalStorageUtil.getTotalSpace(storagePath);

		NativeStorageWrapper sdCard4JniC = new NativeStorageWrapper(storagePath, freeSpace, totalSpace);

		if (AppLog.isEnabled()) AppLog.log(LOG_TAG, "getDiskFreeSpaceEx: end");

		return sdCard4JniC;
	}

	/**
	 * zwraca liste (tablice) uzywanych przez apke magazynow danych
	 */
	public static NativeStorageWrapper[] getStoragesList()
	{
		if (AppLog.isEnabled()) AppLog.log(LOG_TAG, "NativeStoragesListWrapper:getStoragesList: start");

		NativeStorageWrapper[] nativeStoragesListWrapper;

		Collection<StorageVolume> storageDirs;

		storageDirs = ExternalStorageUtil.getStorageVolumes();

		// A null collection yields an empty array, never null, so callers can iterate the result
		// without a check.
		if (storageDirs != null)
		{
			int i = 0;
			// The array is sized from the collection before the loop, and i fills it in iteration
			// order.
			nativeStoragesListWrapper = new NativeStorageWrapper[storageDirs.size()];

			for (StorageVolume storageInfo : storageDirs)
			{
				NativeStorageWrapper nativeStorageWrapper = new NativeStorageWrapper(storageInfo.getPath(), storageInfo.getFreeSpace(), storageInfo.getTotalSize());

				nativeStoragesListWrapper[i++] = nativeStorageWrapper;
			}
		} else
		{
			nativeStoragesListWrapper = new NativeStorageWrapper[0];

			if (AppLog.isEnabled()) AppLog.log(LOG_TAG, "NativeStoragesListWrapper:getStoragesList: getExternalStorageDirs is null");
		}

		if (AppLog.isEnabled()) AppLog.log(LOG_TAG, "NativeStoragesListWrapper:getStoragesList: end (size = " + nativeStoragesListWrapper.length + ")");

		return nativeStoragesListWrapper;
	}
}
