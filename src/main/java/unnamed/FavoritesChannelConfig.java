/*
 * Immutable holder of five collaborators, kept in final fields and compared by value. The
 * constructor rejects a null for any of them before assigning, so every field is non-null
 * afterwards, which lets hashCode call each field's hashCode directly. equals, hashCode and
 * toString cover the same five fields in the same order, so equal instances always share a hash.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

public final class FavoritesChannelConfig {

	public final WeakReference<Activity> activity;

	public final RouteShownUseCase routeShownUseCase;

	public final SearchNavigator applicationNavigator;

	public final AutoMapaWrapper autoMapaWrapper;

	public final EventSubjects mapViewRepository;

	/**
	 * Intrinsics.checkNotNull throws a NullPointerException naming the argument, so no
	 * half-assigned instance can exist.
	 */
	public FavoritesChannelConfig(WeakReference<Activity> activity, RouteShownUseCase routeShownUseCase,
								  SearchNavigator applicationNavigator, AutoMapaWrapper autoMapaWrapper, EventSubjects mapViewRepository) {
		super();
		Intrinsics.checkNotNull(activity, "activity");
		Intrinsics.checkNotNull(routeShownUseCase, "routeShownUseCase");
		Intrinsics.checkNotNull(applicationNavigator, "applicationNavigator");
		Intrinsics.checkNotNull(autoMapaWrapper, "autoMapaWrapper");
		Intrinsics.checkNotNull(mapViewRepository, "mapViewRepository");
		this.activity = activity;
		this.routeShownUseCase = routeShownUseCase;
		this.applicationNavigator = applicationNavigator;
		this.autoMapaWrapper = autoMapaWrapper;
		this.mapViewRepository = mapViewRepository;
	}

	public final WeakReference<Activity> getActivity() {
		return activity;
	}

	public final RouteShownUseCase getRouteShownUseCase() {
		return routeShownUseCase;
	}

	public final AutoMapaWrapper getAutoMapaWrapper() {
		return autoMapaWrapper;
	}

	public final EventSubjects getMapViewRepository() {
		return mapViewRepository;
	}

	@Override
	public int hashCode() {
		// Folds the field hashes as h = 31*h + next, starting from the activity. For example,
		// field hashes 1, 2, 3, 4 and 5 give 923521 + 59582 + 2883 + 124 + 5 = 986115.
		int result = activity.hashCode();
		result = 31 * result + routeShownUseCase.hashCode();
		result = 31 * result + applicationNavigator.hashCode();
		result = 31 * result + autoMapaWrapper.hashCode();
		result = 31 * result + mapViewRepository.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "FavoritesChannelConfig(activity=" + activity + ", routeShownUseCase=" + routeShownUseCase + ", applicationNavigator=" + applicationNavigator +
				", autoMapaWrapper=" + autoMapaWrapper + ", mapViewRepository=" + mapViewRepository + ")";
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof FavoritesChannelConfig)) {
			return false;
		}
		FavoritesChannelConfig that = (FavoritesChannelConfig) other;
		// The activity is compared as a WeakReference object, and WeakReference keeps Object's
		// identity equality, so two configs holding different references to the same Activity are
		// unequal.
		if (!Intrinsics.areEqual(activity, that.activity)) {
			return false;
		}
		if (!Intrinsics.areEqual(routeShownUseCase, that.routeShownUseCase)) {
			return false;
		}
		if (!Intrinsics.areEqual(applicationNavigator, that.applicationNavigator)) {
			return false;
		}
		if (!Intrinsics.areEqual(autoMapaWrapper, that.autoMapaWrapper)) {
			return false;
		}
		if (!Intrinsics.areEqual(mapViewRepository, that.mapViewRepository)) {
			return false;
		}
		return true;
	}
}
