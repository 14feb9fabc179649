/*
 * Contract through which callers push road-outline and horizon display settings into an
 * implementer, such as visibility, colors, thickness type and alpha. Its single getter returns the
 * outline thickness as a float.
 */
package unnamed;

import pl.galnovex.common.jni.HorizonType;
import pl.galnovex.common.jni.RoadsOutlineThicknessType;

public interface OutlineSettingsSink {
   void setHorizonVisible(boolean visible);

   void setOutlineVisible(boolean visible);

   void setLabel(String label);

   void setKey(String key);

   void setColorValue(int colorValue);

   void setOutlineThicknessType(RoadsOutlineThicknessType thicknessType);

   void setEnabled(boolean enabled);

   float getOutlineThickness();

   void setColor(int color);

   void setHorizonAlpha(float alpha);

   void setHorizonType(HorizonType horizonType);
}
