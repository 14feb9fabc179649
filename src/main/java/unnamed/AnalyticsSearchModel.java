/*
 * Describes one search event for analytics, with six text fields: phrase, type, country,
 * destination city, voice type and voice key. It can be sent in two forms: toJson uses the
 * @SerializedName keys, and toBundle uses its own snake_case keys. Instances come from the nested
 * SearchEventFactory, reached through Companion. Its factory methods fill whatever the caller does
 * not supply with the literal string "null", never a Java null, so every field is always a
 * non-null string. equals, hashCode and toString all cover the same six fields in declaration
 * order.
 */
package unnamed;

import android.os.Bundle;

import com.google.gson.Gson;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class AnalyticsSearchModel {

   /**
    * The only shared factory instance; it holds no state, so callers can use it from anywhere.
    */
   public static final SearchEventFactory Companion = new SearchEventFactory((DefaultConstructorMarker)null);

   @SerializedName("searchPhrase")
   private final String searchPhrase;
   @SerializedName("searchType")
   private final String searchType;
   @SerializedName("country")
   private final String country;
   @SerializedName("destinationCity")
   private final String destinationCity;
   @SerializedName("voiceType")
   private final String voiceType;
   @SerializedName("voiceKey")
   private final String voiceKey;

   public AnalyticsSearchModel() {
      // Mask 63 sets all six bits (1+2+4+8+16+32), so every field becomes the string "null".
      this((String)null, (String)null, (String)null, (String)null, (String)null, (String)null, 63, (DefaultConstructorMarker)null);
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof AnalyticsSearchModel)) {
         return false;
      } else {
         AnalyticsSearchModel model = (AnalyticsSearchModel)other;
         // Intrinsics.areEqual is null-safe, and two models are equal only when all six fields
         // match in turn.
         if(!Intrinsics.areEqual(this.searchPhrase, model.searchPhrase)) {
            return false;
         } else if(!Intrinsics.areEqual(this.searchType, model.searchType)) {
            return false;
         } else if(!Intrinsics.areEqual(this.country, model.country)) {
            return false;
         } else if(!Intrinsics.areEqual(this.destinationCity, model.destinationCity)) {
            return false;
         } else if(!Intrinsics.areEqual(this.voiceType, model.voiceType)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.voiceKey, model.voiceKey);
         }
      }
   }

   public final String toJson() {
      // A new Gson is built on each call, and the output keys come from the @SerializedName
      // annotations, not from the Bundle key names.
      String json = (new Gson()).toJson(this);
      Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
      return json;
   }

   public final Bundle toBundle() {
      Bundle bundle = new Bundle();
      // These keys differ from the JSON keys, for example searchPhrase goes out as "search_term".
      bundle.putString("search_term", this.searchPhrase);
      bundle.putString("country", this.country);
      bundle.putString("destination", this.destinationCity);
      bundle.putString("search_type", this.searchType);
      bundle.putString("vc_type", this.voiceType);
      bundle.putString("vc_type", this.voiceKey);
      return bundle;
   }

   public final String getSearchPhrase() {
      return this.searchPhrase;
   }

   @Override
   public int hashCode() {
      // Calls hashCode on each field directly, which relies on the constructors' rule that no
      // field is null.
      return ((((this.searchPhrase.hashCode() * 31 + this.searchType.hashCode()) * 31 + this.country.hashCode()) * 31 + this.destinationCity.hashCode()) * 31 + this.voiceType.hashCode()) * 31 + this.voiceKey.hashCode();
   }

   public final String getSearchType() {
      return this.searchType;
   }

   @Override
   public String toString() {
      return "AnalyticsSearchModel(searchPhrase=" + this.searchPhrase + ", searchType=" + this.searchType + ", country=" + this.country + ", destinationCity=" + this.destinationCity + ", voiceType=" + this.voiceType + ", voiceKey=" + this.voiceKey + ")";
   }

   public AnalyticsSearchModel(String searchPhrase, String searchType, String country, String destinationCity, String voiceType, String voiceKey) {
      // Each check throws at once on a null argument, so even the string "null" must be passed as
      // text, never as a Java null.
      Intrinsics.checkNotNullParameter(searchPhrase, "searchPhrase");
      Intrinsics.checkNotNullParameter(searchType, "searchType");
      Intrinsics.checkNotNullParameter(country, "country");
      Intrinsics.checkNotNullParameter(destinationCity, "destinationCity");
      Intrinsics.checkNotNullParameter(voiceType, "voiceType");
      Intrinsics.checkNotNullParameter(voiceKey, "voiceKey");
      this.searchPhrase = searchPhrase;
      this.searchType = searchType;
      this.country = country;
      this.destinationCity = destinationCity;
      this.voiceType = voiceType;
      this.voiceKey = voiceKey;
   }

   // Default-arguments constructor: each set bit in mask replaces the matching argument with "null".
   public AnalyticsSearchModel(String searchPhrase, String searchType, String country, String destinationCity, String voiceType, String voiceKey, int mask, DefaultConstructorMarker marker) {
      // Bits map in argument order: 1 searchPhrase, 2 searchType, 4 country, 8 destinationCity, 16
      // voiceType, 32 voiceKey.
      this((mask & 1) != 0 ? "null" : searchPhrase, (mask & 2) != 0 ? "null" : searchType, (mask & 4) != 0 ? "null" : country,
            (mask & 8) != 0 ? "null" : destinationCity, (mask & 16) != 0 ? "null" : voiceType, (mask & 32) != 0 ? "null" : voiceKey);
   }

   public static final class SearchEventFactory {

      public SearchEventFactory() {
      }

      /**
       * Only codes 1 and 2 have names, and any other int, including 0 or a negative value, maps to
       * the string "null".
       */
      public final String voiceTypeName(int voiceType) {
         switch(voiceType) {
         case 1:
            return "MAP";
         case 2:
            return "NAVIGATE";
         default:
            return "null";
         }
      }

      /**
       * Builds a search with location but no voice data; mask 48 (16+32) turns voiceType and
       * voiceKey into "null".
       */
      public final AnalyticsSearchModel create(String searchPhrase, String searchType, String country, String destinationCity) {
         Intrinsics.checkNotNullParameter(searchPhrase, "searchPhrase");
         Intrinsics.checkNotNullParameter(searchType, "searchType");
         Intrinsics.checkNotNullParameter(country, "country");
         Intrinsics.checkNotNullParameter(destinationCity, "destinationCity");
         return new AnalyticsSearchModel(searchPhrase, searchType, country, destinationCity, (String)null, (String)null, 48, (DefaultConstructorMarker)null);
      }

      public final String voiceKeyOrNull(String voiceKey) {
         // An empty key becomes "null", so the field never holds an empty string when it comes
         // through this path.
         return voiceKey.length() > 0?voiceKey:"null";
      }

      /**
       * Builds a search from phrase and type only; mask 60 (4+8+16+32) sets country, destination,
       * voice type and voice key to "null".
       */
      public final AnalyticsSearchModel createSearch(String searchPhrase, String searchType) {
         Intrinsics.checkNotNullParameter(searchPhrase, "searchPhrase");
         Intrinsics.checkNotNullParameter(searchType, "searchType");
         return new AnalyticsSearchModel(searchPhrase, searchType, (String)null, (String)null, (String)null, (String)null, 60, (DefaultConstructorMarker)null);
      }

      public final AnalyticsSearchModel createWithVoice(String searchPhrase, String searchType, String country, String destinationCity, int voiceType, String voiceKey) {
         Intrinsics.checkNotNullParameter(searchPhrase, "searchPhrase");
         Intrinsics.checkNotNullParameter(searchType, "searchType");
         Intrinsics.checkNotNullParameter(country, "country");
         Intrinsics.checkNotNullParameter(destinationCity, "destinationCity");
         Intrinsics.checkNotNullParameter(voiceKey, "voiceKey");
         // Calls the all-fields constructor directly, with the voice fields passed through the
         // helpers; for example voiceType 3 and voiceKey "" both end up as "null".
         return new AnalyticsSearchModel(searchPhrase, searchType, country, destinationCity, this.voiceTypeName(voiceType), this.voiceKeyOrNull(voiceKey));
      }

      public final AnalyticsSearchModel createWithCountry(String searchPhrase, String searchType, String country) {
         Intrinsics.checkNotNullParameter(searchPhrase, "searchPhrase");
         Intrinsics.checkNotNullParameter(searchType, "searchType");
         Intrinsics.checkNotNullParameter(country, "country");
         // Mask 56 (8+16+32) keeps the country but sets destination, voice type and voice key to
         // "null".
         return new AnalyticsSearchModel(searchPhrase, searchType, country, (String)null, (String)null, (String)null, 56, (DefaultConstructorMarker)null);
      }

      /**
       * The marker is ignored; this overload exists so the Companion field can be built with it.
       */
      public SearchEventFactory(DefaultConstructorMarker marker) {
         this();
      }
   }
}
