/*
 * Checks ObjectPool's two ways in. contains pools an instance once and refuses a repeat with
 * IllegalStateException, while release accepts repeats. Both drop items once the pool is at
 * capacity. acquire gives items back last in, first out, or null when the pool is empty.
 */
package pool

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ObjectPoolTest {
    /** contains pools an instance once, refuses it a second time, and returns false when full; acquire is last in, first out. */
    private fun checkRules(pool: ObjectPool, capacity: Int) {
        assertNull(pool.acquire())
        val first = Any()
        assertTrue(pool.contains(first))
        assertThrows(IllegalStateException::class.java) { pool.contains(first) }
        assertEquals(1, pool.size)
        val last = Any()
        // With capacity 3 this adds one item, so first, that one and last fill the pool and the
        // next contains returns false.
        repeat(capacity - 2) { assertTrue(pool.contains(Any())) }
        assertTrue(pool.contains(last))
        assertFalse(pool.contains(Any()))
        assertEquals(capacity, pool.size)
        assertSame(last, pool.acquire())
        // Skips the middle items, so the next acquire must give back the first one pooled.
        repeat(capacity - 2) { pool.acquire() }
        assertSame(first, pool.acquire())
        assertNull(pool.acquire())
    }

    @Test
    fun boundedPoolKeepsUpToItsSize() {
        checkRules(ObjectPool(3), 3)
        assertThrows(IllegalArgumentException::class.java) { ObjectPool(0) }
    }

    @Test
    fun defaultPoolKeeps256() {
        checkRules(ObjectPool(), 256)
    }

    @Test
    fun releaseTakesDuplicatesAndDropsWhenFull() {
        for (pool in listOf(ObjectPool(2), ObjectPool())) {
            val item = Any()
            // The same instance twice: release keeps both copies, unlike contains, which throws on
            // a repeat.
            pool.release(item)
            pool.release(item)
            assertEquals(2, pool.size)
            assertSame(item, pool.acquire())
            assertSame(item, pool.acquire())
        }
        val full = ObjectPool(1)
        val kept = Any()
        full.release(kept)
        full.release(Any())
        assertEquals(1, full.size)
        assertSame(kept, full.acquire())
    }
}
