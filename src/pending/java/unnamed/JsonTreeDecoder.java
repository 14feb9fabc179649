/*
 * Decodes an object's elements from a string-keyed JSON tree. decodeElementIndex walks the
 * descriptor's elements in order, keeping its position in currentIndex across calls, and returns
 * each element whose key is present or that may be read as null, then -1. The skipOptional flag it
 * sets is read by decodeNotNullMark, so such an element decodes as null. beginStructure opens a
 * nested decoder for the object descriptor, and checkUnknownKeys throws for keys that match
 * neither a known name nor the discriminator.
 */
package unnamed;

import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class JsonTreeDecoder extends AbstractJsonDecoder {

  public final ReadOnlyStringMap jsonObject;
  public final TypeDescriptor objectDescriptor;
  public int currentIndex;
  public boolean skipOptional;

  // Bits 4 and 8 of the mask leave the discriminator and the object descriptor null.
  public JsonTreeDecoder(StringFormat json, ReadOnlyStringMap value, String discriminator, TypeDescriptor objectDescriptor, int index, DefaultConstructorMarker constructorMarker) {
    this(json, value, (index & 4) != 0 ? null : discriminator, (index & 8) != 0 ? null : objectDescriptor);
  }

  public JsonTreeDecoder(StringFormat json, ReadOnlyStringMap value, String discriminator, TypeDescriptor objectDescriptor) {
    Intrinsics.checkNotNull(json, "json");
    Intrinsics.checkNotNull(value, "value");
    super(json, value, discriminator, null);
    this.jsonObject = value;
    // May be null through the masked constructor; beginStructure then never matches it and always
    // defers to the superclass.
    this.objectDescriptor = objectDescriptor;
  }

  @Override
  public ReadOnlyStringMap getJsonObject() {
    return this.jsonObject;
  }

  @Override
  public int decodeElementIndex(TypeDescriptor descriptor) {
    Intrinsics.checkNotNull(descriptor, "descriptor");
    // currentIndex is a field, so each call resumes after the element returned last; index is the
    // element just read. Example: with three elements and element 0's key missing and not
    // nullable, the first call moves on to element 1.
    for (int index; currentIndex < descriptor.getCount(); ) {
      var tag = getTag(descriptor, currentIndex++);
      index = currentIndex - 1;

      // The reset is needed because updateOptionalFlag only runs when the key is absent, so for a
      // present key the flag from an earlier element must not linger.
      skipOptional = false;
      // An element is returned if its key is present or it is to be read as null,
      // unless it has to be skipped.
      if (getJsonObject().containsKey(tag) || updateOptionalFlag(descriptor, index)) {
        // Skipping is considered only when ignoreUnknownKeys is on; otherwise every matching
        // element is returned.
        if (!JsonConfig.ignoreUnknownKeys() || !shouldSkipElement(descriptor, index, tag)) {
          return index;
        }
      }
    }
    // Once currentIndex reaches the element count, every further call also returns -1.
    return -1;
  }

  public final boolean shouldSkipElement(TypeDescriptor descriptor, int index, String currentElementName) {
    StringFormat json = getJson();
    var isOptional = descriptor.isSupported(index);
    var elementDesc = descriptor.withIndex(index);
    if (isOptional && !elementDesc.isHidden() && getElement(currentElementName) instanceof NullValue) {
      return true;
    } else if (Intrinsics.areEqual(elementDesc.getInfo(), SerializableBase.Companion.kind)) {
      // A NullValue for an isHidden element is kept so that it decodes as null.
      if (elementDesc.isHidden() && getElement(currentElementName) instanceof NullValue) {
        return false;
      }
      JsonElement element = getElement(currentElementName);
      SerializableText el = element instanceof SerializableText ? (SerializableText) element : null;
      String actualName = el != null ? JsonPrimitives.contentOf(el) : null;

      // When the element is not a SerializableText there is no name to check, so nothing is
      // skipped.
      if (actualName == null)
        return false;

      var altNameIndex = JsonNames.getJsonNameIndex(elementDesc, json, actualName);
      var isAltName = isOptional || (!json.getConfiguration().isExplicitNulls() && elementDesc.isHidden());
      // -3 is the index given for a name that matches no element
      if (altNameIndex == -3 && isAltName) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void checkUnknownKeys(TypeDescriptor descriptor) {
    Intrinsics.checkNotNull(descriptor, "descriptor");
    // Strict mode and AbstractRecord descriptors skip the key check entirely.
    if (JsonConfig.isStrictMode() || descriptor.getInfo() instanceof AbstractRecord) {
      return;
    }

    JsonNames.prepareNames(descriptor, getJson());

    Set set;
    // With coerceInputValues on, the keys of the resolved name mapping are accepted as well; a
    // missing mapping adds nothing.
    if (!JsonConfig.coerceInputValues())
      set = SetExtensions.toStringSet(descriptor);
    else {
      Set set1 = SetExtensions.toStringSet(descriptor);
      Map map = ResolverExtensionsKt.resolveMapping(getJson()).get(descriptor, JsonNames.keyTag());
      var keys = map != null ? map.keySet() : null;
      set = SetsKt2.plusAll(set1, keys != null ? keys : SetsKt.emptySet());
    }

    for (var key : getJsonObject().keySet()) {
      // Example: with names {a, b} and discriminator "type", keys a and type pass, while key c
      // throws with the whole object's text.
      if (!set.contains(key) && !Intrinsics.areEqual(key, getDiscriminator())) {
        throw JsonExceptions.unknownKey(key, getJsonObject().toString());
      }
    }
  }

  @Override
  public JsonElement getElement(String tag) {
    Intrinsics.checkNotNull(tag, "tag");
    return JsonMap.getOrNull(getJsonObject(), tag);
  }

  @Override
  public Decoder beginStructure(TypeDescriptor descriptor) {
    Intrinsics.checkNotNull(descriptor, "descriptor");
    // Only the very same descriptor instance gets a fresh decoder on the current element, which
    // must be a ReadOnlyStringMap.
    if (descriptor == objectDescriptor) {
      var json = getJson();
      var currentElement = getCurrentElement();
      var objectName = objectDescriptor.getName();

      if (!(currentElement instanceof ReadOnlyStringMap)) {
        throw JsonExceptions.unexpectedJson(
                -1,
                "Expected " + ClassNames.nameOf(ReadOnlyStringMap.class).getName()
                        + ", but had "
                        + ClassNames.nameOf(currentElement.getClass()).getName()
                        + " as the serialized body of "
                        + objectName
                        + " at element: "
                        + AbstractJsonDecoder.getPath(this),
                currentElement.toString()
        );
      }

      return new JsonTreeDecoder(json, (ReadOnlyStringMap) currentElement, getDiscriminator(), objectDescriptor);
    }

    return super.beginStructure(descriptor);
  }

  @Override
  public boolean decodeNotNullMark() {
    // A skipped optional element reads as null without asking the superclass.
    return !skipOptional && super.decodeNotNullMark();
  }

  public final boolean updateOptionalFlag(TypeDescriptor descriptor, int currentIndex) {
    // Assigns and returns true only when explicit nulls are off, the element is not isSupported
    // and it is isHidden.
    return skipOptional = !getJson().getConfiguration().isExplicitNulls() && !descriptor.isSupported(currentIndex)
            && descriptor.withIndex(currentIndex).isHidden();
  }

  @Override
  public String getElementName(TypeDescriptor descriptor, int index) {
    Intrinsics.checkNotNull(descriptor, "descriptor");
    JsonNames.prepareNames(descriptor, getJson());
    String name = descriptor.getLabel(index);
    // The plain label is used when coercion is off or the object contains that key.
    if (!JsonConfig.coerceInputValues() || getJsonObject().keySet().contains(name))
      return name;
    // Look for a key of the object whose mapped index is this element's
    Map<String, Integer> desc = JsonNames.nameIndexMap(getJson(), descriptor);
    // Example: if label "name" is absent but the map sends key "nm" to this index, "nm" is
    // returned; with no such key, the label.
    String original = getJsonObject().keySet().stream()
            .filter(key -> Intrinsics.areEqual(desc.get(key), index)).findFirst().orElse(null);
    return original != null ? original : name;
  }

}
