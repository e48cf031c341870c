package viewmodel3;

import androidx.lifecycle.ViewModel;


public class ClearableViewModel extends ViewModel {
    /**
     * Empty override, so calling onCleared() on this model does nothing.
     */
    @Override
    public void onCleared() {
    }
}
