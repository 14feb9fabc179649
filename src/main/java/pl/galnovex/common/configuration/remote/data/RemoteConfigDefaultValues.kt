/*
 * Lazily builds, on first read, the remote configuration defaults set, holding just the online
 * search rules defaults.
 */
package pl.galnovex.common.configuration.remote.data

import unnamed.Defaults

@get:JvmName("remoteConfigurationDefaultValues")
private val remoteConfigurationDefaultValues: Set<Defaults> by lazy {
    setOf(OnlineSearchRulesRemoteConfig.DEFAULTS)
}

fun getRemoteConfigurationDefaultValues() = remoteConfigurationDefaultValues
