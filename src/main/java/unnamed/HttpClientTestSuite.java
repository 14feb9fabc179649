/*
 * Runs a set of HTTP client checks against one base URL and returns the outcome as an indented
 * JSON report. runAllTests empties the shared results list and calls the native test entry point.
 * It then runs nine request scenarios through NativeNetWrapper in a fixed order, each appending a
 * TestResult, and finally calls buildReport to turn the list into counts, per-test entries and a
 * text summary. The native step can append several entries, one summary plus one per element of
 * its tests array, and may also store a raw string in nativeResults that the report copies
 * through. Each scenario creates its own wrapper, configures it, sends the request, reads the
 * status and body only when the request reports success, and destroys the wrapper in a finally
 * block.
 */
package unnamed;

import android.util.Log;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import pl.galnovex.Components.NativeNetWrapper;
import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.util.DebugProperties;

/**
 * Test suite for HTTP client functionality
 * Runs the native C++ tests, then the tests through NativeNetWrapper
 */
public class HttpClientTestSuite {
    
    /**
     * Log tag shared by every message the suite writes; it differs from the class name, so filter
     * on this string when reading the logs.
     */
    private static final String TAG = "HttpClientTester";
    
    // Test configuration
    public String baseUrl;
    /**
     * Accumulates entries in the order the tests run. runAllTests clears it first, while calling a
     * test method directly only appends, so buildReport reports everything added since the last
     * clear.
     */
    public List<TestResult> results = new ArrayList<>();
    
    /**
     * One row of the report: buildReport copies name, passed, message and duration into a JSON
     * object under the same keys and also uses them for the text summary. duration is in
     * milliseconds, either a System.currentTimeMillis difference or the value the native JSON
     * gives for a native sub-test.
     */
    public static class TestResult {
        public String name;
        public boolean passed;
        public String message;
        public long duration;
        
        public TestResult(String name, boolean passed, String message, long duration) {
            this.name = name;
            this.passed = passed;
            this.message = message;
            this.duration = duration;
        }
    }
    
    /**
     * The base URL is used exactly as given. Scenarios append their own query strings such as
     * ?status=404 directly to it, so a URL that already has a query part would end up with a
     * second question mark.
     */
    public HttpClientTestSuite(String baseUrl) {
        this.baseUrl = baseUrl;
    }
    
    /**
     * Run all HTTP client tests
     * @return JSON string with test results
     */
    public String runAllTests() {
        // Clearing first makes the report cover only this run, with native entries first and then
        // the Java scenarios in the call order below.
        results.clear();
        
        Log.d(TAG, "=== HTTP Client Test Suite Started ===");
        Log.d(TAG, "Base URL: " + baseUrl);
        
        // Get current HTTP client implementation from debug properties
        String httpClientImpl = DebugProperties.getInstance().getHttpClientImplementation();
        // The implementation name only labels test names and log lines; none of the test methods
        // pass it to NativeNetWrapper, so it does not itself select the client used by the
        // requests below.
        Log.d(TAG, "Testing Java implementation: " + httpClientImpl);
        
        // Run native C++ tests
        runNativeTests();
        
        // Test using Java implementation
        testSimpleGet(httpClientImpl);
        testSimplePost(httpClientImpl);
        testLargeResponse(httpClientImpl);
        testTimeout(httpClientImpl);
        testCustomHeaders(httpClientImpl);
        testGzipResponse(httpClientImpl);
        testChunkedResponse(httpClientImpl);
        testFormPost(httpClientImpl);
        testStatusCodes(httpClientImpl);
        
        // The report is built from results as they stand after every scenario has appended its
        // entry.
        return buildReport();
    }
    
    /**
     * Raw value of the native response's basicTestsResults key, passed unchanged into the report
     * by buildReport; it is assigned only when that key is present and is null until then.
     */
    public String nativeResults = null;
    
    /**
     * Run native C++ HTTP client tests
     */
    public final void runNativeTests() {
        // startTime covers the whole native call, so the summary entry's duration includes the
        // native run plus JSON parsing up to the moment that entry is added, but not the parsing
        // of individual sub-tests.
        long startTime = System.currentTimeMillis();
        
        try {
            Log.d(TAG, "Running native HTTP client tests");
            
            // Call the native test method
            String nativeResult = Automapa.testHttpClient(baseUrl);
            
            // Parse the JSON result from native code
            JSONObject nativeJson = new JSONObject(nativeResult);
            
            // Check if native tests succeeded overall
            boolean nativeSuccess = nativeJson.optBoolean("success", false);
            // Missing keys fall back to defaults, so a response without success counts as a
            // failure and missing counters print as 0; for example {"success":true} alone yields a
            // passing entry reading 'Native tests: 0 run, 0 passed, 0 failed. No message'.
            String message = nativeJson.optString("message", "No message");
            int nativeTestsRun = nativeJson.optInt("testsRun", 0);
            int nativeTestsPassed = nativeJson.optInt("testsPassed", 0);
            int nativeTestsFailed = nativeJson.optInt("testsFailed", 0);
            
            // Store basicTestsResults if available
            if (nativeJson.has("basicTestsResults")) {
                nativeResults = nativeJson.getString("basicTestsResults");
                Log.d(TAG, "Found basicTestsResults in native response");
            }
            
            // Add our own test result for native tests overall
            results.add(new TestResult(
                "Native C++ Tests", 
                nativeSuccess, 
                String.format("Native tests: %d run, %d passed, %d failed. %s", 
                    nativeTestsRun, nativeTestsPassed, nativeTestsFailed, message),
                System.currentTimeMillis() - startTime
            ));
            
            // Add individual native test results
            JSONArray nativeTests = nativeJson.optJSONArray("tests");
            // A missing or non-array tests value is skipped, leaving only the summary entry. Each
            // element becomes its own entry prefixed 'Native - ', and missing fields give the name
            // Unknown, passed false, an empty message and duration 0.
            if (nativeTests != null) {
                for (int i = 0; i < nativeTests.length(); i++) {
                    // If an element is not a JSON object, getJSONObject throws and the catch below
                    // adds a second failing entry named Native C++ Tests, while the summary entry
                    // and the elements already added stay in the list.
                    JSONObject test = nativeTests.getJSONObject(i);
                    String testName = "Native - " + test.optString("name", "Unknown");
                    boolean testPassed = test.optBoolean("passed", false);
                    String testMessage = test.optString("message", "");
                    long testDuration = test.optLong("duration", 0);
                    
                    results.add(new TestResult(testName, testPassed, testMessage, testDuration));
                }
            }
            
        } catch (Exception e) {
            // Any failure here, including a native string that does not parse as JSON, becomes a
            // failing entry instead of propagating, so the Java scenarios in runAllTests still
            // run.
            Log.e(TAG, "Failed to run native tests", e);
            results.add(new TestResult(
                "Native C++ Tests", 
                false, 
                "Exception: " + e.getMessage(),
                System.currentTimeMillis() - startTime
            ));
        }
    }
    
    /**
     * Test simple HTTP GET request
     */
    public final void testSimpleGet(String httpClientImpl) {
        // Test names combine the implementation label with a fixed suffix; a label of 'java' gives
        // 'java - Simple GET', and the same label appears on every Java scenario's entry.
        String testName = httpClientImpl + " - Simple GET";
        long startTime = System.currentTimeMillis();
        // Declared outside the try so the finally block can reach it; it stays null if the
        // constructor throws, and finally then skips destroy.
        NativeNetWrapper wrapper = null;
        
        try {
            Log.d(TAG, "Running test: " + testName);
            Log.d(TAG, "Requesting URL: " + baseUrl);
            wrapper = new NativeNetWrapper();
            
            // Perform GET request
            boolean success = wrapper.request(
                baseUrl,
                1,
                "AutoMapa/TestSuite",
                0,
                10000,
                1048576,
                0,
                0
            );
            
            // Status and body are read only when request returns true; on false, the wrapper's
            // last error code is put into the failure message instead.
            if (success) {
                int statusCode = wrapper.queryHTTPStatusCode();
                byte[] responseBytes = wrapper.queryHTTPResponse();
                String responseBody = "";
                if (responseBytes != null) {
                    // A null body is treated like an empty one, so it fails the check below even
                    // when the status is 200.
                    responseBody = new String(responseBytes, StandardCharsets.UTF_8);
                }
                Log.d(TAG, "Response status: " + statusCode);
                Log.d(TAG, "Response length: " + responseBody.length());
                
                // Passes only with exactly status 200 and a non-empty body; the length counts
                // decoded characters, not bytes. The failing message says Response empty even when
                // the actual cause was a non-200 status.
                if (statusCode == 200 && responseBody.length() > 0) {
                    results.add(new TestResult(
                        testName, 
                        true,
                        "Status: " + statusCode + 
                               ", Response length: " + responseBody.length(),
                        System.currentTimeMillis() - startTime
                    ));
                } else {
                    results.add(new TestResult(
                        testName, 
                        false,
                        "Status: " + statusCode + ", Response empty",
                        System.currentTimeMillis() - startTime
                    ));
                }
            } else {
                // Get last error from native wrapper
                int lastError = wrapper.getLastError();
                results.add(new TestResult(
                    testName, 
                    false, 
                    "Request failed, error code: " + lastError,
                    System.currentTimeMillis() - startTime
                ));
            }
            
        } catch (Exception e) {
            // Exceptions are logged with their stack trace and recorded as a failing entry
            // carrying the exception message; a null message reads 'Exception: null' through
            // string concatenation.
            Log.e(TAG, "Test failed: " + testName, e);
            results.add(new TestResult(
                testName, 
                false, 
                "Exception: " + e.getMessage(),
                System.currentTimeMillis() - startTime
            ));
        } finally {
            // Runs on every path, including after an exception, so the wrapper created in this
            // method is released exactly once.
            if (wrapper != null) {
                wrapper.destroy();
            }
        }
    }
    
    /**
     * Test simple HTTP POST request
     */
    public final void testSimplePost(String httpClientImpl) {
        String testName = httpClientImpl + " - Simple POST";
        long startTime = System.currentTimeMillis();
        NativeNetWrapper wrapper = null;
        
        try {
            Log.d(TAG, "Running test: " + testName);
            wrapper = new NativeNetWrapper();
            
            // Initialize POST parameters
            wrapper.initilizePostArguments();
            // Arguments are queued after initilizePostArguments and before request; both use the
            // same first argument 1, unlike the 3 that testFormPost uses for its single hand-built
            // body.
            wrapper.addPostArguments(1, 
                "test", "value".getBytes(StandardCharsets.UTF_8));
            wrapper.addPostArguments(1, 
                "data", "Hello World".getBytes(StandardCharsets.UTF_8));
            
            // Perform POST request
            boolean success = wrapper.request(
                baseUrl,
                2,
                "AutoMapa/TestSuite",
                0,
                10000,
                1048576,
                0,
                0
            );
            
            if (success) {
                int statusCode = wrapper.queryHTTPStatusCode();
                // Only the status decides this test; the response body is never read, so a 200
                // with any content passes.
                if (statusCode == 200) {
                    results.add(new TestResult(
                        testName, 
                        true,
                        "Status: " + statusCode,
                        System.currentTimeMillis() - startTime
                    ));
                } else {
                    results.add(new TestResult(
                        testName, 
                        false,
                        "Status: " + statusCode,
                        System.currentTimeMillis() - startTime
                    ));
                }
            } else {
                int lastError = wrapper.getLastError();
                results.add(new TestResult(
                    testName, 
                    false, 
                    "Request failed, error code: " + lastError,
                    System.currentTimeMillis() - startTime
                ));
            }
            
        } catch (Exception e) {
            Log.e(TAG, "Test failed: " + testName, e);
            results.add(new TestResult(
                testName, 
                false, 
                "Exception: " + e.getMessage(),
                System.currentTimeMillis() - startTime
            ));
        } finally {
            if (wrapper != null) {
                wrapper.destroy();
            }
        }
    }
    
    /**
     * Test various HTTP status codes
     */
    public final void testStatusCodes(String httpClientImpl) {
        String testName = httpClientImpl + " - Status Codes";
        long startTime = System.currentTimeMillis();
        NativeNetWrapper wrapper = null;
        
        try {
            Log.d(TAG, "Running test: " + testName);
            
            // All four codes are folded into one report entry. A mismatch on any of them fails it,
            // but the loop still requests the remaining codes so every mismatch gets logged.
            int[] testCodes = {200, 301, 404, 500};
            boolean allPassed = true;
            
            for (int code : testCodes) {
                // A new wrapper is created for each code and destroyed at the end of its
                // iteration, so no wrapper is reused across codes.
                wrapper = new NativeNetWrapper();
                
                boolean success = wrapper.request(
                    baseUrl + "?status=" + code,
                    1,
                    "AutoMapa/TestSuite",
                    0,
                    10000,
                    1048576,
                    0,
                    0
                );
                
                // For 404 and 500 the status is read even when request returns false, so a client
                // that reports error statuses as failures can still pass; for 200 and 301 a false
                // return fails the test. Example: code 404 with request false and status 404 keeps
                // allPassed true, while code 301 with request false sets it to false.
                if (success || (code >= 400)) {
                    int statusCode = wrapper.queryHTTPStatusCode();
                    // An exact match is required; expecting 301 and reading 200 logs 'Expected
                    // status 301, got 200' and makes the whole entry fail.
                    if (statusCode != code) {
                        allPassed = false;
                        Log.e(TAG, "Expected status " + code + ", got " + statusCode);
                    }
                } else {
                    allPassed = false;
                }
                
                wrapper.destroy();
                // Nulling after destroy keeps the finally block from destroying the same wrapper
                // twice; finally only acts when an exception leaves the current iteration's
                // wrapper alive.
                wrapper = null;
            }
            
            if (allPassed) {
                results.add(new TestResult(
                    testName, 
                    true,
                    "All status codes handled correctly",
                    System.currentTimeMillis() - startTime
                ));
            } else {
                results.add(new TestResult(
                    testName, 
                    false,
                    "Some status codes failed",
                    System.currentTimeMillis() - startTime
                ));
            }
            
        } catch (Exception e) {
            Log.e(TAG, "Test failed: " + testName, e);
            results.add(new TestResult(
                testName, 
                false, 
                "Exception: " + e.getMessage(),
                System.currentTimeMillis() - startTime
            ));
        } finally {
            if (wrapper != null) {
                wrapper.destroy();
            }
        }
    }
    
    /**
     * Test large response handling
     */
    public final void testLargeResponse(String httpClientImpl) {
        String testName = httpClientImpl + " - Large Response (1MB)";
        long startTime = System.currentTimeMillis();
        NativeNetWrapper wrapper = null;
        
        try {
            Log.d(TAG, "Running test: " + testName);
            // Compared with the other scenarios, the fifth request argument is raised from 10000
            // to 30000 and the sixth is 2048 * 1024 = 2097152, twice the 1048576 that the rangeres
            // query asks for.
            wrapper = new NativeNetWrapper();
            
            // Request 1MB of data
            boolean success = wrapper.request(
                baseUrl + "?rangeres=1048576",
                1,
                "AutoMapa/TestSuite",
                0,
                30000,
                2048 * 1024,
                0,
                0
            );
            
            if (success) {
                int statusCode = wrapper.queryHTTPStatusCode();
                byte[] responseBytes = wrapper.queryHTTPResponse();
                int responseLength = responseBytes != null ? responseBytes.length : 0;
                
                // Passes on status 200 with at least 1048576 bytes, so a longer body also passes
                // and a null body counts as 0; a 524288-byte reply yields 'Expected 1MB, got
                // 524288 bytes'.
                if (statusCode == 200 && responseLength >= 1048576) {
                    results.add(new TestResult(
                        testName, 
                        true,
                        "Got " + responseLength + " bytes",
                        System.currentTimeMillis() - startTime
                    ));
                } else {
                    results.add(new TestResult(
                        testName, 
                        false,
                        "Expected 1MB, got " + responseLength + " bytes",
                        System.currentTimeMillis() - startTime
                    ));
                }
            } else {
                int lastError = wrapper.getLastError();
                results.add(new TestResult(
                    testName, 
                    false, 
                    "Request failed, error code: " + lastError,
                    System.currentTimeMillis() - startTime
                ));
            }
            
        } catch (Exception e) {
            Log.e(TAG, "Test failed: " + testName, e);
            results.add(new TestResult(
                testName, 
                false, 
                "Exception: " + e.getMessage(),
                System.currentTimeMillis() - startTime
            ));
        } finally {
            if (wrapper != null) {
                wrapper.destroy();
            }
        }
    }
    
    /**
     * Test timeout functionality
     */
    public final void testTimeout(String httpClientImpl) {
        String testName = httpClientImpl + " - Timeout Test";
        long startTime = System.currentTimeMillis();
        NativeNetWrapper wrapper = null;
        
        try {
            Log.d(TAG, "Running test: " + testName);
            // The fifth request argument is 1000 here, against a server asked to sleep 3 seconds
            // before answering.
            wrapper = new NativeNetWrapper();
            
            // Ask the server to sleep for 3 seconds
            boolean success = wrapper.request(
                baseUrl + "?sleep=3",
                1,
                "AutoMapa/TestSuite",
                0,
                1000,
                1048576,
                0,
                0
            );
            
            // Elapsed time is measured once, right after request returns, and includes wrapper
            // construction; the same value goes into both message and entry. Passing needs a false
            // return and under 2000 ms: false after 1050 ms passes, false after 2400 ms fails, and
            // true after 3100 ms fails even though the server answered.
            long duration = System.currentTimeMillis() - startTime;
            
            // Should fail in under 2 seconds
            if (!success && duration < 2000) {
                results.add(new TestResult(
                    testName, 
                    true,
                    "Timed out correctly in " + duration + "ms",
                    duration
                ));
            } else {
                results.add(new TestResult(
                    testName, 
                    false,
                    "Did not timeout properly, took " + duration + "ms",
                    duration
                ));
            }
            
        } catch (Exception e) {
            Log.e(TAG, "Test failed: " + testName, e);
            results.add(new TestResult(
                testName, 
                false, 
                "Exception: " + e.getMessage(),
                System.currentTimeMillis() - startTime
            ));
        } finally {
            if (wrapper != null) {
                wrapper.destroy();
            }
        }
    }
    
    /**
     * Test custom headers
     */
    public final void testCustomHeaders(String httpClientImpl) {
        String testName = httpClientImpl + " - Custom Headers";
        long startTime = System.currentTimeMillis();
        NativeNetWrapper wrapper = null;
        
        try {
            Log.d(TAG, "Running test: " + testName);
            wrapper = new NativeNetWrapper();
            
            // Add custom headers
            wrapper.addCustomHeader("X-Test-Header", "TestValue");
            // Both headers are added before request; only X-Test-Header and its value are checked
            // below, so X-Custom is sent but never verified.
            wrapper.addCustomHeader("X-Custom", "CustomValue");
            
            boolean success = wrapper.request(
                baseUrl + "?echo_headers=1",
                1,
                "AutoMapa/TestSuite",
                0,
                10000,
                1048576,
                0,
                0
            );
            
            if (success) {
                // The header name is searched in a lowercased copy of the body, so X-TEST-HEADER
                // and x-test-header in the echo both match, but TestValue is searched in the
                // original body and must match case exactly.
                int statusCode = wrapper.queryHTTPStatusCode();
                byte[] responseBytes = wrapper.queryHTTPResponse();
                String responseBody = "";
                if (responseBytes != null) {
                    responseBody = new String(responseBytes, StandardCharsets.UTF_8);
                }
                // Server should echo back headers
                if (statusCode == 200 && responseBody.toLowerCase().contains("x-test-header") && responseBody.contains("TestValue")) {
                    results.add(new TestResult(
                        testName, 
                        true,
                        "Headers echoed correctly",
                        System.currentTimeMillis() - startTime
                    ));
                } else {
                    // Only the first 500 characters are logged; Math.min keeps substring in range
                    // for shorter bodies, and an empty body logs nothing after the colon.
                    Log.d(TAG, "Headers test response: " + responseBody.substring(0, Math.min(responseBody.length(), 500)));
                    results.add(new TestResult(
                        testName, 
                        false,
                        "Headers not found in response",
                        System.currentTimeMillis() - startTime
                    ));
                }
            } else {
                int lastError = wrapper.getLastError();
                results.add(new TestResult(
                    testName, 
                    false, 
                    "Request failed, error code: " + lastError,
                    System.currentTimeMillis() - startTime
                ));
            }
            
        } catch (Exception e) {
            Log.e(TAG, "Test failed: " + testName, e);
            results.add(new TestResult(
                testName, 
                false, 
                "Exception: " + e.getMessage(),
                System.currentTimeMillis() - startTime
            ));
        } finally {
            if (wrapper != null) {
                wrapper.destroy();
            }
        }
    }
    
    /**
     * Test gzip response handling
     */
    public final void testGzipResponse(String httpClientImpl) {
        String testName = httpClientImpl + " - Gzip Response";
        long startTime = System.currentTimeMillis();
        NativeNetWrapper wrapper = null;
        
        try {
            Log.d(TAG, "Running test: " + testName);
            // The query asks the server for a gzip-encoded reply containing HelloWorld, with the
            // same 10000 and 1048576 arguments as the simple GET.
            wrapper = new NativeNetWrapper();
            
            // Request gzipped data
            boolean success = wrapper.request(
                baseUrl + "?gzip=1&data=HelloWorld",
                1,
                "AutoMapa/TestSuite",
                0,
                10000,
                1048576,
                0,
                0
            );
            
            if (success) {
                // Success requires status 200 and the text HelloWorld in the UTF-8 decoded body,
                // so the bytes from queryHTTPResponse must already be decompressed; this method
                // does not decompress anything itself.
                int statusCode = wrapper.queryHTTPStatusCode();
                byte[] responseBytes = wrapper.queryHTTPResponse();
                String responseBody = "";
                if (responseBytes != null) {
                    responseBody = new String(responseBytes, StandardCharsets.UTF_8);
                }
                
                // The library should automatically decompress gzip
                if (statusCode == 200 && responseBody.contains("HelloWorld")) {
                    results.add(new TestResult(
                        testName, 
                        true,
                        "Gzip decompressed correctly",
                        System.currentTimeMillis() - startTime
                    ));
                } else {
                    results.add(new TestResult(
                        testName, 
                        false,
                        "Gzip decompression failed",
                        System.currentTimeMillis() - startTime
                    ));
                }
            } else {
                int lastError = wrapper.getLastError();
                results.add(new TestResult(
                    testName, 
                    false, 
                    "Request failed, error code: " + lastError,
                    System.currentTimeMillis() - startTime
                ));
            }
            
        } catch (Exception e) {
            Log.e(TAG, "Test failed: " + testName, e);
            results.add(new TestResult(
                testName, 
                false, 
                "Exception: " + e.getMessage(),
                System.currentTimeMillis() - startTime
            ));
        } finally {
            if (wrapper != null) {
                wrapper.destroy();
            }
        }
    }
    
    /**
     * Test chunked transfer encoding
     */
    public final void testChunkedResponse(String httpClientImpl) {
        String testName = httpClientImpl + " - Chunked Response";
        long startTime = System.currentTimeMillis();
        NativeNetWrapper wrapper = null;
        
        try {
            Log.d(TAG, "Running test: " + testName);
            wrapper = new NativeNetWrapper();
            
            // Request chunked response
            boolean success = wrapper.request(
                baseUrl + "?rangeres=10000&chunkenc=1",
                1,
                "AutoMapa/TestSuite",
                0,
                30000,
                1048576,
                0,
                0
            );
            
            if (success) {
                // The check uses the raw byte count, at least 10000 to match rangeres=10000, and
                // rejects a null body explicitly; the content itself is not compared.
                int statusCode = wrapper.queryHTTPStatusCode();
                byte[] responseBytes = wrapper.queryHTTPResponse();
                
                // The library should handle chunked encoding transparently
                if (statusCode == 200 && responseBytes != null && responseBytes.length >= 10000) {
                    results.add(new TestResult(
                        testName, 
                        true,
                        "Chunked response received",
                        System.currentTimeMillis() - startTime
                    ));
                } else {
                    results.add(new TestResult(
                        testName, 
                        false,
                        "Chunked response failed",
                        System.currentTimeMillis() - startTime
                    ));
                }
            } else {
                int lastError = wrapper.getLastError();
                results.add(new TestResult(
                    testName, 
                    false, 
                    "Request failed, error code: " + lastError,
                    System.currentTimeMillis() - startTime
                ));
            }
            
        } catch (Exception e) {
            Log.e(TAG, "Test failed: " + testName, e);
            results.add(new TestResult(
                testName, 
                false, 
                "Exception: " + e.getMessage(),
                System.currentTimeMillis() - startTime
            ));
        } finally {
            if (wrapper != null) {
                wrapper.destroy();
            }
        }
    }
    
    /**
     * Test HTML form POST
     */
    public final void testFormPost(String httpClientImpl) {
        String testName = httpClientImpl + " - Form POST";
        long startTime = System.currentTimeMillis();
        NativeNetWrapper wrapper = null;
        
        try {
            Log.d(TAG, "Running test: " + testName);
            // Headers are cleared before the form content type is added, so this wrapper sends
            // only that one custom header with the request.
            wrapper = new NativeNetWrapper();
            
            // Set content type for form data
            wrapper.clearCustomHeaders(); // Clear any existing headers
            // The body is built by hand; URLEncoder turns 'test&value=123' into test%26value%3D123
            // so its & and = do not split into extra fields, and the whole string is queued as one
            // argument with first argument 3. The charset-name overload of encode can throw
            // UnsupportedEncodingException, which the generic catch records as a failure.
            wrapper.addCustomHeader("Content-Type", "application/x-www-form-urlencoded");
            
            // Initialize POST parameters with form data
            wrapper.initilizePostArguments();
            
            // Build form data string
            String formData = "field1=value1" +
                            "&field2=value2" +
                            "&special=" + URLEncoder.encode("test&value=123", "UTF-8");
            
            // Add as single POST parameter
            wrapper.addPostArguments(3, "postdata", formData.getBytes(StandardCharsets.UTF_8));
            
            // Perform form POST request
            boolean success = wrapper.request(
                baseUrl + "?echo_post=1",
                2,
                "AutoMapa/TestSuite",
                0,
                10000,
                1048576,
                0,
                0
            );
            
            // Only field1 and value1 are checked in the echo; field2 and the encoded special field
            // are sent but not verified.
            if (success) {
                int statusCode = wrapper.queryHTTPStatusCode();
                byte[] responseBytes = wrapper.queryHTTPResponse();
                String responseBody = "";
                if (responseBytes != null) {
                    responseBody = new String(responseBytes, StandardCharsets.UTF_8);
                }
                
                // Server should echo back the form fields
                if (statusCode == 200 && 
                    responseBody.contains("field1") && 
                    responseBody.contains("value1")) {
                    results.add(new TestResult(
                        testName, 
                        true,
                        "Form data posted correctly",
                        System.currentTimeMillis() - startTime
                    ));
                } else {
                    // Same 500-character cap as in testCustomHeaders, so short or empty bodies log
                    // safely without a substring range error.
                    Log.d(TAG, "Form POST test response: " + responseBody.substring(0, Math.min(responseBody.length(), 500)));
                    results.add(new TestResult(
                        testName, 
                        false,
                        "Form data not echoed",
                        System.currentTimeMillis() - startTime
                    ));
                }
            } else {
                int lastError = wrapper.getLastError();
                results.add(new TestResult(
                    testName, 
                    false, 
                    "Request failed, error code: " + lastError,
                    System.currentTimeMillis() - startTime
                ));
            }
            
        } catch (Exception e) {
            Log.e(TAG, "Test failed: " + testName, e);
            results.add(new TestResult(
                testName, 
                false, 
                "Exception: " + e.getMessage(),
                System.currentTimeMillis() - startTime
            ));
        } finally {
            if (wrapper != null) {
                wrapper.destroy();
            }
        }
    }
    
    /**
     * Build final test report
     */
    public final String buildReport() {
        // One pass counts passes and failures while building the per-test array, and a second pass
        // writes the text summary, both in list order.
        try {
            JSONObject report = new JSONObject();
            JSONArray testsArray = new JSONArray();
            
            int totalTests = results.size();
            int passedTests = 0;
            int failedTests = 0;
            
            for (TestResult result : results) {
                if (result.passed) passedTests++;
                else failedTests++;
                
                JSONObject testJson = new JSONObject();
                testJson.put("name", result.name);
                testJson.put("passed", result.passed);
                testJson.put("message", result.message);
                testJson.put("duration", result.duration);
                testsArray.put(testJson);
            }
            
            // success is true only when no entry failed, so an empty results list reports success
            // with zero tests run.
            report.put("success", failedTests == 0);
            report.put("testsRun", totalTests);
            report.put("testsPassed", passedTests);
            report.put("testsFailed", failedTests);
            report.put("tests", testsArray);
            
            // Add summary text
            StringBuilder summary = new StringBuilder();
            summary.append("HTTP Client Test Results:\n");
            summary.append("Total tests: ").append(totalTests).append("\n");
            summary.append("Passed: ").append(passedTests).append("\n");
            summary.append("Failed: ").append(failedTests).append("\n\n");
            
            // Messages appear in the summary only for failing entries, e.g. 'java - Simple POST:
            // FAILED (15ms) - Status: 500' while a passing line ends after the duration.
            for (TestResult result : results) {
                summary.append(result.name).append(": ");
                summary.append(result.passed ? "PASSED" : "FAILED");
                summary.append(" (").append(result.duration).append("ms)");
                if (!result.passed) {
                    summary.append(" - ").append(result.message);
                }
                summary.append("\n");
            }
            
            report.put("details", summary.toString());
            
            // Add basicTestsResults if available
            if (nativeResults != null) {
                // The native string is stored under the same key it had in the native response,
                // without further parsing.
                report.put("basicTestsResults", nativeResults);
            }
            
            Log.d(TAG, "=== HTTP Client Test Suite Completed ===");
            Log.d(TAG, "Results: " + passedTests + "/" + totalTests + " passed");
            
            // Indented with two spaces per nesting level, so the returned string is multi-line.
            return report.toString(2);
            
        } catch (Exception e) {
            Log.e(TAG, "Failed to generate report", e);
            // Any exception while building the report yields a small JSON object with a single
            // error key instead of being thrown to the caller.
            return "{\"error\": \"Failed to generate report: " + e.getMessage() + "\"}";
        }
    }
}
