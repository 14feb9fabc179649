/*
 * Closes a non-null HttpStream and discards any IOException that close throws.
 */
package unnamed;

import java.io.IOException;

public final class IoUtils2
{

	public static void closeQuietly(final HttpStream httpStream)
	{
		try
		{
			if (httpStream != null)
				httpStream.close();
		}
		catch (final IOException e)
		{
		
		}

	}

}
