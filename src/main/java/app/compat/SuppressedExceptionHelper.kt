/*
 * Provides an overridable way to call Throwable.addSuppressed through reflection, so the call is
 * skipped rather than failing when the method is not found. It also offers a factory for the
 * default StorageRandomSource. The lookup runs once, when the holder's companion is first
 * initialised, and its result is cached in addSuppressedMethod.
 */
package app.compat

import app.random.RandomSource
import app.random.StorageRandomSource
import java.lang.reflect.Method

open class SuppressedExceptionHelper {

    open fun addSuppressed(thrown: Throwable?, suppressed: Throwable?) {
        val addSuppressed = AddSuppressedHolder.addSuppressedMethod
        // When the method was not found, nothing happens and the suppressed throwable is dropped.
        addSuppressed?.invoke(thrown, suppressed)
    }

    open fun createDelegate(): RandomSource {
        return StorageRandomSource()
    }

    /**
     * Keeping the method in a nested class defers the reflection until addSuppressedMethod is
     * first accessed.
     */
    class AddSuppressedHolder private constructor() {
        companion object {
            // Throwable.addSuppressed(Throwable) found by reflection, or null when absent
            @JvmField
            val addSuppressedMethod: Method? = findMethod()

            private fun findMethod(): Method? {
                val throwableMethods = Throwable::class.java.methods
                var candidate: Method? = null
                
                // Only a public method named addSuppressed that takes exactly one Throwable
                // qualifies, and the first match ends the search.
                for (m in throwableMethods) {
                    if (m.name == "addSuppressed") {
                        val paramTypes = m.parameterTypes
                        if (paramTypes.size == 1 && paramTypes[0] == Throwable::class.java) {
                            candidate = m
                            break
                        }
                    }
                }

                var i = 0
                var length = throwableMethods.size
                while (i < length) {
                    if (throwableMethods[i].name == "getSuppressed") {
                        break
                    }
                    i++
                }
                
                return candidate
            }
        }
    }
}
