/*
 * Holds three collaborators: a ProviderRegistry, a NightlyAutoUpdateController and an
 * AutoNightlyUpdatePreference. It gives them value semantics in the style of a data class. The
 * constructor rejects null for each one, so equals, hashCode and toString read the fields without
 * any null handling.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MapDataUpdateDialogModel {

	public MapDataUpdateDialogModel(ProviderRegistry schedulers, NightlyAutoUpdateController alarmForDownloadAtNightUseCase, AutoNightlyUpdatePreference nextNightlyUpdateRepository) {
		Intrinsics.checkNotNull(schedulers, "schedulers");
		Intrinsics.checkNotNull(alarmForDownloadAtNightUseCase, "alarmForDownloadAtNightUseCase");
		Intrinsics.checkNotNull(nextNightlyUpdateRepository, "nextNightlyUpdateRepository");

		this.schedulers = schedulers;
		this.alarmForDownloadAtNightUseCase = alarmForDownloadAtNightUseCase;
		this.nextNightlyUpdateRepository = nextNightlyUpdateRepository;
	}

	@Override
	public boolean equals(Object other) {
		// Identity short-circuit avoids comparing fields when both references are the same object.
		if (this == other) {
			return true;
		}
		// instanceof is also false for null, so equals(null) returns false here.
		if (!(other instanceof MapDataUpdateDialogModel)) {
			return false;
		}
		MapDataUpdateDialogModel dl = (MapDataUpdateDialogModel) other;

		// Fields are compared in declaration order, and the method returns false at the first
		// mismatch.
		if (!Intrinsics.areEqual(schedulers, dl.schedulers)) {
			return false;
		}
		if (!Intrinsics.areEqual(alarmForDownloadAtNightUseCase, dl.alarmForDownloadAtNightUseCase)) {
			return false;
		}
		if (!Intrinsics.areEqual(nextNightlyUpdateRepository, dl.nextNightlyUpdateRepository)) {
			return false;
		}
		return true;
	}

	public final NightlyAutoUpdateController getAlarmForDownloadAtNightUseCase() {
		return alarmForDownloadAtNightUseCase;
	}

	public final AutoNightlyUpdatePreference getNextNightlyUpdateRepository() {
		return nextNightlyUpdateRepository;
	}

	@Override
	public int hashCode() {
		// Folds the three field hashes with multiplier 31, for example hashes 1, 2 and 3 give
		// (1*31+2)*31+3 = 1026. It uses the same fields as equals, so equal objects hash alike.
		var result = schedulers.hashCode() * 31 + alarmForDownloadAtNightUseCase.hashCode();
		result = result * 31 + nextNightlyUpdateRepository.hashCode();
		return result;
	}

	public final ProviderRegistry getSchedulers() {
		return schedulers;
	}

	@Override
	public String toString() {
		var schedulers = this.schedulers;
		var alarmForDownloadAtNightUseCase = this.alarmForDownloadAtNightUseCase;
		var nextNightlyUpdateRepository = this.nextNightlyUpdateRepository;
		return "MapDataUpdateDialogModel(schedulers=" + schedulers + ", alarmForDownloadAtNightUseCase=" + alarmForDownloadAtNightUseCase + ", nextNightlyUpdateRepository=" + nextNightlyUpdateRepository + ")";
	}

	/**
	 * The fields are public final, so callers can read them directly as well as through the
	 * getters.
	 */
	public final ProviderRegistry schedulers;

	public final NightlyAutoUpdateController alarmForDownloadAtNightUseCase;

	public final AutoNightlyUpdatePreference nextNightlyUpdateRepository;
}
