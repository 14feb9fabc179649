/*
 * Holds a color description, made of primaries, range, transfer, optional HDR data and luma and
 * chroma bit depths, in final fields where -1 means unset for every int. Static helpers translate
 * codes: toColorSpace and toColorTransfer map other integer codes to the values stored here, and
 * the name methods turn stored values into the labels that toString and describe print. Instances
 * come from Builder, which starts every int at -1 or copies an existing ColorInfo for changing.
 * equals and hashCode cover all six fields, HDR data by content.
 */
package unnamed;

import java.util.Arrays;

public final class ColorInfo {
   public final int primaries;
   public final int colorRange;
   public final int colorTransfer;
   public final byte[] hdrData;
   public final int lumaBitDepth;
   public final int chromaBitDepth;
   /**
    * Filled lazily by hashCode; 0 means not yet computed, so a hash that really is 0 is recomputed
    * on each call.
    */
   public int hashCodeCache;
   /**
    * Primaries 1, range 2 and transfer 3, named BT709, Limited range and SDR SMPTE 170M by the
    * helpers; this preset passes isSdrDefault.
    */
   public static final ColorInfo PRESET_SMPTE170M = (new ColorInfo.Builder()).setPrimaries(1).setColorRange(2).setColorTransfer(3).build();
   /**
    * Same primaries with range 1 and transfer 2 (Full range, sRGB); range 1 makes isSdrDefault
    * false for this preset.
    */
   public static final ColorInfo PRESET_SRGB = (new ColorInfo.Builder()).setPrimaries(1).setColorRange(1).setColorTransfer(2).build();
   public static final String KEY_PRIMARIES = Util2.getString(0);
   public static final String KEY_COLOR_RANGE = Util2.getString(1);
   public static final String KEY_COLOR_TRANSFER = Util2.getString(2);
   public static final String KEY_HDR_DATA = Util2.getString(3);
   public static final String KEY_LUMA_BIT_DEPTH = Util2.getString(4);
   public static final String KEY_CHROMA_BIT_DEPTH = Util2.getString(5);

   public ColorInfo(int primaries, int colorRange, int colorTransfer, byte[] hdrData, int lumaBitDepth, int chromaBitDepth) {
      this.primaries = primaries;
      this.colorRange = colorRange;
      this.colorTransfer = colorTransfer;
      this.hdrData = hdrData;
      this.lumaBitDepth = lumaBitDepth;
      this.chromaBitDepth = chromaBitDepth;
   }

   /**
    * Codes without a case, including 2, give -1 (unset); for example 13 gives 2, which
    * transferName calls sRGB.
    */
   public static int toColorTransfer(int code) {
      switch(code) {
         case 1:
         case 6:
         case 7:
            return 3;
         case 2:
         default:
            return -1;
         case 4:
            return 10;
         case 13:
            return 2;
         case 16:
            return 6;
         case 18:
            return 7;
      }
   }

   /**
    * Values without a case are reported as undefined with their number, for example 3 gives
    * "Undefined color space 3".
    */
   public static String primariesName(int colorSpace) {
      switch(colorSpace) {
         case -1:
            return "Unset color space";
         case 0:
         case 3:
         case 4:
         case 5:
         default:
            return "Undefined color space " + colorSpace;
         case 1:
            return "BT709";
         case 2:
            return "BT601";
         case 6:
            return "BT2020";
      }
   }

   public static String chromaBitsName(int chromaBitDepth) {
      return chromaBitDepth != -1 ? chromaBitDepth + "bit Chroma" : "NA";
   }

   /**
    * Several codes collapse to one value: 4 to 7 all give 2 (BT601), 9 gives 6 (BT2020), and any
    * other code gives -1.
    */
   public static int toColorSpace(int code) {
      switch(code) {
         case 1:
            return 1;
         case 4:
         case 5:
         case 6:
         case 7:
            return 2;
         case 9:
            return 6;
         default:
            return -1;
      }
   }

   /**
    * Unlisted values, such as 4, print as "Undefined color transfer" followed by the number.
    */
   public static String transferName(int colorTransfer) {
      switch(colorTransfer) {
         case -1:
            return "Unset color transfer";
         case 0:
         case 4:
         case 5:
         case 8:
         case 9:
         default:
            return "Undefined color transfer " + colorTransfer;
         case 1:
            return "Linear";
         case 2:
            return "sRGB";
         case 3:
            return "SDR SMPTE 170M";
         case 6:
            return "ST2084 PQ";
         case 7:
            return "HLG";
         case 10:
            return "Gamma 2.2";
      }
   }

   /**
    * Only 1 and 2 have range names; -1 reads as unset and anything else as undefined.
    */
   public static String rangeName(int colorRange) {
      switch(colorRange) {
         case 1:
            return "Full range";
         case 2:
            return "Limited range";
         default:
            return "Undefined color range " + colorRange;
         case -1:
            return "Unset color range";
      }
   }

   /**
    * Null counts as the SDR default. Otherwise each field must be unset or take an accepted value:
    * primaries 1 or 2, range 2, transfer 3, no HDR data, and bit depths of 8; for example a luma
    * depth of 10 returns false.
    */
   public static boolean isSdrDefault(ColorInfo colorInfo) {
      if (colorInfo == null) {
         return true;
      } else {
         int value = colorInfo.primaries;
         if (value == -1 || value == 1 || value == 2) {
            value = colorInfo.colorRange;
            if (value == -1 || value == 2) {
               value = colorInfo.colorTransfer;
               if ((value == -1 || value == 3) && colorInfo.hdrData == null) {
                  value = colorInfo.chromaBitDepth;
                  if ((value == -1 || value == 8) && ((value = colorInfo.lumaBitDepth) == -1 || value == 8)) {
                     return true;
                  }
               }
            }
         }

         return false;
      }
   }

   public static String lumaBitsName(int lumaBitDepth) {
      return lumaBitDepth != -1 ? lumaBitDepth + "bit Luma" : "NA";
   }

   /**
    * Both depths must be set; one alone counts as missing.
    */
   public boolean hasBitDepths() {
      return this.lumaBitDepth != -1 && this.chromaBitDepth != -1;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o == null || o.getClass() != ColorInfo.class) {
         return false;
      } else {
         ColorInfo other = (ColorInfo)o;
         // hdrData is compared by content, so two null arrays are equal and null never equals a
         // non-null array.
         return this.primaries == other.primaries && this.colorRange == other.colorRange
                 && this.colorTransfer == other.colorTransfer && Arrays.equals(this.hdrData, other.hdrData) && this.lumaBitDepth == other.lumaBitDepth && this.chromaBitDepth == other.chromaBitDepth;
      }
   }

   @Override
   public int hashCode() {
      if (this.hashCodeCache == 0) {
         // Combines the same six fields that equals compares, multiplying by 31 at each step and
         // adding 0 for null hdrData, so equal objects get equal hashes.
         int result = 527 + this.primaries;
         result = (result * 31 + this.colorRange) * 31 + this.colorTransfer;
         byte[] data = this.hdrData;
         result = result * 31 + (data != null ? Arrays.hashCode(data) : 0);
         this.hashCodeCache = (result * 31 + this.lumaBitDepth) * 31 + this.chromaBitDepth;
      }

      return this.hashCodeCache;
   }

   public boolean hasPrimariesRangeTransfer() {
      return this.primaries != -1 && this.colorRange != -1 && this.colorTransfer != -1;
   }

   /**
    * Gives the primaries/range/transfer names, then the luma/chroma depths, each half replaced by
    * NA markers when any of its fields is unset; with only depths 10 and 8 set the result is
    * "NA/NA/NA/10/8".
    */
   public String describe() {
      String info = "";
      if (this.hasPrimariesRangeTransfer()) {
         info = info + Util2.format("%s/%s/%s", primariesName(this.primaries), rangeName(this.colorRange), transferName(this.colorTransfer));
      } else {
         info = info + "NA/NA/NA";
      }

      String withSeparator = info + '/';
      info = withSeparator;
      if (this.hasBitDepths()) {
         info = withSeparator + this.lumaBitDepth + '/' + this.chromaBitDepth;
      } else {
         info = withSeparator + "NA/NA";
      }

      return info;
   }

   public Builder builder() {
      return new Builder(this);
   }

   @Override
   public String toString() {
      // The HDR part shows only whether hdrData is present, as true or false.
      return "ColorInfo(" + primariesName(this.primaries) + ", " + rangeName(this.colorRange) + ", " + transferName(this.colorTransfer) + ", " + (this.hdrData != null) + ", " + lumaBitsName(this.lumaBitDepth) + ", " + chromaBitsName(this.chromaBitDepth) + ')';
   }

   /**
    * True when either group is fully set; a partly set group does not count.
    */
   public boolean hasAnyInfo() {
      return this.hasBitDepths() || this.hasPrimariesRangeTransfer();
   }

   public static final class Builder {
      public int primaries;
      public int colorRange;
      public int colorTransfer;
      public int lumaBitDepth;
      public int chromaBitDepth;
      public byte[] hdrData;

      /**
       * hdrData stays null, which the class treats as having no HDR data.
       */
      public Builder() {
         this.primaries = -1;
         this.colorRange = -1;
         this.colorTransfer = -1;
         this.lumaBitDepth = -1;
         this.chromaBitDepth = -1;
      }

      /**
       * Copies every field of colorInfo; hdrData is the same array, not a copy.
       */
      public Builder(ColorInfo colorInfo) {
         this.primaries = colorInfo.primaries;
         this.colorRange = colorInfo.colorRange;
         this.colorTransfer = colorInfo.colorTransfer;
         this.hdrData = colorInfo.hdrData;
         this.lumaBitDepth = colorInfo.lumaBitDepth;
         this.chromaBitDepth = colorInfo.chromaBitDepth;
      }

      public final Builder setPrimaries(int colorSpace) {
         this.primaries = colorSpace;
         return this;
      }

      public final Builder setColorRange(int colorRange) {
         this.colorRange = colorRange;
         return this;
      }

      public final Builder setColorTransfer(int colorTransfer) {
         this.colorTransfer = colorTransfer;
         return this;
      }

      public final Builder setHdrData(byte[] hdrData) {
         this.hdrData = hdrData;
         return this;
      }

      public final Builder setLumaBitDepth(int lumaBitDepth) {
         this.lumaBitDepth = lumaBitDepth;
         return this;
      }

      public final Builder setChromaBitDepth(int chromaBitDepth) {
         this.chromaBitDepth = chromaBitDepth;
         return this;
      }

      /**
       * Nothing is checked: any combination, including -1 values, is built as given.
       */
      public final ColorInfo build() {
         return new ColorInfo(this.primaries, this.colorRange, this.colorTransfer, this.hdrData, this.lumaBitDepth, this.chromaBitDepth);
      }

   }
}
