/*
 * Edit text that scrolls its content back to the start after every layout pass and after
 * select-all, so the beginning of a long entry stays visible.
 */
package pl.galnovex.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.util.PrefKeys;

public class FavoriteEditText extends EditText
{
	public static final String TAG = PrefKeys.classTag(FavoriteEditText.class);

	/**
	 * The scroll is posted to the main loop handler so it runs after the current layout or
	 * selection work, which could otherwise move the scroll position again.
	 */
	public final void scrollToStart()
	{		
		GpsStateAwareApplication.mainloopHandler.post(new Runnable()
		{			
			@Override
			public void run()
			{
				scrollTo(0, 0);
			}
		});		
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		scrollToStart();
	}
	
	
	@Override
	public void selectAll()
	{
		super.selectAll();
		// Only a view that has been attached to a window is scrolled here.
		if (getWindowAttachCount() > 0)
		{
			scrollToStart();
		}
	}
	
	public FavoriteEditText(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}
	
	public FavoriteEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public FavoriteEditText(Context context)
	{
		super(context);
	}

}
