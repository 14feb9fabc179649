/*
 * The update server's map requests: one map's files info and download links, and the list of map
 * updates, each for a user id. Failures throw IOException.
 */
package pl.galnovex.common.rpc.iface;

import java.io.IOException;

import pl.galnovex.common.rpc.model.FilesInfoResponse;
import pl.galnovex.common.rpc.model.LinksResponse;
import pl.galnovex.common.rpc.model.MapsUpdateResponse;

/**
 * The update server's map calls.
 */
public interface IMaps {

    FilesInfoResponse getMapFilesInfo(String mapId, String userId) throws IOException;

    LinksResponse getMapLinks(String mapId, String userId) throws IOException;

    MapsUpdateResponse getMapsUpdate(String userId) throws IOException;
}
