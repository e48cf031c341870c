package viewmodel2;

import androidx.lifecycle.q_2;
import androidx.lifecycle.y_2;

public class IntegerStateViewModel extends y_2 {

    public q_2<Integer> valueData;

    public IntegerStateViewModel() {
        valueData = new q_2<>();
    }

    // 清除时释放值数据
    @Override public void a() {
        valueData = null;
    }

    public void setValue(Integer value) {
        // Value must be non-null. Equal values are skipped, and a call after a() throws.
        if (!value.equals(valueData.d())) {
            valueData.j(value);
        }
    }

}
