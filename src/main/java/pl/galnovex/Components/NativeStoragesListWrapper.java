/*
 * Packs storage paths with their free and total byte counts into NativeStorageWrapper objects,
 * either for one given path with an empty label or for each volume that ExternalStorageUtil
 * reports.
 */
package pl.galnovex.Components;

import java.util.Collection;

import pl.galnovex.Components.annotation.ProguardKeep;
import pl.galnovex.common.util.ExternalStorageUtil;
import pl.galnovex.common.util.PrefKeys;

import unnamed.StorageVolume;

@ProguardKeep
public class NativeStoragesListWrapper {

	@SuppressWarnings("unused")
	private static final String LOG_TAG = PrefKeys.classTag(NativeStoragesListWrapper.class);

	public static NativeStorageWrapper getDiskFreeSpaceEx(String path) {
		long free = ExternalStorageUtil.getFreeBytes2(path);
		long total = ExternalStorageUtil.getTotalSpace(path);
		return new NativeStorageWrapper(path, "", free, total);
	}

	public static NativeStorageWrapper[] getStoragesList() {
		Collection<StorageVolume> volumes = ExternalStorageUtil.getStorageVolumes();
		if (volumes != null) {
			// The array is sized from the collection, so the index fills it exactly. A null
			// collection yields an empty array, never null.
			NativeStorageWrapper[] result = new NativeStorageWrapper[volumes.size()];
			int index = 0;
			for(StorageVolume vol : volumes) {
				result[index] = new NativeStorageWrapper(vol.getPath(), vol.getLabel(), vol.getFreeSpace(), vol.getTotalSize());
				++index;
			}
			return result;
		} else {
			return new NativeStorageWrapper[0];
		}
	}
}
