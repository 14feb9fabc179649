package unnamed;

import androidx.annotation.NonNull;
import dagger.internal.Preconditions;

public final class ProductIdsSubjectProvider implements ObjectProvider<ProductIdsSubject> {
  @NonNull
  public static ProductIdsSubject provide() {
    // Takes no dependencies. The subject comes from FeatureFactory through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createProductIdsSubject());
  }
}
