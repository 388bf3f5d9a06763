/*
 * Static helpers that query, filter, map and convert collections, int and String arrays, a
 * LongSparseArray and a Cursor. Callers supply behaviour through the small callback interfaces
 * declared here. Each helper walks its input once and calls the callback per element. Most helpers
 * treat a null or empty input as empty through isEmpty, returning an immutable empty list, false,
 * null, zero or -1. Results are usually new ArrayLists, and no input is modified. No state is kept
 * between calls.
 */
package com.app.timelesstoday.utils;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.LongSparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CollectionUtils {

    /**
     * Sentinel the indexOf overloads return when nothing matches; their empty-input branch returns
     * the literal -1, which equals it.
     */
    public static final int NO_INDEX = -1;

    private CollectionUtils() {
    }

    /**
     * Callback run by forEach for its side effect on each element.
     */
    public interface Function1<T> {

        void call(T value);
    }

    public interface Callable<T> {
        T get();
    }

    /**
     * One-argument callback; most helpers read a Boolean result as a predicate, while distinct
     * uses any result type as a grouping key.
     */
    public interface Filter<T, R> {
        R filter(T t);
    }

    /**
     * Two-argument predicate comparing a pair of elements, used by the Filter2 removeAll and by
     * intersection.
     */
    public interface Filter2<T, R> {
        R filter(T t1, T t2);
    }

    /**
     * Position is counted in iterator order, so for an unordered collection it follows that
     * collection's iteration order.
     */
    public static <T> int indexOf(Collection<T> collection, Filter<T, Boolean> filter) {
        if (isEmpty(collection))
            return -1;

        int index = 0;

        for (T t : collection) {
            if (filter.filter(t)) {
                return index;
            }

            index++;
        }

        return NO_INDEX;
    }

    /**
     * Each int is boxed before the filter sees it; {4, 7, 9} with t -> t > 5 returns 1.
     */
    public static int indexOf(int[] array, Filter<Integer, Boolean> filter) {
        if (isEmpty(array))
            return -1;

        int index = 0;

        for (int t : array) {
            if (filter.filter(t)) {
                return index;
            }

            index++;
        }

        return NO_INDEX;
    }

    /**
     * Plain linear search that stops at the first equal value; {3, 5, 5} searched for 5 returns 1.
     */
    public static int indexOf(int[] array, int element) {
        if (isEmpty(array))
            return -1;

        int index = 0;

        for (int t : array) {
            if (t == element) {
                return index;
            }

            index++;
        }

        return NO_INDEX;
    }

    /**
     * The array must be non-null. Example: {1, 2} plus 3, 4 is copied to {1, 2, 0, 0}, then the
     * items fill from the old length to give {1, 2, 3, 4}. When no items are passed, the guard
     * skips the loop.
     */
    public static int[] addToArray(int[] array, int... items) {
        int index = array.length;
        array = Arrays.copyOf(array, array.length + items.length);
        if (index < array.length) {
            for (int i = 0; i < items.length; i++) {
                array[index++] = items[i];
            }
        }
        return array;
    }

    /**
     * The adapter gets each element with its list position; access uses get(i), so each call costs
     * whatever get costs on the given List.
     */
    public static <T, E> List<E> mapIndexed(List<T> collection, IndexedAdapter<T, E> adapter) {
        if (isEmpty(collection)) {
            return Collections.emptyList();
        }
        List<E> list = new ArrayList<>();
        for (int i = 0; i < collection.size(); i++) {
            T t = collection.get(i);
            list.add(adapter.convert(t, i));
        }
        return list;
    }

    /**
     * Every occurrence is dropped, not just the first: {1, 2, 1, 3} without 1 becomes {2, 3}. Kept
     * values are gathered in a boxed list first because the output length is unknown until the
     * scan ends.
     */
    public static int[] removeItemFrom(int[] array, int itemToRemove) {
        if (isEmpty(array))
            return new int[0];

        List<Integer> integers = new ArrayList<>(array.length);

        for (int i : array) {
            if (i != itemToRemove)
                integers.add(i);
        }

        array = new int[integers.size()];

        for (int i = 0; i < integers.size(); i++) {
            array[i] = integers.get(i);
        }

        return array;
    }

    /**
     * Keeps each element for which no removable matches, calling filter2 with (element,
     * removable); cost is the product of both sizes. With empty removables the input list itself
     * is returned, not a copy, so changing the result changes the caller's list.
     */
    public static <T> List<T> removeAll(List<T> list, List<T> removables, Filter2<T, Boolean> filter2) {

        if (isEmpty(list)) {
            return Collections.emptyList();
        }

        if (isEmpty(removables)) {
            return list;
        }

        List<T> copy = new ArrayList<>();

        for (T t : list) {
            if (!any(removables, t1 -> filter2.filter(t, t1))) {
                copy.add(t);
            }
        }

        return copy;
    }

    /**
     * Matching uses equals through ArrayList.removeAll, and every equal occurrence is removed. A
     * fresh list comes back even when nothing is removed.
     */
    public static <T> List<T> removeAll(Collection<T> list, Collection<T> removables) {

        if (isEmpty(list)) {
            return Collections.emptyList();
        }

        if (isEmpty(removables)) {
            return new ArrayList<>(list);
        }

        List<T> copy = new ArrayList<T>(list);

        copy.removeAll(removables);

        return copy;

    }

    /**
     * Fills the list with the same reference count times. A null candidate gives an empty list
     * whatever the count. A negative count makes the ArrayList constructor throw.
     */
    public static <T> List<T> repeat(T candidate, int count) {
        if (candidate == null)
            return Collections.emptyList();

        List<T> list = new ArrayList<>(count);

        for (int i = 0; i < count; i++) {
            list.add(candidate);
        }

        return list;
    }

    /**
     * Java selects this overload over the Collection one whenever the first argument is statically
     * a List, as the more specific signature; a null toBeRemoved just yields a copy.
     */
    public static <T> List<T> removeAll(List<T> list, Collection<T> toBeRemoved) {

        if (isEmpty(list)) {
            return Collections.emptyList();
        }

        List<T> copy = new ArrayList<T>(list);

        if (toBeRemoved == null)
            return copy;

        copy.removeAll(toBeRemoved);

        return copy;
    }

    /**
     * A LinkedHashMap keyed by the filter result keeps each key at its first-seen position, but a
     * later element with the same key overwrites the value. For ["ab", "ac", "b"] keyed by first
     * character, the result is ["ac", "b"].
     */
    public static <T, K> List<T> distinct(Collection<T> collection, Filter<T, K> filter) {

        if (isEmpty(collection))
            return Collections.emptyList();

        Map<K, T> map = new LinkedHashMap<>();

        for (T t : collection) {
            K k = filter.filter(t);
            map.put(k, t);
        }

        return new ArrayList<>(map.values());
    }

    public static <T> List<T> filter(Collection<T> collection, Filter<T, Boolean> filter) {

        if (isEmpty(collection))
            return Collections.emptyList();

        List<T> list = new ArrayList<>();

        for (T t : collection) {
            if (filter.filter(t)) {
                list.add(t);
            }
        }

        return list;
    }

    public static <T> List<T> filterNot(Collection<T> collection, Filter<T, Boolean> filter) {
        // Inverts the predicate and reuses filter, so empty input still yields an empty list.
        return filter(collection, t -> !filter.filter(t));
    }

    /**
     * Returns as soon as one element matches.
     */
    public static <T> boolean any(Collection<T> collection, Filter<T, Boolean> filter) {

        if (isEmpty(collection))
            return false;

        for (T t : collection) {
            if (filter.filter(t)) {
                return true;
            }
        }

        return false;
    }

    /**
     * A null or empty collection gives false here, while none gives true for the same input.
     */
    public static <T> boolean all(Collection<T> collection, Filter<T, Boolean> filter) {

        if (isEmpty(collection))
            return false;

        for (T t : collection) {
            if (!filter.filter(t)) {
                return false;
            }
        }

        return true;
    }

    public static <T> boolean contains(Collection<T> collection, Filter<T, Boolean> filter) {
        return any(collection, filter);
    }

    /**
     * Walks the entire collection to reach its end; a null result can also mean the last element
     * itself is null.
     */
    public static <T> T lastOrNull(Collection<T> collection) {
        if (collection == null)
            return null;

        T found = null;

        for (T t : collection) {
            found = t;
        }

        return found;
    }

    /**
     * A null result can also mean the first element is null.
     */
    public static <T> T firstOrNull(Collection<T> collection) {
        if (collection == null)
            return null;

        Iterator<T> iterator = collection.iterator();

        if (iterator.hasNext()) {
            return iterator.next();
        }

        return null;
    }

    /**
     * Compares every left element with every right element. A left element is added once any right
     * element matches. The LinkedHashSet keeps left order and drops left duplicates by equals.
     * Only left elements ever appear in the result.
     */
    public static <T> Set<T> intersection(Iterable<T> left, Iterable<T> right, Filter2<T, Boolean> filter2) {

        if (left == null || right == null)
            return Collections.emptySet();

        Set<T> result = new LinkedHashSet<>();

        for (T l : left) {
            for (T r : right) {
                if (filter2.filter(l, r)) {
                    result.add(l);
                }
            }
        }

        return result;

    }

    public static <T> T find(Collection<T> collection, Filter<T, Boolean> filter) {

        if (isEmpty(collection))
            return null;

        for (T t : collection) {
            if (filter.filter(t)) {
                return t;
            }
        }

        return null;
    }

    /**
     * Scans the whole collection, because only iteration order is available, and keeps overwriting
     * the last match.
     */
    public static <T> T findLast(Collection<T> collection, Filter<T, Boolean> filter) {

        if (isEmpty(collection))
            return null;

        T found = null;

        for (T t : collection) {
            if (filter.filter(t)) {
                found = t;
            }
        }

        return found;
    }

    /**
     * For a List argument Java picks this overload, which scans backwards and stops at the first
     * hit.
     */
    public static <T> T findLast(List<T> collection, Filter<T, Boolean> filter) {

        if (isEmpty(collection))
            return null;

        for (int i = collection.size() - 1; i >= 0; i--) {
            T t = collection.get(i);
            if (filter.filter(t)) {
                return t;
            }
        }

        return null;
    }

    public static <T> int count(Collection<T> collection, Filter<T, Boolean> filter) {
        if (isEmpty(collection))
            return 0;

        int count = 0;

        for (T t : collection) {
            if (filter.filter(t)) {
                count++;
            }
        }

        return count;
    }

    /**
     * Empty or null input counts as having no match and returns true.
     */
    public static <T> boolean none(Collection<T> collection, Filter<T, Boolean> filter) {

        if (isEmpty(collection))
            return true;

        return !any(collection, filter);

    }

    public static int size(Collection<?> list) {
        if (list == null)
            return 0;
        return list.size();
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(int[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    /**
     * One output per input in iteration order; null results from the adapter are kept.
     */
    public static <T, E> List<E> map(Collection<T> collection, Adapter<T, E> adapter) {
        if (isEmpty(collection)) {
            return Collections.emptyList();
        }
        List<E> list = new ArrayList<>();
        for (T t : collection) {
            list.add(adapter.convert(t));
        }
        return list;
    }

    /**
     * Each int is boxed to Integer before conversion.
     */
    public static <T> List<T> map(int[] collection, Adapter<Integer, T> adapter) {
        if (collection == null || collection.length == 0) {
            return Collections.emptyList();
        }
        List<T> list = new ArrayList<>();
        for (int i = 0; i < collection.length; i++) {
            list.add(adapter.convert(collection[i]));
        }
        return list;
    }

    /**
     * Null array entries are passed to the adapter unchanged.
     */
    public static <T> List<T> map(String[] collection, Adapter<String, T> adapter) {
        if (collection == null || collection.length == 0) {
            return Collections.emptyList();
        }
        List<T> list = new ArrayList<>();
        for (int i = 0; i < collection.length; i++) {
            list.add(adapter.convert(collection[i]));
        }
        return list;
    }

    /**
     * With a null adapter each element's own string form is joined; otherwise the adapter's
     * results are joined. Example: [1, 2, 3] with ", " gives "1, 2, 3".
     */
    public static <T> String joinToString(Collection<T> collection, String separator, Adapter<T, Object> adapter) {

        if (isEmpty(collection)) {
            return "";
        }

        if (adapter == null) {
            return TextUtils.join(separator, collection);
        } else {
            return TextUtils.join(separator, map(collection, adapter));
        }
    }

    /**
     * One-to-one conversion used by map, joinToString and toList.
     */
    public interface Adapter<T, R> {
        R convert(T t);
    }

    /**
     * Conversion that also receives the element's position, used by mapIndexed.
     */
    public interface IndexedAdapter<T, R> {
        R convert(T t, int index);
    }

    /**
     * Keys are copied in index order via keyAt; a null array yields an empty long array.
     */
    public static long[] extractKeys(LongSparseArray<?> list) {

        int size = list == null ? 0 : list.size();

        long[] keys = new long[size];

        for (int i = 0; i < size; i++) {
            keys[i] = list.keyAt(i);
        }

        return keys;

    }

    /**
     * A null iterable is silently ignored.
     */
    public static <T> void forEach(Iterable<T> iterable, Function1<T> do_) {

        if (iterable == null)
            return;

        for (T t : iterable) {
            do_.call(t);
        }

    }

    /**
     * The collection must be non-null, and each Long is unboxed into the long array.
     */
    public static long[] toArray(Collection<Long> collection) {
        long[] array = new long[collection.size()];
        int index = 0;
        for (long value : collection) {
            array[index++] = value;
        }
        return array;
    }

    /**
     * moveToFirst returns false for an empty cursor, which yields an empty list. The adapter
     * receives the same Cursor at each row and should read only the current row without moving it.
     * The cursor is left past its last row and is not closed here.
     */
    public static <T> List<T> toList(Cursor cursor, Adapter<Cursor, T> adapter) {
        List<T> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                list.add(adapter.convert(cursor));
            } while (cursor.moveToNext());
        }
        return list;
    }
}
