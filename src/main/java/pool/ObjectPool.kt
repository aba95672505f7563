/*
 * A fixed-capacity stack of reusable objects: release and contains push onto the top, acquire pops
 * from it, and count tracks how many slots are filled. The constructor chosen sets mode, and mode
 * changes behaviour only in acquire.
 */
package pool

class ObjectPool {
    val mode: Int
    private var count: Int = 0
    private val slots: Array<Any?>

    /**
     * Mode 0, with a capacity chosen by the caller; a maxSize of 0 or less fails with
     * IllegalArgumentException.
     */
    constructor(maxSize: Int) {
        this.mode = 0
        require(maxSize > 0) { "The max pool size must be > 0" }
        this.slots = arrayOfNulls(maxSize)
    }

    /**
     * Mode 1, with a fixed capacity of 256 slots.
     */
    constructor() {
        this.mode = 1
        this.slots = arrayOfNulls(256)
    }

    public fun acquire(): Any? {
        val mode = this.mode
        val count = this.count
        return if (mode != 0) {
            // Mode 1 returns null both for an empty pool and for a null that was released into it.
            if (count <= 0) null else {
                val i = count - 1
                val item = this.slots[i]
                this.slots[i] = null
                this.count--
                item
            }
        } else {
            // Mode 0 also returns null when empty, but a stored null throws NullPointerException
            // instead of being returned.
            if (count <= 0) null else {
                val index = count - 1
                val item = this.slots[index]
                    ?: throw NullPointerException("null cannot be cast to non-null type T of androidx.core.util.Pools.SimplePool")
                this.slots[index] = null
                this.count--
                item
            }
        }
    }

    public fun release(instance: Any?) {
        val mode = this.mode
        val count = this.count
        if (mode != 0) {
            // When the pool is full, the instance is silently dropped and count stays the same.
            if (count < this.slots.size) {
                this.slots[count] = instance
                this.count = count + 1
            }
        } else {
            if (count < this.slots.size) {
                this.slots[count] = instance
                this.count = count + 1
            }
        }
    }

    public var size: Int
        get() = this.count
        set(value) {
            this.count = value
        }

    public fun getItems(): Array<Any?> = slots

    /** Puts [instance] back into the pool; fails if it is already pooled, returns false when the pool is full. */
    public fun contains(instance: Any): Boolean {
        val mode = this.mode
        val count = this.count
        var i = 0
        if (mode != 0) {
            while (i < count) {
                if (this.slots[i] === instance) break
                i++
            }
        } else {
            while (i < count) {
                if (this.slots[i] === instance) break
                i++
            }
        }
        // The scan compares by identity, so an equal but distinct object is not counted as
        // present.
        val alreadyInPool = i < count
        // check throws IllegalStateException, so a duplicate never reaches the push below and
        // count is unchanged.
        check(!alreadyInPool) { "Already in the pool!" }
        val currentMode = this.mode
        val currentCount = this.count
        return if (currentMode != 0) {
            if (currentCount < this.slots.size) {
                this.slots[currentCount] = instance
                this.count = currentCount + 1
                true
            } else false
        } else {
            if (currentCount < this.slots.size) {
                this.slots[currentCount] = instance
                this.count = currentCount + 1
                true
            } else false
        }
    }
}
