// Stand-in for the Baidu OCR SDK (com.baidu.ocr), not served by any registry: A cloud OCR service behind a
// licence check, which always refuses here. An error with its code.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    /** The licence (access token) was refused. */
    public static final int ACCESS_TOKEN_FAILED = 110;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
