/*
 * Declares a generic one-method interface whose get returns a T.
 */
package app.util;

public interface Supplier<T> {
	// 获取一个值
	T get();
}
