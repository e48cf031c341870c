package viewmodel3;

import androidx.lifecycle.y_2;

public class ClearableViewModel extends y_2 {
    /**
     * Empty override, so calling a() on this model does nothing.
     */
    @Override
    public void a() {
    }
}
