/*
 * The update server's add-on requests: one add-on's files info and download links, and the list of
 * add-on updates, each for a user id. Failures surface as IOException.
 */
package pl.galnovex.common.rpc.iface;

import java.io.IOException;

import pl.galnovex.common.rpc.model.AddonsUpdateResponse;
import pl.galnovex.common.rpc.model.FilesInfoResponse;
import pl.galnovex.common.rpc.model.LinksResponse;

/**
 * The update server's add-on calls.
 */
public interface IAddons {

    FilesInfoResponse getAddonFilesInfo(String addonId, String userId) throws IOException;

    LinksResponse getAddonLinks(String addonId, String userId) throws IOException;

    AddonsUpdateResponse getAddonsUpdate(String userId) throws IOException;
}
