/*
 * Models one reader annotation (bookmark, highlight, underline or crossout) tied to a spine item
 * and a content CFI, and converts it to and from JSON. Its on-screen area comes from updateRect,
 * which turns a JSON array of rectangles into MyRect entries and then unions them into mBounds.
 * hitTest only checks those bounds, so a note cannot be hit until updateRect has run. Setters of
 * text, annotation and color refresh mLastModified, which NoteDatabase sorts on.
 */
package com.drarorel.android.epub3;

import com.drarorel.reader.R;
import android.graphics.Rect;
import android.util.Log;

import com.drarorel.android.component.ActivityBase;
import com.drarorel.android.component.GeneralUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Note implements Cloneable
{
	/**
	 * Axis-aligned rectangle in view coordinates, built from origin plus size; hitTest uses strict
	 * inequalities, so points on an edge miss.
	 */
	public class MyRect
	{
		public double left;
		public double top;
		public double right;
		public double bottom;

		public MyRect(double x, double y, double width, double height)
		{
			left = x;
			top = y;
			right = left + width;
			bottom = top + height;
		}

		public boolean hitTest(double x, double y)
		{
			return (x > left && x < right && y > top && y < bottom);
		}
	}

	public enum NOTE_TYPE
	{
		UNKNOWN,
		BOOKMARK,
		HIGHLIGHT,
		UNDERLINE,
		CROSSOUT,
		NOTE
	}

	/**
	 * Returns null instead of throwing when the string is not valid JSON or lacks a required key.
	 */
	public static Note fromJSON(String json)
	{
		try
		{
			return fromJSON(new JSONObject(json));
		}
		catch (JSONException e)
		{
			return null;
		}
	}

	/**
	 * id, idref and contentCFI are required and throw if absent; a missing color becomes -1, which
	 * getColor reads as "use the type's default", and missing timestamps become 0.
	 */
	public static Note fromJSON(JSONObject object) throws JSONException
	{
		Note note = new Note(object.optString("type"), object.getString("id"),
				object.optString("text"), object.getString("idref"),
				object.getString("contentCFI"), object.optString("annot"),
				object.optInt("color", -1));
		note.mTime = object.optLong("time", 0l);
		note.mLastModified = object.optLong("modified", 0l);
		return note;
	}
	
	/**
	 * Like fromJSON, but any stored time and modified values are replaced by the current time, so
	 * the note counts as just created.
	 */
	public static Note fromJSONAsNew(String json)
	{
		try
		{
			Note note = fromJSON(new JSONObject(json));
			note.mTime = System.currentTimeMillis();
			note.mLastModified = note.mTime;
			return note;
		}
		catch (JSONException e)
		{
			return null;
		}
	}

	/**
	 * Picks the dark or light drawable by the current theme; UNKNOWN falls through both switches
	 * and yields 0.
	 */
	public static int getIcon(NOTE_TYPE type)
	{
		if (ActivityBase.isDarkTheme())
		{
			switch (type)
			{
			case BOOKMARK:
				return R.drawable.caj_l_bookmark_dark;
			case HIGHLIGHT:
				return R.drawable.caj_l_highlight_dark;
			case UNDERLINE:
				return R.drawable.caj_l_underline_dark;
			case CROSSOUT:
				return R.drawable.caj_l_deleteline_dark;
			case NOTE:
				return R.drawable.caj_l_remarks_dark;
			default:
				break;
			}
		}
		else
		{
			switch (type)
			{
			case BOOKMARK:
				return R.drawable.caj_l_bookmark;
			case HIGHLIGHT:
				return R.drawable.caj_l_highlight;
			case UNDERLINE:
				return R.drawable.caj_l_underline;
			case CROSSOUT:
				return R.drawable.caj_l_deleteline;
			case NOTE:
				return R.drawable.caj_l_remarks;
			default:
				break;
			}
		}
		return 0;
	}

	public List<MyRect> mRects;

	public Rect mBounds;
	public String mId;
	public final String mIdref;
	public final String mContentCfi;
	public int mColor;
	public String mText;
	public String mAnnotText;
	public long mTime;
	public long mLastModified;
	public String mType;
	public NOTE_TYPE mNoteType;
	public boolean mVisible;

	public static final String TAG = "Note";

	public final String mRegexStr = "\\{\\s*\\'?background-color\\'?\\s*:\\s*\\'?([#,a-z,\\d,A-Z]+)\\'?\\s*;?\\}";

	public final String mRegexStr1 = "\\{\\s*\\'?border-bottom\\'?\\s*:\\s*\\'\\d*\\.\\d+em\\s+[a-z,A-Z]+\\s+([#a-zA-Z\\d]+)\\s*\\'?;?\\}";

	public Note(String type, String id, String text, String idref, String cfi,
			String annot, int color)
	{
		mRects = new ArrayList<MyRect>();
		mBounds = new Rect();
		mType = type;
		mNoteType = stringType2Type(type);
		mId = id;
		mText = text;

		mIdref = idref;
		mContentCfi = cfi;
		mAnnotText = annot;
		mColor = color;

		// Both timestamps start at creation time; the JSON factories overwrite them afterwards.
		mLastModified = mTime = System.currentTimeMillis();

		mVisible = true;
	}

	// 计算外边框
	private void bounds()
	{
		for (MyRect myRect : this.mRects)
		{
			if (mBounds.isEmpty())
			{
				mBounds.left = (int) myRect.left;
				mBounds.top = (int) myRect.top;
				mBounds.right = (int) myRect.right;
				mBounds.bottom = (int) myRect.bottom;
			}
			else
				mBounds.union((int) myRect.left, (int) myRect.top,
						(int) myRect.right, (int) myRect.bottom);
		}
	}

	/**
	 * Shallow copy via Object.clone, so mRects and mBounds are shared with the original; only the
	 * id and both timestamps are renewed.
	 */
	@Override
	public Note clone()
	{
		Note note = null;
		try
		{
			note = (Note) super.clone();
			note.mId = GeneralUtil.randomString(16);
			note.mTime = note.mLastModified = System.currentTimeMillis();
		}
		catch (CloneNotSupportedException e)
		{
			return null;
		}
		return note;
	}

	public String geLastModifiedString()
	{
		return GeneralUtil.TimeLongToString(mLastModified);
	}

	public String getAnnotText()
	{
		return mAnnotText;
	}

	public Rect getBounds()
	{
		// Returns a copy so callers cannot alter the note's hit area.
		return new Rect(mBounds);

	}

	public int getColor()
	{
		// -1 marks "no stored color"; only UNDERLINE, HIGHLIGHT and CROSSOUT have a default, other
		// types return -1 as is.
		if (mColor == -1)
			switch (mNoteType)
			{
			case UNDERLINE:
			case HIGHLIGHT:
				return 0x6da3ff;
			case CROSSOUT:
				return 0xffff0000;
			default:
				break;
			}
		return mColor;
	}

	public String getContentCfi()
	{
		return mContentCfi;
	}

	public String getId()
	{
		return mId;
	}

	public String getIdref()
	{
		return mIdref;
	}

	public long getLastModified()
	{
		return mLastModified;
	}

	public String getStyle()
	{
		int color = getColor();
		// Masks off the alpha byte before formatting, e.g. 0xffff0000 becomes "#FF0000".
		String rgb = String.format("#%06X", (0xFFFFFF & color));
		String result = "";

		// Only HIGHLIGHT and UNDERLINE produce a CSS-like style string; every other type yields
		// "".
		switch (mNoteType)
		{
		case HIGHLIGHT:
			result = String.format("{'background-color': '%s'}", rgb);
			break;
		case UNDERLINE:
			result = String.format("{'border-bottom': '0.1em solid %s'}", rgb);
			break;
		default:
			break;
		}
		return result;
	}

	public String getText()
	{
		return mText;
	}

	public long getTime()
	{
		return mTime;
	}

	public String getType()
	{
		return mType;
	}

	public NOTE_TYPE getNoteType()
	{
		return mNoteType;
	}

	public boolean hitTest(double x, double y)
	{
		// Hidden notes are never hit; visible ones are tested against the integer bounds, not the
		// individual rectangles.
		if (!mVisible)
			return false;

		return mBounds.contains((int) x, (int) y);
	}

	public void setAnnotText(String annot)
	{
		mAnnotText = annot;
		mLastModified = System.currentTimeMillis();
	}

	/**
	 * Gives the note a fresh random id but leaves mLastModified unchanged.
	 */
	public void setAsBookmark(String text)
	{
		mType = "bookmark";
		mNoteType = NOTE_TYPE.BOOKMARK;
		mId = GeneralUtil.randomString(16);
		mText = text;
	}

	public void setColor(int color)
	{
		mColor = color;
		mLastModified = System.currentTimeMillis();
	}

	public void setText(String text)
	{
		mText = text;
		mLastModified = System.currentTimeMillis();
	}

	public void setVisible(boolean visible)
	{
		this.mVisible = visible;
	}

	public NOTE_TYPE stringType2Type(String type)
	{
		// Only these four strings are recognised; anything else, including "", maps to UNKNOWN.
		if (type.equals("highlight"))
			return NOTE_TYPE.HIGHLIGHT;
		else if (type.equals("bookmark"))
			return NOTE_TYPE.BOOKMARK;
		else if (type.equals("underline"))
			return NOTE_TYPE.UNDERLINE;
		else if (type.equals("crossout"))
			return NOTE_TYPE.CROSSOUT;
		else
			return NOTE_TYPE.UNKNOWN;
	}

	/**
	 * Carries type, ids, CFI, annotation and the derived style, but no text, color or timestamps.
	 */
	public JSONObject toImportJSON()
	{
		JSONObject object = new JSONObject();
		try
		{
			object.put("type", mType);
			object.put("id", mId);
			object.put("idref", mIdref);
			object.put("contentCFI", mContentCfi);
			object.put("annot", mAnnotText);
			object.put("styles", getStyle());
		}
		catch (JSONException e)
		{
			Log.e(TAG, "" + e.getMessage(), e);
		}

		return object;
	}

	/**
	 * Writes every key that fromJSON reads, so the two round-trip.
	 */
	public JSONObject toJSON()
	{
		JSONObject object = new JSONObject();
		try
		{
			object.put("type", mType);
			object.put("id", mId);
			object.put("text", mText);
			object.put("idref", mIdref);
			object.put("contentCFI", mContentCfi);
			object.put("annot", mAnnotText);
			object.put("color", mColor);
			object.put("time", mTime);
			object.put("modified", mLastModified);
		}
		catch (JSONException e)
		{
			Log.e(TAG, "" + e.getMessage(), e);
		}
		return object;
	}

	public void updateRect(JSONArray rectArray, double startX, double startY,
			double scaleFactor)
	{
		// Old geometry is discarded first, so a failed or empty update leaves the note with no hit
		// area.
		mRects.clear();
		mBounds.setEmpty();
		try
		{
			for (int i = 0; i < rectArray.length(); ++i)
			{
				JSONObject rect = rectArray.getJSONObject(i);
				// Input coordinates are divided by scaleFactor then offset, e.g. left 50, scale 2,
				// startX 100 gives 125; missing keys count as 0.
				mRects.add(new MyRect(startX + rect.optDouble("left", 0.)
						/ scaleFactor,
						startY + rect.optDouble("top", 0.) / scaleFactor,
						rect.optDouble("width", 0.) / scaleFactor, rect
								.optDouble("height", 0.) / scaleFactor));
			}
		}
		catch (JSONException e)
		{

		}
		// Runs even after a JSON error, so rectangles parsed before the error still form the
		// bounds.
		bounds();
	}

}
