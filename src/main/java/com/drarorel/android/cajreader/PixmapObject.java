/*
 * Holds one page image, either as a decoded Bitmap (m_img_data) or as encoded bytes (m_data) that
 * are decoded on first request and then cached, along with a string key. SetPixmap builds the
 * bitmap from raw ARGB pixels, and SetPixmap1 stores a copy of encoded bytes. getBitmap compares
 * the estimated decoded size with available memory before decoding. If memory is short, it asks
 * PageRender to clear its cache and returns null. getBitmapNoMemCheck decodes without the check.
 * recycle frees only the decoded bitmap and keeps m_data, so a later get decodes the bytes again.
 */
package com.drarorel.android.cajreader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.drarorel.android.component.GeneralUtil;

import java.io.ByteArrayOutputStream;

public class PixmapObject
{

	public void SetPixmap(int width, int height, int linelen, int format, int pixelBits[])
	{
		Bitmap img = Bitmap.createBitmap(pixelBits, width, height, android.graphics.Bitmap.Config.ARGB_8888);
		
		// The pixels are encoded to PNG at quality 100 and decoded back with the same options
		// getBitmap uses. The intermediate bitmap is recycled as soon as it has been compressed.
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		img.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, output);
		img.recycle();
		byte[] img_byte = output.toByteArray();
		
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inPurgeable = true;
		opts.inScaled = false;
		m_img_data = BitmapFactory.decodeByteArray(img_byte, 0, img_byte.length, opts);
	}
	
	public PixmapObject()
	{
		m_img_data = null;
		m_key = null;
		m_data = null;
	}

	public Bitmap getBitmap()
	{
		if(m_img_data != null)
			return m_img_data;
		if(m_data != null)
		{
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inPurgeable = true;
			opts.inScaled = false;
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(m_data, 0, m_data.length, opts);
			// outWidth and outHeight stay -1 when the bounds pass cannot read the image; the
			// memory check is then skipped and a full decode is tried anyway.
			if(opts.outWidth != -1 && opts.outHeight != -1)
			{
				long availmem = GeneralUtil.getAvailMem();
				// Estimated at 4 bytes per ARGB pixel: a 1000 x 1500 image needs 6,000,000 bytes.
				long need = opts.outWidth * 4 * opts.outHeight;
				Log.d("PixmapObject", "availmem=" + availmem + ", need=" + need);
				Log.d("PixmapObject", "width=" + opts.outWidth + ", height=" + opts.outHeight);
				// Nothing is decoded and m_img_data stays null, so a later call repeats the whole
				// check once the cache has been cleared.
				if(availmem < need)
				{
					if(PageRender.Instance() != null)
						PageRender.Instance().clearCache();
					return null;
				}
				opts.inJustDecodeBounds = false;
				m_img_data = BitmapFactory.decodeByteArray(m_data, 0, m_data.length, opts);
			} else
			{
				opts.inJustDecodeBounds = false;
				m_img_data = BitmapFactory.decodeByteArray(m_data, 0, m_data.length, opts);
			}
			return m_img_data;
		} else
		{
			return m_img_data;
		}
	}

	public Bitmap getBitmapNoMemCheck()
	{
		if(m_img_data != null)
			return m_img_data;
		if(m_data != null)
		{
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inPurgeable = true;
			opts.inScaled = false;
			m_img_data = BitmapFactory.decodeByteArray(m_data, 0, m_data.length, opts);
			return m_img_data;
		} else
		{
			return m_img_data;
		}
	}

	public String getKey()
	{
		return m_key;
	}

	public void recycle()
	{
		if(m_img_data != null)
		{
			m_img_data.recycle();
			m_img_data = null;
		}
	}

	public void setBitmap(Bitmap img_data)
	{
		m_img_data = img_data;
	}

	public void setKey(String key)
	{
		m_key = key;
	}

	public void setPageAndScale(int page, float scale)
	{
		this.page = page;
		this.scale = scale;
	}

	public Bitmap m_img_data;
	public String m_key;
	public byte m_data[];
	private int page;
	private float scale;
	
	public void SetPixmap1(byte data[])
	{
		Log.d("PixmapObject", "SetPixmap1 length=" + data.length);
		// The array is copied, so later changes to the caller's buffer leave the stored bytes
		// unchanged. A null argument throws NullPointerException at the log line.
		m_data = new byte[data.length];
		System.arraycopy(data, 0, m_data, 0, data.length);
	}
}
