/*
 * Returns its ActivityHandler argument unchanged after a null check. As the default factory, it
 * makes getInstance return the default handler as is.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class IdentityFunction extends Lambda<ActivityHandler> implements Function1<ActivityHandler, ActivityHandler> {
  public static final IdentityFunction INSTANCE = new IdentityFunction();

  @Override
  public final ActivityHandler invoke(ActivityHandler it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return it;
  }

  public IdentityFunction() {
    super(1);
  }
}
