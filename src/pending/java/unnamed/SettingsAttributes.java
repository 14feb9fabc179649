/*
 * Holds the settings of one KeyPosition entry: easing, path drawing, arc mode and percentage
 * offsets and sizes. The fields are filled either from XML through load or by name through
 * setAttribute. load obtains the KeyPosition styleable array and hands it to AttributeParser. The
 * parser maps each present attribute index to a case code through attrMap and writes the matching
 * field. Float fields start at NaN to mark them as unset, and copy and clone duplicate the
 * settings into another instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.util.HashMap;

public class SettingsAttributes
        extends StringSetNode {
    /**
     * Null until set. It holds either a literal easing string or a name taken from
     * ModeNames.values.
     */
    public String transitionEasing = null;
    public int easingType = Position.UNSET;
    public int drawPath = 0;
    /**
     * NaN marks a percentage that was never given. NaN compares unequal to everything, itself
     * included, so test it with Float.isNaN.
     */
    public float percentWidth = Float.NaN;
    public float percentHeight = Float.NaN;
    public float percentX = Float.NaN;
    public float percentY = Float.NaN;
    public float percentZ = Float.NaN;
    public float percentRotation = Float.NaN;
    public int pathMotionArc = 0;
    public float percentDepth = Float.NaN;
    public float percentSize = Float.NaN;

    public void setAttribute(String string, Object object) {
        // Only the seven names below are handled. Any other name, including percentZ and the
        // rotation, depth and size fields, is silently ignored, and a null name throws
        // NullPointerException from the string switch.
        switch (string) {
            case "percentWidth": {
                this.percentWidth = SettingsAttributes.toFloat(object);
                break;
            }
            case "percentHeight": {
                this.percentHeight = SettingsAttributes.toFloat(object);
                break;
            }
            case "sizePercent": {
                // sizePercent writes one value to both axes, so 0.5 leaves percentWidth and
                // percentHeight both at 0.5.
                this.percentWidth = SettingsAttributes.toFloat(object);
                this.percentHeight = percentWidth;
                break;
            }
            case "transitionEasing": {
                // A null value throws NullPointerException here, since toString is called on it.
                this.transitionEasing = object.toString();
                break;
            }
            case "drawPath": {
                this.drawPath = SettingsAttributes.toInt(object);
                break;
            }
            case "percentX": {
                this.percentX = SettingsAttributes.toFloat(object);
                break;
            }
            case "percentY": {
                this.percentY = SettingsAttributes.toFloat(object);
                break;
            }
        }
    }

    @Override
    public void addValues(HashMap<String, AttributeSpline> hashMap) {
    }

    public SettingsAttributes() {
        this.type = 2;
    }

    @Override
    public Position clone() {
        // The new instance copies from this one. copy returns its receiver, so the result is that
        // new instance.
        return new SettingsAttributes().copy(this);
    }

    @Override
    public void load(Context context, AttributeSet attributeSet) {
        AttributeParser.apply(this, context.obtainStyledAttributes(attributeSet, Styleable.KeyPosition));
    }

    @Override
    public Position copy(Position position) {
        // Base fields are copied first. The cast then requires a SettingsAttributes, so any other
        // Position throws ClassCastException after the base fields were already overwritten.
        super.copy(position);
        SettingsAttributes settingsAttributes = (SettingsAttributes)position;
        this.transitionEasing = settingsAttributes.transitionEasing;
        this.easingType = settingsAttributes.easingType;
        this.drawPath = settingsAttributes.drawPath;
        this.percentWidth = settingsAttributes.percentWidth;
        this.percentHeight = Float.NaN;
        this.percentX = settingsAttributes.percentX;
        this.percentY = settingsAttributes.percentY;
        this.percentZ = settingsAttributes.percentZ;
        this.percentRotation = settingsAttributes.percentRotation;
        this.percentDepth = settingsAttributes.percentDepth;
        this.percentSize = settingsAttributes.percentSize;
        return this;
    }

    public void setPathMotionArc(int pathMotionArc) {
        this.pathMotionArc = pathMotionArc;
    }

    public static class AttributeParser {
        /**
         * Maps a styleable attribute index to the case code that parse switches on.
         * SparseIntArray.get returns 0 for an unmapped index, and no case handles 0, so such an
         * index reaches the default branch.
         */
        public static SparseIntArray attrMap;

        static {
            AttributeParser.attrMap = new SparseIntArray();
            AttributeParser.attrMap.append(Styleable.KeyPosition_target, 1);
            AttributeParser.attrMap.append(Styleable.KeyPosition_framePosition, 2);
            AttributeParser.attrMap.append(Styleable.KeyPosition_transitionEasing, 3);
            AttributeParser.attrMap.append(Styleable.KeyPosition_positionType, 4);
            AttributeParser.attrMap.append(Styleable.KeyPosition_drawPath, 5);
            AttributeParser.attrMap.append(Styleable.KeyPosition_percentX, 6);
            AttributeParser.attrMap.append(Styleable.KeyPosition_percentY, 7);
            AttributeParser.attrMap.append(Styleable.KeyPosition_pathMotionArc, 9);
            AttributeParser.attrMap.append(Styleable.KeyPosition_sizePercent, 8);
            AttributeParser.attrMap.append(Styleable.KeyPosition_percentWidth, 11);
            AttributeParser.attrMap.append(Styleable.KeyPosition_percentHeight, 12);
            AttributeParser.attrMap.append(Styleable.KeyPosition_easingType, 10);
        }

        public static void apply(SettingsAttributes settingsAttributes, TypedArray typedArray) {
            AttributeParser.parse(settingsAttributes, typedArray);
        }

        public static void parse(SettingsAttributes settingsAttributes, TypedArray typedArray) {
            // The typed array lists only attributes present in the XML. Absent attributes never
            // reach the switch, and their fields keep their prior values.
            int indexCount = typedArray.getIndexCount();
            for (int i = 0; i < indexCount; ++i) {
                int index = typedArray.getIndex(i);
                switch (AttributeParser.attrMap.get(index)) {
                    default: {
                        // For an unmapped index the logged code is 0.
                        Log.e("KeyPosition", "unused attribute 0x" + Integer.toHexString(index) + "   " + AttributeParser.attrMap.get(index));
                        break;
                    }
                    case 12: {
                        // Passing the current field as the default leaves it unchanged when the
                        // attribute holds no value.
                        settingsAttributes.percentHeight = typedArray.getFloat(index, settingsAttributes.percentHeight);
                        break;
                    }
                    case 11: {
                        settingsAttributes.percentWidth = typedArray.getFloat(index, settingsAttributes.percentWidth);
                        break;
                    }
                    case 10: {
                        settingsAttributes.easingType = typedArray.getInt(index, settingsAttributes.easingType);
                        break;
                    }
                    case 9: {
                        settingsAttributes.pathMotionArc = typedArray.getInt(index, settingsAttributes.pathMotionArc);
                        break;
                    }
                    case 8: {
                        settingsAttributes.percentWidth = typedArray.getFloat(index, settingsAttributes.percentHeight);
                        // Both axes get the same size, so sizePercent 0.3 gives width 0.3 and
                        // height 0.3.
                        settingsAttributes.percentHeight = settingsAttributes.percentWidth;
                        break;
                    }
                    case 7: {
                        settingsAttributes.percentY = typedArray.getFloat(index, settingsAttributes.percentY);
                        break;
                    }
                    case 6: {
                        settingsAttributes.percentX = typedArray.getFloat(index, settingsAttributes.percentX);
                        break;
                    }
                    case 5: {
                        settingsAttributes.drawPath = typedArray.getInt(index, settingsAttributes.drawPath);
                        break;
                    }
                    case 4: {
                        settingsAttributes.positionType = typedArray.getInteger(index, settingsAttributes.positionType);
                        break;
                    }
                    case 3: {
                        // A value of type 3 (TypedValue.TYPE_STRING) is kept as the literal easing
                        // string. Any other value is read as an integer index into
                        // ModeNames.values, and an index outside that array throws
                        // ArrayIndexOutOfBoundsException.
                        if (typedArray.peekValue(index).type == 3) {
                            settingsAttributes.transitionEasing = typedArray.getString(index);
                            break;
                        }
                        settingsAttributes.transitionEasing = ModeNames.values[typedArray.getInteger(index, 0)];
                        break;
                    }
                    case 2: {
                        settingsAttributes.framePosition = typedArray.getInt(index, settingsAttributes.framePosition);
                        break;
                    }
                    case 1: {
                        if (MotionLayout.IS_IN_EDIT_MODE) {
                            settingsAttributes.targetId = typedArray.getResourceId(index, settingsAttributes.targetId);
                            // In edit mode the resource id is tried first. When the result is -1,
                            // the attribute's string is stored as targetString instead.
                            if (settingsAttributes.targetId == -1) {
                                settingsAttributes.targetString = typedArray.getString(index);
                                break;
                            }
                            break;
                        }
                        // Outside edit mode the value's type decides: a string goes to
                        // targetString, and anything else is read as a resource id.
                        if (typedArray.peekValue(index).type == 3) {
                            settingsAttributes.targetString = typedArray.getString(index);
                            break;
                        }
                        // This is the last case in the switch, so falling off its end acts as a
                        // break.
                        settingsAttributes.targetId = typedArray.getResourceId(index, settingsAttributes.targetId);
                    }
                }
            }
            // Runs once after all attributes are read. A framePosition of -1 is only logged, and
            // parsing still completes normally.
            if (settingsAttributes.framePosition == -1) {
                Log.e("KeyPosition", "no frame position");
            }
        }
    }

}
