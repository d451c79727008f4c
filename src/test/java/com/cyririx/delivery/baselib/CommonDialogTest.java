/*
 * Drives CommonDialog's confirm dialog, dictionary pick sheet and date picker inside a Robolectric
 * activity, and records every listener callback as a string in Calls, so each test can assert the
 * exact order of callbacks. Dialogs shown through the fragment manager are found with shownDialog.
 * The date picker is searched for in the activity's content view instead, because showTimePicker
 * is given only the activity. Every tap idles the main looper, so dismissals and callbacks have
 * already run when the next assertion reads them.
 */
package com.cyririx.delivery.baselib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.cyririx.delivery.AppTestSupport;
import com.cyririx.delivery.baselib.entity.DictEntity;
import com.cyririx.delivery.baselib.ui.widget.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest extends AppTestSupport {

    /**
     * Appends one entry per callback in arrival order, so a missing, doubled or reordered callback
     * changes the list. Dates are formatted to year-month-day, which lets a test compare against a
     * plain string and ignore the time of day.
     */
    static class Calls extends CommonDialog.CommonListener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onConfirm() {
            calls.add("confirm");
        }

        @Override
        public void onCancel() {
            calls.add("cancel");
        }

        @Override
        public void onDateSelect(Date date) {
            calls.add(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date));
        }

        @Override
        public void onDictSelect(DictEntity item) {
            calls.add(item.getValue());
        }
    }

    /**
     * JUnit builds a new test object for each test method, so every test gets its own activity and
     * fragment manager with no dialogs left over from another test.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * Runs pending main-looper work first, so show and dismiss transactions have been applied. It
     * then returns the first fragment whose dialog is showing, or null when none is, which the
     * tests use to check that a dialog closed.
     */
    private DialogFragment shownDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog().isShowing()) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Idling after the click lets the click handler's dismissal and callback finish before the
     * caller asserts.
     */
    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmShowsTheMessageAndCallsBackAfterClosing() {
        Calls calls = new Calls();
        new CommonDialog.Builder().setConfirmMsg("确定删除吗？").setListener(calls).showConfirm(activity.getSupportFragmentManager());
        View root = shownDialog().getView();
        // The message passed to the builder is shown as-is in the tv_msg view.
        assertEquals("确定删除吗？", ((android.widget.TextView) root.findViewById(R.id.tv_msg)).getText().toString());
        tap(root, R.id.tv_sure);
        assertNull(shownDialog());
        // This second dialog sets no message because only the cancel path is under test. The final
        // assertion shows that confirm and cancel each arrived once, in that order, and only after
        // their dialogs had closed.
        new CommonDialog.Builder().setListener(calls).showConfirm(activity.getSupportFragmentManager());
        tap(shownDialog().getView(), R.id.tv_cancel);
        assertNull(shownDialog());
        assertEquals(List.of("confirm", "cancel"), calls.calls);
    }

    @Test
    public void pickListHandsTheTappedEntryOnAndCapsALongSheet() {
        Calls calls = new Calls();
        // setInfoListSex supplies a two-entry list. Tapping row 1 hands that entry to
        // onDictSelect, which records the entry's value, and the sheet then dismisses itself.
        new CommonDialog.Builder().setInfoListSex().setListener(calls).showDictSelect(activity, activity.getSupportFragmentManager());
        DialogFragment sheet = shownDialog();
        // With only two entries, the sheet's window height stays WRAP_CONTENT.
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, sheet.getDialog().getWindow().getAttributes().height);
        RecyclerView list = sheet.getView().findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("女"), calls.calls);
        assertNull(shownDialog());

        // Six entries go past the cap. The window height is fixed at 120dp converted to pixels, so
        // a long list scrolls inside the sheet instead of making it taller.
        List<DictEntity> many = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            many.add(new DictEntity().setId(String.valueOf(i)).setValue("科室" + i));
        }
        new CommonDialog.Builder().setDictList(many).showDictSelect(activity, activity.getSupportFragmentManager());
        assertEquals(ConvertUtils.dp2px(120), shownDialog().getDialog().getWindow().getAttributes().height);
    }

    @Test
    public void datePickerHandsTheDateOnSureOnlyAndKeepsItInRange() {
        Calls calls = new Calls();
        Calendar may = Calendar.getInstance();
        // Calendar months are zero-based, so 4 means May and the recorded string has month 05.
        may.set(2020, 4, 6);
        new CommonDialog.Builder().setSelectDate(may).setListener(calls).showTimePicker(activity);
        View content = activity.findViewById(android.R.id.content);
        // The picker is added to the content view, so finding no timepicker view after the tap
        // shows it was removed.
        tap(content, R.id.tv_sure);
        assertNull(content.findViewById(R.id.timepicker));
        // Cancel closes the picker without a callback; the expected list has no entry for it.
        new CommonDialog.Builder().setListener(calls).showTimePicker(activity);
        tap(content, R.id.tv_cancel);
        assertNull(content.findViewById(R.id.timepicker));
        // With no selected date set, the picker starts on today, and sure reports today.
        new CommonDialog.Builder().setListener(calls).showTimePicker(activity);
        tap(content, R.id.tv_sure);
        Calendar early = Calendar.getInstance();
        early.set(1800, 0, 1);
        // A year-1800 selection is raised to the first day of 1900. A date five years ahead is
        // lowered to today, so the picker never reports a future day.
        new CommonDialog.Builder().setSelectDate(early).setListener(calls).showTimePicker(activity);
        tap(content, R.id.tv_sure);
        Calendar late = Calendar.getInstance();
        late.add(Calendar.YEAR, 5);
        new CommonDialog.Builder().setSelectDate(late).setListener(calls).showTimePicker(activity);
        tap(content, R.id.tv_sure);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertEquals(List.of("2020-05-06", today, "1900-01-01", today), calls.calls);
    }
}
