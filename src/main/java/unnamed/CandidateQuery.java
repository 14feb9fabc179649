/*
 * Base type for queries that carry a type string, a Bundle of data and an optional
 * PackageSignature executor, all supplied through the constructor.
 */
package unnamed;

import android.os.Bundle;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CandidateQuery {
  public static final Companion companion = new Companion(null);

  public final String type;
  public final PackageSignature queryExecutor;
  public final Bundle candidateQueryData;

  /**
   * Only type and data are checked for null; queryExecutor is stored unchecked and may be null.
   */
  public CandidateQuery(String type, Bundle candidateQueryData, PackageSignature queryExecutor) {
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(candidateQueryData, "candidateQueryData");

    this.type = type;
    this.candidateQueryData = candidateQueryData;
    this.queryExecutor = queryExecutor;
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
