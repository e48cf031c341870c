/*
 * Keeps an in-memory list of rendered page entries next to a DiskLruCache of PNG page images keyed
 * by file, page and zoom. The constructor opens the disk cache on a background AsyncTask, and
 * every disk method waits on lock until that task has run. objectForPage looks in the list first,
 * newest first. Otherwise it finds the image on disk, adds an empty entry and decodes the bitmap
 * in a LoadBitmapTask that asks PageRender to redraw the page. addObject writes each keyed bitmap
 * to disk and evicts one off-screen entry once the list grows past maxCacheObj.
 */
package com.drarorel.android.cajreader.pageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.bumptech.glide.disklrucache.DiskLruCache;

import com.drarorel.android.cajreader.PageRender;
import com.drarorel.android.cajreader.PixmapObject;
import com.drarorel.android.cajreader.utils.BitmapOutputStream;
import com.drarorel.android.cajreader.utils.PurgeableInputStream;
import com.drarorel.android.component.GeneralUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class CacheQueue {
	/**
	 * Guarded by synchronizing on the list itself; addObject holds entries and then takes lock
	 * inside addBitmapToCache, so entries comes before lock.
	 */
	public List<CacheEntry> entries = new ArrayList<CacheEntry>();
	/**
	 * Static, so setMaxCacheObj changes the limit for every queue at once.
	 */
	public static int maxCacheObj = 500;
	public static int CACHE_TIME = 1500;
	public static boolean enableDiskCache = true;
	
	/**
	 * 100 MB upper bound handed to DiskLruCache.open.
	 */
	public static int DISK_CACHE_SIZE = 1024*1024*100;
	private DiskLruCache diskCache;
    /**
     * Guards diskCache and diskCacheOpening; the open task's notifyAll releases the threads
     * waiting on it.
     */
    private final Object lock = new Object();
    /**
     * Starts true so disk reads block until OpenDiskCacheTask has either opened the cache or
     * failed; nothing sets it back to true.
     */
    private boolean diskCacheOpening = true;

	public class LoadBitmapTask extends AsyncTask<CacheEntry, Void, CacheEntry>  
	{  
		@Override  
		public CacheEntry doInBackground(CacheEntry... params) {
			CacheEntry entry = params[0];
			// An entry evicted or cleared before the task ran is returned without decoding, so no
			// bitmap is loaded for a page that left the queue.
			if (!inCacheQueue(entry)) {
				return entry;
			}
			Bitmap bmp = getBitmapFromDiskCache(entry.key);
			if (bmp != null) {
				Log.d("CacheQueue", "getBitmapFromDiskCache success");
			}
			// A null result is stored too, and onPostExecute then skips the redraw.
			entry.pixmap.setBitmap(bmp);
			return entry;
		}  
		
		@Override  
		public void onPostExecute(CacheEntry entry) {
			// Runs on the UI thread, so the page refresh happens where views may be touched.
			if (entry.pixmap.getBitmap() != null) {
				PageRender.UpdatePage(entry.page);
			}
		}	
	}	
	public Bitmap getBitmapFromDiskCache(String key) {
		synchronized (lock) {
            // Loops rather than waiting once, so a spurious wakeup or an interrupt goes back to
            // waiting until the open has finished.
            while (diskCacheOpening) {
                try {
                	lock.wait();
                } catch (InterruptedException e) {}
            }
            if (diskCache != null) {
                try {
                    DiskLruCache.Value snapShot = diskCache.get(key);
                    if (snapShot == null) {
                    	return null;
                    }
                    long availMem = GeneralUtil.getAvailMem();
                    
                    BitmapFactory.Options options = new BitmapFactory.Options();
    				// This first pass reads only the image size from the PNG file, without
    				// allocating pixels.
    				options.inJustDecodeBounds = true;
    				BitmapFactory.decodeFile(snapShot.getFile(0).getPath(), options);
    				if(options.outHeight <= 0) {
    					return null;
    				}
    				// Four bytes per pixel; a 1000 x 1400 page needs 5,600,000 bytes.
    				long need = options.outWidth * 4 * options.outHeight;
    				Log.d("CacheQueue", "availmem=" + availMem + ", need=" + need);
    				// When memory is short the render cache is cleared and this read reports a
    				// miss, so the page is rendered again instead.
    				if (availMem < need )  {
    					PageRender.Instance().clearCache();
    					return null;
    				}
    				InputStream stream = new FileInputStream(diskCache.get(key).getFile(0));
					PurgeableInputStream purgeableStream = new PurgeableInputStream(stream);
    				options.inPurgeable = true;
    				options.inJustDecodeBounds = false;  
					// The decode runs while lock is held, so other disk reads and writes wait for
					// it.
					try {
						return BitmapFactory.decodeStream(purgeableStream, null, options);
					} finally {
						stream.close();
					}
                }
                catch(IOException e) {
                	e.printStackTrace();
                	return null;
                }
            }
        }
        // If the cache is not yet initialized, or it throws an exception, we simply don't read bitmaps from it

        return null;
    }
	
	public CacheQueue(Context context) {
		// Disk files go in a thumbnails folder inside the app cache directory.
		File cacheDir = getDiskCacheDir(context, "thumbnails");
		OpenDiskCacheTask task = new OpenDiskCacheTask();
		// Returns at once; the cache is usable only after the task sets diskCacheOpening to false.
		task.execute(cacheDir);
	}
    public static File getDiskCacheDir(Context context, String uniqueName) {  
        File cacheDir;
        // The external cache is used when storage is mounted or built in; getExternalCacheDir can
        // still return null, hence the internal fallback below.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())  
                || !Environment.isExternalStorageRemovable()) {  
            cacheDir = context.getExternalCacheDir();  
        } else {
            cacheDir = context.getCacheDir();
        }
        if (cacheDir == null)
        	cacheDir = context.getCacheDir();
        return new File(cacheDir.getPath() + File.separator + uniqueName);  
    }  
    
    public class OpenDiskCacheTask extends AsyncTask<File, Void, Void> {
        @Override
        public Void doInBackground(File... params) {
            synchronized (lock) {
                File cacheDir = params[0];
                try {
                	// Version 2 with one value per key, so every read and write uses file index 0;
                	// on failure diskCache stays null and all disk methods act as misses.
                	diskCache = DiskLruCache.open(cacheDir, 2, 1, DISK_CACHE_SIZE);
                } catch (IOException e) {
                	e.printStackTrace();
                }
                diskCacheOpening = false;
                lock.notifyAll(); // Wake any waiting threads
            }
            return null;
        }
    }
    public void addBitmapToCache(String key, Bitmap bitmap) {
        // Also add to disk cache
    	if (!enableDiskCache)
    		return;
    	synchronized (lock) {
            try {
	            // An existing key is never overwritten, so the first bitmap stored for a key is
	            // the one kept.
	            if (diskCache != null && diskCache.get(key) == null) {
	                DiskLruCache.Editor editor = diskCache.edit(key);
	                // edit returns null while the key is already being edited, and then nothing is
	                // written.
	                if (editor != null) {
	                    OutputStream out = new FileOutputStream(editor.getFile(0));
	                    BitmapOutputStream bos = new BitmapOutputStream(out);
	                    try {
	                        // PNG is lossless, so the quality argument has no effect.
	                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
	                        bos.flush();
	                    } finally {
	                        out.close();
	                    }
	                    // Committed only after the stream is closed, so the file is complete when
	                    // the entry becomes readable.
	                    editor.commit();
	                }
	                // Writes the journal so the new entry survives a restart.
	                diskCache.flush();
	            }
            }
        	catch(IOException e) {
        		e.printStackTrace();
        	}
        }
    }
	
	public void addObject(CacheEntry entry) {
		synchronized (entries) {
			entries.add(entry);
			if (entry.pixmap.getKey() != null)
				addBitmapToCache(entry.pixmap.getKey(), entry.pixmap.getBitmap());
			// Eviction starts only once the list holds more than maxCacheObj entries.
			if (entries.size() <= maxCacheObj)
				return;
			// Scans oldest first and stops before the last index, so the entry just added is never
			// removed; each call recycles at most one off-screen entry, and if every entry is in
			// view the list stays over the limit.
			for(int i=0; i<entries.size()-1; i++) {
				CacheEntry item = entries.get(i);
				if (PageRender.Instance() != null && !PageRender.Instance().pageInView(item.page)) {
					item.pixmap.recycle();
					entries.remove(i);
					return;
				}
			}
		}
	}

	public boolean bitmapInDiskCache(String key) {
		synchronized (lock) {
            while (diskCacheOpening) {
                try {
                	lock.wait();
                } catch (InterruptedException e) {}
            }
            if (diskCache != null) {
                try {
                    DiskLruCache.Value snapShot = diskCache.get(key);
                    if (snapShot == null)
                    	return false;
                    else
                    	return true;
                }
                catch(IOException e) {
                	e.printStackTrace();
                }
            }
        }
		return false;
	}
	public void clear(int startpage, int endpage) {
		synchronized (entries) {
			for(int i=0; i<entries.size(); ) {
				CacheEntry entry = entries.get(i);
				// Keeps entries whose page lies inside the inclusive range: with 3 and 5, pages 3,
				// 4 and 5 stay.
				if ( !(entry.page >= startpage && entry.page <= endpage)) {
					entry.pixmap.recycle();
					// The index is not advanced after a removal, because the next entry shifts
					// into slot i.
					entries.remove(i);
				}
				else
					i++;
			}
		}
	}
	public void clearAll() {
		synchronized (entries) {
			while (entries.size() > 0) {
				CacheEntry entry = entries.get(0);
				entry.pixmap.recycle();
				entries.remove(0);
			}
		}
	}	
	public boolean inCacheQueue(CacheEntry entry) {
		synchronized (entries) {
			return entries.contains(entry);
		}
	}
	public CacheEntry objectForPage(int pg, float scale, boolean isAnnotation) {
		synchronized (entries) {
			// Newest entries are checked first; scale is not compared, so an entry made at another
			// zoom still matches.
			for(int i=entries.size()-1; i>=0; i--) {
				CacheEntry entry = entries.get(i);
				if (entry != null && entry.page == pg && entry.annotation == isAnnotation) {
					return entry;
				}
			}
		}
		if (enableDiskCache && PageRender.Instance() != null && PageRender.Instance().getFileObject() != null) {
			String filename = PageRender.Instance().getFileObject().getPathName();
			// Scale becomes a truncated integer percentage: 1.5 gives 150, 0.75 gives 75.
			String key = GeneralUtil.getHashKey(filename, pg, (int)(scale * 100));
			if (bitmapInDiskCache(key)) {
				Log.d("CacheQueue", "in disk cache "+pg+", "+scale);	
				// The entry is added with no bitmap and returned at once; callers see a null
				// bitmap until LoadBitmapTask finishes and the page is redrawn.
				CacheEntry entry = new CacheEntry();
				entry.scale = scale;
				entry.page = pg;
				entry.state = 1;
				entry.annotation = false;
				entry.pixmap = new PixmapObject();
				entry.key = key;
				addObject(entry);
				LoadBitmapTask task = new LoadBitmapTask();
				task.execute(entry);
				return entry;
			}
		}
		return null;
	}
	public void setMaxCacheObj(int max) {
		// Twice the requested count, never below 3: 1 gives 3, 5 gives 10.
		maxCacheObj = max * 2;
		if (maxCacheObj < 3)
			maxCacheObj = 3;
	}
	
}
