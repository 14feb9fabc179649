/*
 * Shows one statistics entry, an error time over its error text, as a FlexibleAdapter row.
 * createViewHolder looks up the two TextViews once and stores them in a TwoLineTag on the row
 * view. bindViewHolder later reads that tag back to set the texts, so it relies on the view having
 * gone through createViewHolder first.
 */
package pl.galnovex.common.jni.traffic;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import pl.galnovex.automapa.R;

import unnamed.TwoLineTag;
import androidx.recyclerview.widget.RecyclerView;

public class TrafficStatisticsItem extends AbstractFlexibleItem<TrafficStatisticsItem.ViewHolder>
{
	private String	errorTime;
	private String	errorText;

	/**
	 * Keeps no references of its own; the bound views are reached through the item view's tag.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		public ViewHolder(View view, FlexibleAdapter adapter) {
			super(view);
		}
	}

	public TrafficStatisticsItem(String errorTime, String errorText)
	{
		this.errorTime = errorTime;
		this.errorText = errorText;
	}

	public String getErrorText() { return errorText; }
	public String getErrorTime() { return errorTime; }

	@Override
	public boolean equals(Object o)
	{
		// Equality is by identity, so two items with identical time and text still count as
		// distinct rows to the adapter.
		return this == o;
	}

	@Override
	public int getLayoutRes()
	{
		return R.layout.statistics_list_item;
	}

	@Override
	public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter)
	{
		TextView tv1 = view.findViewById(R.id.statistics_list_first_line);
		TextView tv2 = view.findViewById(R.id.statistics_list_second_line);

		TwoLineTag tag = new TwoLineTag(tv1, tv2);
		view.setTag(tag);

		return new ViewHolder(view, adapter);
	}

	@Override
	public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads)
	{
		// The cast holds only because createViewHolder set a TwoLineTag on this very view.
		TwoLineTag tag = (TwoLineTag) holder.itemView.getTag();

		String firstLine = getErrorTime();
		tag.getFirstLine().setText(firstLine);

		String secondLine = getErrorText();
		tag.getSecondLine().setText(secondLine);
	}
}
