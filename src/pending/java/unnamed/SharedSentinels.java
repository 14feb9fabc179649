package unnamed;

import com.google.common.collect.import_;

public interface SharedSentinels {
    /**
     * Interface fields are implicitly static final, so this is built once.
     */
    import_<Object> sentinelCache = import_.KOw(new Object() {});

  public interface Marker {
  }
}
