/*
 * Keeps up to a fixed number of instances (256 by default) as a stack: release pushes onto the
 * end, acquire pops the newest one or returns null, and releaseInstance also rejects an instance
 * already held.
 */
package app.pool

class ObjectPool {

    val pool: Array<Any?>
    var size: Int = 0

    constructor() {
        this.pool = arrayOfNulls(256)
    }

    constructor(maxSize: Int) {
        if (maxSize <= 0) throw IllegalArgumentException("The max pool size must be > 0")
        this.pool = arrayOfNulls(maxSize)
    }

    fun acquire(): Any? {
        return if (size > 0) {
            val lastIndex = size - 1

            (pool[lastIndex] as Any).also {
                pool[lastIndex] = null
                size--
            }
        } else
            null
    }

    fun release(instance: Any) {
        // When the pool is full the instance is dropped without notice.
        if (size < pool.size) {
            pool[size] = instance
            size++
        }
    }

    fun releaseInstance(instance: Any): Boolean  {

        // Checks identity, not equals, by scanning every held slot.
        for (idx in 0 until size) {
            if (pool[idx] === instance)
                throw IllegalStateException("Already in the pool!")
        }

        return if (size < pool.size) {
            pool[size] = instance
            size++
            true
        } else false
    }
}
