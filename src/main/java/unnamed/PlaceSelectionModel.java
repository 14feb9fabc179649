/*
 * Immutable value holder for a single ProviderRegistry, with its equality, hash code and string
 * form all based only on that registry. Two models are therefore equal exactly when their
 * registries are equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceSelectionModel {
  public final ProviderRegistry schedulers;

  public PlaceSelectionModel(ProviderRegistry schedulers) {
    Intrinsics.checkNotNullParameter(schedulers, "schedulers");
    this.schedulers = schedulers;
  }

  public final ProviderRegistry getSchedulers() {
    return schedulers;
  }

  public String toString() {
    return "PlaceSelectionModel(schedulers=" + this.schedulers + ")";
  }

  public int hashCode() {
    return this.schedulers.hashCode();
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Null or any other type gives false.
    if (!(other instanceof PlaceSelectionModel)) {
      return false;
    }
    PlaceSelectionModel placeSelectionModel = (PlaceSelectionModel) other;
    if (!Intrinsics.areEqual(this.schedulers, placeSelectionModel.schedulers)) {
      return false;
    }
    return true;
  }
}
