package viewmodel2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 整型视图模型
 */
public class IntegerViewModel extends ViewModel {
    /**
     * 值数据
     */
    public MutableLiveData<Integer> valueData;

    /**
     * valueData is created here and is null after onCleared(), so setValue only works before onCleared() runs.
     */
    public IntegerViewModel() {
        valueData = new MutableLiveData<>();
    }

    /**
     * 清除时释放值数据
     */
    @Override
    public void onCleared() {
        valueData = null;
    }

    /**
     * 设置值
     *
     * @param value 值
     */
    public void setValue(Integer value) {
        // Value must not be null. A value equal to the current one is not set again.
        if (!value.equals(valueData.getValue())) {
            valueData.setValue(value);
        }
    }
}
