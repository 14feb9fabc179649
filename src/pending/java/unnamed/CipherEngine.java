/*
 * Cipher contract: report block size and algorithm name, initialise for encryption or decryption
 * with CipherParams, and transform bytes between arrays.
 */
package unnamed;

import org.bouncycastle.crypto.DataLengthException;

public interface CipherEngine {
	
	int getBlockSize();
	
	void init(boolean forEncryption, CipherParams params)
		throws IllegalArgumentException;

	String getAlgorithmName();
	
	int processBytes(
		byte[]	in,
		int		inOff,
		byte[]	out,
		int		outOff)
		throws DataLengthException,
			   IllegalStateException;

}
