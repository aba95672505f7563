/*
 * Reads values back through MultiParcelCreator, whose constructor argument picks the type it
 * builds. Kind 0 gives a LambdaHolder saved state, 1 an ActivityResult, 2 to 4 the layout field
 * states, and 5 a ParcelImpl. Each case writes the fields in the order the creator reads them. It
 * then checks what was built, including the zero counts and flags that leave a field null.
 */
package parcel

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.view.AbsSavedState
import androidx.activity.result.ActivityResult
import androidx.versionedparcelable.ParcelImpl
import androidx.versionedparcelable.VersionedParcelable
import layout.DateChangeHandler
import layout.WeightFieldDefaults
import layout.WeightTextChangeHandler
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiParcelCreatorTest {
    /** Writes with [write], rewinds, and reads the parcel back with the creator of [kind]. */
    private fun readBack(kind: Int, write: (Parcel) -> Unit): Any {
        val parcel = Parcel.obtain()
        try {
            write(parcel)
            // Rewinds so createFromParcel reads from the first written value rather than from the
            // end of the data.
            parcel.setDataPosition(0)
            return MultiParcelCreator(kind).createFromParcel(parcel)
        } finally {
            // Recycled in finally, so this also happens when reading throws.
            parcel.recycle()
        }
    }

    @Test
    fun savedStateAndActivityResult() {
        // A null parcelable followed by 7: the null super state is read back as
        // AbsSavedState.EMPTY_STATE.
        val holder = readBack(0) { it.writeParcelable(null, 0); it.writeInt(7) } as LambdaHolder
        assertSame(AbsSavedState.EMPTY_STATE, holder.superState)
        assertEquals(7, holder.value)

        val intent = Intent("com.sollalix.app.TEST").putExtra("k", 5)
        val result = readBack(1) {
            it.writeInt(Activity.RESULT_OK)
            // The 1 says an Intent follows; with 0 in the case below, none is read and data is
            // null.
            it.writeInt(1)
            intent.writeToParcel(it, 0)
        } as ActivityResult
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("com.sollalix.app.TEST", result.data!!.action)
        assertEquals(5, result.data!!.getIntExtra("k", 0))

        val empty = readBack(1) { it.writeInt(Activity.RESULT_CANCELED); it.writeInt(0) } as ActivityResult
        assertEquals(Activity.RESULT_CANCELED, empty.resultCode)
        assertNull(empty.data)
    }

    @Test
    fun fieldStates() {
        val defaults = readBack(2) { it.writeInt(3); it.writeInt(4); it.writeInt(1) } as WeightFieldDefaults
        assertEquals(3, defaults.value1)
        assertEquals(4, defaults.value2)
        assertTrue(defaults.flag)

        val handler = readBack(3) {
            // The flag written here is 2 and reads as false, while the 1 in the case above reads
            // as true.
            it.writeInt(5); it.writeInt(6); it.writeInt(2)
            // The count 2 comes before writeIntArray, which writes its own length again. A count
            // of 0 in the next case reads no array and leaves ints null.
            it.writeInt(2); it.writeIntArray(intArrayOf(8, 9))
        } as WeightTextChangeHandler
        assertEquals(5, handler.value1)
        assertEquals(6, handler.value2)
        assertFalse(handler.flag)
        assertArrayEquals(intArrayOf(8, 9), handler.ints)
        val noInts = readBack(3) { it.writeInt(0); it.writeInt(0); it.writeInt(0); it.writeInt(0) } as WeightTextChangeHandler
        assertNull(noInts.ints)

        val date = readBack(4) {
            it.writeInt(1); it.writeInt(2)
            it.writeInt(2); it.writeIntArray(intArrayOf(3, 4))
            // count2 is 0, so no second array follows and ints2 stays null.
            it.writeInt(0)
            // Three flags, read back as true, false and true.
            it.writeInt(1); it.writeInt(0); it.writeInt(1)
            it.writeList(listOf(10, "x"))
        } as DateChangeHandler
        assertEquals(1, date.value1)
        assertEquals(2, date.value2)
        assertEquals(2, date.count1)
        assertArrayEquals(intArrayOf(3, 4), date.ints1)
        assertEquals(0, date.count2)
        assertNull(date.ints2)
        assertTrue(date.flag1)
        assertFalse(date.flag2)
        assertTrue(date.flag3)
        assertEquals(listOf(10, "x"), date.list)
    }

    @Test
    fun otherKindsReadAParcelImpl() {
        // Kind 5 reads a ParcelImpl; one written with no VersionedParcelable comes back holding
        // none.
        val read = readBack(5) { ParcelImpl(null as VersionedParcelable?).writeToParcel(it, 0) }
        assertTrue(read is ParcelImpl)
        assertNull((read as ParcelImpl).getVersionedParcel<VersionedParcelable>())
    }
}
