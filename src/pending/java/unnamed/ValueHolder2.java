package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * 类型为 {@code V} 的一个实体保持器.
 */
public interface ValueHolder2<V> extends PropertyDescriptor<V>, Function0<V> {

  /** 返回实体保持的实体 */
  V get();

}
