/*
 * Holds a non-null StateHolder; the constructor's Intrinsics.checkNotNull throws, naming the
 * parameter, when it is given null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchDownloadModeHolder {
    public final StateHolder repository;

    public SwitchDownloadModeHolder(StateHolder switchDownloadModeRepository) {
        Intrinsics.checkNotNull(switchDownloadModeRepository, "switchDownloadModeRepository");
        this.repository = switchDownloadModeRepository;
    }
}
