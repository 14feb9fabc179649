/*
 * Holds final references to a map file's path, name, size, offsets and items, and derives a lookup
 * key from the path and name.
 */
package unnamed;

public final class MapFileDescriptor {
    public final String path;
    public final long size;
    public final String name;
    public final long[] offsets;
    public final MapItem2[] items;

    public MapFileDescriptor(String path, String name, long size, long[] offsets, MapItem2[] items) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.offsets = offsets;
        this.items = items;
    }

    /**
     * Joins path and name with a slash, so path "a" and name "b" give "a/b"; a null part appears
     * as the text null.
     */
    public String getKey() {
        return path + '/' + name;
    }
}
