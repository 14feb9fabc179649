/*
 * Exposes static wrappers over native cipher and unpacking routines. Every wrapper except encipher
 * swaps a null native result for an empty array or string, so callers can skip null checks.
 */
package pl.galnovex.common.license;

import pl.galnovex.common.util.PrefKeys;

public class Blowfish
{
	public final static String	tag	= PrefKeys.classTag(Blowfish.class);

	public static String encipher(String enci, String key)
	{
		// Unlike the other wrappers, the native result is returned as is, null included.
		return native_encipher(enci, key);
	}

	public static String[] decipherToArray(String encr, String key)
	{
		String[] deciphered = native_decipher2(encr, key);
		if (deciphered == null)
			deciphered = new String[0];
		return deciphered;
	}

	public static String decipherToString(byte[] encr)
	{
		String deciphered = native_decipher_utf16_to_string(encr);
		if (deciphered == null)
			deciphered = "";
		return deciphered;
	}

	public static byte[] encipherToBytes(String decr)
	{
		byte[] deciphered = native_encipher_utf16_to_bytearray(decr);
		if (deciphered == null)
			deciphered = new byte[0];
		return deciphered;
	}

	/**
	 * The only wrapper that also swallows every Throwable, such as a native link error, and
	 * returns an empty array in that case.
	 */
	public static String[] unpack(String tgz)
	{
		String[] upacked = new String[0];
		try
		{
			upacked = native_depack(tgz);
			if (upacked == null)
				upacked = new String[0];
		}
		catch (Throwable ignore)
		{
		}
		return upacked;
	}

	private native static String[] native_decipher2(String encoted, String key);

	private native static byte[] native_encipher_utf16_to_bytearray(String decoded);

	private native static String native_decipher_utf16_to_string(byte[] encoded);

	private native static String native_encipher(String decoded, String key);

	private static native String[] native_depack(String tgz);

}
