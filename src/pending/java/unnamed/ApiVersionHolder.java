/*
 * Singleton whose createVersion returns a new version object with the fixed numbers 2, 2 and 21 on
 * every call.
 */
package unnamed;

public final class ApiVersionHolder {
    public static final ApiVersionHolder INSTANCE = new ApiVersionHolder();

    public static final VersionInfo createVersion() {
        return new VersionInfo(2, 2, 21);
    }
}
