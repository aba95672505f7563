/*
 * Rebuilds one of several parcelled types, picked by the kind given at construction: 0 to 4 map to
 * fixed types, and any other value defers to ParcelImpl.CREATOR. createFromParcel reads fields in
 * a fixed order, so the writer must have written them in exactly that order. newArray returns an
 * array typed to the same choice.
 */
package parcel

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import androidx.activity.result.ActivityResult
import androidx.versionedparcelable.ParcelImpl

import layout.DateChangeHandler
import layout.WeightFieldDefaults
import layout.WeightTextChangeHandler

class MultiParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            0 -> {
                val p = LambdaHolder(parcel)
                p.value = parcel.readInt()
                p
            }
            1 -> {
                val resultCode = parcel.readInt()
                // A leading int says whether an Intent follows; 0 means none, and then no Intent
                // bytes are read.
                val intent: Intent? = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
                ActivityResult(resultCode, intent)
            }
            2 -> {
                val p = WeightFieldDefaults()
                p.value1 = parcel.readInt()
                p.value2 = parcel.readInt()
                // Booleans are stored as ints, and only 1 counts as true, so a stored 2 reads as
                // false.
                p.flag = parcel.readInt() == 1
                p
            }
            3 -> {
                val p = WeightTextChangeHandler()
                p.value1 = parcel.readInt()
                p.value2 = parcel.readInt()
                p.flag = parcel.readInt() == 1

                // The length comes before the elements: a count of 3 reads three more ints, while
                // 0 or a negative count leaves ints unset and reads nothing more.
                val count = parcel.readInt()
                if (count > 0) {
                    val arr = IntArray(count)
                    p.ints = arr
                    parcel.readIntArray(arr)
                }
                p
            }
            4 -> {
                val p = DateChangeHandler()
                p.value1 = parcel.readInt()
                p.value2 = parcel.readInt()

                val firstCount = parcel.readInt()
                // The count is stored even when it is zero or negative, though the array is then
                // left unset.
                p.count1 = firstCount
                if (firstCount > 0) {
                    val arr = IntArray(firstCount)
                    p.ints1 = arr
                    parcel.readIntArray(arr)
                }

                val secondCount = parcel.readInt()
                p.count2 = secondCount
                if (secondCount > 0) {
                    val arr = IntArray(secondCount)
                    p.ints2 = arr
                    parcel.readIntArray(arr)
                }

                p.flag1 = parcel.readInt() == 1
                p.flag2 = parcel.readInt() == 1
                p.flag3 = parcel.readInt() == 1

                // The list comes last, after the three flag ints, and its elements load through
                // WeightTextChangeHandler's class loader.
                p.list = parcel.readArrayList(WeightTextChangeHandler::class.java.classLoader)
                p
            }
            else -> {
                ParcelImpl.CREATOR.createFromParcel(parcel)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (kind) {
            // The cast is unchecked, but the array keeps its element type at runtime, so storing
            // an object of another type throws ArrayStoreException.
            0 -> arrayOfNulls<LambdaHolder>(size) as Array<Any?>
            1 -> arrayOfNulls<ActivityResult>(size) as Array<Any?>
            2 -> arrayOfNulls<WeightFieldDefaults>(size) as Array<Any?>
            3 -> arrayOfNulls<WeightTextChangeHandler>(size) as Array<Any?>
            4 -> arrayOfNulls<DateChangeHandler>(size) as Array<Any?>
            else -> arrayOfNulls<ParcelImpl>(size) as Array<Any?>
        }
    }
}
