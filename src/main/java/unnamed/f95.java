/*
 * A future task that applies an async transform to an input future's value or failure. It then
 * adopts the future the transform returns as its own result.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

import org.json.JSONException;

public final class f95 extends AbstractFutureTask {
    @Override
    public final void setResult(Object obj) {
        // The value passed in is cast to ListenableFuture and handed to setFuture.
        ListenableFuture result = (ListenableFuture)obj;
        setFuture(result);
    }

    @Override
    public final Object doTransform(Object input, Throwable err) throws IOException, JSONException, CodedException, TransportException {
        AsyncTransformInput transformInput = (AsyncTransformInput)input;
        ListenableFuture result = transformInput.transform(err);
        // When the transform returns null instead of a future, an error naming the input is logged
        // and null is returned.
        if (result != null) {
            return result;
        }
        ErrorReporter.logError(StringFormatter.format("AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", new Object[]{transformInput}));
        return null;
    }

    public f95(ListenableFuture inputFuture, Class callbackType, Object callback) {
        super(inputFuture, callbackType, callback);
    }
}
