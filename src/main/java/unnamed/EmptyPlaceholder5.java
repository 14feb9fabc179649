/*
 * BaseHolder subclass that passes null to its parent; INSTANCE is created once when the class
 * loads, though the public constructor permits more.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class EmptyPlaceholder5 extends BaseHolder {

    @NotNull
    public static final EmptyPlaceholder5 INSTANCE;

    public EmptyPlaceholder5() {
      super(null);
   }

    static {
        EmptyPlaceholder5 placeholder = new EmptyPlaceholder5();
        INSTANCE = placeholder;
    }
}
