/*
 * Component interface whose builder takes a camera filter and a module, then builds the component.
 */
package unnamed;

import androidx.camera.core.CameraFilter;

public interface Component3 {

	CameraHandle create();

	public interface Builder {

		Builder setRoot(CameraFilter root);

		Builder setModule(Module module);

		Component3 build();
	}

}
