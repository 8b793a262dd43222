/*
 * Callback pair through which view model requests report a response or failure.
 */
package com.valsaren.interfaces;

public interface ApiResponse {

    void onSuccess(Object response);

    public void onError(Throwable e);

}
