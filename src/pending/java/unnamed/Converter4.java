/*
 * convert builds the use case from the input source through FeatureFactory, then checks it with
 * ProvisionChecks.requireProvided.
 */
package unnamed;

public final class Converter4 implements ObjectProvider<UserEnteredTextUseCase> {
    public static UserEnteredTextUseCase convert(UserInputSource source) {
        return ProvisionChecks.requireProvided(FeatureFactory.provideUserEnteredTextUseCase(source));
    }
}
