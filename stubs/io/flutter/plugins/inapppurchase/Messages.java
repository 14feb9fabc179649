// Stand-in for the in_app_purchase Flutter plugin's Messages (not served). The code only holds a
// Result.
package io.flutter.plugins.inapppurchase;

public class Messages {
    public interface Result<T> {
    }
}
