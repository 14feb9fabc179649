/*
 * Reads the primary clipboard text and keeps retrying on a delay until it gets non-empty text or
 * uses up a configured number of retries. getCustomReferrer resets retryCount, binds a
 * StringOnCompleteListener to a new outer TaskCompletionHelper and schedules an immediate read.
 * Each read is posted through a Handler and completes its own inner task with the text or with
 * null. The listener then resolves the outer task with the text, or schedules another read after
 * getClipboardRetryDelayMillis and attaches itself to it again, or fails once the retries are
 * spent. retryCount and completeListener are reset on each getCustomReferrer call and shared by
 * every read it schedules.
 */
package com.huawei.agconnect.applinking.internal.referrer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.huawei.agconnect.applinking.AppLinkingConfig;
import com.huawei.agconnect.applinking.AppLinkingException;
import com.huawei.agconnect.applinking.ReferrerProvider;

import java.lang.ref.WeakReference;

import unnamed.OnCompleteListener;
import unnamed.ProductTask;
import unnamed.TaskCompletionHelper;

public class ClipboardReferrer implements ReferrerProvider {

    /**
     * Counts the retries scheduled so far; with getClipboardRetryTimes set to 3, an empty
     * clipboard is read four times before the task fails.
     */
    private int retryCount;

    private StringOnCompleteListener completeListener;

    @Override
    public ProductTask<String> getCustomReferrer(final Context context) {
        TaskCompletionHelper<String> resultSource = new TaskCompletionHelper<>();
        retryCount = 0;
        completeListener = new StringOnCompleteListener(context, resultSource);
        scheduleClipboardRead(context, 0).addOnCompleteListener(completeListener);
        return resultSource.getTask();
    }

    private ProductTask<String> scheduleClipboardRead(final Context context, long timeMills) {
        final TaskCompletionHelper<String> completionHelper = new TaskCompletionHelper<>();
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has a Looper, and the read runs on that thread after timeMills.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                completionHelper.setResult(readClipboardText(context));
            }
        }, timeMills);
        return completionHelper.getTask();
    }

    private String readClipboardText(Context context) {
        if (context == null) {
            return null;
        }

        ClipboardManager clipboardMgr = (ClipboardManager) context.getApplicationContext()
            .getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardMgr == null || !clipboardMgr.hasPrimaryClip()) {
            return null;
        }
        ClipData clipData = clipboardMgr.getPrimaryClip();
        if (clipData == null || clipData.getItemCount() <= 0) {
            return null;
        }
        // Only the first clip item is read.
        ClipData.Item item = clipData.getItemAt(0);
        String clipText = String.valueOf(item.getText());

        if (TextUtils.isEmpty(clipText)) {
            return null;
        } else {
            return clipText;
        }
    }

    public class StringOnCompleteListener implements OnCompleteListener<String> {
        /**
         * The context is held weakly; once it has been collected, get() returns null and
         * readClipboardText treats that as one more empty read.
         */
        private final WeakReference<Context> contextRef;
        private final TaskCompletionHelper<String> resultSource;

        public StringOnCompleteListener(Context context, TaskCompletionHelper<String> resultSource) {
            contextRef = new WeakReference<Context>(context);
            this.resultSource = resultSource;
        }

        @Override
        public void onComplete(ProductTask<String> task) {
            String clipText = task.getResult();

            if (TextUtils.isEmpty(clipText)) {
                if (retryCount < AppLinkingConfig.getInstance().getClipboardRetryTimes()) {
                    scheduleClipboardRead(contextRef.get(),
                        AppLinkingConfig.getInstance().getClipboardRetryDelayMillis())
                        .addOnCompleteListener(completeListener);
                    retryCount++;
                } else {
                    // After the last retry the outer task fails with code 105.
                    resultSource.setException(new AppLinkingException("clipboard empty", 105));
                }
            } else {
                resultSource.setResult(clipText);
            }
        }
    }
}
