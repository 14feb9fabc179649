/*
 * Three voice command kinds, NONE, SHOW and NAVIGATE, with a Kotlin EnumEntries list built once
 * from values() and returned by getEntries.
 */
package pl.galnovex.common.jni.places;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VoiceCommandType {
	NONE, SHOW, NAVIGATE;

	private static final EnumEntries<VoiceCommandType> entries = EnumEntriesKt.enumEntries(VoiceCommandType.values());

	public static EnumEntries<VoiceCommandType> getEntries() {
		return entries;
	}
}
