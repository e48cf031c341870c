package onv.model;

import androidx.lifecycle.q_2;
import androidx.lifecycle.y_2;

import com.alibaba.fastjson.JSONObject;

public class JsonViewModel extends y_2 {

    public q_2<JSONObject> jsonData;

    @Override
    public void a() {
        this.jsonData = null;
    }

    public q_2<JSONObject> getJsonData() {
        if (jsonData == null) {
            jsonData = new q_2<JSONObject>();
        }
        return jsonData;
    }
}
