// Stand-in for com.qingmei2:rximagepicker, written from the app's calls.
package com.qingmei2.rximagepicker.core;

import com.qingmei2.rximagepicker.ui.BasicImagePicker;

public final class RxImagePicker {
    private RxImagePicker() {
    }

    public static BasicImagePicker create() {
        return new BasicImagePicker();
    }
}
