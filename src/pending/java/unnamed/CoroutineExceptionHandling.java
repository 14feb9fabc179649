/*
 * Offers a coroutine exception to each handler from ServiceProviders.getProviders in turn. A
 * handler throwing ExceptionSuccessfullyProcessed ends the process; any other throw is combined
 * with the original and dispatched as uncaught before the next handler runs. Otherwise the
 * exception finally goes out as uncaught.
 */
package unnamed;

import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineExceptionHandling{
	public static final void handleException(CoroutineContext context, Throwable exception){
		for(ExceptionHandler handler : ServiceProviders.getProviders()){
			try{
				// never runs; declares the exception so the catch below compiles
				if(false)throw (ExceptionSuccessfullyProcessed) null;
				handler.handleException(context, exception);
			}catch(ExceptionSuccessfullyProcessed processed){
				// a handler reported the exception as fully handled
				return;
			}catch(Throwable e){
				ServiceProviders.dispatchUncaught(CoroutineErrors.combineExceptions(exception, e));
			}
		}
		// A failure to attach the context diagnostic is swallowed, so the original exception is
		// still dispatched.
		try{
			ThrowableUtils2.addSuppressed(exception, new DiagnosticCoroutineContextException(context));
		}catch(Throwable ignored){
		}
		ServiceProviders.dispatchUncaught(exception);
	}
}
