/*
 * Stand-in for the navigation library (com.navigation.androidx), which is not served by any registry:
 * written here from the app's calls, with only the members the app uses.
 */
package com.navigation.androidx;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * An activity whose content is one root screen; back goes to the visible screen first.
 */
public class AwesomeActivity extends AppCompatActivity {

    public void setActivityRootFragment(AwesomeFragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        Fragment root = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (root instanceof AwesomeFragment && ((AwesomeFragment) root).dispatchBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
