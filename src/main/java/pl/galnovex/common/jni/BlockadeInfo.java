/*
 * A list entry for a road blockade or anti-blockade, with names, location and an active time
 * window. Its flags decide the icon, whether the entry is faded, and which segment block or
 * unblock action applies. Start and end are held in seconds but returned by the getters in
 * milliseconds. setOrigins snapshots them so that isChanged can detect later edits.
 */
package pl.galnovex.common.jni;

import android.text.TextUtils;

import java.util.Calendar;

import pl.galnovex.automapa.R;

import pl.galnovex.common.util.adapter.DefaultListHolder;

public class BlockadeInfo extends DefaultListHolder {
    public final static String UNBLOCK_SEGMENT_BLOCK_STATUS = "AllowSegmentUnblock";
    public final static String BLOCK_SEGMENT_BLOCK_STATUS = "AllowSegmentBlock";
    public final static String EMPTY_SEGMENT_BLOCK_STATUS = "DisallowSegmentBlockUnblock";
    private long start, end;
    private String name1, name2, name3;
    private String country, city;
    private long originStart, originEnd; // start and end as of the last setOrigins() call
    private long latitude, longitude;
    private boolean valid = false, blockade = false, anti = false, remove = false, blockadeStatus = false;
    private boolean attractedToRoad = false;


    public BlockadeInfo() {
        // The -1 snapshot makes isChanged report true until setOrigins is called, since start and
        // end begin at 0.
        this.originStart = -1;
        this.originEnd = -1;
        this.remove = false;
    }

    private boolean withTime() {
        // True when the window is narrower than these fixed bounds in seconds, which selects the
        // "with time" icons.
        return start > 946594800L || end < 1893452400L;
    }

    @Override
    public String firstLine() {
        // Uses name2 when name1 is null or empty.
        if (TextUtils.isEmpty(name1)) {
            return name2;
        }
        return name1;
    }

    public boolean getBlockadeStatus() {
        return blockadeStatus;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public long getEnd() {
        // Seconds to milliseconds, e.g. 1500 gives 1500000; a stored -1 becomes -1000.
        return this.end * 1000;
    }

    public long getLatitude() {
        return latitude;
    }

    public long getLongitude() {
        return longitude;
    }

    public boolean getSegmentBlockAllowParamsEditStatus() {
        // Editing requires a valid entry flagged by status or anti. The second condition rejects
        // the case where status is true and the entry is neither blockade nor anti. For example,
        // status=true, blockade=false, anti=false gives true && false, which is false.
        boolean conditionOne = (getBlockadeStatus() || isAntiblockade());
        conditionOne = conditionOne && isValid();
        boolean conditionTwo = isBlockade() || !getBlockadeStatus() || isAntiblockade();
        return conditionOne && conditionTwo;
    }

    public String getSegmentBlockStatus() {
        // An invalid entry offers neither block nor unblock.
        if (!isValid()) {
            return EMPTY_SEGMENT_BLOCK_STATUS;
        }

        // Blockade or status without anti offers unblock; every other valid case, e.g. anti with
        // blockade, offers block.
        if (isBlockade() || getBlockadeStatus()) {
            if (!isAntiblockade()) {
                return UNBLOCK_SEGMENT_BLOCK_STATUS;
            }
        }

        return BLOCK_SEGMENT_BLOCK_STATUS;
    }

    public long getStart() {
        return this.start * 1000;
    }

    @Override
    public int imageResource() {
        // The icon is chosen first by anti, then by whether the window is time-limited.
        if(this.anti) {
            if(withTime()) {
                return R.drawable.anti_blocked_with_time;
            } else {
                return R.drawable.anti_blocked;
            }
        } else {
            if(withTime()) {
                return R.drawable.fully_blocked_with_time;
            } else {
                return R.drawable.fully_blocked;
            }
        }
    }

    public boolean isAntiblockade() {
        return this.anti;
    }

    public boolean isAttractedToRoad() {
        return attractedToRoad;
    }

    public boolean isBlockade() {
        return this.blockade;
    }

    public boolean isChanged() {
        if (this.originStart != this.start) {
            return true;
        }
        return this.originEnd != this.end;
    }

    @Override
    public boolean isFade() {
        long start = this.start;
        // An end of -1 is treated as open-ended.
        long end = this.end == -1 ? Long.MAX_VALUE : this.end;
        // Current time in seconds, matching the stored units.
        long now = Calendar.getInstance().getTimeInMillis() / 1000;


        // Faded when not yet started or already ended.
        if (start > now) {
            return true;
        }
        if (end < now) {
            return true;
        }
        return false;
    }

    public boolean isRemoved() {
        return this.remove;
    }

    public boolean isValid() {
        return this.valid;
    }

    @Override
    public String secondLine() {
        // Null names appear as "null" in the joined text.
        return this.name2 + ", " + this.name3;
    }

    /**
     * Takes seconds, unlike getEnd, which returns milliseconds.
     */
    public void setEnd(long end) {
        this.end = end;
    }

    /**
     * Marks the current window as unchanged, so isChanged returns false until start or end is set
     * again.
     */
    public void setOrigins() {
        this.originStart = this.start;
        this.originEnd = this.end;
    }

    public void setRemove() {
        this.remove = true;
    }

    public void setStart(long start) {
        this.start = start;
    }
}
