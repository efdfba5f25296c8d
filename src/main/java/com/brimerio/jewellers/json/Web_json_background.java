/*
 * Posts form parameters to a URL on a worker thread with no visible progress indicator, then
 * passes the response string to a RequestCallbacks listener on the UI thread. Callers run it with
 * execute(url). doInBackground performs the request through Http_converter_new, and onPostExecute
 * logs the result before calling success.
 */
package com.brimerio.jewellers.json;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.brimerio.jewellers.connectionforDashboard.Http_converter_new;
import com.brimerio.jewellers.interfce.RequestCallbacks;

import java.util.HashMap;

public class Web_json_background extends AsyncTask<String,Void,String>
{
    AlertDialog.Builder alertdilog;
    AlertDialog ad;
    boolean bol1 ;

    String response ="";
    HashMap<String, String> postparamtr = new HashMap<String, String>();
    private Context activity;
    private final RequestCallbacks requestCallbacks;
    private ProgressDialog pDialog;

    public Web_json_background(Context activity, RequestCallbacks requestCallbacks, HashMap<String,String> postparamtr) {
        this.activity = activity;
        this.requestCallbacks = requestCallbacks;
        this.postparamtr = postparamtr;
    }

    @Override
    protected String doInBackground(String... params) {
        response = new Http_converter_new().serverData(params[0], postparamtr);
        return response;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        Log.e("resonse====", result);
        // This runs on the UI thread, so the callback may update views directly. It receives
        // whatever serverData returned.
        requestCallbacks.success(result);
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }
}
