// Stand-in for androidx.window.extensions.core.util.function.Consumer (OEM window extensions,
// not served).
package androidx.window.extensions.core.util.function;

public interface Consumer<T> {
    void accept(T t);
}
