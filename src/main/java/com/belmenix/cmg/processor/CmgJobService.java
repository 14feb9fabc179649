/*
 * Runs processing jobs under JobScheduler by handing each job's transient extras to CmgProcessor
 * on a cached thread pool. Results are forwarded to CmgProcessor.reportResult, and the job ends
 * through jobFinished once onFinished gets its parameters back.
 */
package com.belmenix.cmg.processor;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.ProcessorCallback;
import unnamed.CmgProcessor;

@TargetApi(Build.VERSION_CODES.O)
public class CmgJobService extends JobService implements ProcessorCallback {

    public final Executor executor;

    public CmgJobService() {
        executor = Executors.newCachedThreadPool();
    }

    @Override
    public void onResult(int result, String msg) {
        CmgProcessor.reportResult(getApplicationContext(), result, msg);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        // The job parameters travel as the callback token, so onFinished can end this exact job.
        return CmgProcessor.process(getApplicationContext(), executor, params.getTransientExtras(), this, params);
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning true asks the scheduler to reschedule a job that was stopped.
        return true;
    }

    @Override
    public void onFinished(Object jobParams) {
        if (jobParams instanceof JobParameters) jobFinished((JobParameters) jobParams, false);
    }
}
