/*
 * Shows the action menu for one blockade picked from the list, and is started with that blockade's
 * extras. Cancel just closes. Show on map posts the point on the event bus and opens the map.
 * Remove returns the original extras plus a remove flag. Edit opens the editor dialog with the
 * same extras; when the editor returns data, that data is merged into this dialog's intent and
 * passed back as the result.
 */
package pl.galnovex.common.blockade;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import pl.galnovex.automapa.R;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.map.ui.dialog.BaseContextMenuDialog;
import pl.galnovex.common.util.PrefKeys;

import unnamed.DialogLauncher;
import pl.galnovex.common.blockade.task.ShowPointOnTheMap;
import unnamed.EventBus2;

public class BlockadeContextMenuDialog extends BaseContextMenuDialog {

    public final String tag = PrefKeys.objectTag(this);

    public void cancel(View view) {
        DialogLauncher.INSTANCE.onBlockadeMenuCancel();
        finish();
    }

    public void editDetails(View view) {
        DialogLauncher.INSTANCE.onBlockadeMenuEdit();

        // The editor receives every extra this menu got, including the list index and the anti
        // flag it reads.
        Bundle old = getIntent().getExtras();
        Intent intent = new Intent(this, BlockadeDialogEx.class);
        intent.putExtras(old);
        startActivityForResult(intent, BlockadeConst.REQUEST_CODE);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "Blockade Context Menu";
    }

    @Override
    public void initContent() {
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Another request code, a cancelled editor, or an editor returning no extras all close the
        // menu without setting a result, so the list sees no change.
        if (BlockadeConst.REQUEST_CODE != requestCode) {
            finish();
            return;
        }
        if (null == data || null == data.getExtras()) {
            finish();
            return;
        }
        Intent intent = this.getIntent();
        intent.putExtras(data.getExtras());

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreateWithLayout(savedInstanceState, R.layout.blockade_menu_dialog);
    }

    public void remove(View view) {
        DialogLauncher.INSTANCE.onBlockadeMenuRemove();

        Bundle old = getIntent().getExtras();
        // This intent is never started; it only carries the original extras and the remove flag
        // back to the list.
        Intent intent = new Intent(this, BlockadeContextMenuDialog.class);
        intent.putExtras(old);
        intent.putExtra(BlockadeConst.BLOCKADE_REMOVE, true);

        this.setResult(RESULT_OK, intent);
        finish();
    }

    public void showOnMap(View view) {
        DialogLauncher.INSTANCE.onBlockadeMenuShowOnMap();

        // Missing coordinates default to 0.
        final long latitude = getIntent().getLongExtra(BlockadeConst.BLOCKADE_LATITUDE, 0);
        final long longitude = getIntent().getLongExtra(BlockadeConst.BLOCKADE_LONGITUDE, 0);

        ShowPointOnTheMap position = new ShowPointOnTheMap(latitude, longitude);
        EventBus2.getDefault().post(position);

        MapActivity.launchMap(this);
        finish();
    }
}
