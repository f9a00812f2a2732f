package com.galbetra.ZhangChengTongBus.untils;

public class ObjectUtils {

	/**
	 * compare two objects; null is ordered before any non-null object and
	 * two nulls are seen as equal.
	 * 
	 * @param obj1
	 * @param obj2
	 * @return if obj1>obj2 return 1 if obj1<obj2 return -1 if two objects
	 *         equal, return 0.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static <V> int compare(V obj1, V obj2) {
		if (obj1 == null) {
			if (obj2 == null) {
				return 0;
			} else {
				return -1;
			}
		} else if (obj2 == null) {
			return 1;
		} else {
			// obj1 must be Comparable, or the cast throws ClassCastException. The compareTo result
			// is returned unchanged, so it need not be exactly -1 or 1.
			return ((Comparable) obj1).compareTo(obj2);
		}
	}

	/**
	 * check isEquals
	 * 
	 * @param actual
	 * @param expected
	 * @return <ul>
	 *         <li>if both are null, return true</li>
	 *         <li>return actual.{@link Object#equals(Object)}</li>
	 *         </ul>
	 */
	public static boolean isEquals(Object actual, Object expected) {
		// The identity check covers both nulls and the same instance before equals is called.
		return actual == expected || (actual == null ? expected == null : actual.equals(expected));
	}

	/**
	 * transform boxed Integer array to int array
	 * 
	 * @param input
	 * @return int[]
	 */
	public static int[] transformIntArray(Integer[] input) {
		// A null element throws NullPointerException when unboxed. A null array throws too.
		int[] result = new int[input.length];
		for (int i = 0; i < input.length; i++) {
			result[i] = input[i];
		}
		return result;
	}

	/**
	 * transform boxed Long array to long array
	 * 
	 * @param input
	 * @return long[]
	 */
	public static long[] transformLongArray(Long[] input) {
		// A null element throws NullPointerException when unboxed.
		long[] result = new long[input.length];
		for (int i = 0; i < input.length; i++) {
			result[i] = input[i];
		}
		return result;
	}

	/**
	 * transform int array to boxed Integer array
	 * 
	 * @param input
	 * @return Integer[]
	 */
	public static Integer[] transformIntArray(int[] input) {
		// Each value is boxed. The array itself must not be null.
		Integer[] result = new Integer[input.length];
		for (int i = 0; i < input.length; i++) {
			result[i] = input[i];
		}
		return result;
	}

	/**
	 * transform long array to boxed Long array
	 * 
	 * @param input
	 * @return Long[]
	 */
	public static Long[] transformLongArray(long[] input) {
		Long[] result = new Long[input.length];
		for (int i = 0; i < input.length; i++) {
			result[i] = input[i];
		}
		return result;
	}
}
