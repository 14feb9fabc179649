package unnamed;

public final class ResponseMapper3 implements Provider2<ResponseModel.CarAppSession> {

    /**
     * Returns the module's response passed through Wrappers.wrap unchanged.
     */
    public static ResponseModel.CarAppSession convert(ResponseModule module) {
        return Wrappers.wrap(module.getResponse());
    }
}
