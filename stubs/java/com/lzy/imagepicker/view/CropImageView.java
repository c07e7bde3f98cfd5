// Stand-in for ImagePicker (com.lzy.imagepicker), not served by any registry: only the crop
// frame shape is used by the app; this stand-in crops without a crop view (see ImageGridActivity).
package com.lzy.imagepicker.view;

public final class CropImageView {
    private CropImageView() {
    }

    public enum Style {
        RECTANGLE
    }
}
