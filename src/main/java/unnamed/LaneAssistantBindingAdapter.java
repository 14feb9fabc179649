package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Fills the lane assistant's bar with one view per segment: an arrow (selected segment, level =
 * its drawable) or a lane counter (level = number of lanes). Lanes to take get the accent colour.
 */
public final class LaneAssistantBindingAdapter {

    public static void populateLanes(ViewGroup container, List<LaneAssistantPresenter.SegmentInfo> lanes, int laneLayout, int countLayout, int laneColor, int activeColor, int countColor) {
        container.removeAllViews();
        if (lanes == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (LaneAssistantPresenter.SegmentInfo lane : lanes) {
            if (lane.getSelected()) {
                ImageView arrow = (ImageView) inflater.inflate(laneLayout, container, false);
                arrow.setImageResource(lane.getLevel());
                ImageViewExtKt.setTint(arrow, lane.getEnabled() ? activeColor : laneColor);
                container.addView(arrow);
            } else {
                TextView counter = (TextView) inflater.inflate(countLayout, container, false);
                counter.setText(String.valueOf(lane.getLevel()));
                counter.setTextColor(lane.getEnabled() ? activeColor : countColor);
                container.addView(counter);
            }
        }
    }
}
