// Stand-in for the Baidu OCR SDK (com.baidu.ocr), not served by any registry: A cloud OCR service behind a
// licence check, which always refuses here. Result callback.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
