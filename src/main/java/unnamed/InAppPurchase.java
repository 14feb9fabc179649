package unnamed;

import java.util.Currency;
import kotlin.jvm.internal.Intrinsics;

// Represents an in-app purchase event with its amount and currency
public final class InAppPurchase {
   
    public final String eventName;
    public final double amount;
    public final Currency currency;
    
    // Initialization with parameter validation
    public InAppPurchase(String eventName, double amount, Currency currency) {
        // Parameter validation: values must not be null
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(currency, "currency");
        
        this.eventName = eventName;
        this.amount = amount;
        this.currency = currency;
    }
    
    // Getter for the in-app purchase event name
    public final String getEventName() {
        return eventName;
    }
    
    // Getter for the in-app purchase amount
    public final double getAmount() {
        return amount;
    }
    
    // Getter for the in-app purchase currency
    public final Currency getCurrency() {
        return currency;
    }
    
    // Equality comparison for the type
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof InAppPurchase) {
                InAppPurchase iap = (InAppPurchase) obj;
                if (Intrinsics.areEqual(eventName, iap.eventName)) {
                    if (Double.compare(amount, iap.amount) == 0) {
                        if (Intrinsics.areEqual(currency, iap.currency)) {
                            return true;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (eventName.hashCode() * 31 + Double.hashCode(amount)) * 31 + currency.hashCode();
    }

    @Override
    public String toString() {
        return "InAppPurchase(eventName=" + eventName + ", amount=" + amount + ", currency=" + currency + ")";
    }
}
