/*
 * Presents an array as a fixed-size, read-only List that reads straight from the stored array, so
 * later writes to that array show through the view.
 */
package app.widget;

import java.util.AbstractList;
import java.util.Objects;
import java.util.RandomAccess;

/**
 * 一个用来展示数组的迭代视图
 *
 * @param <T> 数组成员类型
 */
public final class ArrayListView<T> extends AbstractList<T> implements RandomAccess {
	public final T[] items;

	public ArrayListView(T[] items) {
		this.items = items;
	}

	@Override
	public boolean contains(Object o) {
		// A linear scan using Objects.equals, so a null argument matches a null element.
		for (T item : items) {
			if (Objects.equals(o, item)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public T get(int index) {
		return items[index];
	}

	@Override
	public int size() {
		return items.length;
	}
}
