/*
 * Models a recorder and player state as four values that encode two independent flags, recording
 * and playing. withRecording and withPlaying each change one flag while keeping the other, so
 * calls can be chained in any order. For example, IDLE.withPlaying(true).withRecording(true) gives
 * RECORDING_WHILE_PLAYING. The predicates read the flags back through isOneOf.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb.model;

public enum Status {
    IDLE,
    PLAYING,
    RECORDING,
    RECORDING_WHILE_PLAYING;

    /**
     * Only the recording flag changes. For example, PLAYING.withRecording(true) gives
     * RECORDING_WHILE_PLAYING, and calling withRecording(false) on that gives PLAYING again.
     */
    public Status withRecording(boolean recording) {
        if (recording) {
            switch (this) {
                case IDLE:
                case RECORDING:
                    return RECORDING;
                case PLAYING:
                case RECORDING_WHILE_PLAYING:
                    return RECORDING_WHILE_PLAYING;
                default:
                    break;
            }
        } else {
            switch (this) {
                case IDLE:
                case RECORDING:
                    return IDLE;
                case PLAYING:
                case RECORDING_WHILE_PLAYING:
                    return PLAYING;
                default:
                    break;
            }
        }
        // None of the four constants reaches this line, because every case returns. Java still
        // requires a return after a switch over an enum.
        return IDLE;
    }

    /**
     * Only the playing flag changes. For example, RECORDING.withPlaying(true) gives
     * RECORDING_WHILE_PLAYING, and RECORDING_WHILE_PLAYING.withPlaying(false) gives RECORDING.
     */
    public Status withPlaying(boolean playing) {
        if (playing) {
            switch (this) {
                case IDLE:
                    return PLAYING;
                case PLAYING:
                    return PLAYING;
                case RECORDING:
                    return RECORDING_WHILE_PLAYING;
                case RECORDING_WHILE_PLAYING:
                    return RECORDING_WHILE_PLAYING;
                default:
                    break;
            }
        } else {
            switch (this) {
                case IDLE:
                case PLAYING:
                    return IDLE;
                case RECORDING:
                case RECORDING_WHILE_PLAYING:
                    return RECORDING;
                default:
                    break;
            }
        }
        return IDLE;
    }

    public boolean isPlaying() {
        return isOneOf(PLAYING, RECORDING_WHILE_PLAYING);
    }

    /**
     * True for every value except IDLE, that is, whenever either flag is set.
     */
    public boolean isActive() {
        return isOneOf(RECORDING, PLAYING, RECORDING_WHILE_PLAYING);
    }

    public boolean isRecording() {
        return isOneOf(RECORDING, RECORDING_WHILE_PLAYING);
    }

    /**
     * Compares by identity, which is enough for enum constants. With no arguments it returns
     * false.
     */
    public boolean isOneOf(Status... statuses) {
        for (Status status : statuses) {
            if (this == status) {
                return true;
            }
        }
        return false;
    }
}
