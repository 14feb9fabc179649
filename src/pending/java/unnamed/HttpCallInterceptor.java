/*
 * Runs a network request as a step of an interceptor chain. It takes the task held by the chain,
 * executes it on the request payload, and rebuilds the response with start and end wall-clock
 * times added.
 */
package unnamed;

import com.huawei.location.lite.common.http.exception.OnErrorException;
import com.huawei.location.lite.common.http.exception.OnFailureException;

import java.io.IOException;

/**
 * 执行SDK网络请求的拦截器
 */
public class HttpCallInterceptor implements HttpClient3 {


    @Override
    public HttpResponse2 execute(HttpClient3.Request request) throws IOException, OnFailureException, OnErrorException {
        //得到拦截器链
        RealInterceptorChain interceptorChain = (RealInterceptorChain) request;

        long startTimeMs = System.currentTimeMillis();
        DelegatingLog.logDebug("CallHttpSDKInterceptor", "RequestTask execute start");

        HttpTask2 task = interceptorChain.getCallback();
        HttpResponse2 netChannel = task.execute(request.getPayload());

        // A null response is returned as null, with no timestamps attached.
        if (netChannel == null) {
            return null;
        }
        return netChannel.toBuilder().withRequestStartTime(startTimeMs).withRequestEndTime(System.currentTimeMillis()).build();
    }

}
