/*
 * Declares the client's HTTP endpoints for Retrofit. Each method maps to a versioned .json path
 * under the base URL, and most calls carry an integer sid as the first path segment. Responses are
 * decoded by the Jackson converter that ApiServiceFactory configures, into the empty
 * ResultWithData subclasses at the end. Endpoints are grouped as login, user, ban, invitation,
 * channel, geo and reverse-geocoding calls.
 */
package pl.galnovex.cb.client.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import pl.galnovex.cb.api.model.Address;
import pl.galnovex.cb.api.model.ChannelData;
import pl.galnovex.cb.api.model.ChannelListResult;
import pl.galnovex.cb.api.model.LoginResult;
import pl.galnovex.cb.api.model.Parameter;
import pl.galnovex.cb.api.model.Result;
import pl.galnovex.cb.api.model.ResultWithData;
import pl.galnovex.cb.api.model.Route;
import pl.galnovex.cb.api.model.UserChanges;
import pl.galnovex.cb.api.model.UserData;
import pl.galnovex.cb.api.model.UserNote;
import pl.galnovex.cb.api.model.Users;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    // Login
    @GET("v1/login/{guid}.json")
    @Deprecated
    Call<LoginResult> login(
            @Path("guid") String guid);

    @GET("v1/login/{guid}.json")
    @Deprecated
    Call<LoginResult> login(
            @Path("guid") String guid,
            @Query("lic") String license);

    /**
     * Sends client details as separate query parameters; the int lv is always present, while each
     * String is dropped when null.
     */
    @GET("v1/login/{guid}.json")
    @Deprecated
    Call<LoginResult> login(
            @Path("guid") String guid,
            @Query("lv") int lv,
            @Query("t") String t,
            @Query("os") String os,
            @Query("cpu") String cpu,
            @Query("cli") String cli,
            @Query("cliid") String cliid);

    @GET("v1/login/{guid}.json")
    @Deprecated
    Call<LoginResult> login(
            @Path("guid") String guid,
            @Query("lv") int lv,
            @Query("t") String t,
            @Query("os") String os,
            @Query("cpu") String cpu,
            @Query("cli") String cli,
            @Query("cliid") String cliid,
            @Query("lic") String lic);

    /**
     * Adds mcid ahead of lv. Retrofit names each parameter by its annotation, so argument order
     * matters only to callers.
     */
    @GET("v1/login/{guid}.json")
    @Deprecated
    Call<LoginResult> login(
            @Path("guid") String guid,
            @Query("mcid") String mcid,
            @Query("lv") int lv,
            @Query("t") String t,
            @Query("os") String os,
            @Query("cpu") String cpu,
            @Query("cli") String cli,
            @Query("cliid") String cliid,
            @Query("lic") String lic);

    /**
     * Lets the caller choose any set of query parameters through one map; Retrofit rejects a null
     * map, or a null value inside it, with IllegalArgumentException.
     */
    @GET("v1/login/{guid}.json")
    Call<LoginResult> login(
            @Path("guid") String guid,
            @QueryMap Map<String, String> params);

    /**
     * Logout is keyed by sid and decoded as a LoginResult, the same type login returns.
     */
    @GET("v1/logout/{sid}.json")
    Call<LoginResult> logout(
            @Path("sid") int sid);

    // User
    @GET("v1/user/{sid}/find/{value}.json")
    Call<ListUserDataResult> findUsers(
            @Path("sid") int sid,
            @Path("value") String value);

    @GET("v1/user/{sid}/find/{param}/{value}.json")
    Call<ListUserDataResult> findUsers(
            @Path("sid") int sid,
            @Path("value") String value,
            @Path("param") String param);

    /**
     * The first int fills {sid}, and the second fills {value} to identify the user fetched;
     * swapping them queries a different user.
     */
    @GET("v1/user/{sid}/by_sid/{value}.json")
    Call<UserDataResult> userBySid(
            @Path("sid") int sid,
            @Path("value") int otherSid);

    /**
     * UserNote goes into the path as text through Retrofit's default string conversion, which is
     * its toString(), because this converter setup supplies no string converter.
     */
    @GET("v1/user/{sid}/note/{param}/{value}.json")
    Call<Result> noteUser(
            @Path("sid") int sid,
            @Path("param") String param,
            @Path("value") UserNote value);

    @GET("v1/user/{sid}/set_name/{value}.json")
    Call<Result> setNewUserName(
            @Path("sid") int sid,
            @Path("value") String value);

    // Ban
    @GET("v1/ban/{sid}/create/{value}.json")
    Call<Result> banCreate(
            @Path("sid") int sid,
            @Path("value") String user);

    /**
     * Bans by a numeric sid, where banCreate takes a user string.
     */
    @GET("v1/ban/{sid}/create_by_sid/{value}.json")
    Call<Result> banCreateBySid(
            @Path("sid") int sid,
            @Path("value") int otherSid);

    @GET("v1/ban/{sid}/list.json")
    Call<ListUserDataResult> banList(
            @Path("sid") int sid);

    /**
     * The reply's data is a set of integer channel ids.
     */
    @GET("v1/ban/{sid}/release/{value}.json")
    Call<ResultWithChannelIDs> banRelease(
            @Path("sid") int sid,
            @Path("value") String user);

    // Invitation
    @GET("v1/invitation/{sid}/create.json")
    Call<ResultWithStringData> createUnassignedInvitation(
            @Path("sid") int sid);

    /**
     * This is the channel-bound create; the channel goes in the path, so a null channel throws,
     * because Retrofit rejects null path values.
     */
    @GET("v1/invitation/{sid}/ch/{channel}/create.json")
    Call<ResultWithStringData> createInvitation(
            @Path("sid") int sid,
            @Path("channel") String channel);

    @GET("v1/invitation/{sid}/i/{code}/show.json")
    Call<ResultWithStringData> showInvitation(
            @Path("sid") int sid,
            @Path("code") String code);

    /**
     * Here code and channel are query parameters, so a null for either is simply left out of the
     * URL.
     */
    @GET("v1/invitation/{sid}/assign.json")
    Call<ResultWithStringData> assignInvitation(
            @Path("sid") int sid,
            @Query("code") String code,
            @Query("channel") String channel);

    // Channel
    @GET("v1/channel/list.json")
    Call<ChannelListResult> list();

    /**
     * The sid-less list() above and this overload use different paths and both decode to
     * ChannelListResult.
     */
    @GET("v1/channel/{sid}/list.json")
    Call<ChannelListResult> list(
            @Path("sid") int sid);

    @GET("v1/channel/{sid}/list-version.json")
    Call<ResultWithIntData> listVersion(
            @Path("sid") int sid);

    @GET("v1/channel/{sid}/{channel}/broadcast.json")
    Call<ListUserDataResult> broadcast(
            @Path("sid") int sid,
            @Path("channel") String channel);

    @GET("v1/channel/{sid}/{channel}/close.json")
    Call<Result> closeChannel(
            @Path("sid") int sid,
            @Path("channel") String channel);

    @GET("v1/channel/{sid}/{channel}/leave.json")
    Call<Result> leave(
            @Path("sid") int sid,
            @Path("channel") String channel);

    @GET("v1/channel/{sid}/create.json")
    Call<ResultWithChannelIdToNameMap> createChannel(
            @Path("sid") int sid);

    /**
     * A POST to the same path as the bodiless GET above. ChannelData is serialized as the JSON
     * body, with null fields omitted because of the factory's NON_NULL setting.
     */
    @POST("v1/channel/{sid}/create.json")
    Call<ResultWithChannelIdToNameMap> createChannel(
            @Path("sid") int sid,
            @Body ChannelData data);

    @GET("v1/channel/{sid}/{channel}/listen.json")
    Call<ListUserDataResult> listen(
            @Path("sid") int sid,
            @Path("channel") String channel);

    /**
     * Users is sent as the JSON request body and the reply lists UserData; uninviteFromChannel
     * below uses the same request and reply types.
     */
    @POST("v1/channel/{sid}/{channel}/invite.json")
    Call<ListUserDataResult> inviteToChannel(
            @Path("sid") int sid,
            @Path("channel") String channel,
            @Body Users users);

    @POST("v1/channel/{sid}/{channel}/uninvite.json")
    Call<ListUserDataResult> uninviteFromChannel(
            @Path("sid") int sid,
            @Path("channel") String channel,
            @Body Users users);

    /**
     * Both the Parameter and the Object value become path segments through their string form, so a
     * Boolean true becomes "true"; a null value throws when the call is built.
     */
    @GET("v1/channel/{sid}/{channel}/param/{param}/{value}.json")
    Call<Result> param(
            @Path("sid") int sid,
            @Path("channel") String channel,
            @Path("param") Parameter point,
            @Path("value") Object data);

    /**
     * The range is a whole number of km, sent as a path segment; the reply carries UserChanges.
     */
    @GET("v1/channel/{sid}/{channel}/param/range/{value}.json")
    Call<ResultWithUserChanges> rangeParam(
            @Path("sid") int sid,
            @Path("channel") String channel,
            @Path("value") int km);

    // Geo
    @GET("v1/geo/{sid}/{lat}/{lon}/update.json")
    Call<ResultWithChannelChanges> update(
            @Path("sid") int sid,
            @Path("lat") double lat,
            @Path("lon") double lon);

    /**
     * Boxed Float speed and angle are optional: passing null omits spd or ang from the query, so
     * either one can be sent alone.
     */
    @GET("v1/geo/{sid}/{lat}/{lon}/update.json")
    Call<ResultWithChannelChanges> update(
            @Path("sid") int sid,
            @Path("lat") double lat,
            @Path("lon") double lon,
            @Query("spd") Float speed,
            @Query("ang") Float angle);
    
    @POST("v1/geo/{sid}/route.json")
    Call<ResultWithChannelChanges> updateRoute(
            @Path("sid") int sid,
            @Body Route route);

    /**
     * @return location address for given geo-point
     */
    @GET("v1/am/{sid}/{lat}/{lon}/revgeocode.json")
    Call<ResultWithAddress> revgeocode(
            @Path("sid") int sid,
            @Path("lat") double latitude,
            @Path("lon") double longitude);

    /**
     * Coordinate-free form of revgeocode; only the sid is sent.
     */
    @GET("v1/am/{sid}/revgeocode.json")
    Call<ResultWithAddress> revgeocode(
            @Path("sid") int sid);

    /**
     * Each empty subclass fixes the type of the data payload in its superclass signature, giving
     * every endpoint one named response type.
     */
    class ResultWithStringData extends ResultWithData<String> {
    }

    class ResultWithIntData extends ResultWithData<Integer> {
    }

    class ResultWithChannelIDs extends ResultWithData<HashSet<Integer>> {
    }

    class ListUserDataResult extends ResultWithData<List<UserData>> {
    }

    class UserDataResult extends ResultWithData<UserData> {
    }

    /**
     * A list of UserData with no ResultWithData wrapper.
     */
    class UsersMap extends ArrayList<UserData> {
    }

    class ResultWithChannelIdToNameMap extends ResultWithData<ChannelIdToNameMap> {
    }

    /**
     * Jackson parses the JSON object's string keys into Integer, so a non-numeric key fails
     * deserialization.
     */
    class ChannelIdToNameMap extends HashMap<Integer,String> {
    }

    class ResultWithUserChanges extends ResultWithData<UserChanges> {
    }

    /**
     * String keys each map to a UserChanges; this is the data type returned by both update
     * overloads and by updateRoute.
     */
    class ChannelUserChanges extends HashMap<String, UserChanges> {
    }

    class ResultWithChannelChanges extends ResultWithData<ChannelUserChanges> {
    }

    class ResultWithAddress extends ResultWithData<Address> {
    }
}
