package com.dralenix.township.utils;

/**
 * Has no fields or methods; pooling is done by VideoCachePool.
 */
public class VideoCacheManager {





}
