/*
 * Holds the text of one notification in two forms: a regular title and message, plus separate
 * Android Auto variants, along with an icon resource id. All fields are final and public, and each
 * has a matching getter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class NotificationModel {

  public final String androidAutoTitle;
  public final String title;
  public final String androidAutoMessage;
  public final String message;
  public final int iconResourceId;

  public NotificationModel(final String title, final String androidAutoTitle,
      final String message, final String androidAutoMessage,
      final int iconResourceId) {
    // Kotlin null checks: a null string argument throws before any field is assigned. The icon id
    // is a primitive and is not checked.
    Intrinsics.checkNotNull(title, "title");
    Intrinsics.checkNotNull(androidAutoTitle, "androidAutoTitle");
    Intrinsics.checkNotNull(message, "message");
    Intrinsics.checkNotNull(androidAutoMessage, "androidAutoMessage");
    this.title = title;
    this.androidAutoTitle = androidAutoTitle;
    this.message = message;
    this.androidAutoMessage = androidAutoMessage;
    this.iconResourceId = iconResourceId;
  }

  public final String getMessage() {
    return this.message;
  }

  public final String getAndroidAutoMessage() {
    return this.androidAutoMessage;
  }

  public final String getAndroidAutoTitle() {
    return this.androidAutoTitle;
  }

  public final String getTitle() {
    return this.title;
  }

  public final int getIconResourceId() {
    return this.iconResourceId;
  }

  @Override
  public String toString() {
    // Each string is wrapped in single quotes and the id is left unquoted, so the output reads
    // like NotificationModel(title='A', ..., iconResourceId=3).
    return "NotificationModel(title='" + this.title + "', androidAutoTitle='" + this.androidAutoTitle +
        "', message='" + this.message + "', androidAutoMessage='" + this.androidAutoMessage +
        "', iconResourceId=" + this.iconResourceId + ")";
  }
}
