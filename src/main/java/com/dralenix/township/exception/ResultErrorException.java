/*
 * A checked IOException subtype that adds no state of its own; its four constructors just pass an
 * optional message and cause on to IOException.
 */
package com.dralenix.township.exception;

import java.io.IOException;

public class ResultErrorException extends IOException {

    public ResultErrorException() {
    }


    public ResultErrorException(String message) {
        super(message);

    }


    public ResultErrorException(String message, Throwable cause) {
        super(message, cause);
    }


    public ResultErrorException(Throwable cause) {
        super(cause);
    }
}
