// Backend stand-in: an answer with a code the app reads as an error ({code, message}, no data).
package com.telneno.citymall.server;

final class Fail extends RuntimeException {
    final int code;

    Fail(int code, String message) {
        super(message);
        this.code = code;
    }

    Fail(String message) {
        this(400, message);
    }
}
