/*
 * Handles the reply to a request for journal channel sorts. On failure it switches the fragment's
 * switcher to child 2. On success it parses the body as a JSON array, keeps only the grade 1
 * entries as COR0004 objects in the fragment's sorts list, and hands that list to the fragment to
 * display.
 */
package journal.home;

import android.widget.ViewAnimator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.COR.COR0004;
import com.drarorel.reader.core.journal.home.frgm.JournalChannelSortFragment;

import java.util.ArrayList;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

public class ChannelSortCallback extends HttpCallback
{
    public final JournalChannelSortFragment fragment;

    public ChannelSortCallback(JournalChannelSortFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e)
    {
        ViewAnimator mSwitcher = fragment.mSwitcher;
        // The switcher may not exist yet, and then a failure changes nothing on screen.
        if (mSwitcher != null)
            mSwitcher.setDisplayedChild(2);
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response)
    {
        String content = (String) response;
        try {
            Logger2.log(content);
            JSONArray array = JSON.parseArray(content);
            // An empty array leaves the fragment's previous sorts and display untouched. A
            // non-empty array with no grade 1 entries still replaces sorts with an empty list and
            // shows it.
            if (array.size() > 0) {
                fragment.sorts = new ArrayList<>();
                COR0004 pramy;
                JSONObject node;
                //筛选一级导航条目
                for (int i = 0; i < array.size(); i++) {
                    node = array.getJSONObject(i);
                    int level = node.getInteger("Grade");
                    //复合条件者写入列表
                    if (1 == level) {
                        pramy = new COR0004();
                        pramy.setCateId(node.getInteger("CateId"));
                        pramy.setCode(node.getString("Code"));
                        pramy.setName(node.getString("Name"));
                        pramy.setParentCode(node.getString("ParentCode"));
                        pramy.setOrder(node.getInteger("Order"));
                        pramy.setGrade(node.getInteger("Grade"));
                        pramy.setSpecialCodes(node.getString("SpecialCodes"));
                        fragment.sorts.add(pramy);
                    }
                }
                JournalChannelSortFragment.showSortList(fragment, fragment.sorts);
            }
        }
        catch (Exception e) {
            // Any exception while parsing or building the list ends here, for example a body that
            // is not a JSON array. The trace is printed and showSortList is not reached, though
            // sorts may already hold the entries added so far.
            e.printStackTrace();
        }
    }
}
