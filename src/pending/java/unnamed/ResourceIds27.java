package unnamed;

import pl.galnovex.automapa.R;

/** Defines application specific resource IDs. */
public final class ResourceIds27 {

  /**
   * Exposes the generated view id under this class's name.
   */
  public static final int resourceId =
      R.id.unique_rotation_view_id;
}
