package unnamed;

public final class CarRouteHolderFactory implements Provider2<CarRouteHolder> {

  public static CarRouteHolder create(NextManeuversUseCase nextManeuversUseCase) {
    return Wrappers.checkNotNull(AppHelper.createCarRouteHolder(nextManeuversUseCase));
  }
}
