/*
 * Immutable value holding a source string and a list of dropped log events, annotated for Firebase
 * encoders with protobuf tags 1 and 2. The Builder starts with an empty source and an empty list,
 * and build wraps the list as unmodifiable. DEFAULT_INSTANCE is a build with those defaults.
 */
package unnamed;

import com.google.firebase.encoders.annotations.Encodable;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DroppedEvents {
  public static final DroppedEvents DEFAULT_INSTANCE = new Builder().build();

  public final String source;
  public final List<DroppedLogEvent> logEventDropped;

  /**
   * The public constructor stores the list as given, without the unmodifiable wrapper that build
   * adds.
   */
  public DroppedEvents(String source, List<DroppedLogEvent> logEventDropped) {
    this.source = source;
    this.logEventDropped = logEventDropped;
  }

  public static Builder builder() {
    return new Builder();
  }

  /** Where the events were dropped. */
  @Protobuf(tag = 1)
  public String getSource() {
    return source;
  }

  /** Metadata for each dropped log event. */
  @Encodable.Field(name = "logEventDropped")
  @Protobuf(tag = 2)
  public List<DroppedLogEvent> getLogEventDropped() {
    return logEventDropped;
  }

  /** Builder for {@link DroppedEvents}. */
  public static final class Builder {
    public String source = "";
    public List<DroppedLogEvent> logEventDropped = new ArrayList<>();

    public Builder setSource(String source) {
      this.source = source;
      return this;
    }

    public Builder setEvents(List<DroppedLogEvent> logEventDropped) {
      this.logEventDropped = logEventDropped;
      return this;
    }

    public DroppedEvents build() {
      // unmodifiableList is a view rather than a copy, so later changes to the list passed to
      // setEvents still show through.
      return new DroppedEvents(source, Collections.unmodifiableList(logEventDropped));
    }
  }
}
