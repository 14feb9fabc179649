/*
 * Holds an immutable playback speed and pitch, both of which must be positive, and keeps the speed
 * rounded to thousandths for integer scaling. Equality and hashing use speed and pitch, and
 * withSpeed makes a copy with the same pitch.
 */
package unnamed;

public final class PlaybackParameters {
   public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0F);
   public static final String KEY_FIRST = Util2.getString(0);
   public static final String KEY_SECOND = Util2.getString(1);
   public final float speed;
   public final float pitch;
   public final int speedMilli;

   public PlaybackParameters(float speed) {
      this(speed, 1.0F);
   }

   public PlaybackParameters(float speed, float pitch) {
      boolean valid;
      if (speed > 0.0F) {
         valid = true;
      } else {
         valid = false;
      }

      // Rejects zero, negative and NaN speeds, because any comparison with NaN is false.
      Preconditions3.checkArgument(valid);
      if (pitch > 0.0F) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions3.checkArgument(valid);
      this.speed = speed;
      this.pitch = pitch;
      // A speed of 1.5 gives 1500, while a speed of 0.0004 rounds to 0.
      this.speedMilli = Math.round(speed * 1000.0F);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && PlaybackParameters.class == other.getClass()) {
         PlaybackParameters that = (PlaybackParameters)other;
         if (this.speed != that.speed || this.pitch != that.pitch) {
            return false;
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   public long scaleUs(long value) {
      // Widens to long before multiplying, so a speedMilli of 1500 and a value of 2 give 3000.
      return (long)this.speedMilli*value;
   }

   public PlaybackParameters withSpeed(float speed) {
      return new PlaybackParameters(speed, this.pitch);
   }

   @Override
   public int hashCode() {
      // Hashes the same two fields that equals compares, so equal objects get equal hashes.
      return (527 + Float.floatToRawIntBits(this.speed))*31 + Float.floatToRawIntBits(this.pitch);
   }

   @Override
   public String toString() {
      return Util2.format("PlaybackParameters(speed=%.2f, pitch=%.2f)", this.speed, this.pitch);
   }
}
