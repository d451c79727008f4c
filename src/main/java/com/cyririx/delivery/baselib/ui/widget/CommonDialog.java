/*
 * Shows three kinds of reusable dialog from one option holder: a confirm box, a bottom list picker
 * over DictEntity items and a year-month-day date wheel. A caller fills a Builder with chained
 * setters, then calls showConfirm, showDictSelect or showTimePicker, each of which hands the
 * builder to the matching static method. The static methods read the builder inside their view and
 * click callbacks, so the listener is looked up at click time. One CommonListener subclass serves
 * all three dialogs and overrides only the callbacks it needs.
 */
package com.cyririx.delivery.baselib.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.cyririx.delivery.baselib.R;
import com.cyririx.delivery.baselib.adapter.DictSelectAdapter;
import com.cyririx.delivery.baselib.entity.DictEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CommonDialog {

    /**
     * Plain option holder with no validation: every field starts null, and each dialog reads only
     * what it uses (confirm message and listener for the confirm box, dictList and listener for
     * the list, the three Calendars and listener for the date picker).
     */
    public static class Builder {
        /**
         * Must be non-null before showDictSelect, because that method reads its size to choose the
         * sheet height.
         */
        List<DictEntity> dictList;
        private String noticeTitle;
        private String confirmMsg;
        private String noticeMsg;
        private String noticeBtn;
        private CommonListener listener;
        /**
         * Any of the three Calendars left null falls back to the default chosen in TimePicker.
         */
        private Calendar selectDate;
        private Calendar startDate;
        private Calendar endDate;
        private DictListener dictListener;


        public String getNoticeTitle() {
            return noticeTitle;
        }

        public Builder setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
            return this;
        }

        public String getConfirmMsg() {
            return confirmMsg;
        }

        public Builder setConfirmMsg(String confirmMsg) {
            this.confirmMsg = confirmMsg;
            return this;
        }

        public String getNoticeMsg() {
            return noticeMsg;
        }

        public Builder setNoticeMsg(String noticeMsg) {
            this.noticeMsg = noticeMsg;
            return this;
        }

        public String getNoticeBtn() {
            return noticeBtn;
        }

        public Builder setNoticeBtn(String noticeBtn) {
            this.noticeBtn = noticeBtn;
            return this;
        }

        public CommonListener getListener() {
            return listener;
        }

        public Builder setListener(CommonListener listener) {
            this.listener = listener;
            return this;
        }

        public Calendar getSelectDate() {
            return selectDate;
        }

        public Builder setSelectDate(Calendar selectDate) {
            this.selectDate = selectDate;
            return this;
        }

        public Calendar getStartDate() {
            return startDate;
        }

        public Builder setStartDate(Calendar startDate) {
            this.startDate = startDate;
            return this;
        }

        public Calendar getEndDate() {
            return endDate;
        }

        public Builder setEndDate(Calendar endDate) {
            this.endDate = endDate;
            return this;
        }

        public List<DictEntity> getDictList() {
            return dictList;
        }

        public Builder setDictList(List<DictEntity> dictList) {
            this.dictList = dictList;
            return this;
        }


        /**
         * 普通确认框
         *
         * @param fragmentManager
         */
        public void showConfirm(FragmentManager fragmentManager) {
            CommonDialog.showConfirm(fragmentManager, Builder.this);
        }

        /**
         * 选择器
         *
         * @param context
         */
        public void showTimePicker(Context context) {
            CommonDialog.showDatePicker(context, Builder.this);
        }

        public void showDictSelect(Context context, FragmentManager fragmentManager) {
            CommonDialog.showDictSelect(context, fragmentManager, Builder.this);
        }


        /**
         * Replaces any earlier dictList with two fixed entries, id "1" for 男 and id "2" for 女,
         * ready for showDictSelect.
         */
        public Builder setInfoListSex() {
            List<DictEntity> infoList = new ArrayList<>();
            infoList.add(new DictEntity().setId("1").setValue("男"));
            infoList.add(new DictEntity().setId("2").setValue("女"));
            dictList = infoList;
            return this;
        }

    }


    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    public interface DateSelectListener {
        void onDateSelect(Date date);
    }

    public interface DictListener {
        void onDictSelect(DictEntity item);
    }

    /**
     * Empty bodies for all four callbacks let a caller override only the one matching the dialog
     * it shows; leaving the builder without any listener is also accepted, since each call site
     * checks it for null.
     */
    public static abstract class CommonListener implements ConfirmListener, DateSelectListener, DictListener {
        @Override
        public void onConfirm() {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onDateSelect(Date date) {
        }

        @Override
        public void onDictSelect(DictEntity item) {
        }
    }

    public static void showConfirm(FragmentManager fragmentManager, Builder builder) {
        // Margin 40 and setOutCancel(false) keep the box inset and open on outside taps; the two
        // buttons close it.
        NiceDialog.init()
                .setLayoutId(R.layout.common_dialog_confirm)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        // With no confirm message, the layout's own tv_msg text stays in place.
                        if (builder.getConfirmMsg() != null) {
                            holder.setText(R.id.tv_msg, builder.getConfirmMsg());
                        }
                        holder.setOnClickListener(R.id.tv_sure, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both buttons dismiss before notifying, so the dialog is already
                                // closing when the listener runs.
                                dialog.dismiss();
                                if (builder.getListener() != null) {
                                    builder.getListener().onConfirm();
                                }
                            }
                        });
                        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                if (builder.getListener() != null) {
                                    builder.getListener().onCancel();
                                }
                            }
                        });
                    }
                })
                .setMargin(40)
                .setOutCancel(false)
                .show(fragmentManager);


    }


    public static void showDictSelect(final Context context, FragmentManager fragmentManager, Builder builder) {
        NiceDialog niceDialog = NiceDialog.init()
                .setLayoutId(R.layout.common_dialog_select)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                        // Nested scrolling is turned off so the list does not pass its scroll on
                        // to an enclosing scrolling parent.
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
                        final DictSelectAdapter dictSelectAdapter = new DictSelectAdapter(builder.getDictList());
                        recyclerView.setAdapter(dictSelectAdapter);
                        dictSelectAdapter.setOnItemClickListener((adapter, view, i) -> {
                                    if (builder.getListener() != null) {
                                        // The item comes from the adapter's data at the clicked
                                        // position i and is reported before the dialog is
                                        // dismissed.
                                        builder.getListener().onDictSelect(dictSelectAdapter.getData().get(i));
                                    }
                                    dialog.dismiss();
                                }
                        );

                        // The debouncing listener ignores rapid repeat taps; cancel closes the
                        // sheet without sending any callback to the listener.
                        holder.setOnClickListener(R.id.btn_cancel, new ClickUtils.OnDebouncingClickListener() {
                            @Override
                            public void onDebouncingClick(View v) {
                                dialog.dismiss();
                            }
                        });

                    }
                });
        // Lists longer than five items get a fixed 120 dp height so they scroll inside the sheet:
        // six entries pin the height, while five or fewer set none. A null dictList throws a
        // NullPointerException here.
        if (builder.getDictList().size() > 5) {
            niceDialog.setShowBottom(true)
                    .setMargin(16)
                    .setHeight(ConvertUtils.dp2px(120))
                    .show(fragmentManager);
        } else {
            niceDialog.setShowBottom(true)
                    .setMargin(16)
                    .show(fragmentManager);
        }
    }


    public static void showDatePicker(final Context context, final Builder builder) {
        // A new picker is built on each call, so nothing carries over between shows.
        TimePicker timePicker = new TimePicker(context, builder);
        timePicker.show();
    }

    /**
     * Wraps one TimePickerView whose range and callbacks come from the builder. pvTime is assigned
     * at the end of the constructor, and the custom buttons read it only when clicked, after it
     * has been set.
     */
    private static class TimePicker {
        private TimePickerView pvTime;

        TimePicker(Context context, final Builder builder) {
            //选择日期
            Calendar defaultCalendar = Calendar.getInstance();
            //开始日期
            Calendar startCalendar = Calendar.getInstance();
            // Calendar months start at 0, so the default lower bound is 1 January 1900. The
            // default upper bound and the default selection are both the current moment, so later
            // dates are out of range unless setEndDate is given.
            startCalendar.set(1900, 0, 1);
            //结束日期
            Calendar endCalendar = Calendar.getInstance();
            //选中时间
            Calendar selectedDate = builder.getSelectDate() != null ? builder.getSelectDate() : defaultCalendar;
            //最小时间
            Calendar minDate = builder.getStartDate() != null ? builder.getStartDate() : startCalendar;
            //最大时间
            Calendar maxDate = builder.getEndDate() != null ? builder.getEndDate() : endCalendar;
            // The select callback is reached through returnData in the custom confirm button
            // below. setType shows only the year, month and day wheels, so the hour, minute and
            // second labels are not displayed. The wheels are cyclic, and outside taps do not
            // close the picker.
            pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    if (builder.getListener() != null) {
                        builder.getListener().onDateSelect(date);
                    }
                }
            }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                @Override
                public void onTimeSelectChanged(Date date) {

                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setLayoutRes(R.layout.common_dialog_date, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            // Both ids must exist in common_dialog_date, because the listeners are
                            // set on them without null checks.
                            TextView tvSubmit = v.findViewById(R.id.tv_sure);
                            TextView tvCancel = v.findViewById(R.id.tv_cancel);
                            tvSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // returnData passes the current wheel date to the
                                    // OnTimeSelectListener above before the picker closes; cancel
                                    // closes it without reporting a date.
                                    pvTime.returnData();
                                    pvTime.dismiss();
                                }
                            });
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pvTime.dismiss();
                                }
                            });
                        }
                    })
                    .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                    .setRangDate(minDate, maxDate)
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setContentTextSize(20)
                    .setOutSideCancelable(false)
                    .isCenterLabel(true)
                    .isCyclic(true)
                    .isDialog(false)
                    .build();
        }

        void show() {
            pvTime.show();
        }

    }
}
