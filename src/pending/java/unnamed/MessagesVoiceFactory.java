/*
 * Supplies a MessagesVoice built by SoundSettingsFactories from the activity, messages
 * configuration and theme, checked by ProvisionChecks.checkProvided.
 */
package unnamed;

public final class MessagesVoiceFactory implements ObjectProvider<MessagesVoice> {
  public static MessagesVoice create(HostActivity activity,
      MessagesConfiguration messagesConfiguration, ThemeViewModel theme) {
    return ProvisionChecks.checkProvided(SoundSettingsFactories.provideMessagesVoice(activity, messagesConfiguration, theme));
  }
}
