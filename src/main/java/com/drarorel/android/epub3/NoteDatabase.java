/*
 * Holds the in-memory list of notes for the open book, reachable through a static instance that
 * initInstance creates. Notes are loaded from and saved to a file as a JSON array, added at the
 * front with a duplicate-id check, and looked up by id, spine item or screen position.
 * updateNotesRects feeds rectangle JSON into matching notes and marks them visible, which makes
 * them hittable.
 */
package com.drarorel.android.epub3;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoteDatabase
{
	public static interface DataSetListener
	{
		public void invalidate();
	}

	public static NoteDatabase INSTANCE;
	public static final String TAG = "NoteDatabase";

	/**
	 * Both accessors return null until initInstance has been called.
	 */
	public static NoteDatabase Instance()
	{
		return INSTANCE;
	}

	public static NoteDatabase getInstance()
	{
		return INSTANCE;
	}

	public static void initInstance()
	{
		INSTANCE = new NoteDatabase();
	}

	/**
	 * Reads the whole file as UTF-8 and sorts by most recently modified. A missing or unreadable
	 * file gives an empty list; a JSON error returns whatever was parsed before it, unsorted.
	 */
	public static List<Note> loadNotes(String filePath)
	{
		ArrayList<Note> list = new ArrayList<Note>();
		try
		{
			list.clear();

			File inputFile = new File(filePath);
			FileInputStream input = new FileInputStream(inputFile);

			byte[] buffer = new byte[(int) inputFile.length()];
			try
			{
				input.read(buffer);
			}
			finally
			{
				input.close();
			}

			JSONArray array = new JSONArray(new String(buffer,
					Charset.forName("UTF-8")));
			for (int i = 0; i < array.length(); ++i)
			{
				list.add(Note.fromJSON(array.getJSONObject(i)));
			}
			sort(list);
		}
		catch (IOException e)
		{
		}
		catch (JSONException e)
		{
			Log.e(TAG, "" + e.getMessage(), e);
		}
		return list;
	}

	public static void sort(List<Note> list)
	{
		Collections.sort(list, new SortNote());
	}

	public static String toImportJson(List<Note> notes)
	{
		JSONArray array = new JSONArray();
		for (Note note : notes)
		{
			array.put(note.toImportJSON());
		}
		return array.toString();
	}
	
	public static String toJson(List<Note> notes)
	{
		JSONArray array = new JSONArray();
		for (Note note : notes)
		{
			array.put(note.toJSON());
		}
		return array.toString();
	}

	public DataSetListener mListener;
	public List<Note> notes;

	public NoteDatabase()
	{
		notes = new ArrayList<Note>();
	}
	
	/**
	 * Returns null both for unparsable JSON and for an id already present; new notes go to the
	 * front.
	 */
	public Note addNote(String json)
	{
		Note n = Note.fromJSONAsNew(json);
		if (n != null)
		{
			// 检查note是否已经存在ID不能重复
			Note old = getNote(n.getId());
			if (old != null)
				return null;
			notes.add(0, n);
		}
		return n;
	}

	public Note getNote(String id)
	{
		for (Note note : notes)
		{
			if (note.getId().equals(id))
				return note;
		}
		return null;
	}
	
	/**
	 * Returns the live list, so changes by the caller affect the database.
	 */
	public List<Note> getNotes()
	{
		return notes;
	}
	
	public List<Note> getNotes(String idref)
	{
		ArrayList<Note> list = new ArrayList<Note>();
		for (Note note : notes)
		{
			if (note.getIdref().equals(idref))
				list.add(note);
		}
		return list;
	}
	

	/**
	 * Returns the first visible note whose bounds contain the point, in list order.
	 */
	public Note hitTest(float x, float y)
	{
		for (Note note : notes)
		{
			if (note.hitTest(x, y))
				return note;
		}
		return null;
	}

	/**
	 * Replaces the current notes entirely with the file's contents.
	 */
	public void load(String filePath)
	{

		List<Note> list = loadNotes(filePath);

		if (list != null)
		{
			notes.clear();
			notes.addAll(list);
		}

	}

	public void notifyDataSetInvalidated()
	{
		if (mListener != null)
			mListener.invalidate();
	}

	public void removeNote(String id)
	{
		Note n = getNote(id);
		if (n != null)
		{
			notes.remove(n);
		}
	}

	/**
	 * Overwrites the file with toJson output; IO errors are silently ignored.
	 */
	public void saveNotes(String filePath)
	{
		try
		{
			FileOutputStream output = new FileOutputStream(filePath);
			try
			{
				String local = toJson(notes);
				output.write(local.getBytes(Charset.forName("UTF-8")));
			}
			finally
			{
				output.close();
			}
		}
		catch (IOException e)
		{

		}
	}
	
	
	/**
	 * Silently ignores a note whose id is already present.
	 */
	public void addNote(Note note)
	{
		// 检查note是否已经存在ID不能重复
		Note old = getNote(note.getId());
		if (old != null)
			return ;
		notes.add(0, note);
	}

	public void setDataSetListener(DataSetListener listener)
	{
		mListener = listener;
	}

	public void setVisible(boolean visible)
	{
		for (Note note : notes)
		{
			note.setVisible(visible);
		}
	}

	/**
	 * Expects an array of objects with "id" and "rectangleArray"; ids not in the database are
	 * skipped. A JSON error stops the loop, keeping updates already applied.
	 */
	public void updateNotesRects(String json, double startX, double startY,
			double scaleFactor)
	{
		try
		{
			JSONArray notesArray = new JSONArray(json);
			for (int i = 0; i < notesArray.length(); ++i)
			{
				JSONObject noteObject = notesArray.getJSONObject(i);
				Note note = getNote(noteObject.getString("id"));
				if (note != null)
				{
					note.updateRect(
							noteObject.getJSONArray("rectangleArray"),
							startX, startY, scaleFactor);
					note.setVisible(true);
				}
			}
		}
		catch (JSONException e)
		{
			Log.e(TAG, "" + e.getMessage(), e);
		}
	}

	public static class SortNote implements Comparator<Note>
	{
		private SortNote()
		{
		}

		@Override
		public int compare(Note lhs, Note rhs)
		{
			// Descending by last-modified; the sign of the long difference is returned rather than
			// casting it to int, which could overflow.
			long diff = rhs.getLastModified() - lhs.getLastModified();
			return diff > 0 ? 1 : (diff < 0 ? -1 : 0);
		}
	}

}
