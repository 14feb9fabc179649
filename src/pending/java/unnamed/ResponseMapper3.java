package unnamed;

import dagger.internal.Preconditions;

public final class ResponseMapper3 implements Provider2<ResponseModel.CarAppSession> {

    /**
     * Returns the module's response passed through Preconditions.checkNotNullFromProvides unchanged.
     */
    public static ResponseModel.CarAppSession convert(ResponseModule module) {
        return Preconditions.checkNotNullFromProvides(module.getResponse());
    }
}
