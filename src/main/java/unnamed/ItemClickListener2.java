/*
 * Click listener bound to one position. Each click calls the Callback with the position fixed at
 * construction and the view that was clicked.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener2 implements View.OnClickListener {

    public final int position;

    public final Callback listener;

    public interface Callback {
        void onItemClick(int position, View view);
    }

    public ItemClickListener2(Callback listener, int position) {
        super();
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }
}
