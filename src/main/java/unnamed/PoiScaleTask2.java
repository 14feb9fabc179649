/*
 * A native task that stores the chosen POI scale index under the preference key amPoiScaleIndex in
 * onStart. It passes the same index to POIWarningsInterface.onCategoryScaleSelected in
 * runInNativeThread.
 */
package unnamed;

import pl.galnovex.common.jni.poi.POIWarningsInterface;

public class PoiScaleTask2 extends AbstractNativeTask
{
    public int scaleIndex;

    public PoiScaleTask2(int scaleIndex)
    {
        this.scaleIndex = scaleIndex;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        PreferenceStore2.putValue("amPoiScaleIndex", scaleIndex);
    }

    @Override
    public void runInNativeThread()
    {
        POIWarningsInterface.onCategoryScaleSelected(scaleIndex);
    }
}
