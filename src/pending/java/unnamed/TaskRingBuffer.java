package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.internal.Ref.ObjectRef;

final public class TaskRingBuffer {
	/**
	 * Indices grow without bound and are wrapped with & MASK only on access, so int overflow of
	 * the counters is harmless: differences and masked values stay correct.
	 */
	final private static int MASK = 127; // Buffer capacity 128 given by array size & MASK
	
	final public static AtomicReferenceFieldUpdater<TaskRingBuffer, Object> lastScheduledTaskUpdater;
	final public static AtomicIntegerFieldUpdater<TaskRingBuffer> producerIndexUpdater;
	final public static AtomicIntegerFieldUpdater<TaskRingBuffer> consumerIndexUpdater;
	final public static AtomicIntegerFieldUpdater<TaskRingBuffer> blockingTasksUpdater;
	
	/**
	 * Ring buffer of tasks; indices are wrapped with MASK.
	 * <p>
	 * Besides the buffer there is an additional slot for the lastScheduledTask value.
	 */
	final public AtomicReferenceArray<TimedRunnable> buffer;
	
	private volatile Object lastScheduledTask$volatile;
	private volatile int producerIndex$volatile;
	private volatile int consumerIndex$volatile;
	private volatile int blockingTasksInBuffer$volatile;
	
	public static final AtomicIntegerFieldUpdater<TaskRingBuffer> getConsumerIndexUpdater() {
		return consumerIndexUpdater;
	}
	
	public static final AtomicIntegerFieldUpdater<TaskRingBuffer> getBlockingTasksUpdater() {
		return blockingTasksUpdater;
	}
	
	public static final AtomicReferenceFieldUpdater<TaskRingBuffer, Object> getLastScheduledTaskUpdater() {
		return lastScheduledTaskUpdater;
	}
	
	public static final AtomicIntegerFieldUpdater<TaskRingBuffer> getProducerIndexUpdater() {
		return producerIndexUpdater;
	}
	
	/**
	 * Tries to remove the task at the given index if it matches the requested kind.
	 * Returns the removed task or null when the operation failed.
	 */
	public final TimedRunnable tryTakeAt(int index, boolean tasksWithDelaysOnly) {
		// The index may be any int, even negative after producerIndex-- from 0; -1 & 127 gives
		// slot 127.
		index = index & MASK;
		TimedRunnable value = (TimedRunnable) buffer.get(index);
		// Only the thread whose compareAndSet wins gets the task, so the blocking counter is
		// decremented once per removed task.
		if (value != null && value.isRepeating == tasksWithDelaysOnly && buffer.compareAndSet(index, value, null)) {
			if (tasksWithDelaysOnly)
				blockingTasksUpdater.decrementAndGet(TaskRingBuffer.this);
			return value;
		}
		return null;
	}
	
	/**
	 * Takes the last scheduled task, or the first task of the buffer when that slot is empty.
	 */
	public final TimedRunnable takeLastScheduled() {
		// getAndSet empties the slot in one step, so two callers never receive the same task.
		TimedRunnable task = (TimedRunnable) (lastScheduledTaskUpdater.getAndSet(this, null));
		return task == null ? takeFromBuffer() : task;
	}
	
	/**
	 * Tries to steal the last scheduled task if it matches the steal mask
	 * (1 for blocking tasks, 2 for the others) and has waited long enough.
	 * Returns -1 when the task was stolen, -2 when there is nothing to steal,
	 * or the remaining delay in nanoseconds.
	 */
	public final long stealWithDelay(int steal, ObjectRef<TimedRunnable> result) {
		TimedRunnable lastScheduledTask;
		for (; ; ) {
			lastScheduledTask = (TimedRunnable) (lastScheduledTaskUpdater.get(this));
			// The steal mask is 1 for repeating tasks, 2 for the others and 3 for either.
			if (lastScheduledTask == null || ((lastScheduledTask.isRepeating ? 1 : 2) & steal) == 0)
				return -2;
			
			// The age is nanoTime minus the task's timeMillis stamp. Example: stealDelayNanos 100
			// and age 30 returns 70.
			long delay = Clock.timeSource.nanoTime() - lastScheduledTask.timeMillis;
			long stealDelayNanos = Clock.stealDelayNanos;
			if (delay < stealDelayNanos)
				return stealDelayNanos - delay;
			
			// This fails when another thread replaced or took the slot meanwhile, so the loop
			// re-reads it.
			if (lastScheduledTaskUpdater.compareAndSet(this, lastScheduledTask, null)) break;
		}
		result.value = lastScheduledTask;
		return -1;
	}
	
	/**
	 * Adds a task. Unless it goes straight to the buffer, it replaces the last scheduled task,
	 * which is then moved to the buffer. Returns the task that did not fit, or null.
	 */
	public final TimedRunnable offerTask(TimedRunnable task, boolean tasksWithDelaysOnly) {
		TimedRunnable previous;
		if (tasksWithDelaysOnly) {
			// Bypass the last scheduled slot
			return pushToBuffer(task);
		} else {
			// The new task always takes the slot. The displaced one goes to the buffer, and it
			// comes back to the caller if the buffer is full.
			previous = (TimedRunnable) (lastScheduledTaskUpdater.getAndSet(this, task));
			return previous == null ? null : pushToBuffer(previous);
		}
	}
	
	/**
	 * Appends a task to the buffer. Returns the task itself when the buffer is full, otherwise null.
	 */
	public final TimedRunnable pushToBuffer(TimedRunnable task) {
		// Full at 127 entries, not 128, so one slot is always left free.
		if (bufferSize() == MASK) return task; // do nothing
		// If we add blocking task to buffer we should increase blocking tasks counter
		if (task.isRepeating) {
			// The counter goes up before the task is visible, so it never reports fewer blocking
			// tasks than the buffer holds.
			blockingTasksUpdater.incrementAndGet(this);
		}
		// The index is read and later incremented in separate steps, so only one thread at a time
		// may push.
		int nextIndex = producerIndexUpdater.get(this);
		int nextIndexMasked = nextIndex & MASK;
		// Wait until the slot has been cleared by a consumer
		while (buffer.get(nextIndexMasked) != null) Thread.yield();
		buffer.lazySet(nextIndexMasked, task);
		// The producer index advances only after the slot is written.
		producerIndexUpdater.incrementAndGet(this);
		return null;
	}
	
	/**
	 * Moves the last scheduled task and all buffered tasks to the given queue.
	 */
	public final void drainTo(DisabledSettingsBase targetQueue) {
		TimedRunnable task = (TimedRunnable) (lastScheduledTaskUpdater.getAndSet(this, null));
		if (task != null) {
			targetQueue.add(task);
		}
		// The body is empty because pollInto does the move; the loop stops at the first empty
		// take.
		while (pollInto(targetQueue)) {
		}
	}
	
	/**
	 * Moves the first task of the buffer to the given queue.
	 * Returns false if the buffer was empty.
	 */
	public final boolean pollInto(DisabledSettingsBase queue) {
		TimedRunnable task = takeFromBuffer();
		if (task == null) return false;
		queue.add(task);
		return true;
	}
	
	/**
	 * Takes the first matching task from the consumer end of the buffer.
	 * Returns null if there is none.
	 */
	public final TimedRunnable pollBuffer(boolean tasksWithDelaysOnly) {
		int next;
		int consumerIndex = consumerIndexUpdater.get(this);
		int producerIndex = producerIndexUpdater.get(this);
		// Unmasked indices are compared, so this scan stays correct across int wraparound.
		for (; consumerIndex != producerIndex; consumerIndex = next) {
			if (tasksWithDelaysOnly) {
				// No blocking task left in the buffer
				if ((int) (blockingTasksUpdater.get(this)) == 0) return null;
			}
			next = consumerIndex + 1;
			TimedRunnable value = tryTakeAt(consumerIndex, tasksWithDelaysOnly);
			if (value != null) {
				return value;
			}
		}
		return null;
	}
	
	/**
	 * Polls for the next task available to execute.
	 * Returns -1 when a task was taken, -2 when there is none, or the lowest delay in
	 * nanoseconds until the last scheduled task may be stolen.
	 */
	public final long tryPoll(int steal, ObjectRef<TimedRunnable> result) {
		// A steal of 3 takes any task from the buffer. A steal of 1 takes only repeating tasks and
		// 2 only the others.
		TimedRunnable task = steal == 3 ? takeFromBuffer() : pollBuffer(steal == 1);
		if (task != null) {
			result.value = task;
			return -1;
		} else return stealWithDelay(steal, result);
	}
	
	/**
	 * Attempts to steal a matching task, first from the last scheduled slot,
	 * then from the producer end of the buffer.
	 */
	public final TimedRunnable findStealableTask(boolean tasksWithDelaysOnly) {
		// Try the last scheduled task slot first
		for (; ; ) {
			TimedRunnable lastScheduledTask = (TimedRunnable) (lastScheduledTaskUpdater.get(this));
			if (lastScheduledTask != null && lastScheduledTask.isRepeating == tasksWithDelaysOnly) {
				if (lastScheduledTaskUpdater.compareAndSet(this, lastScheduledTask, null)) {
					return lastScheduledTask;
				}
			} else {
				break;
			}
		}
		
		int consumerIndex = consumerIndexUpdater.get(this);
		int producerIndex = producerIndexUpdater.get(this);
		while (consumerIndex != producerIndex) {
			if (tasksWithDelaysOnly) {
				// Stop if there is no blocking item
				int blockingTasks = blockingTasksUpdater.get(this);
				if (blockingTasks == 0) return null;
			}
			
			// The producer index points one past the newest entry, so it is decremented before use
			// and the scan runs newest to oldest.
			producerIndex--;
			TimedRunnable value = tryTakeAt(producerIndex, tasksWithDelaysOnly);
			if (value != null) return value;
		}
		return null;
	}
	
	public final void decrementBlocking(TimedRunnable task) {
		if (task != null && task.isRepeating) {
			blockingTasksUpdater.decrementAndGet(TaskRingBuffer.this);
		}
	}
	
	/**
	 * Takes the first task from the buffer.
	 */
	public final TimedRunnable takeFromBuffer() {
		int consumerIndex;
		for (; ; ) {
			consumerIndex = (int) (consumerIndexUpdater.get(this));
			int producerIndex = (int) (producerIndexUpdater.get(this));
			// Subtraction rather than < keeps the empty test valid after the indices wrap.
			if (consumerIndex - producerIndex == 0) return null;
			
			int index = consumerIndex & MASK;
			// The index is claimed with compareAndSet before the slot is cleared, so concurrent
			// takers claim different slots.
			if (consumerIndexUpdater.compareAndSet(this, consumerIndex, consumerIndex + 1)) {
				TimedRunnable value = (TimedRunnable) (buffer.getAndSet(index, null));
				if (value != null) {
					// Keeps the blocking counter in step with tasks leaving the buffer.
					decrementBlocking(value);
					return value;
				}
			}
		}
	}
	
	/**
	 * Tries stealing a blocking task from this queue.
	 */
	public final TimedRunnable stealBlockingTask() {
		return findStealableTask(true);
	}
	
	public final int bufferSize() {
		// The two reads are separate, so the result is only a snapshot under concurrent use.
		return (int) (producerIndexUpdater.get(this)) - (int) (consumerIndexUpdater.get(this));
	}
	
	public final int totalSize() {
		// Adds one when the separate last-scheduled slot is occupied.
		return bufferSize() + (lastScheduledTaskUpdater.get(this) == null ? 0 : 1);
	}
	
	static {
		lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(TaskRingBuffer.class, Object.class, "lastScheduledTask$volatile");
		producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskRingBuffer.class, "producerIndex$volatile");
		consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskRingBuffer.class, "consumerIndex$volatile");
		blockingTasksUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskRingBuffer.class, "blockingTasksInBuffer$volatile");
	}
	
	public TaskRingBuffer() {
		// MASK + 1 gives 128 slots.
		buffer = new AtomicReferenceArray<>(MASK + 1);
		lastScheduledTask$volatile = null;
		producerIndex$volatile = 0;
		consumerIndex$volatile = 0;
		blockingTasksInBuffer$volatile = 0;
	}
	
	
}
