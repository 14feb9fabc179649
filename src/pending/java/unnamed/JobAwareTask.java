/*
 * Abstract task bound to a Job that is set after construction; dispose removes the task from that
 * job, and toString names both objects by hash.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class JobAwareTask extends TypedValue2
	implements ParentHandlerBase, StatusProbe {
	public Job job;

	public final void setJob(Job job) {
		this.job = job;
	}

	/**
	 * Throws an uninitialized-property exception when setJob has not been called, so dispose and
	 * toString need the job set first.
	 */
	public final Job getJob() {
		Job yc = this.job;
		if (yc != null) {
			return yc;
		}
		// That call always throws, so the return below is never reached.
		Intrinsics.throwUninitializedPropertyAccessException("job");
		return null;
	}

	public abstract void onError(Throwable th);

	public abstract boolean shouldRetry();

	@Override
	public void dispose() {
		getJob().removeNode(this);
	}

	@Override
	public boolean isActive() {
		return true;
	}

	@Override
	public SelfEnabledItem getStatus() {
		return null;
	}

	@Override
	public String toString() {
		// Builds text shaped like Name@1a2b[job@3c4d], with both hashes shown in hex.
		StringBuilder sb = new StringBuilder();
		String className = ObjectDescriber.getClassName(this);
		String hashHex = ObjectDescriber.hashHex(this);
		sb.append(className);
		sb.append("@");
		sb.append(hashHex);
		sb.append("[job@");
		String hashHex2 = ObjectDescriber.hashHex(getJob());
		sb.append(hashHex2);
		sb.append("]");
		return sb.toString();
	}
}
