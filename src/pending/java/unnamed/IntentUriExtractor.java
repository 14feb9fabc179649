/*
 * Collects the URIs an Intent carries: its data URI first, then the URI of each clip data item. A
 * LinkedHashSet drops duplicates and keeps first-seen order. The nested Extractor does the work,
 * and INSTANCE is a shared instance of it.
 */
package unnamed;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class IntentUriExtractor extends ResultContract<String, List<Uri>> {
    public static final Extractor INSTANCE = new Extractor(null);

    public static final class Extractor {

        public Extractor() {
        }

        /**
         * The marker constructor only delegates to the no-argument one.
         */
        public Extractor(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final List<Uri> extractUris(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "<this>");
            AbstractCollection<Uri> uris = new LinkedHashSet<>();
            Uri data = intent.getData();
            if (data != null) {
                uris.add(data);
            }
            ClipData clipData = intent.getClipData();
            // With no clip data and no data URI, the shared empty list is returned at once.
            if (clipData == null && uris.isEmpty()) {
                return ListUtilsKt.emptyList();
            }
            if (clipData != null) {
                int itemCount = clipData.getItemCount();
                for (int i = 0; i < itemCount; i++) {
                    // Items without a URI, such as text-only clips, are skipped. Example: data u1
                    // and clip items u1 and u2 give [u1, u2].
                    Uri uri = clipData.getItemAt(i).getUri();
                    if (uri != null) {
                        uris.add(uri);
                    }
                }
            }
            return new ArrayList<>(uris);
        }
    }
}
