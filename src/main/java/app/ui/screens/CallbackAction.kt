/*
 * Wraps three unrelated one-argument callbacks in a single Function1 type and picks the behaviour
 * from a kind fixed at construction. Primary and secondary are untyped and are cast on every call,
 * so a mismatched pairing fails with ClassCastException.
 */
package app.ui.screens

import android.os.CancellationSignal

/**
 * 按 kind 分派的单参数回调：0 按索引取列表项并交给 [TransitionLambda]，1 取消操作，其余移除 Handler 上挂起的 Runnable。
 */
class CallbackAction(private val kind:Int, private val primary:Any?, private val secondary:Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The argument must be a Number, and an index outside the list throws.
                val index = (p1 as Number).toInt()
                (secondary as List<*>)[index].let { item -> (primary as TransitionLambda).invoke(item) }
            }
            1 -> {
                (primary as CancellationSignal).cancel()
                (secondary as kotlinx.coroutines.Job).cancel(null)
                Unit
            }
            else -> {
                (primary as android.os.Handler).removeCallbacks(secondary as Runnable)
                Unit
            }
        }
    }
}
