/*
 * Mutable holder for media response settings, with a Builder that fills a fresh instance through
 * its setters. Both start from the same defaults: the default media type, the quality from
 * MediaQuality's companion and the default priority mode, with enabled and flagged false and
 * lastModified 0. The Builder can change only the media type; its other fields keep those defaults
 * when build copies them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseSettings {
   public boolean enabled;
   public boolean flagged;
   public long lastModified;
   public MediaSelection.MediaType mediaType;
   public MediaSelection.PriorityMode priority;
   public int quality;

   public ResponseSettings() {
      this.mediaType = MediaSelection.DefaultMediaType.INSTANCE;
      this.quality = MediaQuality.Companion.getDefaultQuality();
      this.priority = MediaSelection.PriorityMode.Default.INSTANCE;
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public final boolean isFlagged() {
      return this.flagged;
   }

   public final void setFlagged(boolean flagged) {
      this.flagged = flagged;
   }


   public final MediaSelection.MediaType getMediaType() {
      return this.mediaType;
   }

   /**
    * Rejects null through Intrinsics.checkNotNull, as setPriority and the Builder's withMediaType
    * also do, so these fields stay non-null after construction.
    */
   public final void setMediaType(MediaSelection.MediaType mediaType) {
      Intrinsics.checkNotNull(mediaType, "<set-?>");
      this.mediaType = mediaType;
   }

   public final int getQuality() {
      return this.quality;
   }

   public final void setQuality(int quality) {
      this.quality = quality;
   }

   public final MediaSelection.PriorityLevel getPriorityLevel() {
      return null;
   }

    public final void setPriorityLevel(MediaSelection.PriorityLevel priorityLevel) {
    }

   public final MediaSelection.PriorityMode getPriority() {
      return this.priority;
   }

   public final void setPriority(MediaSelection.PriorityMode priority) {
      Intrinsics.checkNotNull(priority, "<set-?>");
      this.priority = priority;
   }


   public final long getLastModified() {
      return this.lastModified;
   }

   public final void setLastModified(long lastModified) {
      this.lastModified = lastModified;
   }

   public static final class Builder {
      public boolean enabled;
      public boolean flagged;
      public long lastModified;
      public MediaSelection.MediaType mediaType;
      public MediaSelection.PriorityMode priority;
      public int quality;

      public Builder() {
         this.mediaType = MediaSelection.DefaultMediaType.INSTANCE;
         this.quality = MediaQuality.Companion.getDefaultQuality();
         this.priority = MediaSelection.PriorityMode.Default.INSTANCE;
      }

      /**
       * Each field is copied through its setter, so the null checks in setMediaType and
       * setPriority run again on the Builder's values.
       */
      public final ResponseSettings build() {
         ResponseSettings settings = new ResponseSettings();
         settings.setMediaType(this.mediaType);
         settings.setQuality(this.quality);
         settings.setEnabled(this.enabled);
         settings.setPriority(this.priority);
         settings.setFlagged(this.flagged);
         settings.setLastModified(this.lastModified);
          settings.setPriorityLevel(null);
         return settings;
      }


      /**
       * Returns the same Builder so that calls can be chained.
       */
      public final Builder withMediaType(MediaSelection.MediaType mediaType) {
         Intrinsics.checkNotNull(mediaType, "mediaType");
         this.mediaType = mediaType;
         return this;
      }

   }
}
