/*
 * Drives the appointment schedule screen opened through openByCode with code "15". The list's
 * first row is the date picker and the rows after it are doctors. Each test must call openSchedule
 * first, because pick and the checks read the screen and list fields it sets. A test then picks a
 * date or taps a doctor, and waits for a heading or a row count.
 */
package com.sollevik.dxgooddoctor;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;

import com.sollevik.dxgooddoctor.bean.ActivityGoto;
import com.sollevik.dxgooddoctor.ui.activity.AptmtSchedulingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The appointment schedule by date; a past date is refused. */
@RunWith(RobolectricTestRunner.class)
public class AptmtSchedulingTest extends AppTestSupport {
    /**
     * Set by openSchedule and null until it runs; pick and every assertion read both fields.
     */
    private AptmtSchedulingActivity screen;
    private RecyclerView list;

    /** Opens the schedule as ActivityGoto "15" does; it first lists yesterday's doctors (date row + 1 or 2). */
    private void openSchedule() {
        screen = openByCode(AptmtSchedulingActivity.class, "15", "预约挂号", "57");
        list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        // The screen starts on yesterday's schedule, so the row count to wait for depends on
        // yesterday's weekday. If today is a Monday, yesterday is a Sunday and the wait is for 2
        // rows; on any other day it is for 3.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        waitForRows(list, yesterday.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 2 : 3);
    }

    /** Taps the date row and sets the date in the picker dialog it opens. */
    private void pick(Calendar day) {
        // Position 0 is the date row. findViewHolderForAdapterPosition returns null for a position
        // that is not laid out, so the row wait in openSchedule has to come first.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.aptmt_date_tv).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Calendar.MONTH is zero-based, as updateDate expects, so no conversion is needed.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void futureDateListsThatWeekdaysDoctors() {
        openSchedule();
        // Starting seven days ahead and walking forward to a Sunday always gives a future Sunday.
        // From a Wednesday, +7 reaches the next Wednesday and four more steps reach Sunday.
        Calendar sunday = Calendar.getInstance();
        sunday.add(Calendar.DAY_OF_MONTH, 7);
        while (sunday.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            sunday.add(Calendar.DAY_OF_MONTH, 1);
        }
        pick(sunday);
        // The heading needs a one-based month, hence the +1 on Calendar.MONTH.
        final String heading = (sunday.get(Calendar.MONTH) + 1) + "月" + sunday.get(Calendar.DAY_OF_MONTH) + "日 星期日";
        waitFor(new Check() {
            public boolean done() {
                return shows(list, heading);
            }
        });
        // The date row plus one doctor: one named doctor must be listed for this weekday and the
        // other must not.
        waitForRows(list, 2);
        assertTrue(shows(list, "刘芳"));
        assertFalse(shows(list, "王建国"));
    }

    @Test
    public void tappedDoctorListsAllDoctorsInsteadOfTheDay() {
        openSchedule();
        // Position 1 is the first doctor below the date row.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(new Check() {
            public boolean done() {
                return shows(list, "全部出诊医生");
            }
        });
        waitForRows(list, 5); // the date row and the four doctors, none of yesterday's left
    }

    @Test
    public void pastDateIsRefused() {
        openSchedule();
        Calendar past = Calendar.getInstance();
        // A fixed day in the past. After picking it, the list must keep only the date row and the
        // timeout toast must appear.
        past.set(2024, Calendar.JUNE, 3);
        pick(past);
        // Runs the main looper's queued work, so the refusal's toast and any adapter change happen
        // before the assertions.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(screen.getString(R.string.appointment_timeout), ShadowToast.getTextOfLatestToast());
    }
}
