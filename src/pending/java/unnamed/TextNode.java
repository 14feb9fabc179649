/*
 * Builds a tree of timed text nodes and renders it, for one instant, into styled text blocks and
 * image blocks. toBlocks drives the pass: collectImages gathers active image nodes, buildSpans
 * appends paragraph text into per-tag builders while recording each node's builder lengths, and
 * applySpans uses those recorded lengths to style the ranges each node produced. For that reason
 * buildSpans must run with the same time before applySpans. getTimestamps lists the sorted
 * distinct times at which output can change. The length maps are per-node state that each
 * buildSpans call overwrites.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;
import java.util.TreeSet;

/** A node in a timed text tree, with its timing, style and children. */
public final class TextNode {

  /**
   * Per builder key, the builder's length just before this node's children were built; a key
   * missing here means the builder was created inside this node.
   */
  public final HashMap<String, Integer> startLengths;
  /**
   * Per builder key, the builder's length after the children; applySpans styles the range between
   * the two lengths.
   */
  public final HashMap<String, Integer> endLengths;

  public TextNode(
      String tag,
      String text,
      long startTimeUs,
      long endTimeUs,
      Style style,
      String[] classNames,
      String targetTag,
      String imageName,
      TextNode parent) {
    this.tag = tag;
    this.text = text;
    this.src = imageName;
    this.style = style;
    this.classNames = classNames;
    // Marks leaf text nodes, whose text buildSpans appends directly.
    this.hasText = text != null;
    this.startTime = startTimeUs;
    this.endTime = endTimeUs;
    // The target tag must be non-null; an empty string means the parent's tag is inherited.
    this.targetName = Preconditions3.requireNonNull(targetTag);
    this.parent = parent;
    this.startLengths = new HashMap<>();
    this.endLengths = new HashMap<>();
  }

  public static SpannableStringBuilder getOrCreateBuilder(
      String tag, Map<String, Track.SpanBuilder> builders) {
    // Creates the builder for a tag on first use, so later calls for the same tag append to the
    // same text.
    if (!builders.containsKey(tag)) {
      Track.SpanBuilder block = new Track.SpanBuilder();
      block.setBuilder(new SpannableStringBuilder());
      builders.put(tag, block);
    }
    return (SpannableStringBuilder) Preconditions3.requireNonNull(builders.get(tag).getBuilder());
  }

  public static TextNode fromText(String text) {
    // Both times are the unset sentinel, so isActiveAt treats this node as active at every time.
    return new TextNode(null, SpanUtils3.normalizeText(text), -9223372036854775807L,
        -9223372036854775807L, null, null, "", null, null);
  }

  /**
   * Trims whitespace from a SpannableStringBuilder in-place. Also removes spaces before and after
   * new lines and at the start and end of the text (ignoring any nodes).
   *
   * @param builder the builder to trim
   */
  public static void trimWhitespace(SpannableStringBuilder builder) {
    int textLength = builder.length();

    // Remove the text covered by any PlaceSearchHolder spans
    PlaceSearchHolder[] nodes = builder.getSpans(0, textLength, PlaceSearchHolder.class);
    // Deletes the text under each PlaceSearchHolder span before any whitespace handling.
    for (PlaceSearchHolder node : nodes) {
      int start = builder.getSpanStart(node);
      int end = builder.getSpanEnd(node);
      builder.replace(start, end, "");
    }

    // Remove blank spaces
    int position = 0;
    while (position < builder.length()) {
      // Collapses each run of spaces to one by deleting all but the last; for "a   b" at position
      // 1, wsEndPosition is 4, trimLength is 2, and delete(1, 3) leaves "a b".
      if (builder.charAt(position) == ' ') {
        int wsStartPosition = position + 1;
        int wsEndPosition = wsStartPosition;
        while (wsEndPosition < builder.length() && builder.charAt(wsEndPosition) == ' ') {
          wsEndPosition++;
        }
        int trimLength = wsEndPosition - wsStartPosition;
        if (trimLength > 0) {
          builder.delete(position, position + trimLength);
        }
      }
      position++;
    }

    // Trim whitespace around new lines and then at beginning/end of string...
    if (builder.length() > 0 && builder.charAt(0) == ' ')
      builder.delete(0, 1);

    // With runs already collapsed, at most one space can follow a newline, so one delete per
    // newline is enough.
    position = 0;
    while (position < builder.length() - 1) {
      if (builder.charAt(position) == '\n'
          && builder.charAt(position + 1) == ' ')
        builder.delete(position + 1, position + 2);
      position++;
    }

    if (builder.length() > 0
        && builder.charAt(builder.length() - 1) == ' ')
      builder.delete(builder.length() - 1, builder.length());

    // After deleting a space, the newline now sits at position and the increment moves past it.
    position = 0;
    while (position < builder.length() - 1) {
      if (builder.charAt(position) == ' '
          && builder.charAt(position + 1) == '\n')
        builder.delete(position, position + 1);
      position++;
    }

    // Only one trailing newline is removed.
    if (builder.length() > 0
        && builder.charAt(builder.length() - 1) == '\n')
      builder.delete(builder.length() - 1, builder.length());
  }

  public static TextNode create(String tag, long startTimeUs, long endTimeUs,
      Style style, String[] classNames, String targetTag,
      String imageName, TextNode parent) {
    return new TextNode(tag, null, startTimeUs, endTimeUs, style, classNames, targetTag,
        imageName, parent);
  }

  public final String tag;
  public final String text;
  public final boolean hasText;
  public final Style style;
  public final TextNode parent;
  public final String src;
  
  /**
   * Created on the first addChild, so a leaf keeps null children and getChildCount reports 0.
   */
  public List<TextNode> children;

  public final long startTime;
  public final long endTime;

  /** The target tag of this node; when empty, the parent's tag is used. */
  public final String targetName;

  public final String[] classNames;

  public void addChild(TextNode child) {
    if (children == null) {
      children = new ArrayList<>();
    }
    children.add(child);
  }

  public TextNode getChild(int index) {
    if (children == null) {
      // With no children yet, any index is out of bounds.
      throw new IndexOutOfBoundsException();
    }
    return children.get(index);
  }

  public int getChildCount() {
    return children == null ? 0 : children.size();
  }

  /**
   * Returns the distinct times in ascending order, since the TreeSet sorts them and drops
   * duplicates.
   */
  public long[] getTimestamps() {
    TreeSet<Long> timestamps = new TreeSet<>();
    collectTimestamps(timestamps, false);
    long[] timestampsArray = new long[timestamps.size()];
    int i = 0;
    for (long timestamp : timestamps) {
      timestampsArray[i++] = timestamp;
    }
    return timestampsArray;
  }

  public final void collectTimestamps(TreeSet<Long> timestamps, boolean canApplySpan) {
    boolean applyToAll = "p".equals(tag);
    boolean isImage = "div".equals(tag);
    // Paragraphs, images with a source and all nodes inside a paragraph contribute their times
    if (canApplySpan || applyToAll || (isImage && src != null)) {
      // The unset sentinel is skipped, so an open-ended side adds no boundary.
      if (startTime != -9223372036854775807L) {
        timestamps.add(startTime);
      }

      if (endTime != -9223372036854775807L) {
        timestamps.add(endTime);
      }
    }

    if (children != null) {
      for (int i = 0; i < children.size(); i++) {
        TextNode child = children.get(i);
        // Once inside a paragraph, every descendant contributes its times.
        child.collectTimestamps(timestamps, canApplySpan || applyToAll);
      }
    }
  }

  /**
   * Appends the text of this node and its children to the builders and records the builder
   * lengths before and after the children are added.
   */
  public final void buildSpans(
      long timeUs,
      boolean canApplySpan,
      String parentTag,
      Map<String, Track.SpanBuilder> builders) {
    // Clears lengths from an earlier call, so a node that is inactive this time leaves no stale
    // ranges for applySpans.
    startLengths.clear();
    endLengths.clear();
    if ("metadata".equals(tag)) {
      // Metadata elements produce no spans.
      return;
    }
    // An empty targetName inherits the parent's tag; otherwise this node sends its text to its own
    // builder.
    String newTag = !"".equals(targetName) ? targetName : parentTag;
    // Text and line breaks are emitted only inside a paragraph; outside one, a text node falls
    // through to the active branch and only records lengths.
    if (hasText && canApplySpan) {
      getOrCreateBuilder(newTag, builders).append(Preconditions3.requireNonNull(text));
    } else if ("br".equals(tag) && canApplySpan) {
      getOrCreateBuilder(newTag, builders).append('\n');
    } else if (isActiveAt(timeUs)) {
      // Snapshots every builder's length before the children run, so applySpans can find the range
      // they add.
      for (Entry<String, Track.SpanBuilder> entry : builders.entrySet()) {
        startLengths.put(
            entry.getKey(),
            Preconditions3.requireNonNull(entry.getValue().getBuilder()).length());
      }
      boolean applyToAll = "p".equals(tag);
      for (int i = 0; i < getChildCount(); i++) {
        TextNode child = getChild(i);
        boolean canAddSpan = canApplySpan || applyToAll;
        child.buildSpans(timeUs, canAddSpan, newTag, builders);
      }
      if (applyToAll) {
        // A paragraph trims its builder only after all its children have appended.
        SpanUtils3.trimWhitespace(getOrCreateBuilder(newTag, builders));
      }
      for (Entry<String, Track.SpanBuilder> entry : builders.entrySet()) {
        endLengths.put(
            entry.getKey(),
            Preconditions3.requireNonNull(entry.getValue().getBuilder()).length());
      }
    }
  }

  public final void applySpans(
      long timeUs,
      Map<String, Style> globalStyles,
      Map<String, TextStyle> textStyles,
      String parentTag,
      Map<String, Track.SpanBuilder> builders) {
    if (isActiveAt(timeUs)) {
      String newTag = "".equals(targetName) ? parentTag : targetName;
      // Styles the text each builder gained between the two snapshots; a builder absent from
      // startLengths starts at 0. Example: startLengths {a=5} and endLengths {a=12, b=4} style a
      // from 5 to 12 and b from 0 to 4, while empty ranges are skipped.
      for (Entry<String, Integer> entry : endLengths.entrySet()) {
        int start = 0;
        if (startLengths.containsKey(entry.getKey())) {
          start = startLengths.get(entry.getKey());
        }
        int end = entry.getValue();
        if (start != end) {
          applyStyle(globalStyles, Preconditions3.requireNonNull(builders.get(entry.getKey())),
              start, end, Preconditions3.requireNonNull(textStyles.get(newTag)).decoration);
        }
      }
      // Children are styled after their parent and receive the resolved tag.
      for (int i = 0; i < getChildCount(); i++) {
        TextNode child = getChild(i);
        child.applySpans(timeUs, globalStyles, textStyles, newTag, builders);
      }
    }
  }

  public final void applyStyle(
      Map<String, Style> globalStyles,
      Track.SpanBuilder builder,
      int start,
      int end,
      int decoration) {
    // Resolves the style from the node's own style, its class names and globalStyles; when the
    // result is null, nothing is applied.
    Style resolvedStyle = SpanUtils3.resolveStyle(style, classNames, globalStyles);
    SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) builder.getBuilder();
    // Creates the builder lazily if the span builder has none yet.
    if (spannableStringBuilder == null) {
      spannableStringBuilder = new SpannableStringBuilder();
      builder.setBuilder(spannableStringBuilder);
    }
    if (resolvedStyle != null) {
      SpanUtils3.applyStyle(spannableStringBuilder, start, end, resolvedStyle, parent,
          globalStyles, decoration);
      // Only paragraph nodes set block-level position, alignment and text alignment.
      if ("p".equals(tag)) {
        if (resolvedStyle.getPosition() != Float.MAX_VALUE)
          // Scale the percentage position
          builder.setPosition((-90.f * resolvedStyle.getPosition()) / 100.f);
        if (resolvedStyle.getAlignment() != null)
          builder.setAlignment(resolvedStyle.getAlignment());
        if (resolvedStyle.getTextAlign() != null)
          builder.setTextAlign(resolvedStyle.getTextAlign());
      }
    }
  }

  public final void collectImages(
      long timeUs, String parentTag, List<Pair<String, String>> mediaList) {
    String newTag = !"".equals(targetName) ? targetName : parentTag;
    // An active image node is recorded with its resolved tag and the walk stops there, so nodes
    // nested under it are not searched.
    if (isActiveAt(timeUs) && "div".equals(tag) && src != null) {
      Pair<String, String> media = new Pair<>(newTag, src);
      mediaList.add(media);
      return;
    }
    for (int i = 0; i < getChildCount(); i++) {
      TextNode child = getChild(i);
      child.collectImages(timeUs, newTag, mediaList);
    }
  }

  /** Returns whether this node is active at the specified time. */
  public boolean isActiveAt(long timeUs) {
    // The unset sentinel makes that side open-ended; the start is inclusive and the end exclusive,
    // so a node from 1000 to 2000 is active at 1000 and 1999 but not at 2000.
    return (startTime == -9223372036854775807L && endTime == -9223372036854775807L)
        || (startTime <= timeUs && endTime == -9223372036854775807L)
        || (startTime == -9223372036854775807L && timeUs < endTime)
        || (startTime <= timeUs && timeUs < endTime);
  }

  public List<Track> toBlocks(
      long timeUs,
      Map<String, Style> globalStyles,
      Map<String, TextStyle> globalTextStyles,
      Map<String, String> bitmaps) {
    List<Pair<String, String>> mediaList =
        new ArrayList<>();
    // The root's own targetName seeds the tag passed to its children.
    this.collectImages(timeUs, targetName, mediaList);
    TreeMap<String, Track.SpanBuilder> builders = new TreeMap<>();
    boolean canApplySpan = false;
    // The root starts outside any paragraph, so text appears only beneath a p node.
    this.buildSpans(timeUs, canApplySpan, targetName, builders);
    // Must follow buildSpans with the same timeUs, because it reads the lengths that call
    // recorded.
    this.applySpans(timeUs, globalStyles, globalTextStyles, targetName, builders);

    List<Track> blocks = new ArrayList<>();
    // Image blocks come first, in the order collectImages found them; an image name with no entry
    // in bitmaps is skipped.
    for (Pair<String, String> imageName : mediaList) {
      String encodedBitmap = bitmaps.get(imageName.second);
      if (encodedBitmap == null) {
        continue;
      }
      // Decodes the Base64 text with default flags, then decodes the bytes into a Bitmap.
      byte[] bitmapData = Base64.decode(encodedBitmap, 0);
      Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);
      Track block =
          new Track.SpanBuilder()
              .image(bitmap)
              .fontFamily(
                  Preconditions3.requireNonNull(globalTextStyles.get(imageName.first)).fontFamily)
              .alignment(0)
              .textSize(
                  Preconditions3.requireNonNull(globalTextStyles.get(imageName.first)).fontSize,
                  0)
              .textColor(
                  Preconditions3.requireNonNull(globalTextStyles.get(imageName.first)).textColor)
              .backgroundColor(
                  Preconditions3.requireNonNull(globalTextStyles.get(imageName.first))
                      .backgroundColor)
              .fontWeight(
                  Preconditions3.requireNonNull(globalTextStyles.get(imageName.first)).fontWeight)
              .decoration(
                  Preconditions3.requireNonNull(globalTextStyles.get(imageName.first)).decoration)
              .build();

      blocks.add(block);
    }
    // Text blocks follow in ascending key order because builders is a TreeMap; each gets its tag's
    // text style and a final whitespace trim.
    for (Entry<String, Track.SpanBuilder> builderEntry : builders.entrySet()) {
      TextStyle textStyle =
          Preconditions3.requireNonNull(globalTextStyles.get(builderEntry.getKey()));
      Track.SpanBuilder blockBuilder = builderEntry.getValue();
      trimWhitespace((SpannableStringBuilder) Preconditions3.requireNonNull(blockBuilder.getBuilder()));
      blockBuilder.textSize(textStyle.fontSize, textStyle.sizeUnit);
      blockBuilder.textColor(textStyle.textColor);
      blockBuilder.fontFamily(textStyle.fontFamily);
      blockBuilder.backgroundColor(textStyle.backgroundColor);
      blockBuilder.setPadding(textStyle.paddingStart, textStyle.paddingEnd);
      blockBuilder.decoration(textStyle.decoration);
      Track block = blockBuilder.build();
      blocks.add(block);
    }
    return blocks;
  }

  public String[] getClassNames() {
    return classNames;
  }
}
