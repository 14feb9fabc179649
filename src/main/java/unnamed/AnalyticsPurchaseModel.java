/*
 * Holds a product id and a "where" label and turns them into an Android Bundle under the keys
 * "product_id" and "where"; equality, hashing and the text form all use both fields. The companion
 * picks the label from whether the map wrapper reports its map as loaded.
 */
package unnamed;

import android.os.Bundle;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsPurchaseModel {

  public static final Companion companion = new Companion(null);

  public final String productId;
  public final String where;

  public AnalyticsPurchaseModel(String productId, String where) {
    Intrinsics.checkNotNullParameter(productId, "productId");
    Intrinsics.checkNotNullParameter(where, "where");
    this.productId = productId;
    this.where = where;
  }

  /**
   * Builds a new Bundle on each call, so a caller can change the result without touching this
   * object.
   */
  public final Bundle toBundle() {
    Bundle params = new Bundle();
    params.putString("product_id", this.productId);
    params.putString("where", this.where);
    return params;
  }

  public boolean equals(Object o) {
    if(this == o) {
      return true;
    } else if(!(o instanceof AnalyticsPurchaseModel)) {
      return false;
    } else {
      AnalyticsPurchaseModel other = (AnalyticsPurchaseModel)o;
      if(!Intrinsics.areEqual(this.productId, other.productId)) {
        return false;
      } else if(!Intrinsics.areEqual(this.where, other.where)) {
        return false;
      } else {
        return true;
      }
    }
  }

  public int hashCode() {
    // Computed as productId hash times 31 plus the where hash. The constructor rejects nulls, so
    // neither field needs a null guard here.
    return this.productId.hashCode() * 31 + this.where.hashCode();
  }

  public String toString() {
    return "AnalyticsPurchaseModel(productId=" + this.productId + ", where=" + this.where + ")";
  }

  public static final class Companion {

    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Returns "in_app" once the wrapper reports a loaded map, otherwise "first_screen". A null
     * wrapper throws before the check.
     */
    public final String resolveSource(AutoMapaWrapper autoMapaWrapper) {
      Intrinsics.checkNotNullParameter(autoMapaWrapper, "autoMapaWrapper");
      return autoMapaWrapper.isMapLoaded()
          ? "in_app"
          : "first_screen";
    }
  }
}
