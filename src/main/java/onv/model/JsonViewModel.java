/*
 * ViewModel holding a single LiveData of a fastjson JSONObject, created on the first getJsonData
 * call and dropped when the ViewModel is cleared.
 */
package onv.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;

public class JsonViewModel extends ViewModel {

    public MutableLiveData<JSONObject> jsonData;

    @Override
    public void onCleared() {
        this.jsonData = null;
    }

    public MutableLiveData<JSONObject> getJsonData() {
        if (jsonData == null) {
            jsonData = new MutableLiveData<JSONObject>();
        }
        return jsonData;
    }
}
