package app.bridedex;

import functions.ValueConsumer;

/**
 * Assumes every value passed in is a Throwable; anything else throws ClassCastException.
 */
public class ErrorPrinter implements ValueConsumer {
    @Override
    public void accept(Object throwable) throws Exception {
        ((Throwable) throwable).printStackTrace();
    }
}
