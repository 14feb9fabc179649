/*
 * Processes intents with CmgProcessor on the IntentService worker thread, handing the work to a
 * cached thread pool. When processing reports asynchronous work, the thread blocks until
 * onFinished counts down the latch. Results are passed on to CmgProcessor.reportResult.
 */
package com.belmenix.cmg.processor;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.CmgLog;
import unnamed.ProcessorCallback;
import unnamed.CmgProcessor;

public class ServiceMain extends IntentService implements ProcessorCallback {

    public final Executor executor;
    public CountDownLatch latch;


    public ServiceMain() {
        super("ServiceMain");
        executor = Executors.newCachedThreadPool();
        latch = new CountDownLatch(1);
    }

    @Override
    public void onResult(int result, String msg) {
        CmgProcessor.reportResult(getApplicationContext(), result, msg);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // Null intents and intents without an action are rejected; the extras are not checked
        // here.
        if (intent == null) {
            CmgLog.warn("n7.cmg.ServiceMain","Intent is null. Request rejected.");
            return;
        }
        if(intent.getAction() == null) {
            CmgLog.error("n7.cmg.ServiceMain","Action is null. No action occurs.");
            return;
        }

        Bundle extras = intent.getExtras();
        // No job parameters exist in this path, so null is the token that onFinished later
        // receives.
        if(CmgProcessor.process(getApplicationContext(),
                executor,
                extras,
                this,
                null)) {
            try {
                // Keeps onHandleIntent from returning, and the service from stopping, until the
                // work signals completion.
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFinished(Object jobParams) {
        latch.countDown();
    }
}
