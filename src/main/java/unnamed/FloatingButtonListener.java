/*
 * Callback that receives the FloatingButtonService once it has attached.
 */
package unnamed;

import pl.galnovex.core.splitscreen.FloatingButtonService;

public interface FloatingButtonListener {

  void onServiceAttached(FloatingButtonService service);
}
