package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Analytics "init" event payload: the licence region, whether the Map Cloud session is live, and
 * the theme name. Built by LoadAndConfigureTask through {@link #instance}.
 */
public final class CancelRequest {
  public static final Factory instance = new Factory();

  public final String region;
  public final boolean mapCloudLogged;
  public final String theme;

  public CancelRequest(final String region, final boolean mapCloudLogged, final String theme) {
    this.region = region;
    this.mapCloudLogged = mapCloudLogged;
    this.theme = theme;
  }

  @NonNull
  public final Bundle toBundle() {
    final Bundle params = new Bundle();
    params.putString("region", this.region);
    params.putBoolean("map_cloud_logged", this.mapCloudLogged);
    params.putString("theme", this.theme);
    return params;
  }

  @NonNull
  @Override
  public String toString() {
    return "AnalyticsInitModel(region=" + this.region + ", mapCloudLogged=" + this.mapCloudLogged + ", theme=" + this.theme + ")";
  }

  public static final class Factory {
    public final CancelRequest create(final String region, final boolean mapCloudLogged, final String theme) {
      return new CancelRequest(region, mapCloudLogged, theme);
    }
  }
}
