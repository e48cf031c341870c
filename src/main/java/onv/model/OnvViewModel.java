/*
 * Lifecycle-scoped store of the ONV screen's state, kept as separate LiveData fields. Each field
 * is created lazily the first time a getter or setter touches it. The setters create their field
 * if needed and publish with setValue, which LiveData allows only on the main thread. onCleared
 * drops every field, so any later access starts from a fresh, empty LiveData.
 */
package onv.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONArray;
import com.drarorel.reader.bean.ONV.ONV0002;

public class OnvViewModel extends ViewModel {

    public MutableLiveData<Boolean> enabledData;
    public MutableLiveData<Integer> subTypeData;
    /**
     * loadingData has no getter, so observers read the public field, which stays null until
     * setLoading first runs.
     */
    public MutableLiveData<Boolean> loadingData;
    public MutableLiveData<Integer> countData;
    public MutableLiveData<Boolean> visibleData;
    public MutableLiveData<Boolean> customTypeData;
    public MutableLiveData<JSONArray> listData;
    /**
     * resultData and detailData likewise have no getter and remain null until setResult or
     * setDetailData is first called, so observing them earlier needs a null check.
     */
    public MutableLiveData<ONV0002> resultData;
    public MutableLiveData<ONV0002> detailData;
    public MutableLiveData<String> titleData;
    public MutableLiveData<String> messageData;

    @Override
    public void onCleared() {
        this.countData = null;
        this.detailData = null;
        this.loadingData = null;
        this.visibleData = null;
        this.customTypeData = null;
        this.listData = null;
        this.subTypeData = null;
        this.resultData = null;
        this.enabledData = null;
        this.titleData = null;
        this.messageData = null;
    }

    public MutableLiveData<Boolean> getEnabledData() {
        if (enabledData == null) {
            enabledData = new MutableLiveData<>();
        }
        return enabledData;
    }

    public MutableLiveData<Integer> getSubTypeData() {
        if (subTypeData==null){
            subTypeData=new MutableLiveData<>();
        }
        return subTypeData;
    }

    public MutableLiveData<Integer> getCountData() {
        if (countData == null) {
            countData = new MutableLiveData<>();
        }
        return countData;
    }

    public MutableLiveData<Boolean> getCustomTypeData() {
        if (customTypeData == null) {
            customTypeData = new MutableLiveData<>();
        }
        return customTypeData;
    }

    public MutableLiveData<Boolean> getVisibleData() {
        if (visibleData == null) {
            visibleData = new MutableLiveData<>();
        }
        return visibleData;
    }

    public void setVisible(final boolean isVisible) {
        // Going through the getter ensures the LiveData exists before setValue; an observer
        // registered later still receives this value, because LiveData hands its current value to
        // new active observers.
        getVisibleData().setValue(isVisible);
    }

    public MutableLiveData<String> getTitleData() {
        if (titleData == null) {
            titleData = new MutableLiveData<>();
        }
        return titleData;
    }

    public MutableLiveData<String> getMessageData() {
        if (messageData == null) {
            messageData = new MutableLiveData<>();
        }
        return messageData;
    }

    public MutableLiveData<JSONArray> getListData() {
        if (listData == null) {
            listData = new MutableLiveData<JSONArray>();
        }
        return listData;
    }

    /**
     * Creates the field on first use, so a result set before any observer attaches is kept as the
     * current value.
     */
    public void setResult(final ONV0002 onv) {
        if (resultData == null) {
            resultData = new MutableLiveData<ONV0002>();
        }
        resultData.setValue(onv);
    }

    public void setLoading(final boolean isLoading) {
        if (loadingData == null) {
            loadingData = new MutableLiveData<Boolean>();
        }
        loadingData.setValue(isLoading);
    }

    public void setDetailData(final ONV0002 onv) {
        if (detailData == null) {
            detailData = new MutableLiveData<ONV0002>();
        }
        detailData.setValue(onv);
    }
}
