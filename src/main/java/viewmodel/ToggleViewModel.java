/*
 * Holds a caller-assigned boolean LiveData. setFlag does nothing before it is assigned or after
 * onCleared sets it to null.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ToggleViewModel extends ViewModel {
    public MutableLiveData<Boolean> flag;
    @Override
    public void onCleared() {
        flag = null;
    }
    public void setFlag(boolean visit) {
        // The field is read once, so the null check and the call use the same reference.
        MutableLiveData<Boolean> flag = this.flag;
        if (null != flag) {
            // LiveData.setValue must run on the main thread.
            flag.setValue(visit);
        }
    }
}
