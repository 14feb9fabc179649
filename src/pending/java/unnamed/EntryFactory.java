/*
 * Builds an Entry through FeatureFactory and fails via Dagger's provides check if the result is
 * null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class EntryFactory implements ObjectProvider<Entry> {

  public static Entry create(Entry.Builder module) {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createEntry(module));
  }
}
