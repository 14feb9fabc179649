/*
 * Keeps one SampleSource per integer request id in a SparseArray, creating it on first lookup, and
 * clear drops every entry.
 */
package unnamed;

import android.util.SparseArray;

public final class SessionRegistry2
{
    public final SparseArray<SampleSource> entries = new SparseArray<>();

    public SampleSource getOrCreate(int requestId)
    {
        SampleSource entry = entries.get(requestId);
        if (entry == null)
        {
            entry = new SampleSource(Long.MAX_VALUE - 1);
            entries.put(requestId, entry);
        }
        return entry;
    }

    public void clear()
    {
        entries.clear();
    }
}
