/*
 * Runs one POST request off the main thread and passes the result to a callback. onPreExecute
 * shows a progress dialog that cannot be cancelled, doInBackground sends the first URL and the
 * stored parameter map through a new Http_converter_new, and onPostExecute closes the dialog and
 * calls requestCallbacks.success with the body.
 */
package com.brimerio.jewellers.connectionforDashboard;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.brimerio.jewellers.interfce.RequestCallbacks;
import com.brimerio.jewellers.json.TransparentProgressDialog;

import java.util.HashMap;

public class Web_Json_new extends AsyncTask<String, Void, String> {
    private final Context activity;

    /**
     * Replaced by the constructor's map, which is held by reference.
     */
    HashMap<String, String> postparamtr = new HashMap<>();
    String response = "";
    private final RequestCallbacks requestCallbacks;
    private TransparentProgressDialog pDialog;


    public Web_Json_new(Context activity, RequestCallbacks requestCallbacks, HashMap<String, String> postparmetr) {
        this.activity = activity;
        this.requestCallbacks = requestCallbacks;
        postparamtr = postparmetr;

    }

    @Override
    protected String doInBackground(String... strUrl) {
        Http_converter_new rh = new Http_converter_new();

        response = rh.serverData(strUrl[0], postparamtr);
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
            // The dialog exists by this point because onPreExecute always runs before this method.
            pDialog.dismiss();


        }
        Log.e("resonse====",result);
        // An empty string also reaches success, so callbacks must treat "" as a failed or non-200
        // request.
        requestCallbacks.success(result);
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }
}
