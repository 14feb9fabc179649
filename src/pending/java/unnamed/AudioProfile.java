/*
 * Immutable audio encoder profile: codec, media type, bitrate, sample rate, channel count and
 * profile, exposed through the AudioProfileProxy accessors. equals and hashCode both cover all six
 * fields, and equals reads the other side through its accessors.
 */
package unnamed;

public final class AudioProfile extends EncoderProfilesProxy.AudioProfileProxy
{
    public final int codec;
    public final String mediaType;
    public final int bitrate;
    public final int sampleRate;
    public final int channels;
    public final int profile;

    public AudioProfile(int codec, String mediaType, int bitrate, int sampleRate, int channels, int profile)
    {

        this.codec = codec;
        // mediaType is the only reference field. Rejecting null here lets equals and hashCode
        // dereference it without checks.
        if (mediaType == null)
        {
            throw new NullPointerException("Null mediaType");
        }
        this.mediaType = mediaType;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.profile = profile + 0;
    }

    @Override
    public int codec()
    {
        return this.codec;
    }

    @Override
    public String mediaType()
    {
        return this.mediaType;
    }

    @Override
    public int bitrate()
    {
        return this.bitrate;
    }

    @Override
    public int sampleRate()
    {
        return this.sampleRate;
    }

    @Override
    public int channels()
    {
        return this.channels;
    }

    @Override
    public int profile()
    {
        return this.profile;
    }

    @Override
    public String toString()
    {
        return "AudioProfileProxy{codec=" + this.codec + ", mediaType=" + this.mediaType + ", bitrate=" + this.bitrate + ", sampleRate=" + this.sampleRate + ", channels=" + this.channels + ", profile=" + this.profile + "}";
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        // Any AudioProfileProxy, not just this class, can compare equal when all six accessor
        // values match.
        if (obj instanceof EncoderProfilesProxy.AudioProfileProxy)
        {
            EncoderProfilesProxy.AudioProfileProxy that = (EncoderProfilesProxy.AudioProfileProxy)obj;
            return this.codec == that.codec() && this.mediaType.equals(that.mediaType()) && this.bitrate == that.bitrate() && this.sampleRate == that.sampleRate() && this.channels == that.channels() && this.profile == that.profile();
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Each step multiplies by 1000003 and XORs in the next field, in the same order equals
        // compares them. For example, codec 2 gives 2 ^ 1000003 = 1000001.
        int result = this.codec ^ 1000003;
        result = result * 1000003 ^ this.mediaType.hashCode();
        result = result * 1000003 ^ this.bitrate;
        result = result * 1000003 ^ this.sampleRate;
        result = result * 1000003 ^ this.channels;
        return result * 1000003 ^ this.profile;
    }
}
