/*
 * A command that, when executed, applies its stored language through AmSettings.language with the
 * flag true.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class LanguageTask extends Command {

    public String language;

    public LanguageTask(String language) {
        this.language = language;
    }

    @Override
    public void execute() {
        AmSettings.language(language, true);
    }
}
