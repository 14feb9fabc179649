/*
 * Length-limited input stream whose constructor turns off setCloseStream and whose getRemaining
 * returns limit minus position.
 */
package unnamed;

import java.io.InputStream;

@Deprecated
public class LimitedMapInfoStream extends LimitedInputStream
{
    public LimitedMapInfoStream(InputStream aStream, long length)
    {
        super(aStream, length);
        setCloseStream(false);
    }

    public long getRemaining()
    {
        return (getLimit() - getPosition());
    }
}
