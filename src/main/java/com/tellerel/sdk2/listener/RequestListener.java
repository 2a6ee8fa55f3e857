/*
 * Result callback for requests: the parsed data on success, or a text message on error.
 */
package com.tellerel.sdk2.listener;

public interface RequestListener<T> {
    void onSuccess(T data);

    void error(String msg);
}
