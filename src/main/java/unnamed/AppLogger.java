/*
 * Listens for string values and forwards each one unchanged to DialogManager's broadcast. The
 * AppBase passed in is kept in a public final field.
 */
package unnamed;

import pl.galnovex.common.AppBase;

public class AppLogger implements StringCallback2 {
  //~ Instance/static variables .....................................................................................................................

  public final AppBase appBase;

  //~ Constructors ===================================================================================================================================

  public AppLogger(final AppBase appBase) {
    super();
    this.appBase = appBase;
  }

  //~ Methods ========================================================================================================================================

  @Override
  public void onValueChanged(String message) {
    // Each callback results in one broadcast of exactly the received text.
    DialogManager.INSTANCE.sendMessageBroadcast(message);
  }
}
