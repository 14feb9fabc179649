/*
 * A camera event for the closing state that carries an optional error code and compares by that
 * code alone. equals and hashCode read only cameraErrorCode.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Camera state reported while the camera is closing.
 */
public final class CameraStateClosing extends CameraEvent
{
	/**
	 * Information about error that occurred.
	 */
	public final CameraErrorCode cameraErrorCode;

	/**
	 * The marker only distinguishes this signature; it is ignored and the code is passed on.
	 */
	public CameraStateClosing(CameraErrorCode cameraErrorCode, DefaultConstructorMarker marker)
	{
		this(cameraErrorCode);
	}

	public CameraStateClosing(CameraErrorCode cameraErrorCode)
	{
		super(null);
		this.cameraErrorCode = cameraErrorCode;
	}

	// Bit 1 of mask selects the default (null) error code
	public CameraStateClosing(CameraErrorCode cameraErrorCode, int mask, DefaultConstructorMarker marker)
	{
		this((mask & 1) != 0 ? null : cameraErrorCode, null);
	}

	public final CameraErrorCode getCameraErrorCode()
	{
		return cameraErrorCode;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (!(o instanceof CameraStateClosing))
		{
			return false;
		}
		CameraStateClosing other = (CameraStateClosing) o;
		// Objects.equals makes two events with null codes equal, in line with hashCode returning 0
		// for null.
		if (!Objects.equals(cameraErrorCode, other.cameraErrorCode))
		{
			return false;
		}
		return true;
	}

	@Override
	public int hashCode()
	{
		CameraErrorCode cameraErrorCode = this.cameraErrorCode;
		if (cameraErrorCode == null)
		{
			return 0;
		}
		// Hashes the code's underlying value, so codes with equal values hash alike.
		return CameraErrorCode.hashCodeOf(cameraErrorCode.getValue());
	}

	@Override
	public String toString()
	{
		return "CameraStateClosing(cameraErrorCode=" + cameraErrorCode + ")";
	}
}
