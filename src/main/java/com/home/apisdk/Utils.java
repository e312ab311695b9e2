/*
 * Holds the Requester through which DataController sends every API request.
 */
package com.home.apisdk;

public class Utils {
    public static Requester requester = new Requester();
}
