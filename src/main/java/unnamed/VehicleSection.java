package unnamed;

import java.util.List;

/**
 * List step of the vehicle data rows that show a value (the truck parameters).
 */
public class VehicleSection extends BaseViewModelDelegate<TextViewModel> {
    @Override
    public void bind(OptionsItemBinding binding, TextViewModel item, List<Object> payloads) {
        binding.setItem(item);
    }
}
