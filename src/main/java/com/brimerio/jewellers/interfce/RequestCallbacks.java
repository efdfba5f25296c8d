/*
 * Callback that receives a request's response body as a single string.
 */
package com.brimerio.jewellers.interfce;

public interface RequestCallbacks {
    void success(String resp);
}
