/*
 * Holds the user id, the app and the installed maps, and builds the XML body by string
 * concatenation. The user id, product id, map sub and data versions and licence numbers are
 * escaped with htmlEncode. The OS name and the Version objects are appended unescaped through
 * their toString.
 */
package pl.galnovex.common.rpc.model;

import android.text.TextUtils;

/**
 * What the app tells the update server about itself (user id, app, installed maps). toString
 * gives the XML body that AMWebService.putUserData sends.
 */
public class UserData {

    public final String userId;
    public final App app;
    public final Map[] maps;

    public UserData(String userId, App app, Map[] maps) {
        this.userId = userId;
        this.app = app;
        this.maps = maps;
    }

    @Override
    public String toString() {
        // For example, the user id a&b is written as id="a&amp;b".
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><user id=\"")
                .append(TextUtils.htmlEncode(userId)).append("\"><app product_id=\"").append(TextUtils.htmlEncode(app.productId))
                .append("\" version=\"").append(app.version).append("\"><os name=\"").append(app.operatingSystem.name)
                .append("\" version=\"").append(app.operatingSystem.version).append("\"/></app><maps>");
        for (Map map : maps) {
            // Each map becomes one self-closing map element. Map version 3 minor 2 is written as
            // version="3.2".
            sb.append("<map sub_version=\"").append(TextUtils.htmlEncode(map.subVersion)).append("\" data_version=\"")
                    .append(TextUtils.htmlEncode(map.dataVersion)).append("\" version=\"").append(map.versionMajor).append('.')
                    .append(map.versionMinor).append("\" comp_version=\"").append(map.compMajor).append('.').append(map.compMinor).append('"');
            // A null or empty licence number, as the six-argument Map constructor leaves it, omits
            // the license attribute.
            if (!TextUtils.isEmpty(map.licenseNumber)) {
                sb.append(" license=\"").append(TextUtils.htmlEncode(map.licenseNumber)).append('"');
            }
            sb.append("/>");
        }
        return sb.append("</maps></user>").toString();
    }
}
