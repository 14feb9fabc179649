/*
 * Command that captures two visibility flags when built and, when executed, pushes them to the
 * sink, outline first and horizon second, on every run.
 */
package unnamed;

public class FlagsUpdateTask extends Command
{
    public final OutlineSettingsSink sink;
    public final boolean outlineVisible;
    public final boolean horizonVisible;

    public FlagsUpdateTask(OutlineSettingsSink sink, boolean outlineVisible, boolean horizonVisible)
    {
        this.sink = sink;
        this.outlineVisible = outlineVisible;
        this.horizonVisible = horizonVisible;
    }

    @Override
    public void execute()
    {
        sink.setOutlineVisible(outlineVisible);
        sink.setHorizonVisible(horizonVisible);
    }
}
