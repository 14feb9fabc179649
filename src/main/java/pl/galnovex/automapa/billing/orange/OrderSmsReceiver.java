package pl.galnovex.automapa.billing.orange;

/**
 * Odebranie SMS- reagowanie na potwierdzenie zakupu przez program
 */
public class OrderSmsReceiver extends pl.galnovex.common.billing.orange.OrderSmsReceiver {

}
