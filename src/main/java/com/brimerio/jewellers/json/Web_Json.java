/*
 * Posts form parameters to a URL on a worker thread while a non-cancelable loading dialog covers
 * the screen, then passes the response string to a RequestCallbacks listener. AsyncTask sets the
 * order: onPreExecute shows the dialog on the UI thread, doInBackground performs the request, and
 * onPostExecute dismisses the dialog and calls success.
 */
package com.brimerio.jewellers.json;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.brimerio.jewellers.connectionforDashboard.Http_converter_new;
import com.brimerio.jewellers.interfce.RequestCallbacks;

import java.util.HashMap;

public class Web_Json extends AsyncTask<String,Void,String> {

    String response ="";
    HashMap<String, String> postparamtr = new HashMap<String, String>();
    private final Context activity;
    private final RequestCallbacks requestCallbacks;
    private TransparentProgressDialog pDialog;

    public Web_Json(Context activity, RequestCallbacks requestCallbacks, HashMap<String,String> postparamtr) {
        this.activity = activity;
        this.requestCallbacks = requestCallbacks;
        this.postparamtr = postparamtr;
    }

    @Override
    protected String doInBackground(String... params) {
        // The URL must be the first argument to execute, and any further arguments are ignored.
        // The parameter map is the caller's own instance, as stored by the constructor.
        response = new Http_converter_new().serverData(params[0], postparamtr);
        return response;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        pDialog = new TransparentProgressDialog(activity);
        pDialog.setTitle("Loading");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (activity != null) {
            pDialog.dismiss();
        }
        Log.e("resonse====", result);
        requestCallbacks.success(result);
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }
}
