/*
 * A protobuf-lite message that holds one preference value as a oneof: valueCase_ records which of
 * eight kinds is set, and value_ holds the value, boxed where it is primitive. Each setter
 * overwrites both fields, so setting a new kind discards the old one. Each getter returns the
 * stored value only when the case matches and otherwise returns that kind's default. Builder calls
 * copyOnWrite before each change and applies it through the static set*Value helpers, while
 * dynamicMethod answers the protobuf runtime's requests for instances, builders, schema info and a
 * shared parser.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PreferenceValue extends GeneratedMessageLite<PreferenceValue, PreferenceValue.Builder> implements PreferencesProtoSource {
    public static final int BOOLEAN_FIELD_NUMBER = 1;
    public static final int BYTES_FIELD_NUMBER = 8;
    /**
     * Shared message with valueCase_ 0, so getValueCase reports VALUE_NOT_SET; getDefaultInstance
     * and newBuilder both start from it.
     */
    private static final PreferenceValue DEFAULT_INSTANCE;
    public static final int DOUBLE_FIELD_NUMBER = 7;
    public static final int FLOAT_FIELD_NUMBER = 2;
    public static final int INTEGER_FIELD_NUMBER = 3;
    public static final int LONG_FIELD_NUMBER = 4;
    /**
     * Created lazily in dynamicMethod; it is volatile so that a parser published by one thread is
     * seen fully built by other threads.
     */
    private static volatile MessageParser<PreferenceValue> PARSER = null;
    public static final int STRING_FIELD_NUMBER = 5;
    public static final int STRING_SET_FIELD_NUMBER = 6;
    /**
     * Holds a Boolean, Float, Integer, Long, Double, String, StringSet or ByteString matching
     * valueCase_, and is null until a setter runs.
     */
    private Object value_;
    /**
     * Field number of the kind stored in value_, from 1 to 8 like the *_FIELD_NUMBER constants, or
     * 0 when nothing is set.
     */
    private int valueCase_ = 0;

    /**
     * Each setter runs copyOnWrite before it touches instance and then returns this for chaining;
     * as with the message, the last setter called decides which kind is kept.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<PreferenceValue, PreferenceValue.Builder> implements PreferencesProtoSource {
        public Builder() {
            super(PreferenceValue.getDefaultInstance());
        }

        public Builder setBooleanBuilder(boolean booleanBuilder) {
            copyOnWrite();
            PreferenceValue.setBooleanValue(instance, booleanBuilder);
            return this;
        }

        public Builder setBytesBuilder(androidx.datastore.preferences.protobuf.ByteString bytesBuilder) {
            copyOnWrite();
            PreferenceValue.setBytesValue(instance, bytesBuilder);
            return this;
        }

        public Builder setDoubleBuilder(double doubleBuilder) {
            copyOnWrite();
            PreferenceValue.setDoubleValue(instance, doubleBuilder);
            return this;
        }

        public Builder setFloatBuilder(float floatBuilder) {
            copyOnWrite();
            PreferenceValue.setFloatValue(instance, floatBuilder);
            return this;
        }

        public Builder setIntegerBuilder(int integerBuilder) {
            copyOnWrite();
            PreferenceValue.setIntegerValue(instance, integerBuilder);
            return this;
        }

        public Builder setLongBuilder(long longBuilder) {
            copyOnWrite();
            PreferenceValue.setLongValue(instance, longBuilder);
            return this;
        }

        public Builder setStringBuilder(String stringBuilder) {
            copyOnWrite();
            PreferenceValue.setStringValue(instance, stringBuilder);
            return this;
        }

        /**
         * Stores the message built from the nested builder at the time of this call, not the
         * builder itself.
         */
        public Builder setStringSetBuilder(StringSet.Builder stringSetBuilder) {
            copyOnWrite();
            PreferenceValue.setStringSetValue(instance, stringSetBuilder.build());
            return this;
        }

        /**
         * Used by the NEW_BUILDER case of dynamicMethod, which passes null; the marker is ignored.
         */
        public Builder(DefaultConstructorMarker marker) {
            this();
        }
    }

    public enum ValueCase {
        BOOLEAN(1),
        FLOAT(2),
        INTEGER(3),
        LONG(4),
        STRING(5),
        STRING_SET(6),
        DOUBLE(7),
        BYTES(8),
        VALUE_NOT_SET(0);
        
        private final int value;

        ValueCase(int i) {
            this.value = i;
        }

        public static ValueCase[] allValues() {
            return new ValueCase[]{BOOLEAN, FLOAT, INTEGER, LONG, STRING, STRING_SET, DOUBLE, BYTES, VALUE_NOT_SET};
        }

        /**
         * Maps a stored case number back to its constant; any number outside 0 to 8, such as 9,
         * returns null.
         */
        public static ValueCase forNumber(int value) {
            if (value == 0) {
                return VALUE_NOT_SET;
            }
            if (value == 1) {
                return BOOLEAN;
            }
            if (value == 2) {
                return FLOAT;
            }
            if (value == 3) {
                return INTEGER;
            }
            if (value == 4) {
                return LONG;
            }
            if (value == 5) {
                return STRING;
            }
            if (value == 6) {
                return STRING_SET;
            }
            if (value == 7) {
                return DOUBLE;
            }
            if (value != 8) {
                return null;
            }
            return BYTES;
        }
    }

    static {
        // Registering the default instance lets the protobuf runtime look it up by class when it
        // parses or builds PreferenceValue messages.
        PreferenceValue preferenceValue = new PreferenceValue();
        DEFAULT_INSTANCE = preferenceValue;
        GeneratedMessageLite.registerDefaultInstance(PreferenceValue.class, preferenceValue);
    }

    /**
     * These static helpers let Builder change its instance through the final setters; each one
     * forwards its argument unchanged.
     */
    public static void setBooleanValue(PreferenceValue target, boolean value) {
        target.setBoolean(value);
    }

    public static void setStringSetValue(PreferenceValue target, StringSet value) {
        target.setStringSet(value);
    }

    public static void setFloatValue(PreferenceValue target, float value) {
        target.setFloat(value);
    }

    public static void setIntegerValue(PreferenceValue target, int value) {
        target.setInteger(value);
    }

    public static void setStringValue(PreferenceValue target, String value) {
        target.setString(value);
    }

    public static void setBytesValue(PreferenceValue target, androidx.datastore.preferences.protobuf.ByteString value) {
        target.setBytes(value);
    }

    public static void setDoubleValue(PreferenceValue target, double value) {
        target.setDouble(value);
    }

    public static void setLongValue(PreferenceValue target, long value) {
        target.setLong(value);
    }

    /**
     * Primitive setters need no null check. setBoolean(true) leaves valueCase_ 1 and value_
     * Boolean.TRUE, replacing whatever kind was stored before.
     */
    public final void setBoolean(boolean value) {
        this.valueCase_ = 1;
        this.value_ = Boolean.valueOf(value);
    }

    public final void setFloat(float value) {
        this.valueCase_ = 2;
        this.value_ = Float.valueOf(value);
    }

    public final void setInteger(int value) {
        this.valueCase_ = 3;
        this.value_ = Integer.valueOf(value);
    }

    public final void setDouble(double value) {
        this.valueCase_ = 7;
        this.value_ = Double.valueOf(value);
    }

    public final void setBytes(androidx.datastore.preferences.protobuf.ByteString bytes) {
        // getClass throws NullPointerException on a null argument before any field changes, so a
        // failed call keeps the old value; setString and setStringSet guard their arguments the
        // same way.
        bytes.getClass();
        this.valueCase_ = 8;
        this.value_ = bytes;
    }

    public final void setStringSet(StringSet value) {
        value.getClass();
        this.value_ = value;
        this.valueCase_ = 6;
    }

    public ValueCase getValueCase() {
        return ValueCase.forNumber(this.valueCase_);
    }

    public static PreferenceValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The case check decides whether value_ is cast. For example, after setInteger(5), getBoolean
     * returns false and getInteger returns 5.
     */
    public boolean getBoolean() {
        if (this.valueCase_ == 1) {
            return ((Boolean) this.value_).booleanValue();
        }
        return false;
    }

    public float getFloat() {
        if (this.valueCase_ == 2) {
            return ((Float) this.value_).floatValue();
        }
        return 0.0f;
    }

    public int getInteger() {
        if (this.valueCase_ == 3) {
            return ((Integer) this.value_).intValue();
        }
        return 0;
    }

    public double getDouble() {
        if (this.valueCase_ == 7) {
            return ((Double) this.value_).doubleValue();
        }
        return 0.0d;
    }

    public String getString() {
        if (this.valueCase_ == 5) {
            return (String) this.value_;
        }
        return "";
    }

    public long getLong() {
        if (this.valueCase_ == 4) {
            return ((Long) this.value_).longValue();
        }
        return 0L;
    }

    public final void setString(String value) {
        value.getClass();
        this.valueCase_ = 5;
        this.value_ = value;
    }

    public final void setLong(long value) {
        this.valueCase_ = 4;
        this.value_ = Long.valueOf(value);
    }

    public androidx.datastore.preferences.protobuf.ByteString getBytes() {
        if (this.valueCase_ == 8) {
            return (androidx.datastore.preferences.protobuf.ByteString) this.value_;
        }
        return androidx.datastore.preferences.protobuf.ByteString.EMPTY;
    }

    public StringSet getStringSet() {
        if (this.valueCase_ == 6) {
            return (StringSet) this.value_;
        }
        // An unset string set reads as the shared StringSet default instead of null.
        return StringSet.getDefaultInstance();
    }

    public static Builder newBuilder() {
        // Starts from DEFAULT_INSTANCE, so a new builder has no value kind set.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PreferenceValue();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                // Names the oneof's value and case fields, plus StringSet as the message type for
                // the string-set case.
                Object[] objects = {"value_", "valueCase_", StringSet.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unlocked read avoids synchronising once PARSER
                // exists, and the second read under the class lock stops two threads from each
                // creating a parser.
                MessageParser<PreferenceValue> parser = PARSER;
                if (parser == null) {
                    synchronized (PreferenceValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports 1, meaning initialized, for every message, and the matching set request
                // is ignored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
