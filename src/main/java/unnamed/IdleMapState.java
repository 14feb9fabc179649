package unnamed;

/**
 * The map touch state with no gesture in progress: the default reactions of MapTouchHandler.
 */
public class IdleMapState extends MapTouchHandler {
}
