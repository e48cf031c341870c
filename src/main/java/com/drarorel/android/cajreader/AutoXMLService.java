/*
 * A bound service that, on every bind, initialises ReaderExLib with the app-private "data" and
 * "tmp" directories and the system font directory. It then hands back a binder whose
 * tryGenerateXml passes the two paths to ReaderExLib.GetAutoXML and returns that result.
 */
package com.drarorel.android.cajreader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;

public class AutoXMLService extends Service {
	
	@Override
	public IBinder onBind(Intent intent)
	{
		ArrayList<String> fontDir = new ArrayList<String>();
		fontDir.add("/system/fonts");

		String[] fontDirs = new String[fontDir.size()];
		fontDir.toArray(fontDirs);
		
		ReaderExLib.Init(getDir("data", 0).getAbsolutePath(), fontDirs, getDir("tmp", 0).getAbsolutePath());
		return new XmlBinder();
	}
	
	public class XmlBinder extends IAutoXmlService.AutoXmlServiceStub {
		private XmlBinder() {
		}

		@Override
		public boolean tryGenerateXml(String _caj, String _xml) {
			return ReaderExLib.GetAutoXML(_caj, _xml);
		}
	}
}
