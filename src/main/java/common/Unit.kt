/*
 * Singleton object whose toString returns the text kotlin.Unit.
 */
package common

object Unit {

    override fun toString() = "kotlin.Unit"

}
