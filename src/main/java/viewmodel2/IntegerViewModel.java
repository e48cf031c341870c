package viewmodel2;

import androidx.lifecycle.q_2;
import androidx.lifecycle.y_2;

/**
 * 整型视图模型
 */
public class IntegerViewModel extends y_2 {
    /**
     * 值数据
     */
    public q_2<Integer> valueData;

    /**
     * valueData is created here and is null after a(), so setValue only works before a() runs.
     */
    public IntegerViewModel() {
        valueData = new q_2<>();
    }

    /**
     * 清除时释放值数据
     */
    @Override
    public void a() {
        valueData = null;
    }

    /**
     * 设置值
     *
     * @param value 值
     */
    public void setValue(Integer value) {
        // Value must not be null. A value equal to the current one is not passed to j.
        if (!value.equals(valueData.d())) {
            valueData.j(value);
        }
    }
}
