/*
 * create passes the five dependencies to ViewModelBuilder.createNextManeuversPresenter and returns
 * the result through Preconditions.checkNotNullFromProvides, which rejects a null result.
 */
package unnamed;

import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;
import dagger.internal.Preconditions;
import androidx.lifecycle.ViewModel;

public final class ViewModelCreator
   implements Provider2<ViewModel> {
  /**
   * Calls createNextManeuversPresenter on every invocation, passing the result to
   * Preconditions.checkNotNullFromProvides.
   */
  public static ViewModel create(NextManeuversUseCase nextManeuversUseCase, RoutePreviewSwitchUseCase switchUseCase, PipRepository pipRepository, AppSettings appSettings, ProviderRegistry appSchedulers) {
    return Preconditions.checkNotNullFromProvides(ViewModelBuilder.createNextManeuversPresenter(
      nextManeuversUseCase,
      switchUseCase,
      pipRepository,
      appSettings,
      appSchedulers));
  }
}
