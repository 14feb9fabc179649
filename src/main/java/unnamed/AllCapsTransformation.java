/*
 * Shows a text view's content in upper case without changing the stored text, using the locale
 * read once from the context's configuration when constructed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public class AllCapsTransformation implements TransformationMethod {

  public Locale locale;

  public AllCapsTransformation(Context context) {
    locale = context.getResources().getConfiguration().locale;
  }

  @Override public void onFocusChanged(View view, CharSequence s, boolean focused, int direction,
      Rect previouslyFocusedRect) {

  }

  /**
   * A null source yields null; otherwise the text becomes a plain String, so any spans on the
   * source are dropped.
   */
  @Override public CharSequence getTransformation(CharSequence source, View view) {
    if (source != null) {
      return source.toString()
          .toUpperCase(locale);
    } else {
      return null;
    }
  }
}
