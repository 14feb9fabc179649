package unnamed;

import androidx.databinding.BaseObservable;

/**
 * Abstract with no members of its own. All behaviour comes from BaseObservable.
 */
public abstract class BaseRouteTask extends BaseObservable {
}
