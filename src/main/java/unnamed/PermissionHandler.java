/*
 * Abstract base that keeps an array of permission names and a Context, and leaves Intent handling
 * to subclasses through onReceive; onStart and onStop do nothing unless overridden.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.security.InvalidParameterException;

public abstract class PermissionHandler {
    public String[] permissions;
    public Context context;

    public PermissionHandler(String permission, Context context){
        this(new String[]{permission}, context);
        // A null permission gets past the array constructor, because the wrapping array itself is
        // non-null, so it is rejected only here, after the fields are already set.
        if (permission == null)
            throw new InvalidParameterException();
    }

    public PermissionHandler(String[] permissions, Context context){
        if (permissions == null)
            throw new InvalidParameterException();

        this.context = context;
        this.permissions = permissions;
    }

    public void onStart(){
        //Do nothing by default
    }

    public abstract void onReceive(Context context, Intent intent);

    public String[] getPermissions() {
        return permissions;
    }

    public Context getContext() {
        return context;
    }

    public void onStop(){
        //Do nothing by default
    }


}
