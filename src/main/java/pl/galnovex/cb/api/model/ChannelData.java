/*
 * Settings for a new channel, built by chaining: create() starts with null names and false flags,
 * and each setter fills one field and returns the same object. Jackson writes the four annotated
 * fields under the names in their annotations.
 */
package pl.galnovex.cb.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Settings of a channel to create, posted as the body of the create request.
 */
public class ChannelData {
    @JsonProperty("shortName")
    private String shortName;
    @JsonProperty("fullName")
    private String fullName;
    @JsonProperty("open")
    private boolean open;
    @JsonProperty("invitable")
    private boolean invitable;

    /**
     * Gives a fresh object on each call, so every request starts from all-default settings.
     */
    public static ChannelData create() {
        return new ChannelData();
    }

    public ChannelData shortName(String shortName) {
        this.shortName = shortName;
        return this;
    }

    public ChannelData fullName(String fullName) {
        this.fullName = fullName;
        return this;
    }

    public ChannelData open(boolean open) {
        this.open = open;
        return this;
    }

    public ChannelData invitable(boolean invitable) {
        this.invitable = invitable;
        return this;
    }

    public String getShortName() {
        return shortName;
    }

    public String getFullName() {
        return fullName;
    }
}
