/*
 * Callback for one scale step: the factor and the focus point it is centred on.
 */
package gesture;

public interface ScaleListener {
    void onScale(float scale, float focusX, float focusY);
}
