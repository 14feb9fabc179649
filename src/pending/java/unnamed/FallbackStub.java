package unnamed;

public class FallbackStub extends CollectionMappers {
}
