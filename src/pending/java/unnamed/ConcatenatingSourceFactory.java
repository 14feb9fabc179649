/*
 * Produces ConcatenatingSource loaders, either empty or from given child loaders and their
 * partition index lists.
 */
package unnamed;

import androidx.media3.exoplayer.source.SequenceableLoader;

import com.google.common.collect.ImmutableList;

import java.util.List;

/** A {@link SourceFactory} that creates {@link ConcatenatingSource} instances. */
public final class ConcatenatingSourceFactory implements SourceFactory {

  @Override
  public SequenceableLoader empty() {
    // Both lists are empty immutable lists, so the source has no children to load.
    return new ConcatenatingSource(ImmutableList.of(), ImmutableList.of());
  }

  @Override
  public SequenceableLoader create(
      List<? extends SequenceableLoader> children, List<List<Integer>> partitionIndices) {
    // The children and index lists are passed through unchanged.
    return new ConcatenatingSource(children, partitionIndices);
  }
}
