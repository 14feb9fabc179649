/*
 * Immutable value pairing a Platform with an AndroidClientInfo2 provider, created through its
 * Builder. equals compares against any PlatformInfo through its getters, null fields matching only
 * null, and hashCode combines both fields the same way so equal values hash alike.
 */
package unnamed;

public final class ClientInfo extends PlatformInfo {
   public final Platform clientType;
   public final AndroidClientInfo2 androidClientInfo;

   public ClientInfo(Platform clientType, AndroidClientInfo2 androidClientInfo) {
      this.clientType = clientType;
      this.androidClientInfo = androidClientInfo;
   }

   @Override
   public AndroidClientInfo2 getProvider() {
      return this.androidClientInfo;
   }

   @Override
   public Platform getPlatform() {
      return this.clientType;
   }

   @Override
   public String toString() {
      return "ClientInfo{clientType=" + this.clientType + ", androidClientInfo=" + this.androidClientInfo + "}";
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      // Any PlatformInfo can be equal, not just a ClientInfo, because the comparison goes through
      // getPlatform and getProvider.
      if (o instanceof PlatformInfo) {
         PlatformInfo that = (PlatformInfo)o;
         if (this.clientType == null ? that.getPlatform() == null : this.clientType.equals(that.getPlatform())) {
            if (this.androidClientInfo == null ? that.getProvider() == null : this.androidClientInfo.equals(that.getProvider())) {
               return true;
            }
         }
      }
      return false;
   }

   @Override
   public int hashCode() {
      // Computes ((h1 ^ 1000003) * 1000003) ^ h2 with int overflow and a null field counting as 0;
      // with both fields null the result is 1000003 * 1000003 truncated to an int.
      int h = this.clientType == null ? 0 : this.clientType.hashCode();
      h = (h ^ 1000003) * 1000003;
      return h ^ (this.androidClientInfo == null ? 0 : this.androidClientInfo.hashCode());
   }

   /**
    * Setters return the builder for chaining; build does no validation, so any field never set
    * stays null.
    */
   public static final class Builder extends PlatformInfo.Builder {
      public Platform clientType;
      public AndroidClientInfo2 androidClientInfo;

      @Override
      public PlatformInfo.Builder setPlatform(Platform clientType) {
         this.clientType = clientType;
         return this;
      }

      @Override
      public PlatformInfo.Builder setProvider(AndroidClientInfo2 provider) {
         this.androidClientInfo = provider;
         return this;
      }

      @Override
      public PlatformInfo build() {
         return new ClientInfo(this.clientType, this.androidClientInfo);
      }
   }
}
