/*
 * Holds a value, where a stored Failure marks an error with its exception. Equality and hash go by
 * the stored value, and toString prints Failure(...) or Success(...).
 */
package common

import java.io.Serializable

class Result<out T> : Serializable {
    private var value: Any? = null

    override fun equals(other: Any?): Boolean = other is Result<*> && value == other.value
    override fun hashCode(): Int = value?.hashCode() ?: 0
    override fun toString(): String = if (value is Failure) value.toString() else "Success($value)"

    companion object {

        /**
         * Takes any object and returns the exception for a Failure, otherwise null, including for
         * null.
         */
        @JvmStatic
        fun exceptionOrNull(result: Any?): Throwable? = when (result) {
            is Failure -> result.exception
            else -> null
        }
    }

    internal class Failure(val exception: Throwable) : Serializable {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }

}
