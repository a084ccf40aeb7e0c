/*
 * Event object carrying one front flag, set through its constructor.
 */
package com.caldalio.countrymeet.common

public class AppFrontBackChangeEvent {
    var front:Boolean = true

    constructor(front: Boolean) {
        this.front = front
    }
}
