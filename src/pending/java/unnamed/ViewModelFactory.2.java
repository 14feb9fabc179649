package unnamed;

public final class ViewModelFactory implements Provider2<ViewModel> {

    /**
     * Builds the ViewModel through ScreenFactories and passes the result through
     * Wrappers.requireNonNull before returning it.
     */
    public static ViewModel create(SimpleModel simpleModel) {
        return Wrappers.requireNonNull(ScreenFactories.provideViewModel(simpleModel));
    }
}
