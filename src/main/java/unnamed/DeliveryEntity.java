/*
 * Value object holding an address, a URL and an index, with equality, hashing and text form all
 * derived from those three fields. The constructor taking a bit mask lets callers omit arguments
 * and substitutes defaults for them. The no-argument constructor relies on it to build an entity
 * with an empty address and URL and index -1.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeliveryEntity {
   public String address;
   public final String url;
   public final int index;

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof DeliveryEntity)) return false;
      DeliveryEntity other2 = (DeliveryEntity) other;
      if (!Intrinsics.areEqual(this.address, other2.address)) return false;
      if (!Intrinsics.areEqual(this.url, other2.url)) return false;
      return this.index == other2.index;
   }

   public final String getAddress() {
      return this.address;
   }

   public final int getIndex() {
      return this.index;
   }

   @Override
   public int hashCode() {
      // Fields are folded with multiplier 31 in the same order that equals compares them, so
      // entities that are equal also hash alike.
      return ((this.address.hashCode() * 31 + this.url.hashCode()) * 31) + Integer.hashCode(this.index);
   }

   public final String getUrl() {
      return this.url;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("DeliveryEntity(address=");
      sb.append(this.address);
      sb.append(", url=");
      sb.append(this.url);
      sb.append(", idx=");
      sb.append(this.index);
      sb.append(")");
      return sb.toString();
   }

   public DeliveryEntity(String address, String url, int index) {
      // Null for either string throws here, so equals, hashCode and toString can use both fields
      // without null handling.
      Intrinsics.checkNotNullParameter(address, "address");
      Intrinsics.checkNotNullParameter(url, "url");
      this.address = address;
      this.url = url;
      this.index = index;
   }

   // Bits of mask select which arguments fall back to their defaults.
   public DeliveryEntity(String address, String url, int index, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? "" : address, (mask & 2) != 0 ? "" : url, (mask & 4) != 0 ? -1 : index);
   }

   public DeliveryEntity() {
      // Mask 7 sets bits 1, 2 and 4, so the null strings and the zero index passed here are all
      // replaced: address and URL become empty and index becomes -1.
      this(null, null, 0, 7, null);
   }
}
