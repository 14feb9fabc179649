/*
 * Command that, when executed, passes its fixed flag to AmSettings.mapShowDirMarks.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class MapDirMarksAction extends Command {
	
	public final boolean showDirMarks;
	
	public MapDirMarksAction(final boolean showDirMarks) {
		this.showDirMarks = showDirMarks;
	}
	
	@Override
	public void execute() {
		AmSettings.mapShowDirMarks(showDirMarks);
	}
}
