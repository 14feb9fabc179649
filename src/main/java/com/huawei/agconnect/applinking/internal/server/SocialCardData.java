/*
 * Holds the title, description and image address of a link's share card, sent and read under the
 * same key names as the Java fields.
 */
package com.huawei.agconnect.applinking.internal.server;

import com.huawei.agconnect.https.annotation.Field;

/**
 * The preview card shown when the link is shared.
 */
public class SocialCardData {

    /**
     * Getters and setters both, since the card travels inside LinkInfoData in both directions; a
     * key missing from an answer leaves the field null.
     */
    @Field("title")
    private String title;

    @Field("description")
    private String description;

    @Field("imageUrl")
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
