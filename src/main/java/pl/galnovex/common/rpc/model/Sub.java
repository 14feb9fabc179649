package pl.galnovex.common.rpc.model;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import pl.galnovex.common.rpc.xml.XmlSerializableObject;

/**
 * A subscription product of the server's list: who sells it (Provider: "GooglePlay",
 * "GooglePlaySubscription", "HuaweiSubscription" or an operator's name), for which map (MapType),
 * its store code, its period in days and its price as the server writes it.
 */
public class Sub extends XmlSerializableObject {

    public String Provider;
    public String MapType;
    public String ProductCode;
    public int Days;
    public String Price;

    public Sub(XmlPullParser parser, String tag) throws XmlPullParserException, IOException {
        super(parser, tag);
    }

    public String getProductCode() {
        return ProductCode;
    }

    public int getDays() {
        return Days;
    }

    public String getPriceAsRawString() {
        return Price;
    }
}
