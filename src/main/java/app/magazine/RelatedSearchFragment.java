/*
 * Fetches keyword suggestions for the "KeyWord" argument and lists them. onViewCreated creates the
 * RelatedAdapter and sets up the RecyclerView, then, if there is a keyword and the network is
 * connected, builds a GET URL from the parameters and starts a DownloadTask. SuggestCallback
 * receives the reply, fills suggestAdapter and only then attaches it to recyclerView, so the list
 * has no adapter until suggestions arrive. The host activity becomes listener while the fragment
 * is attached if it implements SearchHistoryCallback.
 */
package app.magazine;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;

import java.util.LinkedHashMap;
import java.util.Map;

import http.DownloadRequest;
import http.DownloadTask;
import app.fragment.BaseFragment;
import app.net.okhttp.OkHttpClientManager;
import search.SearchHistoryCallback;
import app.util.AppUtils;
import app.widget2.LinearDividerItemDecoration;
import ui.adapter.RelatedAdapter;

public class RelatedSearchFragment extends BaseFragment implements RelatedAdapter.OnRelatedClickListener {

    /**
     * Null when there is no argument, in which case no request is sent.
     */
    public String keyWord;
    /**
     * Created before the request, because SuggestCallback writes its items and attaches it to
     * recyclerView.
     */
    public RelatedAdapter suggestAdapter;
    public RecyclerView recyclerView;

    public static final int defaultValue = 0;

    public SearchHistoryCallback listener;

    public RelatedSearchFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        return inflater.inflate(R.layout.fragment_inner_search_related, container, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The host is optional; listener stays null if the activity does not implement
        // SearchHistoryCallback.
        if (context instanceof SearchHistoryCallback) {
            listener = (SearchHistoryCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);

        if (getArguments() != null) {
            keyWord = getArguments().getString("KeyWord");
        }

        suggestAdapter = new RelatedAdapter(this);
        suggestAdapter.keyword = keyWord;

        // The list is found by id after inflation, so onViewCreated must run before
        // SuggestCallback touches recyclerView.
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new LinearDividerItemDecoration(getContext(), R.color.cdddddd, false));

        // With no keyword, or when offline, nothing is requested and the list stays empty.
        if (keyWord != null && AppUtils.isNetworkConnected(getContext())) {
            LinkedHashMap<String, String> parameters = new LinkedHashMap<>();
            parameters.put("kw", keyWord);
            // The empty value is still sent, so the query always carries "t=".
            parameters.put("t", "");

            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("Referer", "http://reader.example/");

            OkHttpClientManager client = OkHttpClientManager.instance;
            String url = "http://suggest.reader.example/sug/su.ashx?action=getsmarttips";
            // The map always holds two entries here, so this branch always runs. For keyword "abc"
            // the URL becomes the base URL followed by "&kw=abc&t=", with values encoded by
            // appendQueryParameter.
            if (!parameters.isEmpty() && !TextUtils.isEmpty("http://suggest.reader.example/sug/su.ashx?action=getsmarttips")
                    && !parameters.isEmpty()) {
                Uri.Builder builder = Uri.parse("http://suggest.reader.example/sug/su.ashx?action=getsmarttips").buildUpon();
                for (String key : parameters.keySet()) {
                    builder.appendQueryParameter(key, parameters.get(key));
                }
                url = builder.build().toString();
            }
            // The parameters go both into the URL query and into the request itself.
            DownloadRequest request = new DownloadRequest(url, null, headers, parameters);
            // The callback holds this fragment and checks isAdded before it changes any views.
            new DownloadTask(request).execute(new SuggestCallback(this));
        }
    }
}
