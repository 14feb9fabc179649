/*
 * Reuses the shared SMS sent-status receiver under this package, adding no behaviour of its own.
 */
package pl.galnovex.automapa.billing.orange;

public class SendSmsReceiver extends pl.galnovex.common.billing.orange.SendSmsReceiver {

}
