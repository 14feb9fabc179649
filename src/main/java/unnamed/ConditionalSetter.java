package unnamed;

/**
 * Forwards a float to target.update, passing valueId only when condition.isEnabledF() is true and
 * an empty string otherwise.
 */
public class ConditionalSetter {

    public Request3 target;

    public ConfigFlags condition;

    public ConditionalSetter(Request3 target, ConfigFlags condition) {
        this.target = target;
        this.condition = condition;
    }

    public void applyValue(float value, String valueId) {

        if (condition.isEnabledF()) {
            target.update(value, valueId);
        } else {
            target.update(value, "");
        }
    }
}
