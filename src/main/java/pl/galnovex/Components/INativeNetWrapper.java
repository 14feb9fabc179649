/*
 * Declares only the connection contract, so each behavior rests on the implementing class; its
 * methods fall into setup, the request call, result queries and error access.
 */
package pl.galnovex.Components;

import pl.galnovex.Components.annotation.ProguardKeep;

/**
 * The HTTP connection the native engine drives (NativeNetWrapperFactory.getInstance): set up
 * headers, timeouts and post arguments, run request, then query the status, headers and body.
 */
@ProguardKeep
public interface INativeNetWrapper {

    void setReceiveTimeOutValue(int msec);

    void setSendTimeOutValue(int msec);

    void addCustomHeader(String header, String value);

    void clearCustomHeaders();

    void initilizePostArguments();

    /**
     * Returns a boolean, so each post argument can be refused on its own.
     */
    boolean addPostArguments(int nType, String szValue, byte[] data);

    /**
     * The call's own result is only a boolean; status, headers and body are then read through the
     * query methods below.
     */
    boolean request(String szURL, int nMethod, String userAgent, long bPrintRequestResponse, long dwTimeout, long bUseSSL, long bUseParallel, long bUseBasicAuthorization);

    void abort();

    void destroy();

    String queryHTTPResponseHeader();

    boolean isSuccessStatusCode();

    int getInitReceiveTimeOutValue();

    int getInitSendTimeOutValue();

    String profilingResults(boolean detailed);

    String queryHTTPCustomHeaderString(String headerId);

    String lastConnectionDetailedInfo();

    int queryHTTPStatusCode();

    long queryHTTPContentLength();

    String queryHTTPContentTypeMIME();

    long queryHTTPResponseSize();

    int getLastError();

    /**
     * The last error can be set as well as read.
     */
    void setLastError(int error);

    byte[] queryHTTPResponse();
}
