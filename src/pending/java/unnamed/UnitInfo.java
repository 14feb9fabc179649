/*
 * Read-only view of a unit entry: its labels, kind range, unit collection and value string.
 */
package unnamed;

import java.util.List;

public interface UnitInfo {
	public List<String> getLabels();
	public IntRange getKind();
	public UnitCollection getUnit();
	public String getValue();
}
