package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class IndexedPositions
{
    public final int position;
    public final ImmutableList<Integer> indices;

    public IndexedPositions(int position, List<Integer> indices)
    {
        this.position = position;
        // The list is passed through ImmutableList.default__2 rather than stored directly.
        this.indices = ImmutableList.copyOf(indices);
    }
}
