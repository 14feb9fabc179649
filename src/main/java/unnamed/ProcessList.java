/*
 * Abstract process table in which subclasses supply the entries through getProcesses, and
 * findPidByCommand scans them for an exact command match. In ProcessInfo, a pid or ppid of -1
 * means the value was never set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public abstract class ProcessList {

    public abstract static class ProcessInfo {

        public String command;

        public String user;

        public int pid = -1;

        public int ppid = -1;

        public String getCommand() {
            return this.command;
        }

        public int getPid() {
            return this.pid;
        }

        public String toString() {
            String simpleName = getClass().getSimpleName();
            int pid = this.pid;
            String command = this.command;
            int ppid = this.ppid;
            String user = this.user;
            return simpleName + " ( pid = " + pid + ";cmd = " + command + ";ppid = " + ppid + ";user = " + user + "; )";
        }
    }

    public abstract ArrayList<ProcessInfo> getProcesses();

    /**
     * Returns the pid of the first entry whose command equals name exactly. It returns -1 when the
     * list is null, empty or has no match. A null name throws NullPointerException, and an entry
     * with a null command never matches.
     */
    public int findPidByCommand(String name) {
        Objects.requireNonNull(name);
        int pid = -1;
        ArrayList<ProcessInfo> processes = this.getProcesses();
        if (processes != null) {
            int size = processes.size();
            for (int i = 0; i < size; i++) {
                ProcessInfo process = processes.get(i);
                if (name.equals(process.getCommand())) {
                    return process.getPid();
                }
            }
        }

        return pid;
    }
}
