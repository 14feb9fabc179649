package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Each setting may be set only once; a second call throws IllegalStateException. Unset values, -1
 * or null, become defaults in the getters. build gives a plain ConcurrentHashMap unless a setting
 * needs the custom map.
 */
public final class MapBuilder {
  public boolean useCustomMap;
  public int initialCapacity;
  public int concurrencyLevel;
  public MapFactory.Strength keyStrength;
  public MapFactory.Strength valueStrength;
  public Equivalence<Object> keyEquivalence;

  public MapBuilder() {
    // -1 marks "unset" because 0 is a valid initial capacity.
    initialCapacity = -1;
    concurrencyLevel = -1;
  }

  public MapBuilder setValueStrength(MapFactory.Strength valueStrength) {
    Preconditions3.checkState(
      this.valueStrength == null,
      "Value strength was already set to %s",
      this.valueStrength);

    this.valueStrength = Preconditions3.requireNonNull(valueStrength);
    // Any strength other than STRONG needs the custom map, since ConcurrentHashMap keeps strong
    // references only.
    if (valueStrength != MapFactory.Strength.STRONG) {
      useCustomMap = true;
    }
    return this;
  }

  public MapFactory.Strength getValueStrength() {
    return ObjectHelper.firstNonNull(valueStrength, MapFactory.Strength.STRONG);
  }

  public Equivalence<Object> getKeyEquivalence() {
    // Without an explicit equivalence, the default follows the key strength. The result therefore
    // depends on whether setKeyStrength was called.
    return ObjectHelper.firstNonNull(keyEquivalence, getKeyStrength().defaultEquivalence());
  }

  public MapBuilder setConcurrencyLevel(int concurrencyLevel) {
    Preconditions3.checkState(
      this.concurrencyLevel == -1, "concurrency level was already set to %s", this.concurrencyLevel);
    // Zero and negative levels are rejected.
    Preconditions3.checkArgument(concurrencyLevel > 0);
    this.concurrencyLevel = concurrencyLevel;
    return this;
  }

  public int getConcurrencyLevel() {
    // Defaults to 4 when unset.
    return (concurrencyLevel == -1) ? 4 : concurrencyLevel;
  }

  public MapBuilder setKeyStrength(MapFactory.Strength strength) {
    Preconditions3.checkState(
      keyStrength == null, "Key strength was already set to %s", keyStrength);
    keyStrength = Preconditions3.requireNonNull(strength);
    if (strength != MapFactory.Strength.STRONG) {
      useCustomMap = true;
    }
    return this;
  }

  public MapFactory.Strength getKeyStrength() {
    return ObjectHelper.firstNonNull(keyStrength, MapFactory.Strength.STRONG);
  }

  public int getInitialCapacity() {
    // Defaults to 16 when unset.
    return (initialCapacity == -1) ? 16 : initialCapacity;
  }

  /**
   * Sets the initial capacity of the map.
   *
   * @throws IllegalArgumentException if {@code initialCapacity} is negative
   * @throws IllegalStateException    if an initial capacity was already set
   */
  public MapBuilder setInitialCapacity(int initialCapacity) {
    Preconditions3.checkState(
      this.initialCapacity == -1,
      "initial capacity was already set to %s",
      this.initialCapacity);

    Preconditions3.checkArgument(initialCapacity >= 0);
    this.initialCapacity = initialCapacity;
    return this;
  }

  /**
   * Returns a string representation for this builder. The exact
   * form of the returned string is not specified.
   */
  @Override
  public String toString() {
    ObjectHelper.ToStringHelper s = ObjectHelper.toStringHelper(this);
    if (initialCapacity != -1) {
      s.addInt("initialCapacity", initialCapacity);
    }
    if (concurrencyLevel != -1) {
      s.addInt("concurrencyLevel", concurrencyLevel);
    }
    if (keyStrength != null) {
      s.add("keyStrength", TextUtil.toLowerCase(keyStrength.toString()));
    }
    if (valueStrength != null) {
      s.add("valueStrength", TextUtil.toLowerCase(valueStrength.toString()));
    }
    if (keyEquivalence != null) {
      // Only the name is printed, not the equivalence itself.
      s.addValue("keyEquivalence");
    }

    return s.toString();
  }

  /**
   * Specifies the equivalence instance to use for keys.
   *
   * @throws IllegalStateException if a key equivalence was already set
   */
  public MapBuilder setKeyEquivalence(Equivalence<Object> equivalence) {
    Preconditions3.checkState(
      keyEquivalence == null,
      "key equivalence was already set to %s", keyEquivalence);

    keyEquivalence = Preconditions3.requireNonNull(equivalence);
    // Any explicit equivalence switches to the custom map, because ConcurrentHashMap compares keys
    // only with equals.
    useCustomMap = true;
    return this;
  }

  /**
   * Sets the key strength to weak.
   *
   * @throws IllegalStateException if the key strength was already set
   */
  public MapBuilder weakKeys() {
    return setKeyStrength(MapFactory.Strength.WEAK);
  }

  /**
   * Builds the map: a plain {@link ConcurrentHashMap} unless a non-strong
   * strength or a key equivalence was set.
   */
  public <K, V> ConcurrentMap<K, V> build() {
    if (!useCustomMap) {
      // With nothing set, this is ConcurrentHashMap(16, 0.75f, 4).
      return new ConcurrentHashMap<K, V>(
        getInitialCapacity(), 0.75f, getConcurrencyLevel());
    }
    return MapFactory.create(this);
  }

}
