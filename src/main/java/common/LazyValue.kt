/*
 * Thread-safe, lazily computed value. AppUtils marks "not yet set" and is checked by identity. The
 * initializer runs at most once, under a lock on this instance, and is then dropped.
 */
package common

import functional.Initializer
import app.util.AppUtils
import java.io.Serializable

class LazyValue<out T>(private var initializer: Initializer<T>?) : Lazy<T>, Serializable {
    @Volatile
    private var _value: Any? = AppUtils
    private val lock = this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== AppUtils) {
                return _v1 as T
            }

            // Re-check under the lock so the initializer runs only once
            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== AppUtils) {
                    _v2 as T
                } else {
                    val typedValue = initializer!!.invoke()
                    _value = typedValue
                    // Releasing the initializer lets whatever it captures be garbage collected.
                    // The !! above depends on this running only after _value is set.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== AppUtils

    private fun writeReplace(): Any = SerializedValue(value)

    override fun toString(): String = if (_value !== AppUtils) value.toString() else "Lazy value not initialized yet."
}
