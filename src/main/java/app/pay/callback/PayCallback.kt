/*
 * Receives a payment's outcome; onError carries the status code, which may be null, plus its
 * message.
 */
package app.pay.callback

interface PayCallback {
    fun onError(code: String?, message: String)
    fun onCancel()
    fun onSuccess()
}
