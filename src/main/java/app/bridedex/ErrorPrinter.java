/*
 * RxJava error consumer: casts its argument to Throwable and prints its stack trace.
 */
package app.bridedex;

import io.reactivex.functions.Consumer;

public class ErrorPrinter implements Consumer {
    @Override
    public void accept(Object throwable) throws Exception {
        ((Throwable) throwable).printStackTrace();
    }
}
