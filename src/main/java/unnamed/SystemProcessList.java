/*
 * Lists running app processes as ActivityManager reports them. Each one is wrapped as a
 * ProcessInfo whose command is the process name, whose pid is its process id and whose user is its
 * uid.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import pl.galnovex.common.AppBase;

/**
 * The app's own running processes as the system lists them; a process's command is its name
 * ("pl.galnovex.automapa:remote").
 */
public final class SystemProcessList extends ProcessList {

    @Override
    public ArrayList<ProcessInfo> getProcesses() {
        ArrayList<ProcessInfo> processes = new ArrayList<>();
        ActivityManager manager = (ActivityManager) AppBase.getAppCtx().getSystemService(Context.ACTIVITY_SERVICE);
        // Without an activity manager, or when it returns no list, the result is an empty list
        // rather than an error.
        List<ActivityManager.RunningAppProcessInfo> running = manager != null ? manager.getRunningAppProcesses() : null;
        if (running != null) {
            for (ActivityManager.RunningAppProcessInfo process : running) {
                processes.add(new AppProcess(process));
            }
        }
        return processes;
    }

    private static final class AppProcess extends ProcessInfo {
        AppProcess(ActivityManager.RunningAppProcessInfo process) {
            command = process.processName;
            pid = process.pid;
            // The numeric uid is stored as text, so uid 10123 becomes "10123".
            user = String.valueOf(process.uid);
        }
    }
}
