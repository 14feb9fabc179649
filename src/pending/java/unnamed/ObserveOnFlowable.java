/*
 * Moves delivery of upstream events onto a scheduler's worker. subscribeActual wraps the observer
 * in ObserveOnSubscriber, which queues items and uses its own atomic counter so that at most one
 * drain runs on the worker at a time. A fusion-capable upstream can hand over its own queue, and a
 * fusion-capable downstream can poll this subscriber directly. Terminal events are delivered
 * after, or ahead of, queued items depending on delayError.
 */
package unnamed;

import io.reactivex.Scheduler;

public final class ObserveOnFlowable<T> extends AbstractObservable<T, T> {
    public final boolean delayError;
    public final Scheduler scheduler;
    public final int bufferSize;

    public ObserveOnFlowable(ObservableSource<T> source,
                             Scheduler scheduler,
                             boolean delayError,
                             int bufferSize) {
        super(source);
        this.scheduler = scheduler;
        this.delayError = delayError;
        this.bufferSize = bufferSize;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        Scheduler scheduler = this.scheduler;
        // An ImmediateScheduler would run on the calling thread anyway, so the observer is
        // subscribed directly with no queue or worker.
        if (scheduler instanceof ImmediateScheduler) {
            upstream.subscribe(observer);
        } else {
            Scheduler.Worker worker = scheduler.createWorker();
            upstream.subscribe(new ObserveOnSubscriber<T>(
                    observer, worker, delayError, bufferSize));
        }
    }

    /**
     * Inherited counter value is the work-in-progress count: each signal increments it and the
     * drain loop subtracts what it has handled.
     */
    public static final class ObserveOnSubscriber<T> extends BasicQueueDisposable<T>
            implements Observer2<T>, Runnable {
        public final Observer2<? super T> downstream;

        public final Scheduler.Worker worker;

        public final boolean delayError;

        public final int bufferSize;

        public Queue2<T> queue;

        public Disposable upstream;

        /**
         * Written before the volatile done flag, so a drain that reads done as true also sees this
         * error.
         */
        public Throwable error;
        public volatile boolean done;

        public volatile boolean cancelled;

        /**
         * Fusion mode agreed with upstream: 0 means none, 1 synchronous, 2 asynchronous.
         */
        public int sourceMode;

        /**
         * Set when downstream fuses with this subscriber; run then only signals and downstream
         * polls the queue itself.
         */
        public boolean outputFused;

        public ObserveOnSubscriber(Observer2<? super T> actual, Scheduler.Worker worker, boolean delayError, int bufferSize) {
            this.downstream = actual;
            this.worker = worker;
            this.delayError = delayError;
            this.bufferSize = bufferSize;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.setOnce(this.upstream, d)) {
                this.upstream = d;
                if (d instanceof PreferenceStore.QueueDisposable) {
                    @SuppressWarnings("unchecked") PreferenceStore.QueueDisposable<T> f = (PreferenceStore.QueueDisposable<T>) d;

                    // fusion modes: 1 = synchronous, 2 = asynchronous
                    int m = f.requestFusion(7);
                    // In synchronous fusion the upstream queue already holds every item and poll
                    // returning null means the end, so done is set at once and a drain is
                    // scheduled immediately.
                    if (m == 1) {
                        sourceMode = m;
                        queue = f;
                        done = true;

                        downstream.onSubscribe(this);

                        trySchedule();
                        return;
                    }
                    // In asynchronous fusion upstream fills f itself and calls onNext only as a
                    // wake-up, so no drain is scheduled until that signal arrives.
                    if (m == 2) {
                        sourceMode = m;
                        queue = f;

                        downstream.onSubscribe(this);

                        return;
                    }
                }

                // Without fusion, items are buffered in a ring queue bounded by bufferSize.
                queue = new BoundedRingQueue<T>(bufferSize);

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // In async mode the item is already in the fused queue, so onNext only triggers a
            // drain.
            if (sourceMode != 2) {
                queue.offer(t);
            }
            trySchedule();
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                // A second terminal error cannot reach downstream, so it goes to the global error
                // hook.
                RxJavaPlugins.onUnhandledError(e);
                return;
            }
            error = e;
            done = true;
            trySchedule();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            trySchedule();
        }

        @Override
        public void dispose() {
            if (!cancelled) {
                cancelled = true;
                upstream.dispose();
                worker.dispose();

                if (!outputFused) {
                    // A count of 0 means no drain is running, so clearing here cannot race one;
                    // otherwise the running drain sees cancelled and clears the queue itself.
                    if (getAndIncrement() == 0) {
                        queue.clear();
                    }
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        public void trySchedule() {
            // Only the 0 to 1 transition schedules a drain. Example: while a drain runs, two
            // onNext calls raise the count from 1 to 3; the drain's addAndGet(-1) leaves 2, so it
            // loops again, and the next addAndGet(-2) reaches 0 and exits.
            if (getAndIncrement() == 0) {
                worker.schedule(this);
            }
        }

        @Override
        public void run() {
            if (outputFused) {
                drainFused();
            } else {
                drainNormal();
            }
        }

        public void drainNormal() {
            int missed = 1;

            final Queue2<T> q = queue;
            final Observer2<? super T> a = downstream;

            for (; ; ) {
                if (checkTerminated(done, q.isEmpty(), a)) {
                    return;
                }

                for (; ; ) {
                    // done is read before poll; if it was already true and poll then returns null,
                    // no item can have arrived in between, so completing is correct.
                    boolean d = done;
                    T v;

                    try {
                        v = q.poll();
                    } catch (Throwable ex) {
                        ErrorHandlerHooks.handleError(ex);
                        cancelled = true;
                        upstream.dispose();
                        q.clear();
                        a.onError(ex);
                        worker.dispose();
                        return;
                    }

                    boolean empty = v == null;
                    if (checkTerminated(d, empty, a)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    a.onNext(v);
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        public void drainFused() {
            int missed = 1;

            for (; ; ) {
                if (cancelled) {
                    return;
                }

                boolean d = done;
                Throwable ex = error;

                if (!delayError) {
                    if (d && ex != null) {
                        cancelled = true;
                        downstream.onError(error);
                        worker.dispose();
                        return;
                    }
                }

                // The null value is only a signal telling the fused downstream to poll this
                // subscriber.
                downstream.onNext(null);

                if (d) {
                    cancelled = true;
                    ex = error;
                    if (ex != null) {
                        downstream.onError(ex);
                    } else {
                        downstream.onComplete();
                    }
                    worker.dispose();
                    return;
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        /**
         * Returns true once the stream has ended or been cancelled, after sending any terminal
         * event. With delayError, termination waits until the queue is empty; without it, an error
         * is sent at once and queued items are discarded. Example: delayError false, done with an
         * error and three items queued gives clear then onError.
         */
        public boolean checkTerminated(boolean d, boolean empty, Observer2<? super T> a) {
            if (cancelled) {
                queue.clear();
                return true;
            }
            if (d) {
                Throwable e = error;
                if (delayError) {
                    if (empty) {
                        cancelled = true;
                        if (e != null) {
                            a.onError(e);
                        } else {
                            a.onComplete();
                        }
                        worker.dispose();
                        return true;
                    }
                } else {
                    if (e != null) {
                        cancelled = true;
                        queue.clear();
                        a.onError(e);
                        worker.dispose();
                        return true;
                    } else if (empty) {
                        cancelled = true;
                        a.onComplete();
                        worker.dispose();
                        return true;
                    }
                }
            }

            return false;
        }

        @Override
        public int requestFusion(int mode) {
            // Only asynchronous fusion is accepted: a request of 7 has bit 2 set and returns 2,
            // while a request of 1 returns 0.
            if ((mode & 2) != 0) {
                outputFused = true;
                return 2;
            }
            return 0;
        }

        /**
         * Used by a fused downstream, which polls this subscriber's queue directly.
         */
        @Override
        public T poll() throws Exception {
            return queue.poll();
        }

        @Override
        public boolean isEmpty() {
            return queue.isEmpty();
        }

        @Override
        public void clear() {
            queue.clear();
        }
    }
}
