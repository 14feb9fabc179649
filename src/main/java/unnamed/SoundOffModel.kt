package unnamed

import pl.galnovex.common.map.ui.mvvm.soundprefonnavstart.domain.entity.NavigationStartedSystemSoundRule
import pl.galnovex.core.usecase.UseCase

/**
 * The use cases behind the app-sound-off prompt at navigation start.
 */
interface SoundOffModel {
    fun loadSoundOffState(): UseCase<Boolean, Unit>

    /** What to do once the user agreed to turn sound on: the system volume rule's action. */
    fun soundActionUseCase(): UseCase<NavigationStartedSystemSoundRule.Action, Unit>

    fun routeSummaryUseCase(): UseCase<Unit, Unit>

    fun enableSoundUseCase(): UseCase<Unit, Unit>

    fun keepSoundOffUseCase(): UseCase<Unit, Unit>
}
