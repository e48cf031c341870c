/*
 * Supplies rows for a file browser from the public files list, in three kinds: the parent of
 * currentDir as a way back up, directories, and files with a format icon, size and an imported or
 * not-imported mark. Callers set files, currentDir, importedFiles and listener directly. getCount
 * tolerates a null list, but getView needs currentDir to be set.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.tramp.LocalImportFileActivity;

import app.callback2.MultiCallback;
import install.ApkInstaller;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

public class FileImportAdapter extends BaseAdapter {
	public final Context 			context;
	public final FileFilter	filter;
	public List<File>			files;
	public File				currentDir;
	public ImportCallback		listener;

	public static final int defaultValue;

	static {
		defaultValue = 0;
	}

	public ArrayList<File> importedFiles;

	public FileImportAdapter(Context context, FileFilter fileFilter) {
		this.context = context;
		this.filter = fileFilter;
	}

	@Override
	public int getCount() {
		return files == null ? 0 : files.size();
	}

	@Override
	public Object getItem(int position) {
		return files.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		File file = files.get(position);
		View convertView = view;
		ViewHolder vh;
		// Rows are reused: the holder made on first inflation is stored as the view's tag and read
		// back for recycled views.
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_activity_normal_import_file, null);
			vh.itemLayout = convertView.findViewById(R.id.browser_filt_item_layout);
			vh.icon = convertView.findViewById(R.id.item_normal_import_icon);
			vh.title = convertView.findViewById(R.id.item_normal_import_title);
			vh.size = convertView.findViewById(R.id.item_normal_import_size);
			vh.openSign = convertView.findViewById(R.id.item_normal_import_open_sign);
            convertView.setTag(vh);
        } else {
			vh = (ViewHolder) convertView.getTag();
        }

		// When a listener is set, it must be a MultiCallback whose target is a
		// LocalImportFileActivity, or the casts throw ClassCastException. The flag is set on that
		// activity while this row is drawn.
		if (file.equals(currentDir.getParentFile())) {
			if (listener != null)
				((LocalImportFileActivity) ((MultiCallback) listener).target).browsingFolder = true;
			vh.icon.setImageResource(R.mipmap.import_file_last_stage_icon);
			vh.title.setText("返回上一级");
			Object lock = ApkInstaller.lock;
			vh.title.setTextColor(context.getColor(com.drarorel.base.R.color.C00B51D));
			vh.size.setVisibility(View.GONE);
			// INVISIBLE keeps the sign's space in the layout, unlike the GONE used for the size.
			vh.openSign.setVisibility(View.INVISIBLE);
			vh.itemLayout.setBackgroundColor(context.getColor(com.drarorel.base.R.color.CE9F8EB));

		} else if (file.isDirectory()) {
			Object lock = ApkInstaller.lock;
			vh.itemLayout.setBackgroundColor(context.getColor(com.drarorel.base.R.color.CFFFFFF));
			vh.title.setText(file.getName());
			vh.title.setTextColor(Color.BLACK);
			vh.icon.setImageResource(R.mipmap.importy_file_folderopen);
			vh.size.setVisibility(View.GONE);
			vh.openSign.setVisibility(View.VISIBLE);
			vh.openSign.setImageResource(R.mipmap.triangle);
		} else {
			Object lock = ApkInstaller.lock;
			vh.itemLayout.setBackgroundColor(context.getColor(com.drarorel.base.R.color.CFFFFFF));

			String path = file.getAbsolutePath();
			// A dot counts only if it comes after the last slash; otherwise dot is -1. For
			// /docs/paper.v2.PDF the suffix is pdf and the name is paper.v2. For /my.dir/README
			// dot is -1, so the suffix is the whole lowercased path, which matches no case, and
			// the name is README.
			int dot = path.lastIndexOf(".") < path.lastIndexOf("/") ? -1 : path.lastIndexOf(".");
			String suffix = path.substring(dot + 1, path.length()).toLowerCase();
			String name = path.substring(path.lastIndexOf("/") + 1, dot < 0 ? path.length() : dot);
			vh.title.setText(name);
			vh.title.setTextColor(Color.BLACK);
			vh.openSign.setVisibility(View.VISIBLE);
			// contains relies on File.equals, which compares paths, so the same file reached by a
			// different path is not marked.
			if (importedFiles != null && importedFiles.contains(file)) {
				vh.openSign.setImageResource(R.mipmap.item_normal_hava_import);
			} else {
				vh.openSign.setImageResource(R.mipmap.item_normal_import);
			}
			vh.size.setVisibility(View.VISIBLE);
			long l = file.length();
			vh.size.setText(Formatter.formatFileSize(context, l));
			// Suffixes not listed here clear the icon left by the recycled view.
			switch (suffix) {
				case "caj":
					vh.icon.setImageResource(R.drawable.format_caj_icon);
					break;
				case "kdh":
					vh.icon.setImageResource(R.drawable.format_kdh_icon);
					break;
				case "pdf":
					vh.icon.setImageResource(R.drawable.format_pdf_icon);
					break;
				case "epub":
					vh.icon.setImageResource(R.drawable.format_epub_icon);
					break;
				case "nh":
					vh.icon.setImageResource(R.drawable.format_nh_icon);
					break;
				default:
					vh.icon.setImageDrawable(null);
					break;
			}
		}

		return convertView;
	}

	/**
	 * Holds each row's child views so a recycled row needs no new findViewById lookups.
	 */
	public static class ViewHolder {
		public ImageView icon;
		public TextView title;
		public TextView size;
		public ImageView openSign;
		public LinearLayout itemLayout;
	}

	/**
	 * Declares no methods. getView casts implementations to MultiCallback, so only that kind works
	 * here.
	 */
	public interface ImportCallback {
	}
}
