/*
 * Bundles a search result with text to read and a delay.
 */
package pl.galnovex.common.jni.places

data class VoiceCommandResult(val searchResultItem: SearchResultItem,
                              val textToRead: String,
                              val delay: Long)
