/*
 * A bottom-anchored, full-width dialog for writing a note's text, either saving it or publishing
 * it. setActivity and setNote must be called before the view is created, because onCreateView
 * reads the activity's resources and the note's title and description. In publish mode the toggle
 * is hidden and the text starts empty under a publish label. Otherwise the existing description is
 * loaded under a save label. showDialog can dim the host window, and onDismiss undims it when
 * restoreAlpha is set. Static accessors expose the private state to other classes in the package.
 */
package com.drarorel.android.cajreader;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.drarorel.android.cajreader.note.NoteObject;
import com.drarorel.android.component.ImageTextButton;
import com.drarorel.android.component.PopupPanel;

public class WriteAnnotationDialog extends DialogFragment
{
	private Activity			activity;
	private	NoteObject			note;
	private String				pageTitle;
	
	/**
	 * When true, the dialog only publishes: the toggle is hidden and an empty text cannot be
	 * submitted.
	 */
	private	boolean				publishMode = false;
	/**
	 * Limits both the input filter and the number shown in the counter.
	 */
	private int					maxLength = 200;
	private boolean				restoreAlpha = true;
	/**
	 * Static, so the last toggle choice is shared by every dialog instance.
	 */
	private	static boolean		lastSelected;
	
	public PageRender.NoteEditCallback		listener = null;
	
	/**
	 * Flips the toggle and relabels the action button. The enable rule is: in publish mode, or
	 * when the toggle is set to publish, at least one character is required; a plain save may be
	 * empty. For example, with publishMode false and toggle on, 0 characters disables the button;
	 * with the toggle off, the button stays enabled.
	 */
	private void togglePublish(View v, ImageTextButton button, Button publish, EditText edit)
	{
		v.setSelected(!v.isSelected());
		int label = v.isSelected() ? R.string.text_publish : R.string.text_save;
		publish.setText(activity.getResources().getString(label));
		button.requestLayout();
		lastSelected = v.isSelected();
		int count = edit.length();
		publish.setEnabled(publishMode ? count > 0 : (lastSelected ? count > 0 : true));
	}
	
	public static void togglePublish(WriteAnnotationDialog dlg, View v, ImageTextButton button, Button publish, EditText edit)
	{
		dlg.togglePublish(v, button, publish, edit);
	}
	
	public static NoteObject getNote(WriteAnnotationDialog dlg)
	{
		return dlg.note;
	}
	
	public static Activity getHostActivity(WriteAnnotationDialog dlg)
	{
		return dlg.activity;
	}
	
	public static boolean isPublishMode(WriteAnnotationDialog dlg)
	{
		return dlg.publishMode;
	}
	
	public static int getMaxLength(WriteAnnotationDialog dlg)
	{
		return dlg.maxLength;
	}
	
	public void setActivity(Activity _activity)
    {
		activity = _activity;
	}
	
	/**
	 * Dimming and restoring are chosen separately. A caller can dim without restoring on dismiss,
	 * or restore a dim that another popup applied.
	 */
	public void showDialog(FragmentManager fm, String tag, boolean updateAlpha, boolean _restoreAlpha)
    {
        super.show(fm, tag);
        restoreAlpha = _restoreAlpha;
        if (updateAlpha) PopupPanel.bgAlpha(activity, 1.f, 0.6f);
	}
	
	public void setListener(PageRender.NoteEditCallback callback)
    {
        listener = callback;
	}
	
	public void setNote(NoteObject _object)
    {
        note = _object;
	}
	
	public void setPublishMode(boolean mode)
    {
        publishMode = mode;
	}
	
	public static String getPageTitle(WriteAnnotationDialog dlg)
    {
        return dlg.pageTitle;
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
        // Removes the default dialog frame, so only the inflated layout is drawn.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
		// Inflating with a null root drops the layout's root params; onStart sets the width and
		// height instead.
		View view = inflater.inflate(R.layout.caj_write_annotation, null);
		view.findViewById(R.id.cancel).setOnClickListener(new DismissClickListener(this));
		ImageTextButton button = (ImageTextButton)view.findViewById(R.id.button2);
		Button publish = (Button)view.findViewById(R.id.publish);
		EditText content = (EditText)view.findViewById(R.id.editText);
		TextView title = (TextView)view.findViewById(R.id.textView);
		title.setText(note.getTitle());
        button.setOnClickListener(new PublishToggleListener(this, button, publish, content));
		// The toggle starts unselected and disabled.
		button.setSelected(false);
		button.setEnabled(false);
		publish.setText(activity.getResources().getString(R.string.text_save));
		publish.setOnClickListener(new PublicNoteConfirmListener(this, content, button));
		TextView count = (TextView)view.findViewById(R.id.textView1);
		// The filter caps typed or pasted text at maxLength characters, which is 200 by default.
		content.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
		if (publishMode) {
			button.setVisibility(View.GONE);
			publish.setText(activity.getResources().getString(R.string.text_publish));
			content.setHint(R.string.text_publish_hint1);
		} else {
			// Editing an existing note starts with its text, and saving is allowed even if the
			// text is cleared.
			content.setText(note.getDesc());
			publish.setEnabled(true);
		}
		// The counter starts from the current text length and maxLength; the watcher below is
		// given the counter and both buttons.
		count.setText(String.format("", content.getText().toString().length(), maxLength));
		content.addTextChangedListener(new NoteTextWatcher(this, count, button, publish));
		// Touching outside cancels the dialog, which still runs onDismiss and so still restores
		// the alpha.
		getDialog().setCanceledOnTouchOutside(true);
		return view;
    }

	@Override
	public void onDismiss(DialogInterface dialog)
    {
        // Reverses showDialog's dimming, from 0.6 back to 1.
        if (restoreAlpha) PopupPanel.bgAlpha(activity, 0.6f, 1.f);
        super.onDismiss(dialog);
	}
	
    @Override
	public void onStart()
    {
    	// getDialog() is null when the fragment is not shown as a dialog, and then no window
    	// styling happens.
    	Dialog dialog = getDialog();
    	if (dialog != null) {
    		DisplayMetrics metrics = new DisplayMetrics();
    		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
    		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
    		params.gravity = Gravity.BOTTOM;
    		dialog.getWindow().setAttributes(params);
    		dialog.getWindow().setWindowAnimations(R.style.ComponentAnimations_PushFromBottom);
    		// Fills the screen width and sizes the height to the content, with the window slid up
    		// from the bottom.
    		dialog.getWindow().setLayout(metrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
    	}
		super.onStart();
	}
}
