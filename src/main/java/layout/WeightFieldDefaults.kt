/*
 * Mutable holder of two ints and a flag, starting at zero and false.
 */
package layout

/** Saved state of kind 2 that MultiParcelCreator fills. */
class WeightFieldDefaults {
    var value1: Int = 0
    var value2: Int = 0
    var flag: Boolean = false
}
