/*
 * Lets the user pick weekdays and a time range in minutes since midnight, and reports every change
 * through one listener. The inflated layout supplies a toggle group of day buttons, a range slider
 * and two time labels. The slider and the tap-to-open time pickers both write startMinutes and
 * endMinutes, then refresh the labels and notify. Those two fields mirror the slider thumbs and
 * are what the listener and getters report. Day-button changes notify with the current range but
 * change no stored state, because the day is read back from the toggle group on demand.
 */
package com.norrarex.app2.view;

import android.app.TimePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrarex.app2.R;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.LabelFormatter;
import com.google.android.material.slider.RangeSlider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.styleable.OpeningHoursUtils;

/**
 * Öffnungszeit-Filter mit Tagesauswahl-ToggleGroup und RangeSlider für Start-/Endzeit.
 *
 * <p>Der Slider arbeitet in 5-Minuten-Schritten (0–1440 Minuten = 00:00–24:00).
 * Die Tagesauswahl ist optional – ist kein Tag selektiert, liefert getSelectedDay() null.
 */
public class OpeningHoursFilterView extends LinearLayout {

    /**
     * Callback that receives the current day and range after each slider move, time-picker choice,
     * day-button change and reset.
     */
    public interface OnOpeningHoursChangeListener {
        /**
         * Wird aufgerufen wenn sich Tag oder Zeitbereich ändern.
         *
         * @param day          Ausgewählter Tag (0=Montag … 6=Sonntag, null = kein Tag ausgewählt).
         * @param startMinutes Startzeit in Minuten seit Mitternacht (z. B. 480 = 08:00).
         * @param endMinutes   Endzeit in Minuten seit Mitternacht (z. B. 1440 = 24:00).
         */
        void onOpeningHoursChanged(Integer day, int startMinutes, int endMinutes);
    }

    private MaterialButtonToggleGroup dayToggleGroup;
    private RangeSlider timeSlider;
    private TextView startTimeText;
    private TextView endTimeText;
    private OnOpeningHoursChangeListener listener;
    /**
     * Lower bound in minutes, kept equal to the slider's first thumb; 0 means 00:00.
     */
    private int startMinutes = 0;
    /**
     * Upper bound in minutes, kept equal to the second thumb and never below startMinutes; 1440
     * means 24:00.
     */
    private int endMinutes = 24 * 60;

    /** Reihenfolge der Tag-Buttons, Index entspricht dem OpeningHoursUtils-Tagindex */
    private final int[] dayButtonIds = {
            R.id.buttonDayMon,  // 0
            R.id.buttonDayTue,  // 1
            R.id.buttonDayWed,  // 2
            R.id.buttonDayThu,  // 3
            R.id.buttonDayFri,  // 4
            R.id.buttonDaySat,  // 5
            R.id.buttonDaySun   // 6
    };

    public OpeningHoursFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Splits minutes with integer division and remainder, e.g. 495 gives 8 and 15, shown as
     * "08:15"; 1440 gives 24 and 0.
     */
    private String formatMinutes(int minutes) {
        int h = minutes / 60;
        int m = minutes % 60;
        return String.format(Locale.getDefault(), "%02d:%02d", h, m);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.app_view_opening_hours_filter, this, true);
        dayToggleGroup = findViewById(R.id.dayToggleGroup);
        timeSlider = findViewById(R.id.timeSlider);

        startTimeText = findViewById(R.id.startTimeText);
        endTimeText = findViewById(R.id.endTimeText);

        // A range of 0 to 1440 in steps of 5 yields 289 thumb positions, so the values the fields
        // receive from the slider are multiples of 5.
        timeSlider.setValueFrom(0f);
        timeSlider.setValueTo(24f * 60f);
        timeSlider.setStepSize(5f);
        // Hides the floating thumb labels; the two TextViews show the times instead.
        timeSlider.setLabelBehavior(LabelFormatter.LABEL_GONE);

        List<Float> initialValues = new ArrayList<>();
        initialValues.add(0f);
        initialValues.add(24f * 60f);
        // The full-day range is set before the slider's change listener is attached, so this
        // initial value triggers no callback here.
        timeSlider.setValues(initialValues);
        updateTimeLabels();

        // Today's button is checked before the toggle-group listener is added at the end of init,
        // and the listener field is still null, so nothing is reported for it.
        selectDefaultDay();

        timeSlider.addOnChangeListener(new RangeSlider.OnChangeListener() {
            @Override
            public void onValueChange(RangeSlider slider, float value, boolean fromUser) {
                // values.get(0) is the lower thumb and values.get(1) the upper.
                List<Float> values = slider.getValues();
                // Math.round is used rather than a cast, so a float slightly below a step, such as
                // 479.9, still yields 480.
                startMinutes = Math.round(values.get(0));
                endMinutes = Math.round(values.get(1));
                updateTimeLabels();
                notifyListener();
            }
        });

        // Tapping a time label opens a picker for that bound; true selects the start and false the
        // end.
        startTimeText.setOnClickListener(v -> showTimePicker(true));
        endTimeText.setOnClickListener(v -> showTimePicker(false));

        // Checking or unchecking any day button reports the new selection together with the
        // unchanged range.
        dayToggleGroup.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
            @Override
            public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
                notifyListener();
            }
        });
    }

    /**
     * Does nothing until setOnOpeningHoursChangeListener has supplied a listener.
     */
    private void notifyListener() {
        if (listener != null) {
            listener.onOpeningHoursChanged(getSelectedDay(), startMinutes, endMinutes);
        }
    }

    /**
     * The dialog opens at the bound's current time, e.g. 1005 minutes opens at 16:45.
     */
    private void showTimePicker(boolean isStart) {
        int currentMinutes = isStart ? startMinutes : endMinutes;
        int hour = currentMinutes / 60;
        int minute = currentMinutes % 60;

        // The final true shows a 24-hour picker; its maximum of 23:59 snaps to 1435, so the end
        // reaches 1440 only through the slider or reset.
        new TimePickerDialog(getContext(), (picker, hourOfDay, minuteOfHour) -> {
            // Picking 08:37 gives raw 517, which the integer division below turns into 515
            // (08:35).
            int raw = hourOfDay * 60 + minuteOfHour;
            // Auf volle 5 Minuten abrunden
            int snapped = raw / 5 * 5;
            if (isStart) {
                // Clamping keeps the start at or below the end: picking 18:00 while the end is
                // 17:00 sets the start to 1020, not 1080.
                startMinutes = Math.min(snapped, endMinutes);
            } else {
                // Likewise, an end picked earlier than the start is raised to the start, so the
                // range may shrink to zero length but never inverts.
                endMinutes = Math.max(snapped, startMinutes);
            }
            // Slider aktualisieren
            List<Float> values = new ArrayList<>();
            values.add((float) startMinutes);
            values.add((float) endMinutes);
            // Pushes both fields back into the slider so the thumbs match the picked times before
            // the labels and listener read them.
            timeSlider.setValues(values);
            updateTimeLabels();
            notifyListener();
        }, hour, minute, true).show();
    }

    private void updateTimeLabels() {
        startTimeText.setText(formatMinutes(startMinutes));
        // An end of 1440 is written as the literal "24:00", independent of the default locale that
        // formatMinutes uses.
        if (endMinutes == 24 * 60) {
            endTimeText.setText("24:00");
        } else {
            endTimeText.setText(formatMinutes(endMinutes));
        }
    }

    public int getEndMinutes() {
        return endMinutes;
    }

    /**
     * @return Index des aktuell selektierten Tages (0=Montag … 6=Sonntag) oder null,
     * wenn kein Tag ausgewählt ist.
     */
    public Integer getSelectedDay() {
        // Only these seven IDs map to an index, in the same order as dayButtonIds; any other
        // returned ID, including the group's value when nothing is checked, yields null.
        int checkedId = dayToggleGroup.getCheckedButtonId();
        if (checkedId == R.id.buttonDayMon) return 0;
        if (checkedId == R.id.buttonDayTue) return 1;
        if (checkedId == R.id.buttonDayWed) return 2;
        if (checkedId == R.id.buttonDayThu) return 3;
        if (checkedId == R.id.buttonDayFri) return 4;
        if (checkedId == R.id.buttonDaySat) return 5;
        if (checkedId == R.id.buttonDaySun) return 6;
        return null;
    }

    /**
     * @return Startzeit in Minuten seit Mitternacht (z. B. 480 = 08:00).
     */
    public int getStartMinutes() {
        return startMinutes;
    }

    /**
     * Setzt alle Filter auf den Ursprungszustand zurück:
     * kein Tag ausgewählt, Slider auf Standardbereich 0–1440.
     */
    public void reset() {
        // Listener temporär deaktivieren um mehrfache notifyListener-Aufrufe zu vermeiden
        MaterialButtonToggleGroup.OnButtonCheckedListener tempListener = new MaterialButtonToggleGroup.OnButtonCheckedListener() {
            @Override
            public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
                notifyListener();
            }
        };
        // Removes every checked-button listener on the group, including the one added in init, so
        // unchecking the days below reports nothing per button.
        dayToggleGroup.clearOnButtonCheckedListeners();

        // Alle aktiven Buttons manuell entchecken
        ArrayList<Integer> toUncheck = new ArrayList<>(dayToggleGroup.getCheckedButtonIds());
        // The IDs are copied into a separate list first, so the loop iterates that list while
        // unchecking changes the group's state.
        for (int id : toUncheck) {
            dayToggleGroup.uncheck(id);
        }

        // tempListener then takes over, so later day-button changes notify as before.
        dayToggleGroup.addOnButtonCheckedListener(tempListener);

        // Slider auf Standardbereich zurücksetzen
        startMinutes = 0;
        endMinutes = 24 * 60;
        List<Float> resetValues = new ArrayList<>();
        resetValues.add(0f);
        resetValues.add((float) (24 * 60));
        // Returns both thumbs to the full day, matching the fields set just above.
        timeSlider.setValues(resetValues);

        updateTimeLabels();
        // A single notification reports the cleared day selection and the full range.
        notifyListener();
    }

    /**
     * Selektiert den Tag-Button des heutigen Wochentags, sofern der Index gültig ist.
     */
    public void selectDefaultDay() {
        // A value outside 0 to 6 checks no button instead of indexing past dayButtonIds.
        int todayIndex = OpeningHoursUtils.getTodayIndex();
        if (todayIndex >= 0 && todayIndex < dayButtonIds.length) {
            dayToggleGroup.check(dayButtonIds[todayIndex]);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnOpeningHoursChangeListener(OnOpeningHoursChangeListener listener) {
        this.listener = listener;
    }

    /**
     * @return Liste aller aktuell selektierten Tage (0=Montag … 6=Sonntag) oder leere Liste,
     * wenn kein Tag ausgewählt ist.
     */
    public List<Integer> getSelectedDays() {
        List<Integer> days = new ArrayList<>();
        // Each checked ID is mapped to its day index in the order the group returns them; IDs that
        // are not day buttons are skipped.
        for (int id : dayToggleGroup.getCheckedButtonIds()) {
            if (id == R.id.buttonDayMon) days.add(0);
            else if (id == R.id.buttonDayTue) days.add(1);
            else if (id == R.id.buttonDayWed) days.add(2);
            else if (id == R.id.buttonDayThu) days.add(3);
            else if (id == R.id.buttonDayFri) days.add(4);
            else if (id == R.id.buttonDaySat) days.add(5);
            else if (id == R.id.buttonDaySun) days.add(6);
        }
        // An empty list means no day is checked.
        return days;
    }


}
