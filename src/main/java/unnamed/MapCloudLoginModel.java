/*
 * Holds a login state, namely whether logged in, whether in delivery mode, a delivery route id and
 * a user email, as an immutable value. Equality and hashing use all four fields. The constructor
 * rejects null strings, so later code reads them without null checks.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MapCloudLoginModel {
	public final boolean isDelivery;
	public final boolean logged;
	public final String deliveryRouteId;
	public final String userEmail;

	public final boolean isDelivery() {
		return this.isDelivery;
	}

	public final boolean isLogged() {
		return this.logged;
	}

	public final String getDeliveryRouteId() {
		return this.deliveryRouteId;
	}

	public final String getUserEmail() {
		return this.userEmail;
	}

	/**
	 * The parameter order is logged first, then isDelivery, which differs from the order in which
	 * the fields are declared.
	 */
	public MapCloudLoginModel(boolean logged, boolean isDelivery, String deliveryRouteId, String userEmail) {
		Intrinsics.checkNotNull(deliveryRouteId, "deliveryRouteId");
		Intrinsics.checkNotNull(userEmail, "userEmail");
		this.logged = logged;
		this.isDelivery = isDelivery;
		this.deliveryRouteId = deliveryRouteId;
		this.userEmail = userEmail;
	}

	@Override
	public String toString() {
		return "MapCloudLoginModel(logged=" + this.logged + ", isDelivery=" + this.isDelivery + ", deliveryRouteId=" + this.deliveryRouteId + ", userEmail=" + this.userEmail + ")";
	}

	@Override
	public int hashCode() {
		// The fields are folded with multiplier 31 in the order logged, isDelivery, route id,
		// email. These are the same fields equals compares, so equal objects hash alike.
		int result = java.lang.Boolean.hashCode(this.logged);
		result = result * 31 + java.lang.Boolean.hashCode(this.isDelivery);
		result = result * 31 + this.deliveryRouteId.hashCode();
		result = result * 31 + this.userEmail.hashCode();
		return result;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof MapCloudLoginModel)) return false;
		MapCloudLoginModel that = (MapCloudLoginModel)other;
		if (this.logged != that.logged) return false;
		if (this.isDelivery != that.isDelivery) return false;
		if (!Intrinsics.areEqual(this.deliveryRouteId, that.deliveryRouteId)) return false;
		if (!Intrinsics.areEqual(this.userEmail, that.userEmail)) return false;
		return true;
	}
}
