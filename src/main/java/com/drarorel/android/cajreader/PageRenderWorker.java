package com.drarorel.android.cajreader;

import android.os.Message;
import android.util.Log;

import com.drarorel.android.cajreader.pageview.CacheEntry;

/**
 * Renders pages queued on the view, one at a time, until stop_thread is set.
 */
class PageRenderWorker extends Thread {
	public final PageRender.MyView view;
	public PageRenderWorker(PageRender.MyView v){
		view=v;
	}
	public void run(){
		for (;!view.stop_thread;){
			CacheEntry item =view.getNextJob();
			if(item==null){
				// No pending page: sleep until a new job is queued. The queue and the stop flag are
				// looked at again under the monitor, as queuers notify under it after adding, so no
				// notify is lost. jobLock is not taken here: queuers hold it while they notify.
				synchronized(view.jobMonitor){
					if(view.jobQueue.isEmpty() && !view.stop_thread){
					try {
                        view.jobMonitor.wait();
                    } catch(java.lang.InterruptedException e) {
                        e.printStackTrace();
                    }   
					}
					continue;
				}
		    }
			// A stop requested while the job was being fetched ends the thread before any
			// rendering starts.
			if(view.stop_thread){
				return;
			}
			item.pixmap=view.getPageCGImage(item.page,item.scale,item.annotation);
			// Rendering may take a while, so a stop during it discards the result: not cached, no
			// message.
			if(view.stop_thread){
				break;
			}
			if(item.pixmap!=null){
				Log.d(view.pageRender.TAG,"getPageCGImage "+item.page+" true");
				view.imageCache.addObject(item);
				// Tell the UI thread that this page is ready
				Message m=view.viewHandler.obtainMessage();
				m.what=0;
				m.arg1=item.page;
				view.viewHandler.sendMessage(m);
			}else{
				Log.d(view.pageRender.TAG,"getPageCGImage "+item.page+" false");
			}
		}
	}
}
