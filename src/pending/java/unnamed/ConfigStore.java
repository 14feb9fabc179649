/*
 * Contract for a store of CaptureRequestInfo entries, with single and bulk insertion, retrieval,
 * removal by listener, map-based put, contains and update, and closing.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ConfigStore {
  void insert(CaptureRequestInfo crInfo);

  CaptureRequestInfo get();

  void close();

  boolean insertAll(List<CaptureRequestInfo> configs);

  void removeAll(List<? extends CaptureRequestInfo.CaptureRequestListener> configs);

  void putMap(Map<?, ? extends Object> hintMap);

  boolean containsMap(Map<?, ? extends Object> hintMap);

  void updateMap(Map<?, ? extends Object> hintMap);
}
