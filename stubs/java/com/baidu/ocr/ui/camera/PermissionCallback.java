// Stand-in for the Baidu OCR SDK (com.baidu.ocr), not served by any registry: A cloud OCR service behind a
// licence check, which always refuses here. Asks the host to request the camera permission.
package com.baidu.ocr.ui.camera;

public interface PermissionCallback {
    boolean onRequestPermission();
}
