package com.drarorel.android.cajreader;

import android.content.DialogInterface;

/**
 * "Build" in the prompt to build the auto-layout XML: shows the loading view and builds the XML
 * from the open document on a worker thread. The reader hears BUILD_AUTO_XML_SUCCESS or
 * BUILD_AUTO_XML_FAILED when it is done.
 */
class AutoXmlDialogListener implements DialogInterface.OnClickListener {
    public final PageRender render;

    public AutoXmlDialogListener(PageRender render) {
        this.render = render;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        final String documentPath = render.getFileObject().getPathName();
        final String xmlPath = render.autoXmlPath;
        render.dialogFactory.showLoading();
        new Thread(() -> {
            boolean built = ReaderExLib.GetAutoXML(documentPath, xmlPath);
            PageRender.SendMessage(built ? PageRender.BUILD_AUTO_XML_SUCCESS : PageRender.BUILD_AUTO_XML_FAILED, 0, 0, null);
        }, "AutoXML").start();
    }
}
