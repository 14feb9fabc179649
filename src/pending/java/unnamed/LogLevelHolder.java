/*
 * Singleton whose log level is fixed at QUIET and never changes.
 */
package unnamed;

public final class LogLevelHolder {
  public static final LogLevelHolder INSTANCE = new LogLevelHolder();

  public static final LogLevel logLevel = LogLevel.QUIET;

  public final LogLevel getLogLevel() {
    return logLevel;
  }
}
