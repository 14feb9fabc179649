package pl.galnovex.cb.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import pl.galnovex.cb.api.AbstractJsonMapping;

/**
 * A CB channel as listed for this session. Users are named by their session ids: the owner (null
 * for the ownerless public channels), the users joined and the users invited. The flags say how
 * this session stands to the channel: owning it, listening to it (joined) or broadcasting on it.
 */
public class Channel extends AbstractJsonMapping {
    @JsonProperty("id")
    private int id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("shortName")
    private String shortName;
    @JsonProperty("fullName")
    private String fullName;
    @JsonProperty("owner")
    private Integer owner;
    @JsonProperty("owning")
    private boolean owning;
    @JsonProperty("private")
    private boolean privateChannel;
    @JsonProperty("open")
    private boolean open;
    @JsonProperty("invitable")
    private boolean invitable;
    @JsonProperty("broadcastable")
    private boolean broadcastable;
    @JsonProperty("ranged")
    private boolean ranged;
    @JsonProperty("listening")
    private boolean listening;
    @JsonProperty("broadcasting")
    private boolean broadcasting;
    @JsonProperty("joined")
    private Set<Integer> joined = new LinkedHashSet<>();
    @JsonProperty("invited")
    private Set<Integer> invited = new LinkedHashSet<>();
    @JsonProperty("params")
    private HashMap<Parameter, Object> params;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getFullName() {
        return fullName;
    }

    public Integer getOwner() {
        return owner;
    }

    public boolean isOwning() {
        return owning;
    }

    public boolean isPrivate() {
        return privateChannel;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isInvitable() {
        return invitable;
    }

    public boolean isBroadcastable() {
        return broadcastable;
    }

    public boolean isRanged() {
        return ranged;
    }

    /** This session listens to the channel. */
    public boolean isJoined() {
        return listening;
    }

    public boolean isBroadcasting() {
        return broadcasting;
    }

    public boolean isJoinedOrBroadcasting() {
        return listening || broadcasting;
    }

    /** Sessions of the users joined to the channel. */
    public Set<Integer> getJoined() {
        return joined;
    }

    /** Sessions of the users invited to the channel. */
    public Set<Integer> getInvited() {
        return invited;
    }

    public HashMap<Parameter, Object> getParams() {
        return params;
    }

    public void setListening(boolean listening) {
        this.listening = listening;
    }

    public void setBroadcasting(boolean broadcasting) {
        this.broadcasting = broadcasting;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + name + "]";
    }
}
