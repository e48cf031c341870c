package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q_2;

public class ToggleViewModel extends ViewModel {
    public q_2<Boolean> flag;
    @Override
    public void onCleared() {
        flag = null;
    }
    public void setFlag(boolean visit) {
        // Read once into a local. After onCleared the field is null, and this call then does
        // nothing.
        q_2<Boolean> flag = this.flag;
        if (null != flag) {
            flag.j(visit);
        }
    }
}
