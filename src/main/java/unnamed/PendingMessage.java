package unnamed;

/**
 * An item queued for the voice thread that stands for a message scheduled on the client's message
 * processor under the code getId; logout drops that message too.
 */
public interface PendingMessage {
    int getId();
}
