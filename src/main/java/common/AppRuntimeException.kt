/*
 * Unchecked exception type that can carry a message or none.
 */
package common

class AppRuntimeException : RuntimeException {

    constructor(message: String?) : super(message)

    constructor() : super()

}
