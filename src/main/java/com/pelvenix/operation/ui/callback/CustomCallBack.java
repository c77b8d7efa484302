package com.pelvenix.operation.ui.callback;

/**
 * A page's request to its host: true asks the host to go on to writing the repair result.
 */
public interface CustomCallBack {

    void customCallback(boolean b);
}
