/*
 * Pairs a voice thread message with two int arguments in final fields.
 */
package unnamed;

import pl.galnovex.cb.client.VoiceThreadMessage;

/**
 * A voice thread message with its two int arguments.
 */
public final class MessageWithArgs {
    public final VoiceThreadMessage message;
    public final int arg1;
    public final int arg2;

    public MessageWithArgs(VoiceThreadMessage message, int arg1, int arg2) {
        this.message = message;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public String toString() {
        // Prints the message's string form followed by its arguments, so arguments 3 and 7 give
        // "(3, 7)" after the message.
        return message + "(" + arg1 + ", " + arg2 + ")";
    }
}
