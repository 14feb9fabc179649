/*
 * Describes one storage location: a path, a separate writable path, primary and removable flags,
 * and a human-readable label fixed at construction. getDefaultStorage builds the primary entry
 * from the directory that StorageLocator reports, and gets its removability from
 * isRemovableStorage, which checks the API level and Environment. Size and free-space queries pass
 * the path to ExternalStorageUtil. Two Storage objects are equal by path alone, and a String can
 * also match either path.
 */
package pl.galnovex.common.util.os;

import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.Serializable;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.DeviceType;
import pl.galnovex.common.util.ExternalStorageUtil;

import unnamed.AppContextProvider;
import unnamed.ClassTag;
import unnamed.StorageLocator;

public class Storage implements Serializable {

	private static final long serialVersionUID = 1L;

	private String path;

	private boolean primary;

	private boolean removable;

	private String label;

	/**
	 * Kept apart from path because a location may be read from one place and written to another;
	 * getDefaultStorage sets both to the same absolute path.
	 */
	private String writablePath;


	static {
		ClassTag.of(Storage.class);
	}

	public Storage(String path, String writablePath, boolean removable, boolean primary) {
		super();
		this.path = path;
		this.writablePath = writablePath;
		this.removable = removable;
		this.primary = primary;
		// Has to run after the fields are assigned, because computeLabel reads primary, removable
		// and path; the label is never recomputed afterwards.
		this.label = computeLabel();
	}

	public static Storage getDefaultStorage() {
		File storageDir = StorageLocator.INSTANCE.getStorageDir();
		// Returns null when the locator has no directory, so callers must handle a missing default
		// storage.
		if (storageDir == null) {
			return null;
		}
		return new Storage(storageDir.getAbsolutePath(), storageDir.getAbsolutePath(), isRemovableStorage(), true);
	}

	public static boolean isRemovableStorage() {
		try {
			int version = Build.VERSION.SDK_INT;
			// isExternalStorageRemovable is available from API 9, isExternalStorageEmulated from API 11
			if (version < 9) {
				// When nothing can be queried, the storage is treated as removable.
				return true;
			} else if (version < 11) {
				boolean isRemovable = Environment.isExternalStorageRemovable();
				return isRemovable;
			}
			// From API 11 onward, storage counts as removable only when it is reported removable
			// and is also not emulated.
			boolean isRemovable = Environment.isExternalStorageRemovable() && !Environment.isExternalStorageEmulated();
			// device type 11 never reports its storage as removable
			if (DeviceType.getInstance().getType() == 11) {
				isRemovable = false;
			}
			return isRemovable;
		} catch (Throwable t) {
			// Any failure while querying falls back to removable, the same default as the oldest
			// API levels.
			return true;
		}
	}

	public long getTotalSize() {
		return ExternalStorageUtil.getTotalSpace(getPath());
	}

	public boolean isRemovable() {
		return removable;
	}

	public long getFreeSpace() {
		return ExternalStorageUtil.getFreeBytes2(getPath());
	}

	/** @return Human readable label */
	public final String computeLabel() {
		Resources resources = AppContextProvider.getContext().getResources();
		String internal = resources.getString(R.string.storage_internal);
		String external = resources.getString(R.string.storage_external);
		if (primary) {
			return removable ? external : internal;
		} else {
			// Splitting on "/+" collapses repeated slashes, and trailing empty pieces are dropped.
			// For example, "/storage//sdcard1/" gives ["", "storage", "sdcard1"], so the label is
			// "sdcard1". A path of "/" yields no pieces and falls back to the localized name.
			String[] splitPath = path.split("/+");
			if (splitPath.length > 1) {
				return splitPath[splitPath.length - 1];
			}
			return removable ? external : internal;
		}
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof Storage) {
			Storage external = (Storage) o;
			// Only the path is compared, so two entries with different writable paths or flags are
			// still equal.
			return path.equals(external.path);
		} else if (o instanceof String) {
			String str = (String) o;
			// A String matches when it equals either the path or the writable path.
			return str.equals(getPath()) || str.equals(getWritablePath());
		}
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		// Hashes only the path, which keeps it consistent with Storage-to-Storage equality.
		return path.hashCode();
	}

	public boolean isPrimary() {
		return primary;
	}

	public String getLabel() {
		return label;
	}

	public String getWritablePath() {
		return writablePath;
	}

	public boolean isExternal() {
		return !isInternal();
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + path + ":" + writablePath + ":" + primary + ":" + removable + ":" + label
				+ "]";
	}

	public boolean isInternal() {
		// Below API 11 the primary flag decides whether storage is internal; from API 11 on,
		// internal simply means not removable, and isExternal is the negation.
		if (Build.VERSION.SDK_INT < 11) {
			return isPrimary();
		}
		return !isRemovable();
	}

	public String getPath() {
		return path;
	}

}
