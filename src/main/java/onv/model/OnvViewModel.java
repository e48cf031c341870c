package onv.model;

import androidx.lifecycle.q_2;
import androidx.lifecycle.y_2;

import com.alibaba.fastjson.JSONArray;
import com.drarorel.reader.bean.ONV.ONV0002;

public class OnvViewModel extends y_2 {

    public q_2<Boolean> enabledData;
    public q_2<Integer> sizeData;
    public q_2<Boolean> loadingData;
    public q_2<Integer> countData;
    public q_2<Boolean> visibleData;
    public q_2<Boolean> flagData;
    public q_2<JSONArray> listData;
    public q_2<ONV0002> resultData;
    public q_2<ONV0002> detailData;
    public q_2<String> titleData;
    public q_2<String> messageData;

    @Override
    public void a() {
        this.countData = null;
        this.detailData = null;
        this.loadingData = null;
        this.visibleData = null;
        this.flagData = null;
        this.listData = null;
        this.sizeData = null;
        this.resultData = null;
        this.enabledData = null;
        this.titleData = null;
        this.messageData = null;
    }

    public q_2<Boolean> getEnabledData() {
        if (enabledData == null) {
            enabledData = new q_2<>();
        }
        return enabledData;
    }

    public q_2<Integer> getFlagData() {
        if (sizeData==null){
            sizeData=new q_2<>();
        }
        return sizeData;
    }

    public q_2<Integer> getCountData() {
        if (countData == null) {
            countData = new q_2<>();
        }
        return countData;
    }

    public q_2<Boolean> getFlagData2() {
        if (flagData == null) {
            flagData = new q_2<>();
        }
        return flagData;
    }

    public q_2<Boolean> getVisibleData() {
        if (visibleData == null) {
            visibleData = new q_2<>();
        }
        return visibleData;
    }

    public void setVisible(final boolean isVisible) {
        getVisibleData().j(isVisible);
    }

    public q_2<String> getTitleData() {
        if (titleData == null) {
            titleData = new q_2<>();
        }
        return titleData;
    }

    public q_2<String> getMessageData() {
        if (messageData == null) {
            messageData = new q_2<>();
        }
        return messageData;
    }

    public q_2<JSONArray> getListData() {
        if (listData == null) {
            listData = new q_2<JSONArray>();
        }
        return listData;
    }

    public void setResult(final ONV0002 onv) {
        if (resultData == null) {
            resultData = new q_2<ONV0002>();
        }
        resultData.j(onv);
    }

    public void setLoading(final boolean isLoading) {
        if (loadingData == null) {
            loadingData = new q_2<Boolean>();
        }
        loadingData.j(isLoading);
    }

    public void setDetailData(final ONV0002 onv) {
        if (detailData == null) {
            detailData = new q_2<ONV0002>();
        }
        detailData.j(onv);
    }
}
