package app.export;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.lanvarix.action.box.library.BaseActionBox;

import java.io.File;

import app.share.ShareUtils;

/**
 * csv 文件导出对话框
 */
public class CsvExportDialog extends BaseActionBox implements View.OnClickListener {

    /**
     * Must be assigned before bindContent() runs. The label is set only there, so later changes are not
     * shown.
     */
    public String fileName = "";
    public File csvFile;

    public CsvExportDialog(Context context, int themeId) {
        super(context, themeId);
    }

    @Override
    public void bindContent() {

        TextView mChartFileName = (TextView) findView(R.id.box_chart_file_name);
        TextView mChartUndoSend = (TextView) findView(R.id.box_chart_undo_send);
        TextView mChartExecSend = (TextView) findView(R.id.box_chart_exec_send);

        mChartFileName.setText(String.format("%s.csv", fileName));

        mChartUndoSend.setOnClickListener(this);
        mChartExecSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.box_chart_exec_send) {
            // Sharing returns without calling dismiss(). Only the undo button reaches dismiss().
            ShareUtils.shareFile(getContext(), csvFile);
            return;
        }

        if (id == R.id.box_chart_undo_send) {
            dismiss();
        }

    }

}
