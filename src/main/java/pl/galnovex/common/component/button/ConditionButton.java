/*
 * An AppCompatButton whose default style attribute comes from PlayLicenseManager.isPlayEnabled():
 * playlightStyleButton when true, greenStyleButton otherwise.
 */
package pl.galnovex.common.component.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import pl.galnovex.automapa.R;

import unnamed.PlayLicenseManager;

public class ConditionButton extends AppCompatButton {

  public ConditionButton(final Context context) {
    super(context, null, getStyle());
  }

  public ConditionButton(final Context context, final AttributeSet attrs) {
    super(context, attrs, getStyle());
  }

  /**
   * defStyle is ignored in favour of getStyle().
   */
  public ConditionButton(final Context context, final AttributeSet attrs,
      final int defStyle) {
    super(context, attrs, getStyle());
  }

  /**
   * Static so it can run inside the super(...) call; the flag is read only when a button is
   * constructed.
   */
  private static int getStyle() {
    if (PlayLicenseManager.isPlayEnabled()) {
      return R.attr.playlightStyleButton;
    }
    return R.attr.greenStyleButton;
  }
}
