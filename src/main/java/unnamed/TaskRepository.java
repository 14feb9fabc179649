package unnamed;

/**
 * What a running native task asks of the executor that runs it: the map state of the current
 * frame, the task last run on this thread (to group with), and how many tasks wait on an executor.
 */
public interface TaskRepository {

    MapData getMapData();

    AbstractNativeTask nextTask();

    int countPending(EventBus2.ExecutorType executorType);
}
