/*
 * Coordinates a pair of child Request2 objects under an optional RequestNode parent, keeping a
 * State for each child and answering child and parent queries. setRequests must run before begin,
 * clear, pause or isComplete2, because those dereference both children. Outside the constructor,
 * every access to the two State fields and to isBeginning happens while holding requestLock.
 * notifyCleared and onRequestFailed update the matching child's state, and only events from the
 * second child are passed on to the parent. isRunning, isComplete and isCleared look only at the
 * second child's state, while isComplete2 asks both children directly.
 */
package unnamed;

public class CompositeRequest implements RequestNode, Request2 {
    /**
     * Written by setRequests without taking requestLock. Because the field is volatile, threads
     * that read it later see the new reference.
     */
    public volatile Request2 firstRequest;
    public RequestNode.State firstState;
    /**
     * True only while begin runs. A clear() reached re-entrantly from the first child's begin
     * resets it, which stops begin from starting the second child.
     */
    public boolean isBeginning;
    /**
     * Supplied by the caller, so nodes handed the same object serialize with each other.
     */
    public final Object requestLock;
    /**
     * Null for a root node, in which case each parent helper answers true.
     */
    public final RequestNode parent;
    public volatile Request2 secondRequest;
    public RequestNode.State secondState;

    /**
     * Both states start as CLEARED, and the children stay null until setRequests runs.
     */
    public CompositeRequest(Object requestLock, RequestNode parent) {
        this.firstState = RequestNode.State.CLEARED;
        this.secondState = RequestNode.State.CLEARED;
        this.requestLock = requestLock;
        this.parent = parent;
    }

    /**
     * Asks the parent's isRequestCurrent, so a child is current only if the parent also treats
     * this node as current.
     */
    private boolean parentCanSetImage() {
        RequestNode requestCoordinator = this.parent;
        return requestCoordinator == null || requestCoordinator.isRequestCurrent(this);
    }

    /**
     * Asks the parent's canNotifyStatusChanged. canNotifyStatusChanged combines it with its own
     * checks.
     */
    private boolean parentCanNotifyRequest() {
        RequestNode requestCoordinator = this.parent;
        return requestCoordinator == null || requestCoordinator.canNotifyStatusChanged(this);
    }

    /**
     * Asks the parent's canSetImage. canSetImage combines it with its own checks.
     */
    private boolean parentCanNotifyStatus() {
        RequestNode requestCoordinator = this.parent;
        return requestCoordinator == null || requestCoordinator.canSetImage(this);
    }

    /**
     * Only the second child's state counts here; the first child's state has no effect.
     */
    @Override
    public boolean isCleared() {
        boolean z;
        synchronized (this.requestLock) {
            z = this.secondState == RequestNode.State.CLEARED;
        }
        return z;
    }

    @Override
    public void clear() {
        // Resetting isBeginning here is what keeps a re-entrant clear during begin from letting
        // the second child start. Both states return to CLEARED before the children are cleared.
        synchronized (this.requestLock) {
            this.isBeginning = false;
            RequestNode.State state = RequestNode.State.CLEARED;
            this.firstState = state;
            this.secondState = state;
            this.firstRequest.clear();
            this.secondRequest.clear();
        }
    }

    @Override
    public void notifyCleared(Request2 request) {
        synchronized (this.requestLock) {
            // A cleared second child sets its state to FAILED and is reported to the parent. Any
            // other request only sets firstState to FAILED.
            if (request.equals(this.secondRequest)) {
                this.secondState = RequestNode.State.FAILED;
                RequestNode requestCoordinator = this.parent;
                if (requestCoordinator != null) {
                    requestCoordinator.notifyCleared(this);
                }
                return;
            }
            this.firstState = RequestNode.State.FAILED;
        }
    }

    @Override
    public boolean isComplete2() {
        boolean z;
        synchronized (this.requestLock) {
            // True as soon as either child reports isComplete2, regardless of the tracked states.
            z = this.firstRequest.isComplete2() || this.secondRequest.isComplete2();
        }
        return z;
    }

    @Override
    public RequestNode getRoot() {
        RequestNode root;
        synchronized (this.requestLock) {
            // Walks the parent chain recursively; a node without a parent is its own root.
            RequestNode rootCoordinator = this.parent;
            root = rootCoordinator != null ? rootCoordinator.getRoot() : this;
        }
        return root;
    }

    @Override
    public boolean canSetImage(Request2 request) {
        boolean z;
        synchronized (this.requestLock) {
            z = false;
            if (parentCanNotifyStatus()) {
                // With the parent's consent, the request is allowed if it is the second child, or
                // if the second child's state is not SUCCESS. For example, once secondState is
                // SUCCESS, the first child is refused.
                if (request.equals(this.secondRequest) || this.secondState != RequestNode.State.SUCCESS) {
                    z = true;
                }
            }
        }
        return z;
    }

    @Override
    public boolean isEquivalentTo(Request2 request) {
        // Runs without requestLock. It matches only another CompositeRequest whose second and
        // first children are each equivalent, and a null child matches only a null child.
        if (request instanceof CompositeRequest) {
            CompositeRequest multiRequest = (CompositeRequest) request;
            Request2 request2 = this.secondRequest;
            if (request2 == null ? multiRequest.secondRequest == null : request2.isEquivalentTo(multiRequest.secondRequest)) {
                Request2 request3 = this.firstRequest;
                if (request3 == null ? multiRequest.firstRequest == null : request3.isEquivalentTo(multiRequest.firstRequest)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isComplete() {
        boolean z;
        synchronized (this.requestLock) {
            z = this.secondState == RequestNode.State.SUCCESS;
        }
        return z;
    }

    @Override
    public boolean isRunning() {
        boolean z;
        synchronized (this.requestLock) {
            z = this.secondState == RequestNode.State.RUNNING;
        }
        return z;
    }

    @Override
    public boolean canNotifyStatusChanged(Request2 request) {
        boolean z;
        synchronized (this.requestLock) {
            // Only the second child may notify, and not while its state is PAUSED.
            z = parentCanNotifyRequest() && request.equals(this.secondRequest) && this.secondState != RequestNode.State.PAUSED;
        }
        return z;
    }

    @Override
    public void pause() {
        synchronized (this.requestLock) {
            // A child whose state reports complete keeps that state and is not paused. Every other
            // child is marked PAUSED before its own pause call.
            if (!this.firstState.isComplete()) {
                this.firstState = RequestNode.State.PAUSED;
                this.firstRequest.pause();
            }
            if (!this.secondState.isComplete()) {
                this.secondState = RequestNode.State.PAUSED;
                this.secondRequest.pause();
            }
        }
    }

    @Override
    public boolean isRequestCurrent(Request2 request) {
        boolean z;
        synchronized (this.requestLock) {
            // The second child stays current only while neither child reports isComplete2, so
            // completion by the first child also makes the second stale.
            z = parentCanSetImage() && request.equals(this.secondRequest) && !isComplete2();
        }
        return z;
    }

    /**
     * The argument order is second request first, then first request. Swapping them at a call site
     * swaps which child drives the status queries.
     */
    public void setRequests(Request2 secondRequest, Request2 firstRequest) {
        this.secondRequest = secondRequest;
        this.firstRequest = firstRequest;
    }

    @Override
    public void onRequestFailed(Request2 request) {
        synchronized (this.requestLock) {
            // Any request other than the first child is handled as the second: its state becomes
            // SUCCESS, the parent is told, and a first child whose state is not complete is
            // cleared. A call from the first child only sets firstState to SUCCESS.
            if (!request.equals(this.firstRequest)) {
                this.secondState = RequestNode.State.SUCCESS;
                RequestNode requestCoordinator = this.parent;
                if (requestCoordinator != null) {
                    requestCoordinator.onRequestFailed(this);
                }
                if (!this.firstState.isComplete()) {
                    this.firstRequest.clear();
                }
                return;
            }
            this.firstState = RequestNode.State.SUCCESS;
        }
    }

    @Override
    public void begin() {
        synchronized (this.requestLock) {
            this.isBeginning = true;
            try {
                // The first child starts only when the second child's state is not SUCCESS and the
                // first is not already RUNNING, so a repeated begin does not restart it.
                if (this.secondState != RequestNode.State.SUCCESS && this.firstState != RequestNode.State.RUNNING) {
                    this.firstState = RequestNode.State.RUNNING;
                    this.firstRequest.begin();
                }
                // Checked after the first child's begin, because a re-entrant clear() inside that
                // call sets this to false and the second child must then stay idle.
                if (this.isBeginning) {
                    RequestNode.State state = this.secondState;
                    RequestNode.State state2 = RequestNode.State.RUNNING;
                    if (state != state2) {
                        this.secondState = state2;
                        this.secondRequest.begin();
                    }
                }
            } finally {
                // Reset in finally, so an exception from a child's begin still leaves isBeginning
                // false.
                this.isBeginning = false;
            }
        }
    }
}
