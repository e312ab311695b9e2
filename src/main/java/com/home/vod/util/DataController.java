package com.home.vod.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.home.apisdk.APIController;
import com.home.apisdk.APIUrlConstant;
import com.home.apisdk.Utils;

import java.util.LinkedHashMap;
import java.util.concurrent.FutureTask;

/**
 * Gets the API's answers, with params as the query of the address, and stores each answer in
 * SharedPreferences for later calls that accept a stored one.
 */
public class DataController implements APIController {
    private final SharedPreferences preferences;

    public DataController(Context context) {
        preferences = context.getSharedPreferences("DataController", Context.MODE_PRIVATE);
    }

    @Override
    public String getAPIData(String url, String params, boolean useStored) {
        String address = APIUrlConstant.BASE_URL + url + (params.isEmpty() ? "" : "?" + params);
        if (useStored && preferences.contains(address)) {
            return preferences.getString(address, null);
        }
        // Screens call this on the main thread, where a device forbids network: the request runs
        // on its own thread and this one waits for it.
        FutureTask<String> request = new FutureTask<>(() -> Utils.requester.addHeaderParams(new LinkedHashMap<>(), address));
        new Thread(request).start();
        String answer;
        try {
            answer = request.get();
        } catch (Exception e) {
            return null;
        }
        if (answer != null) {
            preferences.edit().putString(address, answer).apply();
        }
        return answer;
    }
}
