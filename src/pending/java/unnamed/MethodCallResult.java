/*
 * Adapts a map of arguments into a BaseMethodCall and captures the outcome in an inner
 * ResultHolder instead of sending it anywhere. getResultCallback returns that holder, so the code
 * that runs the call records its success or error there. Afterwards the owner turns the stored
 * values into response maps, appends them to a list, or forwards the error to a
 * MethodChannel.Result. The method name is read from the "method" entry of the same map.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 包装方法调用的参数，并记录调用的结果或错误。
 */
public class MethodCallResult extends BaseMethodCall
{
    public final Map<String, Object> arguments;

    public final boolean nullSafetyEnabled;
    public class ResultHolder implements ResultCallback11
    {
        public String errorCode;
        public String errorMessage;
        public Object data;
        public Object successValue;

        @Override
        public void error(String errorCode, String errorMessage, Object data)
        {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
            this.data = data;
        }

        @Override
        public void success(Object result)
        {
            this.successValue = result;
        }
    }

    public final ResultHolder result = new ResultHolder();
    public MethodCallResult(Map<String, Object> arguments, boolean nullSafetyEnabled)
    {
        this.arguments = arguments;
        this.nullSafetyEnabled = nullSafetyEnabled;
    }

    @Override
    public <T> T getArgument(String key)
    {
        //noinspection unchecked
        return (T) arguments.get(key);
    }

    @Override
    public boolean hasArgument(String key)
    {
        return arguments.containsKey(key);
    }

    @Override
    public String getMethod()
    {
        // Returns null when there is no "method" entry, and throws ClassCastException when the
        // entry is not a String.
        return (String) arguments.get("method");
    }

    @Override
    public ResultCallback11 getResultCallback()
    {
        return result;
    }

    @Override
    public boolean isNullSafetyEnabled()
    {
        return nullSafetyEnabled;
    }

    public Map<String,Object> successResponse()
    {
        Map<String,Object> responseList =new HashMap<>();
        responseList.put("result",result.successValue);
        return responseList;
    }

    public Map<String,Object> errorResponse()
    {
        Map<String,Object> responseList = new HashMap<>();
        Map<String,Object> error =new HashMap<>();
        error.put("code",result.errorCode);
        error.put("message" ,result.errorMessage);
        error.put("data" ,result.data);

        responseList.put("error",error);

        return responseList;
    }

    public void addSuccessTo(List<Map<String,Object>> list)
    {
        // Appends only when null safety is disabled; when it is enabled the list is left
        // unchanged, and addErrorTo follows the same rule.
        if(!isNullSafetyEnabled()){
            list.add(successResponse());
        }
    }

    public void replyError(MethodChannel.Result rawResult)
    {
        // Sends whatever the holder stores; if error() was never called, all three values are
        // null.
        rawResult.error(result.errorCode,result.errorMessage,result.data);
    }

    public void addErrorTo(List<Map<String, Object>> channel)
    {
        if(!isNullSafetyEnabled())
        {
            channel.add(errorResponse());
        }


    }
}
