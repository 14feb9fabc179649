/*
 * Mutable sample of a timestamp and x, y and z readings, all zero after construction, which can be
 * copied through clone.
 */
package unnamed;

public final class SensorRecord implements Cloneable {
    public long timestamp;
    public float x = 0.0f;
    public float y = 0.0f;
    public float z = 0.0f;

    public SensorRecord() {
        this(0);
    }

    public SensorRecord(int i) {
    }

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }

    public final void setX(float f) {
        this.x = f;
    }

    public final void setY(float f) {
        this.y = f;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long j) {
        this.timestamp = j;
    }

    public final void setZ(float f) {
        this.z = f;
    }

    @Override
    public final String toString() {
        // Example: timestamp 5 with x 1.5 prints as "time: 5 x:1.5 y:0.0 z:0.0".
        return "time: " + this.timestamp + " x:" + this.x + " y:" + this.y + " z:" + this.z;
    }

    public final float getZ() {
        return this.z;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Fallback result with every field zero, returned only when super.clone throws.
        SensorRecord sensorRecord = new SensorRecord();
        try {
            // Because the class implements Cloneable, Object.clone returns a SensorRecord that
            // copies all four fields, so the instanceof check passes and a copy is returned.
            if (super.clone() instanceof SensorRecord) {
                return (SensorRecord) super.clone();
            }
        } catch (CloneNotSupportedException e) {
            DelegatingLog.logMessage("SensorRecord", "Clone Not Supported Exception");
        }
        return sensorRecord;
    }
}
