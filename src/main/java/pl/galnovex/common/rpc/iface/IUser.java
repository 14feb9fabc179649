/*
 * Sends the user data to the update server and returns its reply, or throws IOException.
 */
package pl.galnovex.common.rpc.iface;

import java.io.IOException;

import pl.galnovex.common.rpc.model.UserData;
import pl.galnovex.common.rpc.model.UserDataResponse;

/**
 * The update server's user calls.
 */
public interface IUser {

    UserDataResponse putUserData(UserData userData) throws IOException;
}
