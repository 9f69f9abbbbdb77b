/*
 * Lists the three states a Resource can carry; the fragments switch on these to show loading, an
 * error message or the loaded data.
 */
package com.example.entertainment.di;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
