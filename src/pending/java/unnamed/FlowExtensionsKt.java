/*
 * Static facade over the flow helpers: each method forwards its arguments unchanged to one static
 * method of FlowBuffers, FlowTerminals, ChannelEmitters, FlowMappers, FlowBuilders, FlowLimitKt,
 * CachedFunctions, SharedFlows, FlowCollectors, FlowOperators, FlowRecovery or FlowTransformKt and
 * returns its result, if any. No fields are held, so the methods share no state and can be called
 * in any order. Methods that take a Continuation return a plain Object and hand the caller's
 * continuation straight through.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.channels.BufferOverflow;

public final class FlowExtensionsKt {
  /**
   * Unlike bufferSized, this overload also forwards a mask int and a marker object, both passed
   * untouched to FlowBuffers.buffer.
   */
  public static Flow buffer(Flow flow, int capacity, BufferOverflow onBufferOverflow, int mask, Object marker) {
    return FlowBuffers.buffer(flow, capacity, onBufferOverflow, mask, marker);
  }

  /**
   * The predicate takes each element plus a continuation yielding a Boolean; the caller's
   * continuation is typed to receive the matched element.
   */
  public static final <T> Object findFirst(Flow<? extends T> flow,
      BiCallback<? super T, ? super Continuation<? super Boolean>, ?> predicate,
      Continuation<? super T> continuation) {
    return FlowTerminals.findFirst(flow, predicate, continuation);
  }

  /**
   * Pairs an Emitter accepting T with a ChannelSource producing T; the continuation is typed for
   * Unit, so no element comes back through it.
   */
  public static final <T> Object emitFromChannel(Emitter<? super T> collector, ChannelSource<? extends T> channel,
      Continuation<? super Unit> continuation) {
    return ChannelEmitters.emitFromChannel(collector, channel, continuation);
  }

  /**
   * The transform takes each T and a continuation typed for R, so input and output element types
   * may differ.
   */
  public static final <T, R> Flow<R> mapFlow(Flow<? extends T> flow,
      BiCallback<? super T, ? super Continuation<? super R>, ?> transform) {
    return FlowMappers.mapFlow(flow, transform);
  }

  /**
   * No null check is made here; the value goes to FlowBuilders.just as given.
   */
  public static final <T> Flow<T> flowOfValue(T value) {
    return FlowBuilders.just(value);
  }

  /**
   * The predicate has the same shape as findFirst's: an element plus a continuation yielding
   * Boolean.
   */
  public static final <T> Flow<T> takeWhileFlow(Flow<? extends T> flow,
      BiCallback<? super T, ? super Continuation<? super Boolean>, ?> predicate) {
    return FlowLimitKt.takeWhile(flow, predicate);
  }

  /**
   * Same block signature as channelFlow below, a ProducerScope plus a Unit continuation, but
   * routed to FlowBuilders.callbackFlowWithBlock.
   */
  public static final <T> Flow<T> callbackFlow(BiCallback<? super ChannelProvider.ProducerScope<? super T>, ? super Continuation<? super Unit>, ?> block) {
    return FlowBuilders.callbackFlowWithBlock(block);
  }

  public static final <T> Flow<T> channelFlow(BiCallback<? super ChannelProvider.ProducerScope<? super T>, ? super Continuation<? super Unit>, ?> block) {
    return FlowBuilders.channelFlowWithBlock(block);
  }

  public static final <T> Flow<T> distinctFlow(Flow<? extends T> flow) {
    return CachedFunctions.asCached(flow);
  }

  public static final <T> Flow<T> toSharedFlow(Flow<? extends T> flow) {
    return FlowBuffers.toSharedFlow(flow);
  }

  /**
   * Capacity is forwarded without any range check at this level.
   */
  public static final <T> Flow<T> bufferSized(Flow<? extends T> flow, int capacity, BufferOverflow onBufferOverflow) {
    return FlowBuffers.bufferSized(flow, capacity, onBufferOverflow);
  }

  public static final <T> Object emitAll(Emitter<? super T> collector, Flow<? extends T> flow,
      Continuation<? super Unit> continuation) {
    return FlowCollectors.emitAll(collector, flow, continuation);
  }

  /**
   * The block receives the Emitter itself rather than a ProducerScope, unlike callbackFlow and
   * channelFlow.
   */
  public static final <T> Flow<T> flowFromBlock(BiCallback<? super Emitter<? super T>, ? super Continuation<? super Unit>, ?> block) {
    return FlowBuilders.simpleFlowWithBlock(block);
  }

  /**
   * Returns a TypedFlow rather than a Flow; scope, started policy and replay count are forwarded
   * as given, with no check on replay here.
   */
  public static final <T> TypedFlow<T> shareFlow(Flow<? extends T> flow, CoroutineScope scope,
      RangeFilter started, int replay) {
    return SharedFlows.shareFlow(flow, scope, started, replay);
  }

  public static final <T> Flow<T> flowOnDispatcher(Flow<? extends T> flow, CoroutineContext context) {
    return FlowBuffers.flowOnDispatcher(flow, context);
  }

  public static final <T> Object collectWith(Flow<? extends T> flow,
      BiCallback<? super T, ? super Continuation<? super Unit>, ?> action,
      Continuation<? super Unit> continuation) {
    // The action takes each element and a Unit continuation, so it returns nothing per element.
    return FlowCollectors.collectWith(flow, action, continuation);
  }

  public static final <T, R> Flow<R> flatMapConcat(Flow<? extends T> flow,
      TriFunction<? super Emitter<? super R>, ? super T, ? super Continuation<? super Unit>, ?> transform) {
    return FlowMappers.flatMapConcat(flow, transform);
  }

  public static final <T> Flow<T> transformLatest(Flow<? extends T> flow,
      BiCallback<? super Emitter<? super T>, ? super Continuation<? super Unit>, ?> action) {
    return FlowOperators.transformLatest(flow, action);
  }

  /**
   * The continuation is typed for a Throwable, so the awaited value is an error object rather than
   * Unit.
   */
  public static final <T> Object collectTo(Flow<? extends T> flow, Emitter<? super T> collector,
      Continuation<? super Throwable> continuation) {
    return FlowRecovery.collectTo(flow, collector, continuation);
  }

  /**
   * The predicate receives the emitter, the thrown Throwable, a Long and a continuation yielding
   * Boolean.
   */
  public static final <T> Flow<T> retryWhen(Flow<? extends T> flow,
      CursorFactory<? super Emitter<? super T>, ? super Throwable, ? super Long, ? super Continuation<? super Boolean>, ?> predicate) {
    return FlowRecovery.retryWhen(flow, predicate);
  }

  /**
   * Takes a kotlinx StateFlow and returns this program's ValueHolder6 type.
   */
  public static final <T> ValueHolder6<T> asStateFlow(StateFlow<T> state) {
    return SharedFlows.asStateFlow(state);
  }

  /**
   * Takes a CoroutineScope and returns a Job instead of accepting a continuation.
   */
  public static final <T> Job collectInScope(Flow<? extends T> flow, CoroutineScope scope) {
    return FlowCollectors.collectInScope(flow, scope);
  }

  /**
   * The only void method here; nothing comes back to the caller.
   */
  public static final void closeChannel(Emitter<?> collector) {
    FlowOperators.closeChannel(collector);
  }

  public static final <T> Flow<T> onEachFlow(Flow<? extends T> flow,
      BiCallback<? super T, ? super Continuation<? super Unit>, ?> action) {
    return FlowTransformKt.onEach(flow, action);
  }

  public static final <T> TypedFlow<T> asSharedFlow(ItemFlow<T> shared) {
    return SharedFlows.asSharedFlow(shared);
  }

  public static final Object collectAll(Flow<?> flow, Continuation<? super Unit> continuation) {
    return FlowCollectors.collectAll(flow, continuation);
  }

  /**
   * Same action signature as catchFlow below, but routed to FlowOperators rather than
   * FlowRecovery.
   */
  public static final <T> Flow<T> catchErrors(Flow<? extends T> flow,
      TriFunction<? super Emitter<? super T>, ? super Throwable, ? super Continuation<? super Unit>, ?> action) {
    return FlowOperators.catchErrors(flow, action);
  }

  public static final <T> Object awaitLast(Flow<? extends T> flow, Continuation<? super T> continuation) {
    return FlowTerminals.awaitLast(flow, continuation);
  }

  /**
   * Like awaitLast above, the continuation is typed to receive a single element.
   */
  public static final <T> Object awaitFirst(Flow<? extends T> flow, Continuation<? super T> continuation) {
    return FlowTerminals.awaitFirst(flow, continuation);
  }

  public static final <T> Flow<T> filterFlow(Flow<? extends T> flow,
      BiCallback<? super T, ? super Continuation<? super Boolean>, ?> predicate) {
    // The predicate shares takeWhileFlow's signature; the call goes to FlowLimitKt.dropWhile.
    return FlowLimitKt.dropWhile(flow, predicate);
  }

  public static final <T> Flow<T> catchFlow(Flow<? extends T> flow,
      TriFunction<? super Emitter<? super T>, ? super Throwable, ? super Continuation<? super Unit>, ?> action) {
    return FlowRecovery.catchFlow(flow, action);
  }
}
