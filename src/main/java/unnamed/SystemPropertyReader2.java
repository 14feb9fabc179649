/*
 * Reads JVM system properties, with shortcuts for the HTTP user agent and the VM version; unset
 * keys give null.
 */
package unnamed;

public class SystemPropertyReader2 {

  public String userAgent() {
    return getProperty("http.agent");
  }

  public String vmVersion() {
    return getProperty("java.vm.version");
  }

  public String getProperty(String key) {
    return System.getProperty(key);
  }
}
