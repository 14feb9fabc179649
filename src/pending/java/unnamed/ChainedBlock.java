/*
 * A root job attached to a parent job. At construction it records whether any job up its parent
 * chain reports itself as a loop, and isLoop returns that flag. The chain is followed only through
 * ExceptionHandlerNode parent handles; any other handle type ends the search with false. complete
 * finishes the job with Unit as its value through makeCompleting.
 */
package unnamed;

import kotlin.Unit;

public class ChainedBlock extends BaseJob implements Completable {
    public final boolean loop;

    public ChainedBlock(Job parent) {
        super(true);
        initParentJob(parent);
        // Computed once, since the field is final, so later changes along the ancestor chain do
        // not change loop.
        loop = hasLoopAncestor();
    }

    @Override // unnamed.BaseJob
    public boolean isRoot() {
        return true;
    }

    public final boolean hasLoopAncestor() {
        JobAwareTask handler = getParentHandle();
        if (!(handler instanceof ExceptionHandlerNode)) {
            handler = null;
        }
        ExceptionHandlerNode parentHandler = (ExceptionHandlerNode) handler;
        if (parentHandler == null) {
            return false;
        }
        BaseJob job = parentHandler.getJob();
        // Walks upward one ancestor at a time. It stops with true at the first job whose isLoop is
        // true, and with false at the first handle that is not an ExceptionHandlerNode.
        while (job != null) {
            // When the ancestor is itself a ChainedBlock, this reads its cached flag, so a loop
            // found higher up carries down through chained blocks.
            if (job.isLoop()) {
                return true;
            }
            JobAwareTask parent = job.getParentHandle();
            if (!(parent instanceof ExceptionHandlerNode)) {
                parent = null;
            }
            ExceptionHandlerNode parentHandlerNode = (ExceptionHandlerNode) parent;
            if (parentHandlerNode == null) {
                return false;
            }
            job = parentHandlerNode.getJob();
        }
        return false;
    }

    @Override // unnamed.Completable
    public boolean complete() {
        return makeCompleting(Unit.INSTANCE);
    }

    @Override // unnamed.BaseJob
    public boolean isLoop() {
        return this.loop;
    }
}
