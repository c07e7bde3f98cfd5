package com.selrolin.studyeasily.util.data;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * Builds the app's date-time pickers.
 */
public class PickerBuilder {
    public final Context context;

    public interface TimePickerCustomListener {
        void onTimeSelect(Date date);

        /** Wires up the buttons of the picker's own layout. */
        void customLayout(View view);
    }

    public PickerBuilder(Context context) {
        this.context = context;
    }

    /** Date and time (to the minute) between start and end, opening at selected, with the buttons of layoutRes. */
    public TimePickerView createTimePicker(int layoutRes, Calendar selected, Calendar start, Calendar end, final TimePickerCustomListener listener) {
        return new TimePickerBuilder(context, (date, v) -> listener.onTimeSelect(date))
                .setType(new boolean[]{true, true, true, true, true, false})
                .setDate(selected)
                .setRangDate(start, end)
                .setLayoutRes(layoutRes, listener::customLayout)
                .build();
    }

    /** The columns in type (year, month, day, hour, minute, second), opening now. */
    public TimePickerView createTimePicker(boolean[] type, final TimePickerCustomListener listener) {
        return new TimePickerBuilder(context, (date, v) -> listener.onTimeSelect(date))
                .setType(type)
                .setDate(Calendar.getInstance())
                .build();
    }
}
