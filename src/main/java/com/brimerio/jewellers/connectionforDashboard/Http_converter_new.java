/*
 * Sends form-encoded POST requests and returns a slice of the response body. serverData opens the
 * connection, writes the parameters built by getPostDataString, and on HTTP 200 reads the body
 * line by line. It then looks for the text "error" and cuts the body from three characters before
 * the first match to ten characters before its end. A non-200 status gives an empty string, and an
 * I/O failure leaves the response field as it was, which is empty on a fresh instance.
 */
package com.brimerio.jewellers.connectionforDashboard;

import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Http_converter_new {
    URL url;
    /**
     * Raw body of the last 200 response, with a newline after every line.
     */
    String result;
    /**
     * Value returned by serverData; it starts empty and keeps its old value when reading or
     * slicing fails.
     */
    String response = "";

    public Http_converter_new() {


    }

    public String serverData(String requestUrl, HashMap<String, String> postDataParams) {

        try {
            url = new URL(requestUrl);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            // Both timeouts are in milliseconds, so each limit is 18 seconds.
            conn.setReadTimeout(18000);
            conn.setConnectTimeout(18000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);




            // The body is written and closed before getResponseCode, which is what sends the
            // request and waits for the status.
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(postDataParams));

            writer.flush();
            writer.close();
            os.close();
            int responseCode = conn.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {
                String line;
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                StringBuilder sb = new StringBuilder();
                try {

                    while ((line = br.readLine()) != null) {

                        // readLine strips line ends, so one is added back; the body therefore
                        // always ends with "\n".
                        sb.append(line + "\n");

                    }

                    result = sb.toString();
                    br.close();
                    // The slice starts at 0 when "error" does not occur at all.
                    int index1=0;

                    Pattern p1 = Pattern.compile("error");
                    Matcher m1 = p1.matcher(result);

                    boolean found = false;
                    // Only the first match sets the start index; any later match is just logged.
                    while(m1.find()) {
                        if(!found) {
                            found = true;
                            Log.e("response", "Found error status at index "
                                    + m1.start() + " - " + (m1.end()-1));
                            // The slice starts 3 characters before the match. For example, a match
                            // at index 5 starts the slice at 2. A match before index 3 leaves it at 0.
                            if(m1.start()==3 || m1.start()>3){
                                index1=m1.start()-3;
                            }

                        } else {
                            Log.e("tag_postion2","Found love at index 2" + m1.start() + " - " + (m1.end()-1));
                        }
                    }
                    Log.e("out_index==",String.valueOf(index1));

                    // Example: a 50-character body whose first "error" is at 12 gives substring(9,
                    // 40). When the body is shorter than the start index plus 10, substring
                    // throws, the catch below prints the trace, and response is left unchanged.
                    response=result.substring(index1,result.length()-10);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                response = "";
            }
            conn.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Joins the entries as key=value pairs separated by "&", with both parts URL-encoded as UTF-8.
     * For example, {a: "x y"} becomes "a=x+y". The order follows HashMap iteration, not insertion
     * order, and an empty map gives "".
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {

        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        Log.e("@@@@@",result+"");


        return result.toString();
    }

}
