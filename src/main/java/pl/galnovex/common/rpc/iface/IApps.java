/*
 * The update server's application requests: one app's files info, download links and map updates,
 * and the list of app updates, each for a user id. Failures surface as IOException.
 */
package pl.galnovex.common.rpc.iface;

import java.io.IOException;

import pl.galnovex.common.rpc.model.AppsUpdateResponse;
import pl.galnovex.common.rpc.model.FilesInfoResponse;
import pl.galnovex.common.rpc.model.LinksResponse;
import pl.galnovex.common.rpc.model.MapsUpdateResponse;

/**
 * The update server's application calls.
 */
public interface IApps {

    FilesInfoResponse getAppFilesInfo(String appId, String userId) throws IOException;

    LinksResponse getAppLinks(String appId, String userId) throws IOException;

    MapsUpdateResponse getAppMapsUpdate(String appId, String userId) throws IOException;

    AppsUpdateResponse getAppsUpdate(String userId) throws IOException;
}
