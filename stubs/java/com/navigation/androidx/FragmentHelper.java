/*
 * Stand-in for the navigation library (com.navigation.androidx), which is not served by any registry:
 * written here from the app's calls, with only the members the app uses.
 */
package com.navigation.androidx;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class FragmentHelper {

    /**
     * The fragment's arguments, created and set on it when it has none yet.
     */
    public static Bundle getArguments(Fragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        return arguments;
    }
}
