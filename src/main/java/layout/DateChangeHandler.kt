/*
 * Mutable holder with no behaviour: two ints, two counts each paired with an optional int array,
 * three flags and an untyped list.
 */
package layout

/** Saved state of kind 4 that MultiParcelCreator fills; an array stays null when its count is not positive. */
class DateChangeHandler {
    var value1: Int = 0
    var value2: Int = 0
    var count1: Int = 0
    var ints1: IntArray? = null
    var count2: Int = 0
    var ints2: IntArray? = null
    var flag1: Boolean = false
    var flag2: Boolean = false
    var flag3: Boolean = false
    var list: List<*>? = null
}
