/*
 * Lists the commands posted to the voice worker thread, with helpers that wrap a command in
 * MessageWithArgs when integer arguments are given.
 */
package pl.galnovex.cb.client;

import unnamed.MessageWithArgs;

public enum VoiceThreadMessage {

	PRE_START_RECORD,

	SETUP_RECORD,

	START_RECORD,

	PRE_STOP_RECORD,

	STOP_RECORD,

	POST_STOP_RECORD,

    INSTANT_STOP,

	PING,

	VOICE_LOCK,

    VOICE_FORCE_LOCK,

    VOICE_UNLOCK,

	SET_VOLUME,

    CLEAR_QUEUED_VOICE_MESSAGES,

    OMIT_CURRENT_VOICE_MESSAGE,

    CONNECTION_LOST,

	EXIT;


    /**
     * When trigger is false the numbers are dropped and the bare command is returned.
     */
    public static Object withArgsIf(boolean trigger, VoiceThreadMessage msg, int... nums){
        return trigger ? withArgs(msg, nums) : withArgs(msg);
    }


    public static Object withArgs(VoiceThreadMessage msg, int... nums) {
        // One number pairs with 0 as the second argument; numbers after the second are ignored.
        if (nums == null || nums.length == 0) {
            return msg;
        } else if (nums.length == 1) {
            return new MessageWithArgs(msg, nums[0], 0);
        }
        return new MessageWithArgs(msg, nums[0], nums[1]);
    }
}
