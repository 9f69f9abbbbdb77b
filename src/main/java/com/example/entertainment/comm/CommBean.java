package com.example.entertainment.comm;

/**
 * comm Bean
 *
 */
public class CommBean {
}
