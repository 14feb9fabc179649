/*
 * Holds a label, priority, payload and enabled flag, created either through a constructor or
 * through a fluent builder. The three-argument constructor and the builder both default enabled to
 * true.
 */
package unnamed;

public class LabelItem {
    /**
     * label is annotated as the key field, and label and payload both carry the required marker.
     */
    @KeyField
    @Required
    public String label;
    public int priority;
    @Required
    public KeyPurpose payload;
    public boolean enabled;

    public LabelItem(
            String label,
            int priority,
            KeyPurpose payload
    ) {
        this(label, priority, payload, true);
    }

    public boolean getEnabled() {
        return enabled;
    }

    public String getLabel() {
        return label;
    }

    public int getPriority() {
        return priority;
    }

    public KeyPurpose getPayload() {
        return payload;
    }

    public LabelItem(
            String label,
            int priority,
            KeyPurpose payload,
            boolean enabled
    ) {
        this.label = label;
        this.priority = priority;
        this.payload = payload;
        this.enabled = enabled;
    }

    /**
     * Builder fields that are never set stay null for label and payload and 0 for priority, while
     * enabled stays true. The builder has no setter for enabled.
     */
    public static class LabelItemBuilder {
        public String label;
        public int priority;
        public KeyPurpose payload;
        public boolean enabled = true;

        public LabelItemBuilder withPayload(KeyPurpose payload) {
            this.payload = payload;
            return this;
        }

        public LabelItemBuilder withLabel(String label) {
            this.label = label;
            return this;
        }

        /**
         * Each call builds a new LabelItem from the current fields, so one builder can produce
         * several items.
         */
        public LabelItem build() {
            return new LabelItem(label, priority, payload, enabled);
        }

        public LabelItemBuilder withPriority(int priority) {
            this.priority = priority;
            return this;
        }
    }
}
