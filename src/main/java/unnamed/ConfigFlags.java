/*
 * Read-only access to boolean, integer and string settings, plus a resetFlags operation taking and
 * returning nothing.
 */
package unnamed;

public interface ConfigFlags {
  boolean isEnabledA();

  int getLevelB();

  boolean isEnabledC();

  boolean isEnabledD();

  int getLevelE();

  void resetFlags();

  boolean isEnabledF();

  int getLevelG();

  int getLevelH();

  int getLevelI();

  int getLevelJ();

  String getNameK();

  boolean isEnabledL();
}
