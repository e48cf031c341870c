/*
 * Drop-down for choosing how the dictionary search keyword matches: exact, vague or snapshot. A
 * click sets the activity's operator and label, rewrites the matching keywords of the fragment on
 * the visible pager page, and reloads it. It then closes the popup with the slide animation from
 * AnimPopupWindow.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarorel.reader.R;
import com.drarorel.reader.core.dictionary.turn.search.base.DsrBaseActivity;
import com.drarorel.reader.core.dictionary.turn.search.parm.KeyWord;

import galbevik.DsrActionListener;

import app.galbevik.filter.DsrContainerFragment;

import java.util.List;

public class CubeMatchPopup extends AnimPopupWindow<CubeMatchPopup> implements View.OnClickListener {

    public interface MatchListener {

    }

    public final View contentView;

    public String selectedValue;

    public MatchListener listener;

    public CubeMatchPopup(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.book_cube_match, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Window animation is turned off so the only motion is the content slide done in
        // AnimPopupWindow.
        setAnimationStyle(0);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @Override
    public void onClick(View view) {
        // Exact maps to "=", vague to "%" and items to "SNAPSHOT"; any other id is ignored.
        switch (view.getId()) {
            case R.id.item_cube_match_exact:
                applyMatch("=");
                break;
            case R.id.item_cube_match_vague:
                applyMatch("%");
                break;
            case R.id.item_cube_match_items:
                applyMatch("SNAPSHOT");
                break;
            default:
                break;
        }
    }

    public final void applyMatch(String operator) {
        MatchListener listener = this.listener;
        // Nothing happens, not even dismissal, when no listener is set; a listener that is set
        // must be a DsrActionListener.
        if (listener != null) {
            DsrActionListener actionListener = (DsrActionListener) listener;
            DsrBaseActivity activity = actionListener.activity;
            activity.operator = operator;
            // The activity's own keyword takes the raw choice, so picking snapshot sets its
            // operator to "SNAPSHOT", while the fragment keywords below get "%".
            activity.keyWord.setOperator(operator);
            activity.mTermView.setText(activity.getOperatorLabel(activity.operator));
            DsrContainerFragment fragment = (DsrContainerFragment) activity.pagerAdapter.getFragment(activity.mViewPager.getCurrentItem());
            int i = 0;
            if ("SNAPSHOT".equals(operator)) {
                // Switch the entry keywords to snapshot matching
                if (!"SNAPSHOT".equals(fragment.keyWord.getCondition()) || !"%".equals(fragment.keyWord.getOperator())) {
                    List<KeyWord> keywords = fragment.filter.getKeywords();
                    for (; i < keywords.size(); i++) {
                        if ("ENTRY_11".equals(keywords.get(i).getCondition())) {
                            fragment.filter.getKeywords().get(i).setCondition("SNAPSHOT");
                            fragment.filter.getKeywords().get(i).setOperator("%");
                            fragment.keyWord.setCondition("SNAPSHOT");
                            fragment.keyWord.setOperator("%");
                            fragment.addDsrFragment();
                        }
                    }
                }
            } else {
                // Switch entry or snapshot keywords back to entry matching with the chosen operator
                String current = actionListener.activity.operator;
                // current is the operator just stored above. Example: choosing "=" while the
                // fragment keyword is SNAPSHOT with "%" turns every ENTRY_11 or SNAPSHOT keyword
                // into ENTRY_11 with "="; choosing "=" again finds ENTRY_11 with "=" and changes
                // nothing.
                if (!"ENTRY_11".equals(fragment.keyWord.getCondition()) || !current.equals(fragment.keyWord.getOperator())) {
                    List<KeyWord> keywords = fragment.filter.getKeywords();
                    for (; i < keywords.size(); i++) {
                        KeyWord word = keywords.get(i);
                        if ("ENTRY_11".equals(word.getCondition()) || "SNAPSHOT".equals(word.getCondition())) {
                            fragment.filter.getKeywords().get(i).setCondition("ENTRY_11");
                            fragment.filter.getKeywords().get(i).setOperator(current);
                            fragment.keyWord.setCondition("ENTRY_11");
                            fragment.keyWord.setOperator(current);
                            fragment.addDsrFragment();
                        }
                    }
                }
            }
            dismiss();
        }
    }

}
