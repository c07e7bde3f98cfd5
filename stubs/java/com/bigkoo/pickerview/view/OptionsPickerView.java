// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), not served by any registry:
// a one-level options picker; items show their toString().
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = addWheel(null);
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (OptionsPickerView.this.options.optionsSelectChangeListener != null) {
                    // Only one wheel exists here, so the second and third indices are always 0,
                    // while the library reports the index chosen on each linked level.
                    OptionsPickerView.this.options.optionsSelectChangeListener.onOptionsSelectChanged(newVal, 0, 0);
                }
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        String[] labels = new String[optionsItems.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(optionsItems.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(labels.length - 1, 0));
        if (labels.length > 0) {
            wheel.setDisplayedValues(labels);
            wheel.setValue(Math.max(0, Math.min(options.option1, labels.length - 1)));
        }
        wheel.setWrapSelectorWheel(false);
    }

    /** Sends the chosen index to the OnOptionsSelectListener. */
    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, clickView);
        }
    }
}
