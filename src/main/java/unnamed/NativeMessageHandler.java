/*
 * Dispatches by registering the navigation view model as the binding's listener. The arguments
 * list is ignored.
 */
package unnamed;

import java.util.List;

public class NativeMessageHandler extends BaseMessageHandler<NavigationViewModel> {

    @Override
    public void dispatch(OptionsItemClickableBinding flavorSink,
                         NavigationViewModel navigationViewModel,
                         List<Object> arguments) {
        flavorSink.setListener(navigationViewModel);
    }

}
