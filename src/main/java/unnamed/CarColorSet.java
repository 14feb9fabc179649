package unnamed;

import androidx.car.app.model.CarColor;

import java.util.HashSet;

/**
 * Represents an allow list for car color types.
 */
@SuppressWarnings({"unused", "PMD.VariableNamingConventions"})
public final class CarColorSet {
    // ALLOWED_ALL accepts types 0 to 7; ALLOWED_WITHOUT_ZERO rejects only type 0.
    public static final CarColorSet ALLOWED_ALL =
            CarColorSet.of(new int[]{0, 1, 2, 3, 4, 5, 6, 7});
    public static final CarColorSet ALLOWED_WITHOUT_ZERO =
            CarColorSet.of(new int[]{1, 2, 3, 4, 5, 6, 7});

    // Duplicate input types collapse, and an empty array yields a set that rejects every color.
    public final HashSet<Integer> types = new HashSet<>();

    /**
     * Creates an instance of {@link CarColorSet} with the provided allowed list of car color
     * types.
     */
    public static CarColorSet of(int[] types) {
        return new CarColorSet(types);
    }

    public CarColorSet(int[] types) {
        for (int type : types) {
            this.types.add(type);
        }
    }

    /**
     * Validate whether the type of {@code carColor} is in this instance, throws
     * {@link IllegalArgumentException} if not allowed.
     */
    public void validate(CarColor carColor) {
        // A null carColor fails here with NullPointerException, before the allow-list check.
        int type = carColor.getType();
        if (!types.contains(type)) {
            throw new IllegalArgumentException("Car color type is not allowed: " + carColor);
        }
    }
}
