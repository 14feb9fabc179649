package unnamed;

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
        Preconditions6.checkNotNull(receiver, "<this>");
        Preconditions6.checkNotNull(tagKey, "tagKey");
        Preconditions6.checkNotNull(tagValue, "tagValue");
        KeyValueBundle tagBundle = receiver.getOrDefault(CameraXTags.getBundleTag(), KeyValueBundle.empty());
        return Preconditions6.areEqual(tagBundle.get(tagKey), tagValue);
    }
}
