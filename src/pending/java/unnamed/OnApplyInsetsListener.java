package unnamed;

import android.view.View;

/** Listener for applying window insets on a view in a custom way. */
public interface OnApplyInsetsListener {

  /**
   * Applies the insets to a view in a custom way.
   *
   * @param view the target view that the inset is applied to.
   * @param insets the new insets.
   * @return the resulting insets.
   */
  WindowInsets2 onApplyInsets(View view, WindowInsets2 insets);
}
