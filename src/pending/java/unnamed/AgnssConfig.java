package unnamed;

public final class AgnssConfig
{

    /**
     * Serialized under key "type". It is always "AGNSS", as nothing here changes it.
     */
    @JsonKey(value = "type")
    private String positioningType = "AGNSS";
}
