/*
 * Reuses objects: acquire takes one from a queue of released items or creates a new one with
 * createItem, and release puts one back while the queue holds fewer than POOL_SIZE.
 */
package unnamed;

import java.util.Queue;

/**
 * 可以通过继承此类来封装需要循环利用的任何连接和类资源.
 */
public abstract class ObjectPool<T extends Runnable0> {
  private static final int POOL_SIZE = 20;

  public final Queue<T> pool = Utils2.newQueue(POOL_SIZE);

  /**
   * 获取一个可以使用的对象. 如果不需要，需要调用 {@link #release(Runnable0)}.
   */
  public T acquire() {
    // poll returns null on an empty queue, which triggers a fresh createItem.
    Runnable0 obj = pool.poll();
    if (obj == null) {
      obj = createItem();
    }
    return (T)obj;
  }

  /**
   * 将对象放回池中，池已满时丢弃.
   */
  public void release(T object) {
    // Size is checked before offer, so the queue never grows past POOL_SIZE through release.
    if (pool.size() < POOL_SIZE) {
      pool.offer(object);
    }
  }

  /**
   * 创建一个类型为T的元素.
   */
  public abstract T createItem();
}
