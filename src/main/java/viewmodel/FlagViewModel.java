package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q_2;

public class FlagViewModel extends ViewModel {
    public q_2<Boolean> flag;
    @Override
    public void onCleared() {
        // Drops the reference so nothing is held past the view model's lifetime.
        flag = null;
    }
}
