/*
 * Mutable holder of two ints, a flag and an optional int array, with no behaviour.
 */
package layout

/** Saved state of kind 3 that MultiParcelCreator fills; [ints] stays null when the count is not positive. */
class WeightTextChangeHandler {
    var value1: Int = 0
    var value2: Int = 0
    var flag: Boolean = false
    var ints: IntArray? = null
}
