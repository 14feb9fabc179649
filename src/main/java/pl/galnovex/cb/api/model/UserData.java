/*
 * Jackson-mapped user record holding a name, a set of integer sids, a Geo and an avatar id.
 * Ordering and hashing use the name alone, and the sid set is created lazily when ids are appended
 * to a record that has none.
 */
package pl.galnovex.cb.api.model;

import com.google.common.base.Joiner;

import java.util.Collection;
import java.util.Locale;
import java.util.Set;

import pl.galnovex.cb.api.AbstractJsonMapping;

import com.google.common.collect.Sets;

public class UserData extends AbstractJsonMapping implements Comparable<UserData> {

    private String name;
    private Set<Integer> sids;
    private Geo geo;
    private String avatarId;

    public UserData() {
        // required for preserving JSON mapping
    }

    public UserData(String name, Set<Integer> sids, Geo geo) {
        this.name = name;
        this.sids = sids;
        this.geo = geo;
    }

    public UserData(String name, Set<Integer> sids, Geo geo, String avatarId) {
        this.name = name;
        this.sids = sids;
        this.geo = geo;
        this.avatarId = avatarId;
    }

    /**
     * Creates a HashSet on first use, so a record built by the no-argument constructor or given
     * null sids can still collect ids; a duplicate id leaves the set unchanged.
     */
    public void appendSid(int sid) {
        if (sids == null) {
            sids = Sets.newHashSet();
        }
        sids.add(sid);
    }

    public void appendSids(Collection<Integer> sids) {
        if (this.sids == null) {
            this.sids = Sets.newHashSet();
        }
        this.sids.addAll(sids);
    }

    /**
     * Case-sensitive alphabetical order by name; a null name on either side throws
     * NullPointerException.
     */
    @Override
    public int compareTo(UserData o) {
        return name.compareTo(o.name);
    }

    public String getAvatarId() {
        return avatarId;
    }

    public Geo getGeo() {
        return geo;
    }

    public String getName() {
        return name;
    }

    public Set<Integer> getSids() {
        return sids;
    }

    /**
     * Hash comes from the name only, so records that differ just in sids, geo or avatar collide; a
     * null name throws NullPointerException.
     */
    @Override
    public int hashCode() {
        return name.hashCode();
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public void setGeo(Geo geo) {
        this.geo = geo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSids(Set<Integer> sids) {
        this.sids = sids;
    }

    /**
     * For example, name "ann" with sids {3, 7} gives UserData["ann":3, 7], with the ids in the
     * set's iteration order.
     */
    @Override
    public String toString() {
        // @formatter:off
        return String.format(Locale.US, "%s[\"%s\":%s]",
                getClass().getSimpleName(),
                name,
                (sids == null ? "<null>" : Joiner.on(", ").join(sids)));
        // @formatter:on
    }
}
