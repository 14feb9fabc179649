/*
 * Immutable-style value object holding the parameters for opening search: where it was invoked
 * from, which view opens first, an optional route point, country code and query, plus three flags.
 * Equality and hashing cover all eight fields. The nested factory builds the default instance (no
 * source, places view, everything else null or false) through the mask constructor.
 */
package pl.galnovex.common.activity.navigator.repository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import pl.galnovex.common.route.routeselection.model.RoutePointItemElements;

public final class SearchActivityParams {

	public final boolean isFromAndroidAuto() {
		return this.isFromAndroidAuto;
	}

	public final RoutePointItemElements getRoutePointElements() {
		return this.routePointElements;
	}

	public final InitialView getInitialView() {
		return this.initialView;
	}

	public final InvocationSource getInvocationSource() {
		return this.invocationSource;
	}

	public final String getCountryCode() {
		return this.countryCode;
	}

	public final String getQuery() {
		return this.query;
	}

	/**
	 * Equal only when every field matches. Object fields are compared null-safely with
	 * Intrinsics.areEqual, so two nulls count as equal.
	 */
	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof SearchActivityParams) {
				SearchActivityParams params = (SearchActivityParams)other;
				if (Intrinsics.areEqual(this.invocationSource, params.invocationSource)
						&& Intrinsics.areEqual(this.initialView, params.initialView)
						&& Intrinsics.areEqual(this.routePointElements, params.routePointElements)
						&& Intrinsics.areEqual(this.countryCode, params.countryCode)
						&& Intrinsics.areEqual(this.query, params.query)
						&& this.showPointOptionBar == params.showPointOptionBar
						&& this.navigateToPoint == params.navigateToPoint
						&& this.isFromAndroidAuto == params.isFromAndroidAuto) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	/**
	 * Uses the usual 31-multiplier fold in field order, with 0 for null or false and 1 for true.
	 * For example, a true showPointOptionBar is multiplied by 31 twice more and adds 961, while a
	 * true isFromAndroidAuto adds just 1.
	 */
	@Override
	public int hashCode() {
		InvocationSource invocationSource = this.invocationSource;
		int result = (invocationSource != null ? invocationSource.hashCode() : 0) * 31;
		InitialView initialView = this.initialView;
		result = (result + (initialView != null ? initialView.hashCode() : 0)) * 31;
		RoutePointItemElements routePointElements = this.routePointElements;
		result = (result + (routePointElements != null ? routePointElements.hashCode() : 0)) * 31;
		String countryCode = this.countryCode;
		result = (result + (countryCode != null ? countryCode.hashCode() : 0)) * 31;
		String query = this.query;
		result = (result + (query != null ? query.hashCode() : 0)) * 31;
		result = (result + (this.showPointOptionBar ? 1 : 0)) * 31;
		result = (result + (this.navigateToPoint ? 1 : 0)) * 31;
		return result + (this.isFromAndroidAuto ? 1 : 0);
	}

	public final boolean isNavigateToPoint() {
		return this.navigateToPoint;
	}

	public final boolean isShowPointOptionBar() {
		return this.showPointOptionBar;
	}

	/**
	 * Enum constants are singletons, so identity comparison is enough here, and a null source
	 * gives false.
	 */
	public final boolean isInvocationSourceNone() {
		return this.invocationSource == SearchActivityParams.InvocationSource.NONE;
	}

	@Override
	public String toString() {
		StringBuilder builder = (new StringBuilder()).append("SearchActivityParams(invocationSource=").append((Object)this.invocationSource).append(", initialView=").append((Object)this.initialView).append(", routePointElements=").append(this.routePointElements).append(", countryCode=").append(this.countryCode).append(", query=").append(this.query).append(", showPointWithOptionBar=").append(this.showPointOptionBar).append(", navigatatoPoint=");
		boolean navigateToPoint = this.navigateToPoint;
		builder = builder.append(navigateToPoint).append(", isFromAndroidAuto=").append(this.isFromAndroidAuto).append(')');
		return builder.toString();
	}

	public SearchActivityParams(InvocationSource invocationSource, InitialView initialView, RoutePointItemElements routePointElements, String countryCode, String query, boolean showPointOptionBar, boolean navigateToPoint, boolean isFromAndroidAuto) {
		super();
		this.invocationSource = invocationSource;
		this.initialView = initialView;
		this.routePointElements = routePointElements;
		this.countryCode = countryCode;
		this.query = query;
		this.showPointOptionBar = showPointOptionBar;
		this.navigateToPoint = navigateToPoint;
		this.isFromAndroidAuto = isFromAndroidAuto;
	}

	// Arguments whose bit is set in the mask fall back to their default values.
	public SearchActivityParams(InvocationSource invocationSource, InitialView initialView, RoutePointItemElements routePointElements, String countryCode, String query, boolean showPointOptionBar, boolean navigateToPoint, boolean isFromAndroidAuto, int mask, DefaultConstructorMarker marker) {
		this(invocationSource, initialView, (mask & 4) != 0 ? (RoutePointItemElements)null : routePointElements, (mask & 8) != 0 ? (String)null : countryCode, (mask & 16) != 0 ? (String)null : query, (mask & 32) != 0 ? false : showPointOptionBar, (mask & 64) != 0 ? false : navigateToPoint, (mask & 128) != 0 ? false : isFromAndroidAuto);
	}

	public final InvocationSource invocationSource;
	public final InitialView initialView;
	public final RoutePointItemElements routePointElements;
	public final String countryCode;
	public final String query;
	/**
	 * Unlike the other fields this one is not final. Because equals and hashCode read it, changing
	 * it after the object is placed in a hash-based collection changes both results.
	 */
	public boolean showPointOptionBar;
	public final boolean navigateToPoint;
	public final boolean isFromAndroidAuto;

	public static final Factory factory = new Factory((DefaultConstructorMarker)null);

	public enum InitialView {
		PLACES,
		FAVORITES;

		private InitialView() {
		}
	}

	public enum InvocationSource {
		NONE,
		MAP_WINDOW,
		ROUTE_WINDOW;

		private InvocationSource() {
		}
	}

	public static final class Factory {
		public Factory() {
		}

		public Factory(DefaultConstructorMarker marker) {
			this();
		}

		public final SearchActivityParams createDefault() {
			// Mask 252 is 4+8+16+32+64+128, so it sets every bit the mask constructor checks. The
			// passed null and false values are then replaced by the same defaults.
			return new SearchActivityParams(SearchActivityParams.InvocationSource.NONE, SearchActivityParams.InitialView.PLACES, (RoutePointItemElements)null, (String)null, (String)null, false, false, false, 252, (DefaultConstructorMarker)null);
		}
	}
}
