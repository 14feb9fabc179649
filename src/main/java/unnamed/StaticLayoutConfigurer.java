/*
 * Callback handed a StaticLayout.Builder to set layout options on.
 */
package unnamed;

import android.text.StaticLayout;

public interface StaticLayoutConfigurer {

  void configure(StaticLayout.Builder builder);
}
