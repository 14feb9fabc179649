package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TagUtilsKt {

    /**
     * Returns whether the tag bundle of the receiver holds {@code tagValue} under {@code tagKey}.
     *
     * @param tagKey   The key of the tag.
     * @param tagValue The expected value of the tag.
     */
    public static final boolean setTag(RenderState receiver, String tagKey, Object tagValue) {
        // This only reads and never sets. A receiver without a tag bundle is checked against an
        // empty bundle. tagValue must be non-null.
        Intrinsics.checkNotNull(receiver, "<this>");
        Intrinsics.checkNotNull(tagKey, "tagKey");
        Intrinsics.checkNotNull(tagValue, "tagValue");
        KeyValueBundle tagBundle = receiver.getOrDefault(CameraXTags.getBundleTag(), KeyValueBundle.empty());
        return Intrinsics.areEqual(tagBundle.get(tagKey), tagValue);
    }
}
