/*
 * Carries the three strings of an offline licence token request as plain getter and setter pairs.
 * Each field starts as an empty string, so a field that is never set reads as "" rather than null.
 * GetOfflineLicenseTokenTest fills all three before building the task.
 */
package com.home.apisdk.apiModel;

/**
 * Input of GetOfflineLicenseToken: the user's auth token, the stream and the licence type.
 */
public class LicenseTokenInput {

    private String authToken = "";
    private String streamUniqueID = "";
    private String licenseType = "";

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getStreamUniqueID() {
        return streamUniqueID;
    }

    public void setStreamUniqueID(String streamUniqueID) {
        this.streamUniqueID = streamUniqueID;
    }

    public String getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
    }
}
