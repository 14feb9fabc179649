/*
 * Rebuilds a LinearLayoutCompat with one row per lane segment: selected segments get an image row
 * showing their level icon, the others a text row showing the level number followed by a colon.
 * Each row is coloured with the enabled colour or the disabled one according to the segment's
 * enabled flag.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.ArrayList;

public class SettingsRowInflater {


    public static void populateRows(LinearLayoutCompat linearLayoutCompat, ArrayList<LaneAssistantPresenter.SegmentInfo> laneArrayList,
                                    int layoutId, int textLayoutId, int colorValue, int iconImg, int disabledImage) {
        View child;
        LinearLayoutCompat row;
        // A null list leaves the container's current rows in place; an empty list just clears it.
        if (laneArrayList != null) {
            LayoutInflater inflater = LayoutInflater.from(linearLayoutCompat.getContext());
            linearLayoutCompat.removeAllViews();
            for (int i = 0; i < laneArrayList.size(); i++) {
                if (laneArrayList.get(i).getSelected()) {
                    // With attachToRoot true, inflate returns the container itself, so row is
                    // linearLayoutCompat and its last child is the view that was just inflated.
                    row = (LinearLayoutCompat) inflater.inflate(layoutId, linearLayoutCompat, true);
                    child = row.getChildAt(row.getChildCount() - 1);
                    if (child instanceof AppCompatImageView) {

                        int levelIcon = laneArrayList.get(i).getLevel();
                        boolean isSegmentEnabled = laneArrayList.get(i).getEnabled();
                        AppCompatImageView imageChild = (AppCompatImageView) child;
                        imageChild.setImageResource(levelIcon);
                        // SRC_IN tints the icon with iconImg when enabled, else with
                        // disabledImage, which also serves as the disabled text colour in the text
                        // branch.
                        imageChild.setColorFilter(isSegmentEnabled ? iconImg : disabledImage, PorterDuff.Mode.SRC_IN);
                    }

                } else {
                    row = (LinearLayoutCompat) inflater.inflate(textLayoutId, linearLayoutCompat, true);
                    child = row.getChildAt(row.getChildCount() - 1);
                    if (child instanceof AppCompatTextView) {
                        AppCompatTextView laneChild = (AppCompatTextView) child;
                        // For example level 3 shows as "3:"; if the inflated layout's last view is
                        // not an AppCompatTextView the row is left as inflated.
                        laneChild.setText(String.valueOf(laneArrayList.get(i).getLevel()) + ":");
                        boolean isSegmentEnabled = laneArrayList.get(i).getEnabled();
                        laneChild.setTextColor(isSegmentEnabled ? colorValue : disabledImage);
                    }
                }

            }

        }
    }
}
