/*
 * Annotation for classes, kept at runtime so reflection can read it.
 */
package common

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class TypeMarker
