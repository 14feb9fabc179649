package unnamed;

/**
 * 状態照会
 */
public interface StateQuery {
    /**
     * 利用可能か。
     * @return 利用可能な場合はtrue
     */
    boolean isAvailable();

    /**
     * 有効か。
     * @return 有効な場合はtrue
     */
    boolean isActive();
}
