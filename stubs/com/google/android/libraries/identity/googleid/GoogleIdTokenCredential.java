// Stand-in for Google's googleid library (com.google.android.libraries.identity.googleid, not served):
// the Google ID token credential. This build holds no token reader, so createFrom refuses every
// answer: the user is never signed in with Google.
package com.google.android.libraries.identity.googleid;

import android.net.Uri;
import android.os.Bundle;

import androidx.credentials.CustomCredential;

public class GoogleIdTokenCredential extends CustomCredential {
    public static final String TYPE_GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL";

    private final String id;
    private final String displayName;
    private final Uri profilePictureUri;

    private GoogleIdTokenCredential(String id, String displayName, Uri profilePictureUri, Bundle data) {
        super(TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data);
        this.id = id;
        this.displayName = displayName;
        this.profilePictureUri = profilePictureUri;
    }

    /** Always refuses: not signed in. */
    public static GoogleIdTokenCredential createFrom(Bundle data) {
        throw new IllegalArgumentException("No Google ID token in this build");
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getProfilePictureUri() {
        return profilePictureUri;
    }
}
