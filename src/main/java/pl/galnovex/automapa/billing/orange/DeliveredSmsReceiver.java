/*
 * Reuses the shared delivery-report receiver under this package, adding no behaviour of its own.
 */
package pl.galnovex.automapa.billing.orange;

public class DeliveredSmsReceiver extends pl.galnovex.common.billing.orange.DeliveredSmsReceiver {

}
