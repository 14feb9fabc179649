package unnamed;

public final class CallbackHolderFactory implements ObjectProvider<CallbackHolder> {
  /**
   * Builds the holder from the given privacy store through AppHelper.
   */
  public static CallbackHolder create(PrivacyStore privacyStorage) {
    return Providers.of(AppHelper.createCallbackHolder(privacyStorage));
  }
}
