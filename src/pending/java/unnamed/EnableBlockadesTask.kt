/*
 * On the native thread, switches blockades on or off in the map wrapper and then stores the same
 * flag through the plugin's settings repository.
 */
package unnamed

class EnableBlockadesTask(
    private val enabled: Boolean,
    private val channelConfig: AppConfigChannelConfig,
    private val plugin: AppConfigChannel
) : AbstractNativeTask() {

    override fun runInNativeThread() {
        if (enabled) {
            channelConfig.autoMapaWrapper.allowBlockades()
        } else {
            channelConfig.autoMapaWrapper.denyBlockades()
        }

        // The wrapper comes from channelConfig, but the repository comes from getConfig(plugin),
        // so both must refer to the same setup.
        AppConfigChannel.getConfig(plugin).settingsRepository.setBlockadesEnabled(enabled, true)
    }

    override fun toString(): String {
        return "AppConfigChannel.setupEnableBlockades"
    }
}
