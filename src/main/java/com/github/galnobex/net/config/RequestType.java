/*
 * HTTP method choices for a request, one constant per verb.
 */
package com.github.galnobex.net.config;

public enum RequestType {
    POST,
    GET,
    PUT,
    DELETE,
}
