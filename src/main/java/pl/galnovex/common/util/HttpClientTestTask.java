/*
 * Runs the native HTTP client test suite against a base URL on an exclusive executor and shows its
 * JSON report in a scrolling, copyable dialog. runInNativeThread builds the suite and collects its
 * result string, then switches to the activity's UI thread to show the dialog, or an error toast
 * if the run throws. showResultsDialog parses the JSON and builds a monospace text report from the
 * summary counts, per-client results and the basic-test log. It then sizes the dialog to 80% of
 * the screen height.
 */
package pl.galnovex.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.AbstractNativeTask;
import unnamed.EventBus2;
import unnamed.HttpClientTestSuite;
import unnamed.LogUtils2;

public class HttpClientTestTask extends AbstractNativeTask {
    public final DebugProperties properties;
    public final String baseUrl;
    public final Activity activity;
    
    public HttpClientTestTask(DebugProperties properties, String baseUrl, Activity activity) {
        this.properties = properties;
        this.baseUrl = baseUrl;
        this.activity = activity;
    }

    @Override
    public void runInNativeThread() {
        try {
            HttpClientTestSuite testSuite = new HttpClientTestSuite(baseUrl);
            // Returns only once the suite has a result, which is the JSON string that
            // showResultsDialog parses.
            String results = testSuite.runAllTests();
            // Views and dialogs have to be built on the UI thread, so the result crosses over with
            // runOnUiThread.
            activity.runOnUiThread(() -> showResultsDialog(results, activity));
        } catch (Exception e) {
            // Any Exception from building or running the suite is logged and shown as a toast, so
            // none reaches the executor.
            LogUtils2.logError(LOG_TAG, "Error in native thread execution", e);
            activity.runOnUiThread(() -> 
                Toast.makeText(activity, "Test execution error: " + e.getMessage(), Toast.LENGTH_LONG).show()
            );
        }
    }
    
    public final void showResultsDialog(String jsonResults, Activity activity) {
        try {
            // A parse failure or a missing required key throws here, before any dialog exists, and
            // is caught at the end, so no partial dialog is shown.
            org.json.JSONObject json = new org.json.JSONObject(jsonResults);
            
            // These five keys are required; results and basicTestsResults below are optional and
            // are checked with has first.
            boolean success = json.getBoolean("success");
            int testsRun = json.getInt("testsRun");
            int testsPassed = json.getInt("testsPassed");
            int testsFailed = json.getInt("testsFailed");
            String details = json.getString("details");
            
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(success ? "HTTP Client Test Passed" : "HTTP Client Test Failed");
            
            ScrollView scrollView = new ScrollView(activity);
            scrollView.setLayoutParams(new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            
            TextView textView = new TextView(activity);
            textView.setPadding(20, 20, 20, 20);
            textView.setTypeface(android.graphics.Typeface.MONOSPACE);
            // The small monospace font keeps the padded columns of the per-test lines aligned.
            textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 11.0F);
            
            StringBuilder resultText = new StringBuilder();
            resultText.append(String.format("Summary:\n"));
            resultText.append(String.format("Tests Run: %d\n", testsRun));
            resultText.append(String.format("Passed: %d\n", testsPassed));
            resultText.append(String.format("Failed: %d\n\n", testsFailed));
            resultText.append("Detailed Results:\n");
            resultText.append("================\n\n");
            resultText.append(details);
            
            // Each entry must have a client name. An error key takes precedence over tests, and an
            // entry with neither prints only its name.
            if (json.has("results")) {
                org.json.JSONArray results = json.getJSONArray("results");
                for (int i = 0; i < results.length(); i++) {
                    org.json.JSONObject clientResult = results.getJSONObject(i);
                    resultText.append("\n");
                    resultText.append(clientResult.getString("client"));
                    resultText.append(":\n");
                    
                    if (clientResult.has("error")) {
                        resultText.append("  ERROR: ");
                        resultText.append(clientResult.getString("error"));
                        resultText.append("\n");
                    } else if (clientResult.has("tests")) {
                        org.json.JSONArray tests = clientResult.getJSONArray("tests");
                        for (int j = 0; j < tests.length(); j++) {
                            org.json.JSONObject test = tests.getJSONObject(j);
                            // The name is padded to 20 characters and the result to 6: a test
                            // named get with result OK is written as get plus 17 spaces, then OK
                            // plus 4 spaces, then the dash and details.
                            resultText.append(String.format("  %-20s: %-6s - %s\n",
                                test.getString("name"),
                                test.getString("result"),
                                test.getString("details")
                            ));
                        }
                    }
                }
            }
            
            // The basic-test log is plain text, reformatted line by line: test headers and ===
            // rules get a blank line before them, PASSED or FAILED lines are indented two spaces,
            // and other lines are copied unchanged. The header check runs first, so a line
            // starting with Test that also contains PASSED is treated as a header.
            if (json.has("basicTestsResults")) {
                resultText.append("\n\nBoost.ASIO HTTP Client Basic Tests:\n");
                resultText.append("====================================\n");
                String basicResults = json.getString("basicTestsResults");
                String[] basicLines = basicResults.split("\n");
                for (String line : basicLines) {
                    if (line.startsWith("Test ") || line.startsWith("URL Parse Test:")) {
                        resultText.append("\n");
                        resultText.append(line);
                    } else if (line.contains("PASSED") || line.contains("FAILED")) {
                        resultText.append("  ");
                        resultText.append(line);
                    } else if (line.startsWith("        ")) {
                        resultText.append(line);
                    } else if (line.startsWith("===")) {
                        resultText.append("\n");
                        resultText.append(line);
                    } else {
                        resultText.append(line);
                    }
                    // Each kept line gets one newline; split has already dropped any trailing
                    // empty lines from the log.
                    resultText.append("\n");
                }
            }
            
            textView.setText(resultText.toString());
            scrollView.addView(textView);
            
            builder.setView(scrollView);
            builder.setPositiveButton("OK", null);
            // The listener reads resultText when clicked; by then it is complete, and it is copied
            // to the clipboard as plain text.
            builder.setNeutralButton("Copy", (dialog, which) -> {
                android.content.ClipboardManager clipboard = 
                    (android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData.newPlainText("HTTP Test Results", resultText.toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(activity, "Results copied to clipboard", Toast.LENGTH_SHORT).show();
            });
            
            AlertDialog dialog = builder.create();
            dialog.show();
            
            // Set after show so that it applies to the window actually displayed: full width, and
            // 80% of the display height, e.g. 1920 px gives 1536.
            dialog.getWindow().setLayout(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.8)
            );
            
        } catch (Exception e) {
            // This toast also covers a malformed report, so it reads Test failed even when the
            // tests themselves passed.
            Toast.makeText(activity, "Test failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
            LogUtils2.logError(LOG_TAG, "HTTP Client test error", e);
        }
    }
    
    
    @Override
    public EventBus2.ExecutorType getExecutorType() {
        // The event bus picks its executor from this value; this task asks for EXCLUSIVE.
        return EventBus2.ExecutorType.EXCLUSIVE;
    }
}
