/*
 * A single I/O step that may throw IOException. NoOp is an implementation that does nothing.
 */
package unnamed;

import java.io.IOException;

public interface IoAction
{
    void perform() throws IOException;

    final class NoOp implements IoAction
    {

        @Override
        public void perform()
        {
        }
    }
}
