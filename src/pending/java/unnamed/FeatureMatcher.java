/*
 * Abstract contract that tests a feature and supplies the FeatureFilter array for it.
 */
package unnamed;

public abstract class FeatureMatcher<F> {

  public abstract boolean matches(F feature);

  public abstract FeatureFilter<Feature>[] getFilters(F feature);
}
