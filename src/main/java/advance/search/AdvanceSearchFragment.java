/*
 * Builds an advanced search form of fourteen text inputs, each paired with a delete icon, plus two
 * collapsible condition groups and a search button. onViewCreated looks up every view, records
 * each input with its icon in inputDeleteMap, and attaches a per-input text watcher and shared
 * focus, delete, toggle and search listeners that dispatch on view id. While typing and on focus
 * changes, an input shows its icon only when focused and non-empty, and is recolored when
 * AppUtils.isSafeName rejects its trimmed text. Searching validates every non-empty input, then
 * packs them as labelled KeyWords into a ParamsBean and starts AdvanceResultActivity with it.
 */
package advance.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.ParamsBean;
import com.drarorel.reader.core.search.main.activity.AdvanceResultActivity;
import com.drarorel.reader.utils.params.KeyWord;

import java.util.ArrayList;

import app.ui.list.CommonUtils;
import app.util.AppUtils;
import app.util2.ViewUtils;
import util.StringUtil;

/**
 * Description: 精确检索 Fragment
 */
public class AdvanceSearchFragment extends Fragment {

    /**
     * Clickable rows whose only click listener is toggleListener; each click opens or closes the
     * matching holder layout.
     */
    public LinearLayout degreeThesisConditions;
    public LinearLayout cogreeThesisConditions;
    /**
     * Their visibility is the only record of whether a group is open: ToggleClickListener reads it
     * to decide which way to switch.
     */
    public LinearLayout degreeThesisHolder;
    public LinearLayout cogreeThesisHolder;

    public EditText subjectInput;// 主题输入框
    public EditText titlesInput;// 篇名输入框
    public EditText fulltextInput;// 全文输入框
    public EditText authorInput;// 作者输入框
    public EditText unitsInput;// 单位输入框
    public EditText summaryInput;// 摘要输入框
    public EditText sourceInput;// 文献来源输入框
    public EditText keywordInput;// 关键词输入框

    /**
     * Each icon clears only the input it is paired with; DeleteClickListener finds that input from
     * the icon's view id, not from inputDeleteMap.
     */
    public ImageView subjectDelete;
    public ImageView titlesDelete;
    public ImageView fulltextDelete;
    public ImageView authorDelete;
    public ImageView unitsDelete;
    public ImageView summaryDelete;
    public ImageView sourceDelete;
    public ImageView keywordDelete;

    public EditText tutorInput;// 导师输入框
    public EditText catalogInput;// 目录输入框
    public EditText grantunitInput;// 学位授予单位输入框
    public EditText referenceInput;// 参考文献输入

    public ImageView tutorDelete;
    public ImageView catalogDelete;
    public ImageView grantunitDelete;
    public ImageView referenceDelete;

    public EditText conferenceInput;// 会议名称输入框
    public EditText symposiumInput;// 会议录名称输入框

    public ImageView conferenceDelete;
    public ImageView symposiumDelete;

    /**
     * Starts the search through searchListener.
     */
    public TextView withConditionView;

    /**
     * Filled once in onViewCreated and read both to wire listeners and to validate before a
     * search. androidx ArrayMap keeps keys ordered by hash code, so index order is not insertion
     * order; searchByCondition only counts and scans the results, so order does not change its
     * outcome.
     */
    public androidx.collection.ArrayMap<EditText, ImageView> inputDeleteMap;

    /**
     * One instance of each listener is shared by every view of its kind, and each one switches on
     * the view id to find its target.
     */
    public DeleteClickListener deleteListener;
    public ToggleClickListener toggleListener;
    public FocusChangeListener focusListener;
    public SearchClickListener searchListener;

    /**
     * Relies on getView(), which is set only between onCreateView and the view's destruction, so
     * it must only be called while the view exists.
     */
    public static View findChildView(AdvanceSearchFragment fragment, int resId) {
        return fragment.getView().findViewById(resId);
    }

    /**
     * 输入过程中状态的切换
     */
    public class ConditionTextWatcher implements TextWatcher {
        public EditText editText;//输入的EditText
        public ImageView imageView;//删除状态的ImageView

        /**
         * Keeps the input so the callback can check its focus, and the icon so the callback can
         * show or hide it.
         */
        public ConditionTextWatcher(EditText editText, ImageView imageView) {
            this.editText = editText;
            this.imageView = imageView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String content = s.toString().trim();
            if (content.length() > 0 && editText.hasFocus()) {
                imageView.setVisibility(View.VISIBLE);
                // Accepted text gets c000000 and rejected text cff3b2f; searchByCondition runs the
                // same check, so an input colored cff3b2f will block the search.
                if (AppUtils.isSafeName(content)) {
                    editText.setTextColor(getActivity().getColor(R.color.c000000));
                } else {
                    editText.setTextColor(getActivity().getColor(R.color.cff3b2f));
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must hold every id looked up in onViewCreated, since each lookup is cast and
        // used with no null check.
        return inflater.inflate(R.layout.fragment_advance_search_holder, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Map and listeners must exist before the loop at the end of this method attaches them.
        inputDeleteMap = new androidx.collection.ArrayMap<>();
        deleteListener = new DeleteClickListener();
        toggleListener = new ToggleClickListener();
        searchListener = new SearchClickListener();
        focusListener = new FocusChangeListener();

        // Each cast assumes the id names a view of that type in fragment_advance_search_holder.
        subjectInput = (EditText) findViewById(R.id.advance_search_condition_subject);
        titlesInput = (EditText) findViewById(R.id.advance_search_condition_titles);
        fulltextInput = (EditText) findViewById(R.id.advance_search_condition_fulltext);
        authorInput = (EditText) findViewById(R.id.advance_search_condition_author);
        unitsInput = (EditText) findViewById(R.id.advance_search_condition_units);
        summaryInput = (EditText) findViewById(R.id.advance_search_condition_summary);
        sourceInput = (EditText) findViewById(R.id.advance_search_condition_source);
        keywordInput = (EditText) findViewById(R.id.advance_search_condition_keyword);
        tutorInput = (EditText) findViewById(R.id.advance_search_condition_tutor);
        catalogInput = (EditText) findViewById(R.id.advance_search_condition_catalog);
        grantunitInput = (EditText) findViewById(R.id.advance_search_condition_grantunit);
        referenceInput = (EditText) findViewById(R.id.advance_search_condition_reference);
        conferenceInput = (EditText) findViewById(R.id.advance_search_condition_conference);
        symposiumInput = (EditText) findViewById(R.id.advance_search_condition_symposium);

        subjectDelete = (ImageView) findViewById(R.id.advance_search_delete_subject);
        titlesDelete = (ImageView) findViewById(R.id.advance_search_delete_titles);
        fulltextDelete = (ImageView) findViewById(R.id.advance_search_delete_fulltext);
        authorDelete = (ImageView) findViewById(R.id.advance_search_delete_author);
        unitsDelete = (ImageView) findViewById(R.id.advance_search_delete_units);
        summaryDelete = (ImageView) findViewById(R.id.advance_search_delete_summary);
        sourceDelete = (ImageView) findViewById(R.id.advance_search_delete_source);
        keywordDelete = (ImageView) findViewById(R.id.advance_search_delete_keyword);

        tutorDelete = (ImageView) findViewById(R.id.advance_search_delete_tutor);
        catalogDelete = (ImageView) findViewById(R.id.advance_search_delete_catalog);
        grantunitDelete = (ImageView) findViewById(R.id.advance_search_delete_grantunit);
        referenceDelete = (ImageView) findViewById(R.id.advance_search_delete_reference);

        conferenceDelete = (ImageView) findViewById(R.id.advance_search_delete_conference);
        symposiumDelete = (ImageView) findViewById(R.id.advance_search_delete_symposium);

        // Fourteen pairs. A new input needs an entry here, a case in FocusChangeListener and
        // DeleteClickListener, and a KeyWord branch in searchByCondition; otherwise it is
        // validated but never searched, or its icon and focus handling do nothing.
        inputDeleteMap.put(subjectInput, subjectDelete);
        inputDeleteMap.put(titlesInput, titlesDelete);
        inputDeleteMap.put(fulltextInput, fulltextDelete);
        inputDeleteMap.put(authorInput, authorDelete);
        inputDeleteMap.put(unitsInput, unitsDelete);
        inputDeleteMap.put(summaryInput, summaryDelete);
        inputDeleteMap.put(sourceInput, sourceDelete);
        inputDeleteMap.put(keywordInput, keywordDelete);
        inputDeleteMap.put(tutorInput, tutorDelete);
        inputDeleteMap.put(catalogInput, catalogDelete);
        inputDeleteMap.put(grantunitInput, grantunitDelete);
        inputDeleteMap.put(referenceInput, referenceDelete);
        inputDeleteMap.put(conferenceInput, conferenceDelete);
        inputDeleteMap.put(symposiumInput, symposiumDelete);

        degreeThesisConditions = (LinearLayout) findViewById(R.id.advance_search_degree_thesis_conditions);
        cogreeThesisConditions = (LinearLayout) findViewById(R.id.advance_search_cogree_thesis_conditions);
        degreeThesisHolder = (LinearLayout) findViewById(R.id.advance_search_degree_thesis_holder);
        cogreeThesisHolder = (LinearLayout) findViewById(R.id.advance_search_cogree_thesis_holder);

        withConditionView = (TextView) findViewById(R.id.advance_search_with_condition);

        // Both groups share toggleListener, which tells them apart by id.
        degreeThesisConditions.setOnClickListener(toggleListener);
        cogreeThesisConditions.setOnClickListener(toggleListener);

        withConditionView.setOnClickListener(searchListener);

        // Each input gets its own ConditionTextWatcher bound to its icon, while the focus and
        // delete listeners are single shared instances.
        for (int i = 0; i < inputDeleteMap.size(); i++) {
            EditText editText = inputDeleteMap.keyAt(i);
            ImageView imageView = inputDeleteMap.valueAt(i);
            editText.addTextChangedListener(new ConditionTextWatcher(editText, imageView));
            editText.setOnFocusChangeListener(focusListener);
            imageView.setOnClickListener(deleteListener);
        }
    }

    //清除单个搜索框
    public void clearText(EditText editText) {
        // Setting empty text fires the input's ConditionTextWatcher, which sees no content and
        // hides the delete icon.
        if (editText != null) editText.setText("");
    }

    /**
     * 状态操作
     */
    public class FocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Each case passes that input and its own icon to updateInputColor; an id with no case
            // is ignored.
            switch (v.getId()) {
                case R.id.advance_search_condition_subject://主题
                    updateInputColor(subjectInput, subjectDelete, hasFocus);
                    break;
                case R.id.advance_search_condition_titles://篇名
                    updateInputColor(titlesInput, titlesDelete, hasFocus);
                    break;
                case R.id.advance_search_condition_fulltext://全文
                    updateInputColor(fulltextInput, fulltextDelete, hasFocus);
                    break;
                case R.id.advance_search_condition_author: //作者
                    updateInputColor(authorInput, authorDelete, hasFocus);
                    break;
                case R.id.advance_search_condition_units: //单位
                    updateInputColor(unitsInput, unitsDelete, hasFocus);
                    break;
                case R.id.advance_search_condition_summary: //摘要
                    updateInputColor(summaryInput, summaryDelete, hasFocus);
                    break;
                case R.id.advance_search_condition_source: //文献来源
                    updateInputColor(sourceInput, sourceDelete, hasFocus);
                    break;
                case R.id.advance_search_condition_keyword: //关键词
                    updateInputColor(keywordInput, keywordDelete, hasFocus);
                    break;
                case R.id.advance_search_condition_tutor: //导师
                    updateInputColor(tutorInput, tutorDelete, hasFocus);
                    break;
                case R.id.advance_search_condition_catalog: //目录
                    updateInputColor(catalogInput, catalogDelete, hasFocus);
                    break;
                case R.id.advance_search_condition_grantunit: //学位授予单位
                    updateInputColor(grantunitInput, grantunitDelete, hasFocus);
                    break;
                case R.id.advance_search_condition_reference: //参考文献
                    updateInputColor(referenceInput, referenceDelete, hasFocus);
                    break;
                case R.id.advance_search_condition_conference: //会议名称
                    updateInputColor(conferenceInput, conferenceDelete, hasFocus);
                    break;
                case R.id.advance_search_condition_symposium: //会议录名称
                    updateInputColor(symposiumInput, symposiumDelete, hasFocus);
                    break;
            }
        }
    }

    /**
     * 更新输入框
     */
    public void updateInputColor(EditText editText, ImageView imageView, boolean hasFocus) {
        // Covers four focus and content cases. Example: leaving an input that holds rejected text
        // hides the icon but keeps cff3b2f; focusing an empty input hides the icon and resets to
        // c000000. So the icon is visible only on the focused, non-empty input.
        if (editText != null && imageView != null) {
            // Same trimming helper that searchByCondition uses for its validation pass, so color
            // and validation agree.
            String content = CommonUtils.getTrimmedText(editText);
            if (hasFocus) {
                if (content.length() > 0) {
                    imageView.setVisibility(View.VISIBLE);
                    if (AppUtils.isSafeName(content)) {
                        editText.setTextColor(getActivity().getColor(R.color.c000000));
                    } else {
                        editText.setTextColor(getActivity().getColor(R.color.cff3b2f));
                    }
                } else {
                    imageView.setVisibility(View.GONE);
                    editText.setTextColor(getActivity().getColor(R.color.c000000));
                }
            } else {
                imageView.setVisibility(View.GONE);
                if (content.length() > 0) {
                    if (AppUtils.isSafeName(content)) {
                        editText.setTextColor(getActivity().getColor(R.color.c000000));
                    } else {
                        editText.setTextColor(getActivity().getColor(R.color.cff3b2f));
                    }
                } else {
                    editText.setTextColor(getActivity().getColor(R.color.c000000));
                }
            }
        }
    }

    public class DeleteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Maps the clicked icon's id back to its input; clearing then runs through the input's
            // text watcher.
            switch (v.getId()) {
                case R.id.advance_search_delete_subject:
                    clearText(subjectInput);
                    break;
                case R.id.advance_search_delete_titles:
                    clearText(titlesInput);
                    break;
                case R.id.advance_search_delete_fulltext:
                    clearText(fulltextInput);
                    break;
                case R.id.advance_search_delete_author:
                    clearText(authorInput);
                    break;
                case R.id.advance_search_delete_units:
                    clearText(unitsInput);
                    break;
                case R.id.advance_search_delete_summary:
                    clearText(summaryInput);
                    break;
                case R.id.advance_search_delete_source:
                    clearText(sourceInput);
                    break;
                case R.id.advance_search_delete_keyword:
                    clearText(keywordInput);
                    break;
                case R.id.advance_search_delete_tutor:
                    clearText(tutorInput);
                    break;
                case R.id.advance_search_delete_catalog:
                    clearText(catalogInput);
                    break;
                case R.id.advance_search_delete_grantunit:
                    clearText(grantunitInput);
                    break;
                case R.id.advance_search_delete_reference:
                    clearText(referenceInput);
                    break;
                case R.id.advance_search_delete_conference:
                    clearText(conferenceInput);
                    break;
                case R.id.advance_search_delete_symposium:
                    clearText(symposiumInput);
                    break;
            }
        }
    }

    //点击加号减号切换条件输入布局
    public class ToggleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.advance_search_degree_thesis_conditions:// 学位论文多选框切换
                    // Any state other than GONE, INVISIBLE included, takes the collapse branch.
                    // Opening sets the label's right drawable to the minus icon and closing sets
                    // it back to plus; the label view is looked up again on every click.
                    if (degreeThesisHolder.getVisibility() == View.GONE) {
                        degreeThesisHolder.setVisibility(View.VISIBLE);
                        TextView degreeThesisText = (TextView) findChildView(AdvanceSearchFragment.this, R.id.advance_search_degree_thesis_text);
                        ViewUtils.setDrawableRight(getActivity(), degreeThesisText, R.mipmap.icon_search_minus);
                    } else {
                        degreeThesisHolder.setVisibility(View.GONE);
                        TextView degreeThesisText = (TextView) findChildView(AdvanceSearchFragment.this, R.id.advance_search_degree_thesis_text);
                        ViewUtils.setDrawableRight(getActivity(), degreeThesisText, R.mipmap.icon_search_plus);
                    }
                    break;
                case R.id.advance_search_cogree_thesis_conditions:// 会议论文多选框切换
                    if (cogreeThesisHolder.getVisibility() == View.GONE) {
                        cogreeThesisHolder.setVisibility(View.VISIBLE);
                        TextView cogreeThesisText = (TextView) findChildView(AdvanceSearchFragment.this, R.id.advance_search_cogree_thesis_text);
                        ViewUtils.setDrawableRight(getActivity(), cogreeThesisText, R.mipmap.icon_search_minus);
                    } else {
                        cogreeThesisHolder.setVisibility(View.GONE);
                        TextView cogreeThesisText = (TextView) findChildView(AdvanceSearchFragment.this, R.id.advance_search_cogree_thesis_text);
                        ViewUtils.setDrawableRight(getActivity(), cogreeThesisText, R.mipmap.icon_search_plus);
                    }
                    break;
            }
        }
    }

    public class SearchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Only withConditionView uses this listener, so any other id is ignored.
            if (v.getId() == R.id.advance_search_with_condition) {
                searchByCondition();
            }
        }
    }

    /**
     * 按条件检索
     */
    private void searchByCondition() {
        // Runs two passes. The first walks inputDeleteMap and adds one isSafeName result to
        // totalList per non-empty input. The second builds KeyWords in a fixed order. Example:
        // subject "abc" accepted, titles rejected, all others blank gives a two-entry list holding
        // true and false, so the second toast shows and nothing is sent.
        boolean isOk;
        // 过滤，如果全部是空就弹窗提示用户
        ArrayList<Boolean> totalList = new ArrayList<>();
        for (int i = 0; i < inputDeleteMap.size(); i++) {
            EditText editText = inputDeleteMap.keyAt(i);
            String content = CommonUtils.getTrimmedText(editText);
            if (content.length() > 0) {
                isOk = AppUtils.isSafeName(content);
                totalList.add(isOk);
            }
        }
        // An empty list means every input was blank after trimming.
        if (totalList.size() == 0) {
            com.lanvarix.utils.library.ToastUtils.showInfoToast(getActivity(), "搜索参数不能为空");
            return;
        }
        // A single rejected input stops the search; it matches the cff3b2f color such inputs get
        // from the watcher or focus listener.
        if (totalList.contains(false)) {
            com.lanvarix.utils.library.ToastUtils.showInfoToast(getActivity(), "请修正红色的非法参数");
            return;
        }
        // Each non-empty input becomes a KeyWord of its trimmed text and a field label, in the
        // fixed order below rather than map order. The reference input is labelled "引文".
        ParamsBean bean = new ParamsBean();
        ArrayList<KeyWord> keyWords = new ArrayList<>();
        if (StringUtil.trimmedLength(subjectInput) > 0) // 主题检索
            keyWords.add(new KeyWord(CommonUtils.getTrimmedText(subjectInput), "主题"));
        if (StringUtil.trimmedLength(titlesInput) > 0) // 篇名检索
            keyWords.add(new KeyWord(CommonUtils.getTrimmedText(titlesInput), "篇名"));
        if (StringUtil.trimmedLength(fulltextInput) > 0) // 全文检索
            keyWords.add(new KeyWord(CommonUtils.getTrimmedText(fulltextInput), "全文"));
        if (StringUtil.trimmedLength(authorInput) > 0) // 作者检索
            keyWords.add(new KeyWord(CommonUtils.getTrimmedText(authorInput), "作者"));
        if (StringUtil.trimmedLength(unitsInput) > 0) // 单位检索
            keyWords.add(new KeyWord(CommonUtils.getTrimmedText(unitsInput), "单位"));
        if (StringUtil.trimmedLength(summaryInput) > 0) // 摘要检索
            keyWords.add(new KeyWord(CommonUtils.getTrimmedText(summaryInput), "摘要"));
        if (StringUtil.trimmedLength(sourceInput) > 0) // 文献来源检索
            keyWords.add(new KeyWord(CommonUtils.getTrimmedText(sourceInput), "文献来源"));
        if (StringUtil.trimmedLength(keywordInput) > 0) // 关键词检索
            keyWords.add(new KeyWord(CommonUtils.getTrimmedText(keywordInput), "关键词"));
        if (StringUtil.trimmedLength(tutorInput) > 0) // 导师检索
            keyWords.add(new KeyWord(CommonUtils.getTrimmedText(tutorInput), "导师"));
        if (StringUtil.trimmedLength(catalogInput) > 0) // 目录检索
            keyWords.add(new KeyWord(CommonUtils.getTrimmedText(catalogInput), "目录"));
        if (StringUtil.trimmedLength(grantunitInput) > 0) // 学位授予单位检索
            keyWords.add(new KeyWord(CommonUtils.getTrimmedText(grantunitInput), "学位授予单位"));
        if (StringUtil.trimmedLength(referenceInput) > 0) // 引文检索
            keyWords.add(new KeyWord(CommonUtils.getTrimmedText(referenceInput), "引文"));
        if (StringUtil.trimmedLength(conferenceInput) > 0) // 会议名称检索
            keyWords.add(new KeyWord(CommonUtils.getTrimmedText(conferenceInput), "会议名称"));
        if (StringUtil.trimmedLength(symposiumInput) > 0) // 会议录名称检索
            keyWords.add(new KeyWord(CommonUtils.getTrimmedText(symposiumInput), "会议录名称"));

        // The bean is sent under the extra key "ParamsBean", so the receiving screen has to read
        // that same key.
        bean.setKeyWords(keyWords);
        Intent intent = new Intent(getActivity(), AdvanceResultActivity.class);
        intent.putExtra("ParamsBean", bean);
        startActivity(intent);
    }

    /**
     * Instance form of findChildView; it needs getView() to be set, which holds from onViewCreated
     * onward.
     */
    public final View findViewById(int resId) {
        return getView().findViewById(resId);
    }

}
