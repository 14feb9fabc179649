/*
 * Reuses the shared SMS sending receiver under this package, adding no behaviour of its own.
 */
package pl.galnovex.automapa.sendsms;

public class SendSmsReceiver extends pl.galnovex.common.sendsms.SendSmsReceiver {

}
