/*
 * A single SettingsProvider2 instance, created eagerly and returned by getInstance.
 */
package unnamed;

public class SingletonBase extends SettingsProvider2 {
    public static final SingletonBase INSTANCE = new SingletonBase();

    public static SingletonBase getInstance() {
        return INSTANCE;
    }
}
