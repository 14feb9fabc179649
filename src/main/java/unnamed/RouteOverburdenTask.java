/*
 * Command that passes its stored level to AmSettings.routeOverburdenToAvoidReverse when executed.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class RouteOverburdenTask extends Command {
	public int level;

	public RouteOverburdenTask(int level) {
		this.level = level;
	}

	@Override
	public void execute() {
		AmSettings.routeOverburdenToAvoidReverse(level);
	}

}
