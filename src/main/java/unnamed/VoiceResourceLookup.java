package unnamed;

import android.content.Context;

import java.util.Locale;

import pl.galnovex.common.AppBase;

/**
 * Finds the string resource that translates a voice name: "Voice_PL" is looked up as
 * "voice_pl". Throws IllegalArgumentException when the app has no such string.
 */
public class VoiceResourceLookup {
    public final String name;

    public VoiceResourceLookup(String name) {
        this.name = name.toLowerCase(Locale.US).replaceAll("[^a-z0-9_]", "_");
    }

    public int getResourceId() {
        Context context = AppBase.getAppCtx();
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("No resource for voice " + name);
        }
        return id;
    }
}
