/*
 * Contract with accept over ExtractorInput, which may throw IOException, plus reset and publish to
 * a MatroskaListener.
 */
package unnamed;

import java.io.IOException;

public interface EventFilter {
   void publish(MatroskaListener target);

   boolean accept(ExtractorInput input) throws IOException;

   void reset();
}
