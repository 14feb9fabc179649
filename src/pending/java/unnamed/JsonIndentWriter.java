/*
 * Writes line breaks and indentation taken from the json configuration, tracking depth in
 * indentLevel: enable raises it, onStart lowers it, and disable or pause start a fresh indented
 * line.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class JsonIndentWriter extends ValueWriter {
    public int indentLevel;
    public final StringFormat json;

    public JsonIndentWriter(DataWriter writer, StringFormat json) {
        super(writer);
        Intrinsics.checkNotNull(writer, "writer");
        Intrinsics.checkNotNull(json, "json");
        this.json = json;
    }

    @Override
    public void disable() {
        if (isEnabled()) {
            setEnabled(false);
        } else {
            pause();
        }
    }

    @Override
    public void enable() {
        setEnabled(true);
        this.indentLevel++;
    }

    @Override
    public void onStart() {
        this.indentLevel--;
    }

    @Override
    public void onStop() {
        writeChar(' ');
    }

    /**
     * Example: indentLevel 2 with indent "  " writes a newline then four spaces; a level of zero
     * or below writes only the newline.
     */
    @Override
    public void pause() {
        setEnabled(false);
        writeString("\n");
        int i = this.indentLevel;
        for (int i2 = 0; i2 < i; i2++) {
            writeString(this.json.getConfiguration().getIndent());
        }
    }
}
