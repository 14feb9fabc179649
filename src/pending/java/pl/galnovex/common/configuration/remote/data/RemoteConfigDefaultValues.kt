package pl.galnovex.common.configuration.remote.data

import unnamed.RemoteConfigItem

/**
 * Built once on first use and holds just the online search rules defaults.
 */
private val remoteConfigurationDefaultValues: Set<RemoteConfigItem> by lazy {
    setOf(OnlineSearchRulesRemoteConfig.DEFAULTS)
}

fun getRemoteConfigurationDefaultValues() = remoteConfigurationDefaultValues
