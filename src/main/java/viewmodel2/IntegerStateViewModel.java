package viewmodel2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class IntegerStateViewModel extends ViewModel {

    public MutableLiveData<Integer> valueData;

    public IntegerStateViewModel() {
        valueData = new MutableLiveData<>();
    }

    // 清除时释放值数据
    @Override public void onCleared() {
        valueData = null;
    }

    public void setValue(Integer value) {
        // Value must be non-null. Equal values are skipped, and a call after onCleared() throws.
        if (!value.equals(valueData.getValue())) {
            valueData.setValue(value);
        }
    }

}
