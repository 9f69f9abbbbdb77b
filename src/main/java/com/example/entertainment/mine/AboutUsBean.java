/*
 * Holds the about-us response. getAbout lazily creates an empty About when the response had none,
 * so callers never get null from it, though its text fields may still be null.
 */
package com.example.entertainment.mine;

public class AboutUsBean {
    private About about;

    public About getAbout() {
        if(about == null){
            about = new About();
        }
        return about;
    }

    public static class About{
        private String about;
        private String email;

        public String getEmail() {
            return email;
        }

        public String getAbout() {
            return about;
        }
    }
}
