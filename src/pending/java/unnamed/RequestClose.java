/*
 * Carries a request to close a specific camera and passes null to the base constructor. Equality,
 * hashing and the string form all depend only on the camera.
 */
package unnamed;

public final class RequestClose extends BaseHandler
{
    public final Camera activeCamera;

    public RequestClose(Camera activeCamera)
    {
        super(null);
        this.activeCamera = activeCamera;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof RequestClose))
        {
            return false;
        }
        RequestClose other = (RequestClose) o;
        if (!Checks.areEqual(activeCamera, other.activeCamera))
        {
            return false;
        }
        return true;
    }

    public final Camera getActiveCamera()
    {
        return activeCamera;
    }

    @Override
    public int hashCode()
    {
        // This hash stays consistent with equals because both use only the camera.
        return activeCamera.hashCode();
    }

    @Override
    public String toString()
    {
        return "RequestClose(activeCamera=" + activeCamera + ")";
    }
}
