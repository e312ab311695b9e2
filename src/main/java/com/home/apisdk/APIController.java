package com.home.apisdk;

/**
 * Source of API answers for the screens.
 */
public interface APIController {
    /**
     * Returns the body of the API's answer for url with params, or null when there is none. With
     * useStored true, an answer stored earlier for the same url and params is returned instead.
     */
    String getAPIData(String url, String params, boolean useStored);
}
