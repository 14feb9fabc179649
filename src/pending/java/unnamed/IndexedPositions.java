package unnamed;

import com.google.common.collect.import_;

import java.util.List;

public final class IndexedPositions
{
    public final int position;
    public final import_<Integer> indices;

    public IndexedPositions(int position, List<Integer> indices)
    {
        this.position = position;
        // The list is passed through import_.default__2 rather than stored directly.
        this.indices = import_.default__2(indices);
    }
}
