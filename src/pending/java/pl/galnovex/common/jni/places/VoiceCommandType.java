package pl.galnovex.common.jni.places;

import unnamed.EnumEntriesFactory;
import unnamed.EnumList;

public enum VoiceCommandType {
	NONE, SHOW, NAVIGATE;

	/**
	 * Built once from values(), so getEntries returns the same instance on every call.
	 */
	private static final EnumList<VoiceCommandType> entries = EnumEntriesFactory.of(VoiceCommandType.values());

	public static EnumList<VoiceCommandType> getEntries() {
		return entries;
	}
}
