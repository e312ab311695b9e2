/*
 * Fetches an offline license token on a background thread. onPreExecute checks the app's package
 * name and stored hash key. doInBackground sends the auth token, stream id and license type as
 * headers to the license token URL and reads code and offline_license_token from the JSON reply.
 * onPostExecute hands the token, code and message to the listener.
 */
package com.home.apisdk.apiController;

import android.content.Context;
import android.os.AsyncTask;

import com.home.apisdk.APIUrlConstant;
import com.home.apisdk.Utils;
import com.home.apisdk.apiModel.LicenseTokenInput;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public class GetOfflineLicenseToken extends
        AsyncTask<LicenseTokenInput, Void, Void> {

    private GetOfflineLicenseTokenListener listener;
    private Context context;
    private LicenseTokenInput licenseTokenInput;
    private int code;
    /**
     * Stays empty unless a reply is parsed, so every failure path reports an empty token.
     */
    String licenseToken ="";
    private String msg = "";
    private String responseStr = "";

    public interface GetOfflineLicenseTokenListener {
        abstract public void onGetOfflineLicenseTokenPreExecuteStarted();

        abstract public void onGetOfflineLicenseTokenPostExecuteCompleted(
                String licenseToken, int code, String msg);
    }

    public GetOfflineLicenseToken(LicenseTokenInput licenseTokenInput, GetOfflineLicenseTokenListener listener, Context context) {

        this.listener = listener;
        this.context = context;
        this.licenseTokenInput = licenseTokenInput;
        // Taken once here and compared in onPreExecute against the name stored for this context.
        PACKAGE_NAME = context.getPackageName();
    }
    private String PACKAGE_NAME;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        listener.onGetOfflineLicenseTokenPreExecuteStarted();
        code = 0;
        if (!PACKAGE_NAME.equals(SDKInitializer.getUser_Package_Name_At_Api(context)))
        {
            // A cancelled task gets onCancelled instead of onPostExecute, so the listener is told
            // directly below with code 0.
            cancel(true);
            msg = "Packge Name Not Matched";
            listener.onGetOfflineLicenseTokenPostExecuteCompleted(licenseToken, code, msg);
            return;

        }
        if (SDKInitializer.getHashKey(context).equals(""))
        {
            cancel(true);
            msg = "Hash Key Is Not Available. Please Initialize The SDK";
            listener.onGetOfflineLicenseTokenPostExecuteCompleted(licenseToken, code, msg);
            return;
        }


    }

    @Override
    protected Void doInBackground(LicenseTokenInput... params) {

        try {
            LinkedHashMap<String, String> headerparams = new LinkedHashMap<String, String>();
            headerparams.put("authToken", licenseTokenInput.getAuthToken());
            headerparams.put("stream_uniq_id", licenseTokenInput.getStreamUniqueID());
            headerparams.put("license_type", licenseTokenInput.getLicenseType());

            try {
                responseStr = Utils.requester.addHeaderParams(headerparams, APIUrlConstant.getLicenseTokenUrl());
                // A null reply leaves code at the 0 set in onPreExecute and the token empty.
                if (responseStr != null) {

                    JSONObject jsonObj = new JSONObject(responseStr);
                    // The code arrives as a string. A missing or non-numeric value throws and the
                    // catch sets code to 0.
                    code = Integer.parseInt(jsonObj.getString("code"));
                    // If this key is absent, the parsed code is reset to 0 by the catch, though
                    // the token stays empty.
                    licenseToken = jsonObj.getString("offline_license_token");


                }


            } catch (Exception e) {
                code = 0;
                msg = "";
            }

        } catch (Exception e) {
            code = 0;
            msg = "";
        }

        return null;
    }



    @Override
    protected void onPostExecute(Void result) {
        listener.onGetOfflineLicenseTokenPostExecuteCompleted(licenseToken, code, msg);
    }

}
