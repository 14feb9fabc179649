/*
 * Measures wall-clock milliseconds between start and stop, and can be passed through a Parcel or
 * serialized with its three fields. While it is running, elapsed time is measured up to now; once
 * it is stopped, it is measured up to the stored stopTime.
 */
package pl.galnovex.common.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class StopWatch implements Serializable, Parcelable {
    public long startTime = 0L;

    public long stopTime = 0L;

    public boolean running = false;

    public synchronized StopWatch start() {
        this.startTime = System.currentTimeMillis();
        this.running = true;
        return this;
    }

    public long getElapsedTime() {
        if (this.running) {
            return (System.currentTimeMillis() - this.startTime);
        }
        return (this.stopTime - this.startTime);
    }

    public boolean isRunning() {
        return running;
    }

    public synchronized StopWatch stop() {
        this.stopTime = System.currentTimeMillis();
        this.running = false;
        return this;
    }

    /**
     * This zeroes only startTime and sets running to true, so until start is called,
     * getElapsedTime returns the whole current time in milliseconds.
     */
    public synchronized StopWatch reset() {
        this.startTime = 0L;
        this.running = true;
        return this;
    }

    public static final Parcelable.Creator<StopWatch> CREATOR = new Parcelable.Creator<StopWatch>() {
        @Override
        public StopWatch createFromParcel(Parcel in) {
            return new StopWatch(in);
        }

        @Override
        public StopWatch[] newArray(int size) {
            return new StopWatch[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order and the 1/0 int for running must match the Parcel constructor, which
        // reads them back in the same order.
        dest.writeLong(startTime);
        dest.writeLong(stopTime);
        dest.writeInt(running ? 1 : 0);
    }

    public StopWatch() {
    }

    public StopWatch(Parcel input) {
        startTime = input.readLong();
        stopTime = input.readLong();
        running = input.readInt() == 1;
    }
}
