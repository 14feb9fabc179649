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

import unnamed.Body;
import unnamed.Call;
import unnamed.Get;
import unnamed.Post;
import unnamed.PathParam;
import unnamed.Query;
import unnamed.QueryMap;

public interface ApiService {

    // Login
    @Get("v1/login/{guid}.json")
    @Deprecated
    Call<LoginResult> login(
            @PathParam("guid") String guid);

    @Get("v1/login/{guid}.json")
    @Deprecated
    Call<LoginResult> login(
            @PathParam("guid") String guid,
            @Query("lic") String license);

    @Get("v1/login/{guid}.json")
    @Deprecated
    Call<LoginResult> login(
            @PathParam("guid") String guid,
            @Query("lv") int lv,
            @Query("t") String t,
            @Query("os") String os,
            @Query("cpu") String cpu,
            @Query("cli") String cli,
            @Query("cliid") String cliid);

    @Get("v1/login/{guid}.json")
    @Deprecated
    Call<LoginResult> login(
            @PathParam("guid") String guid,
            @Query("lv") int lv,
            @Query("t") String t,
            @Query("os") String os,
            @Query("cpu") String cpu,
            @Query("cli") String cli,
            @Query("cliid") String cliid,
            @Query("lic") String lic);

    @Get("v1/login/{guid}.json")
    @Deprecated
    Call<LoginResult> login(
            @PathParam("guid") String guid,
            @Query("mcid") String mcid,
            @Query("lv") int lv,
            @Query("t") String t,
            @Query("os") String os,
            @Query("cpu") String cpu,
            @Query("cli") String cli,
            @Query("cliid") String cliid,
            @Query("lic") String lic);

    /**
     * All login overloads hit the same endpoint; this one takes its query keys from the map, so it
     * covers every combination the deprecated fixed-parameter forms spell out.
     */
    @Get("v1/login/{guid}.json")
    Call<LoginResult> login(
            @PathParam("guid") String guid,
            @QueryMap Map<String, String> params);

    @Get("v1/logout/{sid}.json")
    Call<LoginResult> logout(
            @PathParam("sid") int sid);

    // User
    @Get("v1/user/{sid}/find/{value}.json")
    Call<ListUserDataResult> findUsers(
            @PathParam("sid") int sid,
            @PathParam("value") String value);

    /**
     * The value argument comes before param here although the path has param first; binding is by
     * name, so swapping arguments at call sites silently swaps the segments.
     */
    @Get("v1/user/{sid}/find/{param}/{value}.json")
    Call<ListUserDataResult> findUsers(
            @PathParam("sid") int sid,
            @PathParam("value") String value,
            @PathParam("param") String param);

    @Get("v1/user/{sid}/by_sid/{value}.json")
    Call<UserDataResult> userBySid(
            @PathParam("sid") int sid,
            @PathParam("value") int otherSid);

    /**
     * The note goes into the URL path of a GET request rather than into a body.
     */
    @Get("v1/user/{sid}/note/{param}/{value}.json")
    Call<Result> noteUser(
            @PathParam("sid") int sid,
            @PathParam("param") String param,
            @PathParam("value") UserNote value);

    @Get("v1/user/{sid}/set_name/{value}.json")
    Call<Result> setNewUserName(
            @PathParam("sid") int sid,
            @PathParam("value") String value);

    // Ban
    @Get("v1/ban/{sid}/create/{value}.json")
    Call<Result> banCreate(
            @PathParam("sid") int sid,
            @PathParam("value") String user);

    @Get("v1/ban/{sid}/create_by_sid/{value}.json")
    Call<Result> banCreateBySid(
            @PathParam("sid") int sid,
            @PathParam("value") int otherSid);

    @Get("v1/ban/{sid}/list.json")
    Call<ListUserDataResult> banList(
            @PathParam("sid") int sid);

    @Get("v1/ban/{sid}/release/{value}.json")
    Call<ResultWithChannelIDs> banRelease(
            @PathParam("sid") int sid,
            @PathParam("value") String user);

    // Invitation
    @Get("v1/invitation/{sid}/create.json")
    Call<ResultWithStringData> createUnassignedInvitation(
            @PathParam("sid") int sid);

    @Get("v1/invitation/{sid}/ch/{channel}/create.json")
    Call<ResultWithStringData> createInvitation(
            @PathParam("sid") int sid,
            @PathParam("channel") String channel);

    @Get("v1/invitation/{sid}/i/{code}/show.json")
    Call<ResultWithStringData> showInvitation(
            @PathParam("sid") int sid,
            @PathParam("code") String code);

    @Get("v1/invitation/{sid}/assign.json")
    Call<ResultWithStringData> assignInvitation(
            @PathParam("sid") int sid,
            @Query("code") String code,
            @Query("channel") String channel);

    // Channel
    @Get("v1/channel/list.json")
    Call<ChannelListResult> list();

    @Get("v1/channel/{sid}/list.json")
    Call<ChannelListResult> list(
            @PathParam("sid") int sid);

    @Get("v1/channel/{sid}/list-version.json")
    Call<ResultWithIntData> listVersion(
            @PathParam("sid") int sid);

    @Get("v1/channel/{sid}/{channel}/broadcast.json")
    Call<ListUserDataResult> broadcast(
            @PathParam("sid") int sid,
            @PathParam("channel") String channel);

    @Get("v1/channel/{sid}/{channel}/close.json")
    Call<Result> closeChannel(
            @PathParam("sid") int sid,
            @PathParam("channel") String channel);

    @Get("v1/channel/{sid}/{channel}/leave.json")
    Call<Result> leave(
            @PathParam("sid") int sid,
            @PathParam("channel") String channel);

    @Get("v1/channel/{sid}/create.json")
    Call<ResultWithChannelIdToNameMap> createChannel(
            @PathParam("sid") int sid);

    /**
     * Same path as the GET overload above; this form posts the channel settings as a JSON body
     * instead of sending none.
     */
    @Post("v1/channel/{sid}/create.json")
    Call<ResultWithChannelIdToNameMap> createChannel(
            @PathParam("sid") int sid,
            @Body ChannelData data);

    @Get("v1/channel/{sid}/{channel}/listen.json")
    Call<ListUserDataResult> listen(
            @PathParam("sid") int sid,
            @PathParam("channel") String channel);

    @Post("v1/channel/{sid}/{channel}/invite.json")
    Call<ListUserDataResult> inviteToChannel(
            @PathParam("sid") int sid,
            @PathParam("channel") String channel,
            @Body Users users);

    @Post("v1/channel/{sid}/{channel}/uninvite.json")
    Call<ListUserDataResult> uninviteFromChannel(
            @PathParam("sid") int sid,
            @PathParam("channel") String channel,
            @Body Users users);

    /**
     * Both the parameter and its value travel as path segments of a GET request, not in a body.
     */
    @Get("v1/channel/{sid}/{channel}/param/{param}/{value}.json")
    Call<Result> param(
            @PathParam("sid") int sid,
            @PathParam("channel") String channel,
            @PathParam("param") Parameter point,
            @PathParam("value") Object data);

    @Get("v1/channel/{sid}/{channel}/param/range/{value}.json")
    Call<ResultWithUserChanges> rangeParam(
            @PathParam("sid") int sid,
            @PathParam("channel") String channel,
            @PathParam("value") int km);

    // Geo
    @Get("v1/geo/{sid}/{lat}/{lon}/update.json")
    Call<ResultWithChannelChanges> update(
            @PathParam("sid") int sid,
            @PathParam("lat") double lat,
            @PathParam("lon") double lon);

    /**
     * Speed and angle are boxed so callers can pass null when no reading is available.
     */
    @Get("v1/geo/{sid}/{lat}/{lon}/update.json")
    Call<ResultWithChannelChanges> update(
            @PathParam("sid") int sid,
            @PathParam("lat") double lat,
            @PathParam("lon") double lon,
            @Query("spd") Float speed,
            @Query("ang") Float angle);
    
    @Post("v1/geo/{sid}/route.json")
    Call<ResultWithChannelChanges> updateRoute(
            @PathParam("sid") int sid,
            @Body Route route);

    /**
     * @return location address for given geo-point
     */
    @Get("v1/am/{sid}/{lat}/{lon}/revgeocode.json")
    Call<ResultWithAddress> revgeocode(
            @PathParam("sid") int sid,
            @PathParam("lat") double latitude,
            @PathParam("lon") double longitude);

    /**
     * Unlike the overload above, this request carries no coordinates from the caller.
     */
    @Get("v1/am/{sid}/revgeocode.json")
    Call<ResultWithAddress> revgeocode(
            @PathParam("sid") int sid);

    /**
     * These subclasses fix the generic type arguments in a concrete class, so the JSON converter
     * can see element types that erasure would hide behind a plain ResultWithData<T> return type.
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

    class UsersMap extends ArrayList<UserData> {
    }

    class ResultWithChannelIdToNameMap extends ResultWithData<ChannelIdToNameMap> {
    }

    class ChannelIdToNameMap extends HashMap<Integer,String> {
    }

    class ResultWithUserChanges extends ResultWithData<UserChanges> {
    }

    class ChannelUserChanges extends HashMap<String, UserChanges> {
    }

    class ResultWithChannelChanges extends ResultWithData<ChannelUserChanges> {
    }

    class ResultWithAddress extends ResultWithData<Address> {
    }
}
