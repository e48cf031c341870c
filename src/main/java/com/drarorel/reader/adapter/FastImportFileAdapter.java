/*
 * Shows a list of files for import, and each row gives a title without folder or extension, a
 * format icon, the file size and a mark for its import state. Callers assign files, selectedFiles
 * and importedFiles directly, and any of them may stay null. getCount and the state checks treat a
 * null list as empty. getView reuses rows through a ViewHolder kept in the view tag and picks the
 * state mark from the two lists, so a file that is already imported is never shown as selected.
 */
package com.drarorel.reader.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;

import java.io.File;
import java.util.ArrayList;

public class FastImportFileAdapter extends BaseAdapter {

    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Public and assigned by callers. getItem and getView index it without a null check, so they
     * rely on a list that holds the position.
     */
    public ArrayList<File> files;
    public ArrayList<File> selectedFiles;
    public ArrayList<File> importedFiles;

    public FastImportFileAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return null == files ? 0 : files.size();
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (null == view) {
            view = inflater.inflate(R.layout.item_activity_fast_import_file, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        File file = files.get(position);
        if (null != files && files.size() > 0) {
            // 标题(不包含路径与扩展名)
            String filePath = file.getAbsolutePath();
            String title;
            try {
                // Takes the text between the last slash and the last dot, so
                // /sdcard/Books/Notes.pdf gives Notes. When the name has no dot, the end index is
                // -1 (or below the start) and substring throws, so the catch falls back to the
                // full file name.
                title = filePath.substring(filePath.lastIndexOf("/") + 1,
                        filePath.lastIndexOf(".")).trim();
            } catch (Exception e) {
                title = file.getName();
            }
            holder.title.setText(title);
            // 格式
            String suffix = filePath.substring(filePath.lastIndexOf(".") + 1).toLowerCase();
            switch (suffix) {
                case "pdf":
                    holder.formatIcon.setImageResource(R.drawable.format_pdf_icon);
                    break;
                case "caj":
                    holder.formatIcon.setImageResource(R.drawable.format_caj_icon);
                    break;
                case "kdh":
                    holder.formatIcon.setImageResource(R.drawable.format_kdh_icon);
                    break;
                case "nh":
                    holder.formatIcon.setImageResource(R.drawable.format_nh_icon);
                    break;
                case "epub":
                    holder.formatIcon.setImageResource(R.drawable.format_epub_icon);
                    break;
                // An unknown suffix leaves the icon as it was, so a recycled row keeps whatever
                // format icon it showed before.
                default:
                    break;
            }
            holder.size.setText(Formatter.formatFileSize(context, file.length()));
        }
        //如果是已选择且未导入的文件,则图标对应设置为选中
        if (selectedFiles != null && selectedFiles.contains(file)
                && (importedFiles == null || !importedFiles.contains(file))) {
            // The selected mark needs the file to be in selectedFiles and not in importedFiles;
            // a null importedFiles holds no file.
            holder.selectIcon
                    .setImageResource(R.mipmap.activity_fast_import_item_selector_c);
        } else if (importedFiles != null && importedFiles.contains(file)) {
            // Imported files get the imported mark whether or not they are also selected, because
            // the first branch excludes them.
            holder.selectIcon
                    .setImageResource(R.mipmap.item_normal_hava_import);
        } else {
            // Reached when the file is in neither list; a null list holds no file.
            holder.selectIcon
                    .setImageResource(R.mipmap.activity_fast_import_item_selector_n);
        }
        return view;
    }

    public static class ViewHolder {
        @BindView(R.id.item_fast_import_title)
        public TextView title;
        @BindView(R.id.item_fast_import_size)
        public TextView size;
        @BindView(R.id.item_fast_import_format_icon)
        public ImageView formatIcon;
        @BindView(R.id.item_select_icon)
        public ImageView selectIcon;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
