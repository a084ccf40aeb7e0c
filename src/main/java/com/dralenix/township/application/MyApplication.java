package com.dralenix.township.application;

/**
 * The township screens reach the application state under this name.
 */
public class MyApplication extends com.cyrotor.kdd.application.MyApplication {
}
