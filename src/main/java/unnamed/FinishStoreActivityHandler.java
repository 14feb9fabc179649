/*
 * Use case that pulses a boolean toggle repository on each execute call; the repository is
 * null-checked once, at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FinishStoreActivityHandler {
	public final BooleanToggle repository;

	public FinishStoreActivityHandler(BooleanToggle finishStoreActivityRepository) {
		Intrinsics.checkNotNull(finishStoreActivityRepository, "finishStoreActivityRepository");
		this.repository = finishStoreActivityRepository;
	}

	public final void execute() {
		this.repository.pulse();
	}
}
