/*
 * AbsSavedState subclass whose constructor reads the super state from the parcel; only the int
 * field is left to fill.
 */
package parcel

import android.os.Parcel
import android.view.AbsSavedState

/** Saved state of kind 0: its super state comes first in the parcel, then [value]. */
class LambdaHolder(parcel: Parcel) : AbsSavedState(parcel) {
    var value: Int = 0
}
