// Stand-in for the Tencent Cloud real-time speech recognition SDK (AAI): error on the client side.
package com.tencent.aai.exception;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }
}
