/*
 * Runs a full-text search over the document open in PageRender and lets the user jump to a hit.
 * The search button starts a SearchThread that calls FindAll on the file object. Each hit comes
 * back through findListener, which posts a SearchResultAddTask to the UI handler to append it to
 * results and refresh the list. If FindAll returns XML, fromXML parses it, the parsed list is set
 * as results on the UI thread, and SearchFinishTask then restores the button and progress bar. The
 * searching flag is shared by both threads. Tapping a result finishes the activity and returns the
 * page and coordinates to the caller.
 */
package com.drarorel.android.cajreader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.drarorel.android.component.ActivityBase;
import com.drarorel.android.component.GeneralUtil;
import com.drarorel.android.component.SwipeProgressBar;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class TextSearchActivity extends ActivityBase
{
	/**
	 * This is an inner class, so each instance reaches the activity's search input, handler and
	 * findListener. SearchButtonClickListener creates and starts a new one for each search.
	 */
	public class SearchThread extends Thread
	{
		public void run()
		{
			CAJObject fileObject = PageRender.Instance().getFileObject();
			String text = getSearchInput(TextSearchActivity.this).getText().toString().trim();
			Log.d("TextSearchActivity", fileObject.toString());
			// findListener is passed in, so hits and the stop check can reach the activity while
			// FindAll runs on this thread.
			byte xml[] = fileObject.FindAll(text, findListener);
			if (xml != null)
			{
				// If XML comes back, it replaces the results list with the parsed results, on the
				// UI thread after the hits already posted have been added.
				final List<SearchResult> parsed = fromXML(xml);
				getHandler(TextSearchActivity.this).post(new Runnable()
				{
					public void run()
					{
						setResults(TextSearchActivity.this, parsed);
					}
				});
			}
			// Posted last, so the button and progress bar are reset only after every hit task and
			// any replacement list have run.
			getHandler(TextSearchActivity.this).post(new SearchFinishTask(TextSearchActivity.this));
		}
	}

	/**
	 * SAX handler that fills a list of SearchResult objects. Each result element starts a new
	 * entry with its page attribute, each rect adds a rectangle from its l, t, r and b attributes,
	 * and a text element sets the entry's trimmed text. Elements are matched by their qualified
	 * name.
	 */
	public static class ResultXmlHandler extends DefaultHandler
	{

		public void characters(char ch[], int start, int length)
		{
			textBuffer.append(ch, start, length);
		}

		public void endElement(String uri, String localName, String name)
		{
			if(name.equals("text"))
				currentResult.text = textBuffer.toString().trim();
		}

		/**
		 * Example: <result page="3"><rect l="10" t="20" r="50" b="30"/><text> abc </text></result>
		 * gives one SearchResult for page 3 with one rectangle and the text abc. Rect and text
		 * elements must follow a result element, because they write into currentResult.
		 */
		public void startElement(String uri, String localName, String name, Attributes attributes)
		{
			// The buffer is emptied at every start tag, so when a text element ends it holds only
			// the characters read since the latest start tag.
			textBuffer.delete(0, textBuffer.length());
			if(name.equals("rect"))
			{
				int left = Integer.parseInt(attributes.getValue("l"));
				int top = Integer.parseInt(attributes.getValue("t"));
				int right = Integer.parseInt(attributes.getValue("r"));
				int bottom = Integer.parseInt(attributes.getValue("b"));
				currentResult.addRect(left, top, right, bottom);
			} else
			if(name.equals("result"))
			{
				int page = Integer.parseInt(attributes.getValue("page"));
				currentResult = new SearchResult(page, null);
				results.add(currentResult);
			}
		}

		@Override
		public InputSource resolveEntity(String publicId, String systemId)
		{
			//不加载外部实体
			return new InputSource(new StringReader(""));
		}

		private StringBuffer textBuffer;
		private List<SearchResult> results;
		private SearchResult currentResult;

		public ResultXmlHandler(List<SearchResult> results)
		{
			textBuffer = new StringBuffer();
			this.results = results;
		}
	}

	/**
	 * findListener exists before onCreate runs, and searching starts false so the first search is
	 * not told to stop.
	 */
	public TextSearchActivity()
	{
		searching = false;
		findListener = new TextFindCallback(this);
	}

	/**
	 * Hands the chosen hit back to the activity that started this one, through the Page, X and Y
	 * extras of the launching intent.
	 */
	private void finishWithResult(int page, int x, int y)
	{
		Intent intent = getIntent();
		intent.putExtra("Page", page);
		intent.putExtra("X", x);
		intent.putExtra("Y", y);
		setResult(1, intent);
		finish();
	}

	/**
	 * Parses the whole buffer with a default SAX parser. On a configuration, parse or I/O error,
	 * the stack trace is printed and the results collected up to that point are returned. The list
	 * may therefore be partial or empty, but it is never null.
	 */
	public static List<SearchResult> fromXML(byte bytes[])
	{
		ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
		SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
		SAXParser xmlParser = null;
		List<SearchResult> results = new ArrayList<SearchResult>();
		ResultXmlHandler xmlHandler = new ResultXmlHandler(results);
		try
		{
			xmlParser = saxParserFactory.newSAXParser();
			xmlParser.parse(byteArrayInputStream, xmlHandler);
		}
		catch(ParserConfigurationException e)
		{
			e.printStackTrace();
		}
		catch(SAXException e)
		{
			e.printStackTrace();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		return results;
	}

	public static boolean isSearching(TextSearchActivity activity)
	{
		return activity.searching;
	}

	/**
	 * Requests a stop by setting searching to true, then blocks the calling thread, polling every
	 * 100 ms until the search thread has ended. An interrupt is printed and polling continues.
	 * When no thread is alive, it returns at once and leaves the flag unchanged.
	 */
	private void waitForSearchThread()
	{
		if(searchThread != null && searchThread.isAlive())
		{
			searching = true;
			do
			{
				if(!searchThread.isAlive())
					break;
				try
				{
					Thread.sleep(100L);
				}
				catch(InterruptedException e)
				{
					e.printStackTrace();
				}
			} while(true);
		}
	}

	/**
	 * Wires up the views and hands the same results list to TextSearchResultAdapter. The Handler
	 * is created here on the main thread, so tasks posted by the search thread run there.
	 */
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		context = this;
		requestWindowFeature(1);
		GeneralUtil.setStatusBar(this, ActivityBase.isDarkTheme());
		setContentView(R.layout.cajreader_view_text_search);
		progressBar = (SwipeProgressBar)findViewById(R.id.swipeProgressBar1);
		ImageButton backButton = (ImageButton)findViewById(R.id.btn_back);
		backButton.setOnClickListener(new FinishClickListener(this));
		searchButton = (Button)findViewById(R.id.btn_text_search);
		searchButton.setOnClickListener(new SearchButtonClickListener(this));
		searchInput = (EditText)findViewById(R.id.edit_search_text);
		resultCountView = (TextView)findViewById(R.id.tv_search_result);
		resultList = (ListView)findViewById(R.id.lv_search_result_list);
		results = new ArrayList<>();
		resultList.setAdapter(new TextSearchResultAdapter(this, results));
		resultList.setOnItemClickListener(new SearchResultClickListener(this));
		handler = new Handler();
	}

	public void onDestroy()
	{
		// Waits for any running search thread to end before the activity is destroyed.
		waitForSearchThread();
		super.onDestroy();
	}

	private SearchThread searchThread;
	private Context context;
	private Button searchButton;
	private EditText searchInput;
	private List<SearchResult> results;
	private TextView resultCountView;
	private ListView resultList;
	private Handler handler;
	/**
	 * True means a stop has been requested: TextFindCallback.stop returns it, waitForSearchThread
	 * sets it, and SearchButtonClickListener clears it before each search.
	 */
	private boolean searching;
	public TextFindListener findListener;
	private SwipeProgressBar progressBar;

	/**
	 * Static accessors let the listener and task classes reach the activity's private fields.
	 */
	public static SearchThread getSearchThread(TextSearchActivity activity)
	{
		return activity.searchThread;
	}

	public static SearchThread setSearchThread(TextSearchActivity activity,
			SearchThread searchThread)
	{
		return activity.searchThread = searchThread;
	}

	public static List<SearchResult> setResults(TextSearchActivity activity,
			List<SearchResult> results)
	{
		return activity.results = results;
	}

	public static void jumpToResult(TextSearchActivity activity, int page, int x, int y)
	{
		activity.finishWithResult(page, x, y);

	}

	public static SwipeProgressBar getProgressBar(TextSearchActivity activity)
	{
		return activity.progressBar;
	}

	public static TextView getResultCountView(TextSearchActivity activity)
	{
		return activity.resultCountView;
	}

	public static void stopSearchAndWait(TextSearchActivity activity)
	{
		activity.waitForSearchThread();
	}

	public static Button getSearchButton(TextSearchActivity activity)
	{
		return activity.searchButton;
	}

	public static EditText getSearchInput(TextSearchActivity activity)
	{
		return activity.searchInput;
	}

	public static ListView getResultList(TextSearchActivity activity)
	{
		return activity.resultList;
	}

	public static Context getContext(TextSearchActivity activity)
	{
		return activity.context;
	}

	public static boolean setSearching(TextSearchActivity activity, boolean b)
	{
		return activity.searching = b;
	}

	public static Handler getHandler(TextSearchActivity activity)
	{
		return activity.handler;
	}

	/**
	 * Returns the list as a raw List, so callers cast each item to SearchResult.
	 */
	public static List getResults(TextSearchActivity activity)
	{
		return activity.results;
	}
}
