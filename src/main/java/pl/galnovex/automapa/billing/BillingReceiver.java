/*
 * Subclass that reuses the common billing receiver as is, adding nothing.
 */
package pl.galnovex.automapa.billing;

@SuppressWarnings("UnusedDeclaration") public class BillingReceiver extends pl.galnovex.common.billing.BillingReceiver
{
}
