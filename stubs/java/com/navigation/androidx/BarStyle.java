/*
 * Stand-in for the navigation library (com.navigation.androidx), which is not served by any registry:
 * written here from the app's calls, with only the members the app uses.
 */
package com.navigation.androidx;

/**
 * Light (white) or dark content on a system bar.
 */
public enum BarStyle {
    LightContent,
    DarkContent
}
