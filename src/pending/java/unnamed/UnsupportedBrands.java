/*
 * Describes a file whose brands aren't supported, keeping the major brand and a list of compatible
 * brands.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UnsupportedBrands implements BrandsInfo {
   public final BrandArray compatibleBrands;
   public final int majorBrand;

   public UnsupportedBrands(int majorBrand, int[] compatibleBrands) {
      this.majorBrand = majorBrand;
      BrandArray brands;
      // A null array becomes an empty one, so toString can iterate without a null check.
      if (compatibleBrands != null) {
         brands = BrandArray.of(compatibleBrands);
      } else {
         brands = BrandArray.empty();
      }

      this.compatibleBrands = brands;
   }

   @Override
   public String toString() {
      // Each brand is converted with Util2.toFourCcString, giving text of the form
      // UnsupportedBrands{major=..., compatible=[...]}.
      List<Object> compatible = new ArrayList<>(this.compatibleBrands.length());

      for(int i = 0; i < this.compatibleBrands.length(); i++) {
         compatible.add(Util2.toFourCcString(this.compatibleBrands.get(i)));
      }

      return "UnsupportedBrands{major=" + Util2.toFourCcString(this.majorBrand) + ", compatible=" + compatible + '}';
   }
}
