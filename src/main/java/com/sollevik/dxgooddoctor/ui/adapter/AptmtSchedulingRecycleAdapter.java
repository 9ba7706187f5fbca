/*
 * Shows a schedule whose first row picks a date and whose following rows are doctors from the base
 * adapter's list. Position 0 has no list entry, so each doctor row reads list index position minus
 * one, and the item count is the list size plus one. Tapping the date row opens a date picker; the
 * chosen date is stored, row 0 is rebound, and the listener is told the date both as parts and as
 * one number. Tapping a doctor row passes the listener the adapter position.
 */
package com.sollevik.dxgooddoctor.ui.adapter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.bean.ArticleItem;
import com.sollevik.dxgooddoctor.interfacepackage.ItemClickListener;

import java.util.Calendar;
import java.util.List;

/**
 * 医生排班适配器：第 0 行为日期选择，其后每行一位出诊医生
 */
public class AptmtSchedulingRecycleAdapter extends ListRecycleAdapter<ArticleItem, RecyclerView.ViewHolder> {
    private static final int TYPE_DATE = 1;
    private static final int TYPE_DOCTOR = 2;
    /**
     * Shared by doctor-row taps and date picks; when null, both are ignored.
     */
    private ItemClickListener listener;
    /** Title of the shown schedule, e.g. the day and weekday. */
    private String gtitle;
    /** Text of the date row once a date is picked. */
    private String pickedDate;

    public AptmtSchedulingRecycleAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the date-row title and hands the doctors to the base class's append; the title appears
     * on the next bind of row 0.
     */
    public void addDatas(List<ArticleItem> doctorlist, String gtitle) {
        this.gtitle = gtitle;
        append(doctorlist);
    }

    @Override
    public int getItemCount() {
        // The extra one is the date row, which exists even with no doctors, so the count is never
        // below one.
        return 1 + list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the date row; every other position is a doctor at list index position
        // minus one.
        return position == 0 ? TYPE_DATE : TYPE_DOCTOR;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_DATE) {
            return new DateHolder(inflate(parent, R.layout.aptmt_scheduling_date_item));
        }
        return new DoctorHolder(inflate(parent, R.layout.aptmt_scheduling_recycle_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DateHolder) {
            DateHolder dateHolder = (DateHolder) holder;
            dateHolder.title.setText(gtitle);
            // Until a date is picked, the row shows a prompt string; because pickedDate is a
            // field, the pick survives rebinds.
            dateHolder.date.setText(pickedDate != null ? pickedDate : context.getString(R.string.adapters_pick_date));
            dateHolder.date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDatePicker();
                }
            });
            return;
        }
        DoctorHolder doctorHolder = (DoctorHolder) holder;
        // Offset by one for the date row: adapter position 3 reads list index 2.
        ArticleItem item = list.get(position - 1);
        doctorHolder.name.setText(item.getDname());
        doctorHolder.position.setText(item.getDposition());
        doctorHolder.hospital.setText(item.getDhospital());
        doctorHolder.section.setText(item.getDsection());
        doctorHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // This passes the adapter position, so a receiver indexing the doctor list
                    // must subtract one.
                    listener.Onclick(v, position);
                }
            }
        });
    }

    /**
     * Reports the picked day with a 1-based month and as a yyyyMMdd number.
     */
    private void showDatePicker() {
        // The dialog opens on today's date each time, not on the last picked one.
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, so the picker's 2 becomes month 3 here.
                int oneBasedMonth = month + 1;
                pickedDate = context.getString(R.string.adapters_picked_date, year, oneBasedMonth, dayOfMonth);
                // Only row 0 is redrawn, to show the new text.
                notifyItemChanged(0);
                if (listener != null) {
                    // Month 11 and day 5 add 1105 to year times 10000, so the digits read as year,
                    // two-digit month, two-digit day.
                    listener.Onclick(true, year, oneBasedMonth, dayOfMonth, year * 10000 + oneBasedMonth * 100 + dayOfMonth);
                }
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    public static class DateHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView date;

        public DateHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.aptmt_title_tv);
            date = (TextView) itemView.findViewById(R.id.aptmt_date_tv);
        }
    }

    public static class DoctorHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView position;
        TextView hospital;
        TextView section;

        public DoctorHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.aptmt_name_tv);
            position = (TextView) itemView.findViewById(R.id.aptmt_position_tv);
            hospital = (TextView) itemView.findViewById(R.id.aptmt_hospital_tv);
            section = (TextView) itemView.findViewById(R.id.aptmt_section_tv);
        }
    }
}
