package unnamed;

public final class CodeMapper implements QuirkSettings
{
    /**
     * One shared instance is enough because the class holds no state.
     */
    public static final CodeMapper INSTANCE;

    static {
        INSTANCE = new CodeMapper();
    }

    /**
     * Maps 2 to 1 and returns every other value unchanged.
     */
    @Override
    public int resolveFlashMode(final int flashMode) {
        if (flashMode == 2) {
            return 1;
        }
        return flashMode;
    }
}
