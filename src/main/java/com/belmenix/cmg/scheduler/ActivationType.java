package com.belmenix.cmg.scheduler;

/**
 * When a message is shown: now, at a date, queued after the previous activation, or on an event.
 */
public enum ActivationType {
    NOW("now"),
    DATE("date"),
    QUEUE("queue"),
    EVENT("event");

    private final String value;

    ActivationType(String value) {
        this.value = value;
    }

    /**
     * Matching ignores case; an unknown value means NOW.
     */
    public static ActivationType fromValue(String value) {
        for (ActivationType type : values()) {
            if (type.value.equalsIgnoreCase(value)) {
                return type;
            }
        }
        return NOW;
    }
}
