/*
 * Builds image load requests in Glide's style. Options, a model, listeners and optional thumbnail
 * and error builders are collected, then intoTarget turns them into a tree of requests and hands
 * it to the RequestManager. The tree is built recursively: an error coordinator wraps the main
 * request when an error builder exists, a composite request pairs the full load with a thumbnail,
 * and each leaf is a SingleRequest. Mutators on a locked builder work on a clone instead, and
 * clone copies the listener list and nested builders so that copies can change independently.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.BaseRequestOptions;

public class RequestBuilder3<TranscodeType> extends BaseRequestOptions<RequestBuilder3<TranscodeType>> implements Cloneable {


    public final Context context;

    public final RequestManager requestManager;

    public final Class<TranscodeType> transcodeClass;

    public final com.bumptech.glide.Glide glide;

    public final com.bumptech.glide.GlideContext glideContext;

    /**
     * Built through its own buildRequestRecursive when the main request needs an error fallback.
     * Its size defaults to the main request's override size.
     */
    public RequestBuilder3<TranscodeType> errorBuilder;

    /**
     * A nested builder for the thumbnail. It takes precedence over thumbnailSizeMultiplier when
     * both are set.
     */
    public RequestBuilder3<TranscodeType> thumbnailBuilder;

    /**
     * When set without thumbnailBuilder, the thumbnail is the same load with its options scaled by
     * this factor.
     */
    public Float thumbnailSizeMultiplier;

    /**
     * While true, a thumbnail built from this builder takes the parent's transition instead of its
     * own.
     */
    public boolean isDefaultTransition = true;

    /**
     * Set by setModel, even when the model is null. intoTarget refuses to run until it is true.
     */
    public boolean isModelSet;

    public Object model;

    public List<RequestListener<TranscodeType>> requestListeners;

    /**
     * Set only while this builder's thumbnail tree is being built;
     * buildThumbnailRequestRecursively checks it.
     */
    public boolean isBuildingThumbnail;

    @SuppressLint("CheckResult")
    @SuppressWarnings("unchecked")
    public RequestBuilder3(
            com.bumptech.glide.Glide glide,
            RequestManager requestManager,
            Class<TranscodeType> transcodeClass,
            Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
        // The transition and the listeners come from the request manager, and its request options
        // are merged in last.
        this.transitionOptions = requestManager.getTransitionOptions(transcodeClass);
        this.glideContext = glide.getGlideContext();

        addRequestListeners(requestManager.getDefaultListeners());
        apply(requestManager.getRequestOptions());
    }


    public RequestBuilder3<TranscodeType> load(Object model) {
        return setModel(model);
    }

    public final RequestBuilder3<TranscodeType> setModel(Object model) {
        // A locked builder is left unchanged: the model is set on a clone, and the clone is
        // returned.
        if (isLocked()) {
            return clone().setModel(model);
        }
        this.model = model;
        isModelSet = true;
        return selfOrThrowIfLocked();
    }

    @Override
    public RequestBuilder3<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        // A null options object throws before any merging happens.
        Preconditions.checkNotNull(requestOptions);
        return super.apply(requestOptions);
    }

    public <Y extends LifecycleComponent<TranscodeType>> Y into2(
            Y target,
            RequestListener<TranscodeType> targetListener,
            Executor callbackExecutor) {
        // Uses this builder's own options for the request.
        return intoTarget(target, targetListener, this, callbackExecutor);
    }

    public final <Y extends LifecycleComponent<TranscodeType>> Y intoTarget(
            Y target,
            RequestListener<TranscodeType> targetListener,
            BaseRequestOptions<?> options,
            Executor callbackExecutor) {
        // A null target fails first. A builder with no model set is refused before any request is
        // built.
        Preconditions.checkNotNull(target);
        if (!isModelSet) {
            throw new IllegalArgumentException("You must call #load() before calling #into()");
        }

        // The new request is always built, even when an equivalent previous one will be kept,
        // because equivalence is judged on the built request.
        Request2 request = obtainRequest(target, targetListener, options, callbackExecutor);

        Request2 previous = target.getRequest();
        // The previous request is kept only if it is equivalent and isReusable is false. A
        // completed previous request whose options do not skip the memory cache is therefore
        // replaced by the new one.
        if (request.isEquivalentTo(previous)
                && !isReusable(options, previous)) {
            // Keep the equivalent previous request and only start it again if it is not running.
            if (!Preconditions.checkNotNull(previous).isRunning()) {
                previous.begin();
            }
            return target;
        }

        // Replacing clears the target's old request from the manager before the new one is
        // attached and tracked.
        requestManager.clearRequest(target);
        target.setRequest(request);
        requestManager.trackRequest(target, request);

        return target;
    }

    /**
     * Return true if the request is eligible to be re-used as is.
     *
     * @param newRequest The options that have been applied.
     * @param previous   The previous request that was started.
     */
    public final boolean isReusable(BaseRequestOptions<?> newRequest, Request2 previous) {
        // True when the previous request has completed and the new options allow the memory cache.
        return !newRequest.isSkipMemoryCache() && previous.isComplete();
    }

    /**
     * Return a {@link Request2} to load the resource.
     *
     * @param target           The {@link LifecycleComponent} that will be used to load the resource into.
     * @param targetListener   The {@link RequestListener} that may listen to the request.
     */

    public final Request2 obtainRequest(LifecycleComponent<TranscodeType> target,
                                   RequestListener<TranscodeType> targetListener,
                                   BaseRequestOptions<?> requestOptions,
                                   Executor callbackExecutor) {
        // One new lock object is shared by every coordinator and request in this tree, and each
        // into call gets its own.
        return buildRequestRecursive(
                new Object(),
                target,
                targetListener,
                /*parentCoordinator=*/ null,
                transitionOptions,
                requestOptions.getPriority(),
                requestOptions.getOverrideWidth(),
                requestOptions.getOverrideHeight(),
                requestOptions,
                callbackExecutor);
    }


    public final Request2 buildRequestRecursive(
            Object requestLock,
            LifecycleComponent<TranscodeType> target,
            RequestListener<TranscodeType> targetListener,
            RequestNode parentCoordinator,
            RequestBuilder<?, ? super TranscodeType> transitionOptions,
            Priority priority,
            int overrideWidth,
            int overrideHeight,
            BaseRequestOptions<?> requestOptions,
            Executor callbackExecutor) {

        RequestNode coordinator;
        ErrorRequestCoordinator errorRequestCoordinator;
        // With an error builder, the main request is built under an ErrorRequestCoordinator, which
        // becomes the returned root.
        if (errorBuilder != null) {
            // Wrap the main request so that the error request can be attached to it.
            errorRequestCoordinator = new ErrorRequestCoordinator(requestLock, parentCoordinator);
            coordinator = errorRequestCoordinator;
        } else {
            errorRequestCoordinator = null;
            coordinator = parentCoordinator;
        }

        Request2 mainRequest =
                buildThumbnailRequestRecursively(
                        requestLock,
                        target,
                        targetListener,
                        coordinator,
                        transitionOptions,
                        priority,
                        overrideWidth,
                        overrideHeight,
                        requestOptions,
                        callbackExecutor);

        if (errorRequestCoordinator == null) {
            return mainRequest;
        }

        int errorOverrideWidth = errorBuilder.getOverrideWidth();
        int errorOverrideHeight = errorBuilder.getOverrideHeight();
        // An unsized error builder inherits the main request's override size when both dimensions
        // are positive; for example, a main size of 200 by 100 gives the error request 200 by 100.
        // Otherwise the error builder's own values stand.
        if (Utils2.bothPositive(overrideWidth, overrideHeight)
                && !errorBuilder.isSizeSet()) {
            errorOverrideWidth = requestOptions.getOverrideWidth();
            errorOverrideHeight = requestOptions.getOverrideHeight();
        }

        RequestBuilder3<TranscodeType> errorBuilder = this.errorBuilder;
        // The error builder uses its own transition, priority and options, and can itself nest
        // thumbnail and error builders.
        Request2 errorRequest =
                errorBuilder.buildRequestRecursive(
                        requestLock,
                        target,
                        targetListener,
                        errorRequestCoordinator,
                        errorBuilder.transitionOptions,
                        errorBuilder.getPriority(),
                        errorOverrideWidth,
                        errorOverrideHeight,
                        errorBuilder,
                        callbackExecutor);
        errorRequestCoordinator.setRequests(mainRequest, errorRequest);
        return errorRequestCoordinator;
    }

    /**
     * Builds a request that will load the {@code thumbnail} if set, or a thumbnail using the set
     * thumbnail size multiplier, together with the full request.
     */
    public final Request2 buildThumbnailRequestRecursively(
            Object requestLock,
            LifecycleComponent<TranscodeType> target,
            RequestListener<TranscodeType> targetListener,
            RequestNode parentCoordinator,
            RequestBuilder<?, ? super TranscodeType> transitionOptions,
            Priority priority,
            int overrideWidth,
            int overrideHeight,
            BaseRequestOptions<?> requestOptions,
            Executor callbackExecutor) {
        // Handles three cases: a nested thumbnail builder, a size multiplier, or a single request
        // with no thumbnail.
        if (thumbnailBuilder != null) {
            // Recursive case: contains a potentially recursive thumbnail request builder.
            if (isBuildingThumbnail) {
                throw new IllegalStateException(
                        "You cannot use a request as both the main request and a thumbnail, "
                                + "consider using clone() on the request(s) passed to thumbnail()");
            }

            RequestBuilder<?, ? super TranscodeType> thumbTransitionOptions =
                    thumbnailBuilder.transitionOptions;

            // Apply our transition by default to thumbnail requests but avoid overriding custom options
            // that may have been applied on the thumbnail request explicitly.
            if (thumbnailBuilder.isDefaultTransition) {
                thumbTransitionOptions = transitionOptions;
            }

            // Without an explicit priority, the thumbnail runs one step above the full request,
            // through getNextPriority.
            Priority thumbPriority =
                    thumbnailBuilder.isPrioritySet()
                            ? thumbnailBuilder.getPriority()
                            : getNextPriority(priority);

            int thumbOverrideWidth = thumbnailBuilder.getOverrideWidth();
            int thumbOverrideHeight = thumbnailBuilder.getOverrideHeight();
            // Follows the same size rule as for error requests: an unsized thumbnail builder takes
            // the main override size when both dimensions are positive.
            if (Utils2.bothPositive(overrideWidth, overrideHeight)
                    && !thumbnailBuilder.isSizeSet()) {
                thumbOverrideWidth = requestOptions.getOverrideWidth();
                thumbOverrideHeight = requestOptions.getOverrideHeight();
            }

            // The CompositeRequest pairs the full request with the thumbnail under the given
            // parent.
            CompositeRequest coordinator = new CompositeRequest(requestLock, parentCoordinator);
            Request2 fullRequest =
                    buildRequest(
                            requestLock,
                            target,
                            targetListener,
                            requestOptions,
                            coordinator,
                            transitionOptions,
                            priority,
                            overrideWidth,
                            overrideHeight,
                            callbackExecutor);
            // The flag is set around the nested build, so a chain of thumbnails that leads back to
            // this builder throws instead of recursing forever.
            isBuildingThumbnail = true;
            // Recursively generate thumbnail requests.
            Request2 thumbRequest =
                    thumbnailBuilder.buildRequestRecursive(
                            requestLock,
                            target,
                            targetListener,
                            coordinator,
                            thumbTransitionOptions,
                            thumbPriority,
                            thumbOverrideWidth,
                            thumbOverrideHeight,
                            thumbnailBuilder,
                            callbackExecutor);
            isBuildingThumbnail = false;
            coordinator.setRequests(fullRequest, thumbRequest);
            return coordinator;
        } else if (thumbnailSizeMultiplier != null) {
            // Base case: thumbnail multiplier generates a thumbnail request, but cannot recurse.
            CompositeRequest coordinator = new CompositeRequest(requestLock, parentCoordinator);

            Request2 fullRequest =
                    buildRequest(
                            requestLock,
                            target,
                            targetListener,
                            requestOptions,
                            coordinator,
                            transitionOptions,
                            priority,
                            overrideWidth,
                            overrideHeight,
                            callbackExecutor);
            // The thumbnail copies the full request's options with the multiplier applied, so the
            // full request's options are untouched. It keeps the same override size and gets a
            // priority one step higher.
            BaseRequestOptions<?> thumbnailOptions =
                    requestOptions.clone().sizeMultiplier(thumbnailSizeMultiplier);

            Request2 thumbnailRequest =
                    buildRequest(
                            requestLock,
                            target,
                            targetListener,
                            thumbnailOptions,
                            coordinator,
                            transitionOptions,
                            getNextPriority(priority),
                            overrideWidth,
                            overrideHeight,
                            callbackExecutor);

            coordinator.setRequests(fullRequest, thumbnailRequest);
            return coordinator;
        } else {
            // Base case: no thumbnail.
            return buildRequest(
                    requestLock,
                    target,
                    targetListener,
                    requestOptions,
                    parentCoordinator,
                    transitionOptions,
                    priority,
                    overrideWidth,
                    overrideHeight,
                    callbackExecutor);
        }
    }

    public final Request2 buildRequest(
            Object requestLock,
            LifecycleComponent<TranscodeType> target,
            RequestListener<TranscodeType> targetListener,
            BaseRequestOptions<?> requestOptions,
            RequestNode parentCoordinator,
            RequestBuilder<?, ? super TranscodeType> transitionOptions,
            Priority priority,
            int overrideWidth,
            int overrideHeight,
            Executor callbackExecutor) {

        // Each leaf request takes the builder's model, transcode class and listener list, together
        // with the options, size, priority and coordinator of its level. It gets its transition
        // from transitionOptions.
        return SingleRequest.obtain(
                context,
                glideContext,
                requestLock,
                model,
                transcodeClass,
                requestOptions,
                overrideWidth,
                overrideHeight,
                priority,
                target,
                targetListener,
                requestListeners,
                parentCoordinator,
                glideContext.getEngine(),
                transitionOptions.getTransition(),
                callbackExecutor);
    }


    @SuppressLint("CheckResult")
    @SuppressWarnings("unchecked")
    public final void addRequestListeners(List<RequestListener<Object>> listeners) {
        // Each listener is cast to the builder's type and added through addListener, which skips
        // nulls.
        for (RequestListener<Object> listener : listeners) {
            addListener((RequestListener<TranscodeType>) listener);
        }
    }

    public RequestBuilder3<TranscodeType> addListener(
            RequestListener<TranscodeType> requestListener) {
        // As in setModel, a locked builder adds the listener to a clone instead.
        if (isLocked()) {
            return clone().addListener(requestListener);
        }

        if (requestListener != null) {
            // The list is created on first use, so it stays null when no listener has been added.
            if (requestListeners == null) {
                requestListeners = new ArrayList<>();
            }
            requestListeners.add(requestListener);
        }
        return selfOrThrowIfLocked();
    }




    public final Priority getNextPriority(Priority priority) {
        // Moves one step up and stops at IMMEDIATE: LOW gives NORMAL, NORMAL gives HIGH, and HIGH
        // and IMMEDIATE both give IMMEDIATE.
        switch (priority) {
            case LOW:
                return Priority.NORMAL;
            case NORMAL:
                return Priority.HIGH;
            case HIGH:
            case IMMEDIATE:
                return Priority.IMMEDIATE;
            default:
                throw new IllegalArgumentException("unknown priority: " + getPriority());
        }
    }

    /**
     * A shared preset that caches the source data on disk, loads at LOW priority and skips the
     * memory cache.
     */
    public static final RequestBuilder2 defaultRequestOptions =
            new RequestBuilder2()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .priority(Priority.LOW)
                    .skipMemoryCache(true);

    public <Y extends LifecycleComponent<TranscodeType>> Y intoDefault(Y target) {
        // Loads with no target listener and delivers callbacks on the executor returned by
        // Executors2.getBgExecutor.
        return into2(target, /*targetListener=*/ null, Executors2.getBgExecutor());
    }

    @Override
    @SuppressWarnings("unchecked")
    public RequestBuilder3<TranscodeType> clone() {
        // super.clone copies fields shallowly, so the mutable parts are copied here: the
        // transition options, the listener list, and the thumbnail and error builders, which are
        // cloned recursively.
        RequestBuilder3<TranscodeType> result = (RequestBuilder3<TranscodeType>) super.clone();
        result.transitionOptions = result.transitionOptions.clone();
        if (result.requestListeners != null) {
            result.requestListeners = new ArrayList<>(result.requestListeners);
        }
        if (result.thumbnailBuilder != null) {
            result.thumbnailBuilder = result.thumbnailBuilder.clone();
        }
        if (result.errorBuilder != null) {
            result.errorBuilder = result.errorBuilder.clone();
        }
        return result;
    }

    /**
     * Supplies the transition for leaf requests; clone copies it so that copies do not share it.
     */
    public RequestBuilder<?, ? super TranscodeType> transitionOptions;


    @Override
    public int hashCode() {
        // Folds in the same fields that equals compares, on top of the base options hash, so that
        // equal builders hash alike.
        int result = super.hashCode();
        result = Utils2.hashObject(transcodeClass, result);
        result = Utils2.hashObject(transitionOptions, result);
        result = Utils2.hashObject(model, result);
        result = Utils2.hashObject(requestListeners, result);
        result = Utils2.hashObject(thumbnailBuilder, result);
        result = Utils2.hashObject(errorBuilder, result);
        result = Utils2.hashObject(thumbnailSizeMultiplier, result);
        result = Utils2.hashBoolean(isDefaultTransition, result);
        result = Utils2.hashBoolean(isModelSet, result);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RequestBuilder3<?>) {
            RequestBuilder3<?> other = (RequestBuilder3<?>) o;
            // Builders are equal when the base options and every request-shaping field match,
            // including the nested thumbnail and error builders.
            return super.equals(other)
                    && Objects.equals(transcodeClass, other.transcodeClass)
                    && transitionOptions.equals(other.transitionOptions)
                    && Objects.equals(model, other.model)
                    && Objects.equals(requestListeners, other.requestListeners)
                    && Objects.equals(thumbnailBuilder, other.thumbnailBuilder)
                    && Objects.equals(errorBuilder, other.errorBuilder)
                    && Objects.equals(thumbnailSizeMultiplier, other.thumbnailSizeMultiplier)
                    && isDefaultTransition == other.isDefaultTransition
                    && isModelSet == other.isModelSet;
        }
        return false;
    }
}
