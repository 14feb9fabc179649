/*
 * Supplies the title, name, description, subtitle and icon strings of a configuration.
 */
package unnamed;

public interface ConfigStrings {
    String getTitle();
    String getName();
    String getDescription();
    String getSubtitle();
    String getIcon();

}
