/*
 * Wraps a Storage as a list row for DefaultListHolder and computes its read-only flag, free byte
 * count and display lines once, in the constructor. Later calls return that snapshot and do not
 * re-query the file system. Equality and hashing depend only on the wrapped storage.
 */
package pl.galnovex.common.configuration.model;

import java.io.File;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.ExternalStorageUtil;
import pl.galnovex.common.util.adapter.DefaultListHolder;
import pl.galnovex.common.util.os.Storage;

public class StorageItem extends DefaultListHolder
{
    private Storage storage;
    private boolean readOnly;
    private String secondLine;
    private String thirdLine;
    private long freeSpace;

    public StorageItem(Storage storage, boolean mapContains)
    {
        this.storage = storage;

        // File.canWrite returns false for a path that does not exist, so a missing writable path
        // also marks the item read-only.
        readOnly = !new File(storage.getWritablePath()).canWrite();
        freeSpace = ExternalStorageUtil.getFreeBytes2(storage.getWritablePath());

        // Built first as the free-space text, which the branch below either keeps in the third
        // line or moves to the second.
        thirdLine = AppBase.getStringByResId(R.string.am_download_free_space) + " " + ExternalStorageUtil.getFreeSpaceFormatted(
                        storage.getWritablePath());

        // With a map present, line two shows the map notice and line three the free space. Without
        // one, the free space moves up to line two and line three is null.
        if (mapContains)
        {
            secondLine = AppBase.getStringByResId(R.string.am_download_external_location_contains_map);
        }
        else
        {
            secondLine = thirdLine;
            thirdLine = null;
        }
    }

    @Override
    public int imageResource()
    {
        return R.drawable.app_icon;
    }

    @Override
    public String firstLine()
    {
        return storage.getLabel();
    }

    @Override
    public String secondLine()
    {
        return secondLine;
    }

    @Override
    public String thirdLine()
    {
        return thirdLine;
    }

    @Override
    public boolean isFade()
    {
        // Read-only storages are shown faded.
        return isReadOnly();
    }

    public boolean isReadOnly()
    {
        return readOnly;
    }

    public Storage getStorage()
    {
        return storage;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (obj == null)
        {
            return false;
        }

        if (!(obj instanceof StorageItem))
        {
            return false;
        }

        // Only storage is compared, so two items for the same storage but built with different
        // mapContains values are equal.
        StorageItem other = (StorageItem) obj;

        if (storage == null)
        {
            if (other.storage != null)
            {
                return false;
            }
        }
        else if (!storage.equals(other.storage))
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Uses only storage, consistent with equals; a null storage hashes to 31.
        result = prime * result + ((storage == null) ? 0 : storage.hashCode());
        return result;
    }

    public long getFreeSpace()
    {
        return freeSpace;
    }
}
