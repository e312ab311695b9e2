/*
 * Checks GetOfflineLicenseToken in four steps. With nothing stored, the task reports a package
 * mismatch. With the package name stored, it reports a missing hash key. When doInBackground is
 * called directly, it reports the server's 401, and once the server is stopped it reports code 0.
 * Each report reaches results as one "code msg token" line through the listener built in task().
 */
package com.home.apisdk.apiController;

import android.content.Context;

import com.home.apisdk.APIUrlConstant;
import com.home.apisdk.apiModel.LicenseTokenInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import apiserver.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GetOfflineLicenseTokenTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /** What the listener got: one "code msg token" line per call. */
    private final List<String> results = new ArrayList<>();

    @Test
    public void licenceCheckThenTokenRequest() throws Exception {
        execute();
        // Nothing is stored yet, so SDKInitializer reads "" as the package name, which does not
        // match the app's; code 0 and an empty token come with the message.
        assertEquals(Collections.singletonList("0 Packge Name Not Matched "), results);

        context.getSharedPreferences(SDKInitializer.PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
                .putString(SDKInitializer.USER_PACKAGE_NAME_AT_API, context.getPackageName()).commit();
        results.clear();
        execute();
        // With the package name matching, the expected report names the hash key, which
        // SDKInitializer still reads as its "" default.
        assertEquals(Collections.singletonList("0 Hash Key Is Not Available. Please Initialize The SDK "), results);

        // Behind the check: the request itself, against the stand-in, which always refuses.
        ApiServer server = new ApiServer(0);
        // BASE_URL is a static field, so this address applies to every request built from it later
        // in this process, including the task's.
        APIUrlConstant.BASE_URL = "http://localhost:" + server.getPort() + "/";
        results.clear();
        request();
        // Expected: code 401 from the server, with an empty message and an empty token.
        assertEquals(Collections.singletonList("401  "), results);

        // Once the server is stopped the connection fails, and the expected report is code 0 with
        // an empty message and an empty token.
        server.stop();
        results.clear();
        request();
        assertEquals(Collections.singletonList("0  "), results);
    }

    private GetOfflineLicenseToken task() {
        LicenseTokenInput input = new LicenseTokenInput();
        input.setAuthToken("auth");
        input.setStreamUniqueID("stream");
        input.setLicenseType("offline");
        return new GetOfflineLicenseToken(input, new GetOfflineLicenseToken.GetOfflineLicenseTokenListener() {
            @Override
            public void onGetOfflineLicenseTokenPreExecuteStarted() {
            }

            @Override
            public void onGetOfflineLicenseTokenPostExecuteCompleted(String licenseToken, int code, String msg) {
                results.add(code + " " + msg + " " + licenseToken);
            }
        }, context);
    }

    /**
     * The sleep gives background work started by execute time to finish, and idling the main
     * looper delivers queued listener calls, so results holds every report, including any unwanted
     * second one.
     */
    private void execute() throws InterruptedException {
        task().execute();
        // Time for background work that should not run, so that a second report would show.
        Thread.sleep(200);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Runs doInBackground and onPostExecute on this thread, which reaches the request without
     * going through execute.
     */
    private void request() {
        GetOfflineLicenseToken task = task();
        task.doInBackground();
        task.onPostExecute(null);
    }
}
