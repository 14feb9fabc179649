/*
 * Settings modes for turning GPS sound messages off, each exposing two flags: TRUE and
 * ONLY_AT_NAVIGATION both report disabled, only the latter also reports the navigation
 * restriction, and FALSE reports neither.
 */
package pl.galnovex.common.settings.sound.messages;

public enum DisableGpsSoundMessageSettingMode {
  TRUE {
    @Override
    public boolean isOnlyAtNavigation() {
      return false;
    }

    @Override
    public boolean isDisabled() {
      return true;
    }
  },
  ONLY_AT_NAVIGATION {
    @Override
    public boolean isOnlyAtNavigation() {
      return true;
    }

    @Override
    public boolean isDisabled() {
      return true;
    }
  },
  FALSE {
    @Override
    public boolean isOnlyAtNavigation() {
      return false;
    }

    @Override
    public boolean isDisabled() {
      return false;
    }
  };

  public abstract boolean isOnlyAtNavigation();

  public abstract boolean isDisabled();
}
