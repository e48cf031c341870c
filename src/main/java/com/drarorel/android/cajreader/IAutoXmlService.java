package com.drarorel.android.cajreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The binder interface of AutoXMLService: builds the auto XML file of a document. Bound in the
 * app's process, the binder is the service's stub itself.
 */
public interface IAutoXmlService extends IInterface {

    boolean tryGenerateXml(String caj, String xml);

    abstract class AutoXmlServiceStub extends Binder implements IAutoXmlService {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
