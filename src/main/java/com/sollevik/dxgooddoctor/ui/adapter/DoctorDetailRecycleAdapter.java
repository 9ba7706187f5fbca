/*
 * Feeds a RecyclerView for one doctor's detail page. It shows a header row with the doctor's
 * profile, rating, notice and comment tags, then one row per user question, then a footer row
 * whose tap opens the doctor's business link in WebViewActivity. addDatas loads a Doctor and its
 * two lists, and notifyDataSetChanged makes RecyclerView call getItemCount, getItemViewType,
 * onCreateViewHolder and onBindViewHolder in turn. Row positions are derived from the size of the
 * question list. The header and footer read the shared doctordetail field at bind or click time.
 */
package com.sollevik.dxgooddoctor.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;

import com.bumptech.glide.Glide;
import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.bean.Doctor;
import com.sollevik.dxgooddoctor.bean.UserComment;
import com.sollevik.dxgooddoctor.ui.activity.WebViewActivity;
import com.sollevik.dxgooddoctor.ui.widget.AutoHorizontalScrollTextView;
import com.sollevik.dxgooddoctor.ui.widget.CircleImageView;
import com.sollevik.dxgooddoctor.ui.widget.GlideRoundTransform;

import java.util.ArrayList;

/**
 * 医生详情界面数据适配器
 */

public class DoctorDetailRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row types returned by getItemViewType: one header row at position 0, one body row per
     * question in uc, and a single footer row at the end.
     */
    public static final int TYPE_DOCTOR_TOP = 0x01;
    public static final int TYPE_DOCTOR_BODY = 0x02;
    public static final int TYPE_DOCTOR_BOTTOM = 0x03;
    private Context context;
    /**
     * Current doctor. addDatas replaces it, and the header binder and footer click handler read it
     * on every bind and tap.
     */
    Doctor doctordetail = new Doctor();
    /**
     * Question entries shown as body rows, one per element; row position p maps to uc.get(p - 1).
     */
    ArrayList<UserComment> uc = new ArrayList<UserComment>();
    /**
     * Comment strings from the doctor, shown as tags in the header; its size is the count shown in
     * parentheses.
     */
    ArrayList<String> documment = new ArrayList<String>();


    public DoctorDetailRecycleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the doctor but appends its question and comment lists to what is already held, so
     * calling it twice without clearAdapter repeats every row. notifyDataSetChanged then rebinds
     * all rows.
     */
    public void addDatas(Doctor doctorsdetail) {
        doctordetail = doctorsdetail;
        uc.addAll(doctordetail.getDuserask());
        documment.addAll(doctordetail.getDucomment());
        notifyDataSetChanged();
    }

    /**
     * Empties both lists but keeps doctordetail, so the adapter is left with 2 rows (header and
     * footer) that still show the last doctor.
     */
    public void clearAdapter() {
        uc.clear();
        documment.clear();
        notifyDataSetChanged();
    }

    /**
     * Inflates the layout matching the type from getItemViewType with attachToRoot false, so
     * RecyclerView adds the view itself while layout params still come from the parent.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_DOCTOR_TOP:
                return new HolderProfessorTop(LayoutInflater.from(parent.getContext()).inflate(R.layout.doctor_detail_top, parent, false));
            case TYPE_DOCTOR_BODY:
                return new HolderProfessorBody(LayoutInflater.from(parent.getContext()).inflate(R.layout.doctor_detail_item, parent, false));
            case TYPE_DOCTOR_BOTTOM:
                return new HolderProfessorBottom(LayoutInflater.from(parent.getContext()).inflate(R.layout.doctor_detail_bottom, parent, false));
        }
        Log.d("error", "viewholder is null");
        return null;
    }

    /**
     * Dispatches on the holder's class rather than the view type; each holder class is created for
     * exactly one type in onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HolderProfessorTop) {
            bindHolderProfessorTop((HolderProfessorTop) holder, position);
        } else if (holder instanceof HolderProfessorBody) {
            bindHolderProfessorBody((HolderProfessorBody) holder, position);
        } else if (holder instanceof HolderProfessorBottom) {
            bindHolderProfessorBottom((HolderProfessorBottom) holder, position);
        }
    }

    /**
     * One header and one footer plus one row per question: 3 questions give 5 rows.
     */
    @Override
    public int getItemCount() {
        return 1 + 1 + uc.size();
    }

    /**
     * Position 0 is the header, positions 1 through uc.size() are questions, and the last
     * position, uc.size() + 1, is the footer. With 3 questions, positions 1-3 are body rows and 4
     * is the footer; with none, position 1 falls straight to the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_DOCTOR_TOP;
        } else if (position > 0 && uc.size() >= position) {
            return TYPE_DOCTOR_BODY;
        } else {
            return TYPE_DOCTOR_BOTTOM;
        }
    }

    /**
     * Fills the header from doctordetail. The score string is parsed to a float only when present,
     * and a non-numeric string makes parseFloat throw NumberFormatException. Four comments show as
     * "(4)", and the same list feeds the tag container.
     */
    private void bindHolderProfessorTop(HolderProfessorTop holder, final int position) {
        Glide.with(context).load(doctordetail.getDimgurl()).transform(new GlideRoundTransform(context)).into(holder.doctorHeadCiv);
        holder.doctorNameTv.setText(doctordetail.getDname());
        holder.doctorPositionTv.setText(doctordetail.getDposition());
        holder.doctorHospitalTv.setText(doctordetail.getDhospital());
        if (doctordetail.getDscore() != null) {
            holder.ratingbaruser.setRating(Float.parseFloat(doctordetail.getDscore()));
        }
        holder.ratingbaruser.setNumStars(5);
        holder.doctorGoodTitleTv.setText(doctordetail.getDtitle());
        holder.doctorGoodDescTv.setText(doctordetail.getDdesc());
        holder.usercommentNumber.setText("(" + documment.size() + ")");
        // The notice label gets a font loaded from the assets folder plus a synthetic bold set on
        // its paint.
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/textviewfont.TTF");
        holder.noticeTv.setTypeface(typeFace);
        holder.noticeTv.getPaint().setFakeBoldText(true);

        holder.ahstv.setText(doctordetail.getDnotice());
        holder.ahstv.setVisibility(View.VISIBLE);
        holder.tagcontainerLayout.setTags(documment);

    }

    /**
     * Maps the adapter position to the question list by subtracting the header row, so position 1
     * shows uc.get(0).
     */
    private void bindHolderProfessorBody(final HolderProfessorBody holder, final int position) {
        holder.doctorTitleTv.setText(uc.get(position - 1).getUctitle());
        holder.doctorDescTv.setText(uc.get(position - 1).getUccontent());
        holder.usernameTv.setText(uc.get(position - 1).getUcname());
        holder.userdateTv.setText(uc.get(position - 1).getUcdate());

    }

    /**
     * The listener reads the business link when tapped, not when bound, so it uses whichever
     * doctor addDatas set last. The link reaches WebViewActivity under the "alink" extra.
     */
    private void bindHolderProfessorBottom(HolderProfessorBottom holder, final int position) {
        holder.freeonlineaskTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("alink", doctordetail.getDbusinesslink());
                context.startActivity(intent);
            }
        });


    }

    /**
     * Caches the views found in doctor_detail_top once per inflation so each rebind reuses them.
     */
    public class HolderProfessorTop extends RecyclerView.ViewHolder {
        CircleImageView doctorHeadCiv;
        TextView doctorNameTv;
        TextView doctorPositionTv;
        TextView doctorHospitalTv;
        RatingBar ratingbaruser;
        AutoHorizontalScrollTextView ahstv;
        TextView doctorGoodTitleTv;
        TextView doctorGoodDescTv;
        TextView usercommentNumber;
        TextView usercommentTv;
        TagContainerLayout tagcontainerLayout;
        TextView noticeTv;

        public HolderProfessorTop(View itemView) {
            super(itemView);
            doctorHeadCiv = (CircleImageView) itemView.findViewById(R.id.doctor_head_civ);
            doctorNameTv = (TextView) itemView.findViewById(R.id.doctor_name_tv);
            doctorPositionTv = (TextView) itemView.findViewById(R.id.doctor_position_tv);
            doctorHospitalTv = (TextView) itemView.findViewById(R.id.doctor_hospital_tv);
            ratingbaruser = (RatingBar) itemView.findViewById(R.id.ratingbaruser);
            ahstv = (AutoHorizontalScrollTextView) itemView.findViewById(R.id.ahstv);
            doctorGoodTitleTv = (TextView) itemView.findViewById(R.id.doctor_good_title_tv);
            doctorGoodDescTv = (TextView) itemView.findViewById(R.id.doctor_good_desc_tv);
            usercommentNumber = (TextView) itemView.findViewById(R.id.usercomment_number);
            usercommentTv = (TextView) itemView.findViewById(R.id.usercomment_tv);
            tagcontainerLayout = (TagContainerLayout) itemView.findViewById(R.id.tagcontainerLayout);
            noticeTv = (TextView) itemView.findViewById(R.id.notice_tv);
        }
    }

    /**
     * Caches one question row's four text views.
     */
    public class HolderProfessorBody extends RecyclerView.ViewHolder {
        TextView doctorTitleTv;
        TextView doctorDescTv;
        TextView usernameTv;
        TextView userdateTv;

        public HolderProfessorBody(View itemView) {
            super(itemView);
            doctorTitleTv = (TextView) itemView.findViewById(R.id.doctor_title_tv);
            doctorDescTv = (TextView) itemView.findViewById(R.id.doctor_desc_tv);
            usernameTv = (TextView) itemView.findViewById(R.id.username_tv);
            userdateTv = (TextView) itemView.findViewById(R.id.userdate_tv);
        }
    }

    public class HolderProfessorBottom extends RecyclerView.ViewHolder {
        TextView freeonlineaskTv;

        public HolderProfessorBottom(View itemView) {
            super(itemView);
            freeonlineaskTv = (TextView) itemView.findViewById(R.id.freeonlineask_tv);
        }
    }
}
