/*
 * Checks that getEntries returns each enum's constants in declaration order and the same list on
 * every call, and that e_2's table holds 1, 2, 3.
 */
package c1

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class EnumEntriesTest {
    @Test
    fun entriesListTheConstantsInOrderOnce() {
        assertEquals(listOf(b_2.WARNING, b_2.ERROR, b_2.HIDDEN), b_2.getEntries())
        assertEquals(listOf(f_2.SYNCHRONIZED, f_2.PUBLICATION, f_2.NONE), f_2.getEntries())
        assertSame(f_2.getEntries(), f_2.getEntries())
        assertEquals(listOf(1, 2, 3), e_2.`$SwitchMap$c1$f_2`.toList())
    }
}
