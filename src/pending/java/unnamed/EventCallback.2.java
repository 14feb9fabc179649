package unnamed;

public interface EventCallback {
   /**
    * A single abstract method, so a lambda can implement it.
    */
   void onEvent(EventResult result);
}
