package unnamed;

import java.util.Objects;

/**
 * A user's name together with their uid.
 */
public final class UserRecord {

  /** Name of the user. **/
  public final String name;

  /** Uid of the user. **/
  public final int uid;

  /**
   * Creates a new {@link UserRecord} with the given name.
   *
   * @param name String with the name of the user.
   * @param uid an int, the uid of the user.
   */
  public UserRecord(String name, int uid) {
    // A null name throws NullPointerException; uid is not range-checked, so negative values are
    // accepted.
    Objects.requireNonNull(name);
    this.name = name;
    this.uid = uid;
  }

  /** Returns a String representation of the {@link UserRecord}. */
  @Override
  public String toString() {
    // For example, ("root", 0) prints "root, uid: 0".
    return this.name + ", uid: " + this.uid;
  }

  public String getName() {
    return name;
  }

  public int getUid() {
    return uid;
  }
}
