/*
 * A generic interface with five parameter types and one result type that declares no members.
 */
package functional

interface QuintFunction<P1, P2, P3, P4, P5, R> {}
