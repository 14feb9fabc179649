package unnamed;

public enum SyncPolicy {
  
  ALWAYS("always"),
  
  WIFI_ONLY("wifi_only"),
  
  EXCEPTION("exception");

  private final String key;

  SyncPolicy(String key) {
    this.key = key;
  }

  /**
   * 通过指定的 key 获取策略的 Enum
   * @param key key值
   * @return 找到则返回 SyncPolicy，没有找到则返回null
   */
  public static SyncPolicy fromKey(String key) {
    for (SyncPolicy policy : values()) {
      // Each constant's key is non-null, so a null or unknown key matches nothing and yields null.
      if (policy.key.equals(key)) {
        return policy;
      }
    }
    return null;
  }

  @Override
  public String toString() {
    // Returns the key, so fromKey(p.toString()) gives back p.
    return key;
  }
}
