/*
 * Callback interface that receives one media format result object.
 */
package unnamed;

public interface Callback5 {

    void onResult(MediaFormatData formatData);
}
