// Stand-in for UMeng share SDK: a platform shown on the share board
package com.umeng.socialize.shareboard;

/**
 * It has no fields, unlike UMeng's board entry.
 */
public class SnsPlatform {
}
