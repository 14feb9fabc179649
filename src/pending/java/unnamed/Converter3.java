/*
 * Two conversions: StrategyInput to StrategyInput, and MappingSource to Result3.
 */
package unnamed;

public interface Converter3 {
    StrategyInput convert(StrategyInput input);

    Result3 map(MappingSource source);
}
