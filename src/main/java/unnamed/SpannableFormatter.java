/*
 * Styles a duration string by spacing out the unit markers "h", "min" and "sec" and giving each
 * match the configured absolute size and foreground color. buildFormattedText rewrites the text
 * field and collects match ranges, then buildSpannable puts two spans on each range. toSpannable
 * runs them in that order. The text field is overwritten each time, so a second toSpannable call
 * on the same instance inserts the spaces again.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpannableFormatter {
   public int color;
   public float textSize;
   public String text;

   public SpannableFormatter(String text, float newTextSize, int newColor) {
      this.text = text;
      this.textSize = newTextSize;
      this.color = newColor;
   }

   /**
    * Both strings act as regexes: old is replaced, then newStr is compiled and searched for in the
    * new text, so each range covers newStr including its spaces. Example: "2h" becomes "2 h " with
    * range 1 to 4.
    */
   public final void replaceAndCollect(String old, String newStr, ArrayList<TextSpanRange> list) {
      this.text = this.text.replaceAll(old, newStr);
      Matcher hr = Pattern.compile(newStr).matcher(this.text);

      while(hr.find()) {
         list.add(new TextSpanRange(hr.start(), hr.end()));
      }

   }

   public final Spannable buildSpannable(SpannableFormatter.FormattedText formattedText) {
      SpannableString spanText = new SpannableString(formattedText.text);

      for (SpannableFormatter.TextSpanRange range : formattedText.spans) {
         // The float size is truncated to whole pixels, so 14.9 becomes 14.
         AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan((int)this.textSize);
         spanText.setSpan(textSizeSpan, range.start, range.end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
         ForegroundColorSpan textColorSpan = new ForegroundColorSpan(this.color);
         spanText.setSpan(textColorSpan, range.start, range.end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      }

      return spanText;
   }

   public final SpannableFormatter.FormattedText buildFormattedText() {
      SpannableFormatter.FormattedText formattedText = new SpannableFormatter.FormattedText();
      // Ranges from earlier passes are not shifted by later replacements. Example: "1h5min"
      // becomes "1 h 5 min" with ranges 1–4 and 5–9, which stay aligned because "min" comes after
      // "h".
      this.replaceAndCollect("h", " h ", formattedText.spans);
      this.replaceAndCollect("min", " min", formattedText.spans);
      this.replaceAndCollect("sec", " sec", formattedText.spans);
      formattedText.text = this.text;
      return formattedText;
   }

   public Spannable toSpannable() {
      return this.buildSpannable(this.buildFormattedText());
   }

   public class FormattedText {
      public String text;
      public ArrayList<SpannableFormatter.TextSpanRange> spans = new ArrayList<>();
   }

   public class TextSpanRange {
      public int start;
      public int end;

      public TextSpanRange(int start, int end) {
         this.start = start;
         this.end = end;
      }
   }
}
