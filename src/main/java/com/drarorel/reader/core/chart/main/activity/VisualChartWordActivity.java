/*
 * Keyword trend page that can grow from one keyword line into a two-line comparison. loadData
 * picks the one-line or two-line fragment by the number of terms in param. The one-line fragment
 * calls onAddWord, which opens InputContrastWordsActivity with attach. When a contrast word comes
 * back, onActivityResult switches the title, appends a second term copied from the first, stores
 * both words in the attach cache and reloads. Param then holds two terms, so the two-line fragment
 * is shown.
 */
package com.drarorel.reader.core.chart.main.activity;

import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;
import com.drarorel.reader.core.chart.base.main.VisualChartSubsBaseActivity;
import com.drarorel.reader.core.chart.bean.ContrastBean;
import com.drarorel.reader.core.chart.bean.HomeMode;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.drarorel.reader.core.chart.para.bean.VisualTerm;
import com.drarorel.reader.core.chart.para.bean.VisualWord;
import com.drarorel.reader.core.chart.subs.fragment.WordVisualOneLineFragment;
import com.drarorel.reader.core.chart.subs.fragment.WordVisualTwoLineFragment;
import com.drarorel.reader.core.search.main.activity.InputContrastWordsActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.AppUtils;

/**
 * 功    能：词 视图
 */

public class VisualChartWordActivity extends VisualChartSubsBaseActivity implements WordVisualOneLineFragment.OnAddWordListener {

    @Override
    public void loadData() {
        if (null == param || param.getKeyWords() == null)
            return;
        // Only term counts 1 and 2 are handled. An empty list, or three or more terms, leaves the
        // holder unchanged.
        switch (param.getKeyWords().size()) {
            case 2: //双线
                FragmentManager twoFm = getSupportFragmentManager();
                Fragment twoF = new WordVisualTwoLineFragment();
                Bundle towBundle = new Bundle();
                towBundle.putSerializable("VisualParam", param);
                twoF.setArguments(towBundle);
                FragmentTransaction ft = twoFm.beginTransaction();
                ft.replace(R.id.activity_trends_holder, twoF);
                ft.commit();
                break;
            case 1://单线
                FragmentManager oneFm = getSupportFragmentManager();
                Fragment oneF = new WordVisualOneLineFragment();
                Bundle oneBundle = new Bundle();
                oneBundle.putSerializable("VisualParam", param);
                oneF.setArguments(oneBundle);
                FragmentTransaction of = oneFm.beginTransaction();
                of.replace(R.id.activity_trends_holder, oneF);
                of.commit();
                break;
        }
    }

    /**
     * 回调：打开对比词输入页
     */
    @Override
    public void onAddWord() {
        // Attach is filled from the word AppUtils.firstVisualWord returns before it is sent.
        // Request code 100 is the one matched in onActivityResult.
        VisualWord word = AppUtils.firstVisualWord(param);
        //词条件
        attach.setTerm(word.getCondition());
        //词的唯一标识, 期刊代码
        String tag = word.getKeyWord();
        // The code is set only when attach's source equals the journal mode value. Otherwise it is
        // reset to null, so an earlier code does not carry over.
        attach.setCode(attach.getSource() == HomeMode.期刊.getValue() ? tag : null);
        Intent intent = new Intent(this, InputContrastWordsActivity.class);
        intent.putExtra("Words", attach);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (100 == requestCode) {
            // Missing data, a missing bean or a bean without a name leaves the page unchanged.
            if (null == data) return;
            ContrastBean bean = data.getParcelableExtra("Value");
            if (null == bean || null == bean.getName())
                return;
            // Sort 0 adds the returned name as the contrast keyword, and sort 1 adds the returned
            // code; any other sort is ignored. Each branch relabels the title, appends the term,
            // caches both words and reloads.
            switch (bean.getSort()) {
                case 0:
                    String path = bean.getName();
                    // A blank name stops here, before any state changes.
                    if (AppUtils.isBlank(path))
                        break;
                    //显示对比标题
                    showContrastTitle();
                    //向参数展示参数追加对比项
                    addContrastTerm(path);
                    //缓存对比项到参数中
                    saveContrastCache(bean);
                    //加载视图
                    loadData();
                    break;

                case 1:
                    String code = bean.getCode();
                    if (AppUtils.isBlank(code))
                        break;
                    //显示对比标题
                    showContrastTitle();
                    //参数追加对比项
                    addContrastTerm(code);
                    saveContrastCache(bean);
                    //加载视图
                    loadData();
                    break;
            }
        }
    }


    /**
     * 缓存已有关键词与对比词
     */
    public final void saveContrastCache(final ContrastBean contrastBean) {
        // A fresh map is built on each call, so the cache holds only the original and the contrast
        // entries. Sort 0 maps each name to itself. Sort 1 maps each code to its display name: for
        // example, first keyword A maps to attach's name, and contrast code B maps to the contrast
        // name.
        HashMap<String, String> words = new HashMap<>();
        switch (contrastBean.getSort()) {
            case 0: {
                words.put(attach.getName(), attach.getName());
                words.put(contrastBean.getName(), contrastBean.getName());
                param.getAttach().setCache(words);
                break;
            }
            case 1: {
                // This is the first word of the first term, the same word addContrastTerm copies
                // from, so the cache keys match the two terms' keywords.
                String key = param.getKeyWords().get(0).getKeyWords().get(0).getKeyWord();
                words.put(key, attach.getName());
                words.put(contrastBean.getCode(), contrastBean.getName());
                param.getAttach().setCache(words);
                break;
            }
        }
    }

    /**
     * The subtitle is hidden, and the name is enlarged to 18, which TextView.setTextSize reads as
     * sp.
     */
    public final void showContrastTitle() {
        if (null != mNameView) {
            mNameView.setText("对比词分析");
            mNameView.setTextSize(18);
        }
        if (null != mSubsView) mSubsView.setVisibility(View.GONE);
    }

    /**
     * 方法描述：根据名称添加对比项
     */
    public final void addContrastTerm(String path) {
        // The second term copies the first term's condition, order, database, subject and every
        // index flag, and differs only in its single keyword, so both lines are queried alike. It
        // is appended to param's own list.
        VisualParam cParam = param;
        VisualTerm fTerm = cParam.getKeyWords().get(0);
        VisualWord fWord = fTerm.getKeyWords().get(0);
        ArrayList<VisualWord> secondWords = new ArrayList<>();
        VisualWord secondWord = new VisualWord();
        // The new word takes the first word's condition, so the contrast keyword is matched the
        // same way as the original.
        secondWord.setCondition(fWord.getCondition());
        secondWord.setKeyWord(path);
        secondWords.add(secondWord);

        VisualTerm secondTerm = new VisualTerm();
        secondTerm.setKeyWords(secondWords);
        secondTerm.setCondition(fTerm.getCondition());
        secondTerm.setOrder(fTerm.getOrder());
        secondTerm.setDataBase(fTerm.getDataBase());
        secondTerm.setSubject(fTerm.getSubject());
        secondTerm.setCore(fTerm.isCore());
        secondTerm.setSci(fTerm.isSci());
        secondTerm.setEi(fTerm.isEi());
        secondTerm.setCssci(fTerm.isCssci());
        secondTerm.setCscd(fTerm.isCscd());
        secondTerm.setPriority(fTerm.isPriority());
        cParam.getKeyWords().add(secondTerm);
        param = cParam;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != mSubsView) mSubsView.setText("趋势分析");
    }


}
