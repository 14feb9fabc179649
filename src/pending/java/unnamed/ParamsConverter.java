/*
 * Single-method contract mapping ConversionParams to a ConversionResult; implementations decide
 * how.
 */
package unnamed;

public interface ParamsConverter {
	ConversionResult convert(ConversionParams conversionParams);
}
