/*
 * Editor variant opened from the context menu for an existing blockade. It reads the blockade's
 * list index and, on confirm, returns the index and both bounds in seconds as a RESULT_OK intent
 * instead of adding a blockade through the strategy.
 */
package pl.galnovex.common.blockade;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import unnamed.DialogLauncher;

public class BlockadeDialogEx extends BlockadeDialog {

    public int blockadeIndex = -1;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        blockadeIndex = getIntent().getIntExtra(BlockadeConst.BLOCKADE_INDEX, -1);
    }

    @Override
    public void confirm(View view) {
        if (isAnti) {
            DialogLauncher.INSTANCE.onAntiblockadeConfirm();
        } else {
            DialogLauncher.INSTANCE.onBlockadeConfirm();
        }

        final long startDate = getPickerTimestamp(startPicker, /*ignoreDisabled=*/true);
        final long endDate = getPickerTimestamp(endPicker, /*ignoreDisabled=*/true);

        // The incoming intent is reused, so the result also carries every extra the menu passed
        // in.
        Intent intent = getIntent();
        intent.putExtra(BlockadeConst.BLOCKADE_INDEX, blockadeIndex);
        intent.putExtra(BlockadeConst.BLOCKADE_START, startDate);
        intent.putExtra(BlockadeConst.BLOCKADE_END, endDate);
        setResult(RESULT_OK, intent);
        finish();
    }

}
