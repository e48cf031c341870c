/*
 * Fragment base that carries a public Filter for subclasses to fill.
 */
package app.galbevik.filter;

import com.drarorel.reader.core.dictionary.turn.search.parm.Filter;

import app.fragment.ButterKnifeFragment;

public abstract class BaseDsrFragment extends ButterKnifeFragment {

    public Filter filter;

}
