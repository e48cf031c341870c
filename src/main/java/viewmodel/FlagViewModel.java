/*
 * Holds a boolean LiveData that callers assign, and releases it by setting it to null when
 * cleared.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class FlagViewModel extends ViewModel {
    public MutableLiveData<Boolean> flag;
    @Override
    public void onCleared() {
        flag = null;
    }
}
