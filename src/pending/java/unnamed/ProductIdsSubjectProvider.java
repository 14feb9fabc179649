package unnamed;

import androidx.annotation.NonNull;

public final class ProductIdsSubjectProvider implements ObjectProvider<ProductIdsSubject> {
  @NonNull
  public static ProductIdsSubject provide() {
    // Takes no dependencies. The subject comes from FeatureFactory through Providers.wrap.
    return Providers.wrap(FeatureFactory.createProductIdsSubject());
  }
}
