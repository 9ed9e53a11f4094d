/*
 * Copies a collection into an array and copes with a collection whose size changes during
 * iteration: the reported size only sets the first length, and the array then grows by about half
 * or is trimmed to what the iterator really yields. a returns either the shared empty array or a
 * new Object array; b fills the caller's array when it is big enough and marks the end with null.
 */
package collections

import java.util.Arrays

class CollectionToArray
{
    companion object {
        // Shared result for collections without elements.
        @JvmField
        val a = arrayOfNulls<Any>(0);

        /**
         * Returns an array as long as what the iterator yields, so size only sets the starting
         * length. Throws if c is null.
         */
        @JvmStatic
        fun a(c: Collection<*>?): Array<Any?> {
            val size: Int = c!!.size
            var result: Array<Any?>
            // Every empty input returns the same zero-length instance a rather than a new array.
            if (size == 0) return a

            val itr: Iterator<*> = c.iterator()

            // A collection that reports elements but yields none also gets the shared empty array.
            if (!itr.hasNext()) return a
            result = arrayOfNulls(size)
            var i = 0
            while (true) {
                result[i++] = itr.next()
                if (i >= result.size) {
                    // When the iterator yields exactly size elements, the array of the reported
                    // length is returned as it is.
                    if (!itr.hasNext()) return result
                    // More elements than reported: enlarge the array by about half.
                    var newLength: Int = i * 3 + 1 ushr 1
                    // No growth means the product overflowed; the length is capped at
                    // Int.MAX_VALUE - 2, and it fails once already there.
                    if (newLength <= i) {
                        if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                        newLength = Int.MAX_VALUE - 2
                    }
                    // Example: the collection reports 10 but yields more; at i = 10, (10 * 3 + 1)
                    // ushr 1 = 15, so the copy has five free slots, and if it fills up again, 15
                    // grows to 23.
                    result = Arrays.copyOf(result, newLength)
                } else if (!itr.hasNext()) {
                    // Fewer elements than reported: trim the array.
                    return Arrays.copyOf(result, i)
                }
            }
        }

        /**
         * Reuses result when it has room for size elements, otherwise allocates an array of
         * result's component type, so the returned array keeps that type.
         */
        @JvmStatic
        fun b(c: Collection<*>?, result: Array<Any?>): Array<Any?> {
            val size: Int = c!!.size
            var itr: Iterator<*>

            // Quickly handle some common trivial cases.
            if (size == 0) {
                // Mark the end of the (empty) contents.
                if (result.size > 0)
                result[0] = null
                // An empty collection returns the caller's own array, not a copy.
                return result
            }
            itr = c.iterator()
            if (itr.hasNext()) {
                // Example: size 3 with a 5-slot String array reuses that array and later nulls
                // slot 3; with a 2-slot one, a new String array of length 3 is made by reflection,
                // so the runtime type is kept.
                var newResult: Array<Any?> =
                    if (size <= result.size) result else (java.lang.reflect.Array.newInstance(
                        result.javaClass.componentType,
                        size
                    ) as Array<Any?>)
                var i = 0
                while (true) {
                    newResult[i++] = itr.next()
                    if (i >= newResult.size) {
                        if (!itr.hasNext()) return newResult
                        // More elements than reported: enlarge the array by about half.
                        var newLength: Int = i * 3 + 1 ushr 1
                        if (newLength <= i) {
                            if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                            newLength = Int.MAX_VALUE - 2
                        }
                        newResult = Arrays.copyOf(newResult, newLength)
                    } else if (!itr.hasNext()) {
                        // The given array is kept and null-terminated, otherwise the copy is trimmed.
                        if (newResult === result) result[i] = null
                        else return Arrays.copyOf(newResult, i)
                        // The reused array is returned whole, so slots after the null marker keep
                        // whatever the caller had stored there.
                        return result
                    }
                }
            }

            // Mark the end of the (empty) contents.
            if (result.size > 0) result[0] = null
            // Reached when the size is nonzero but the iterator yields nothing; this is handled
            // like an empty collection.
            return result
        }
    }
}
