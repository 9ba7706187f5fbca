/*
 * Shows hospital rows, each with a picture loaded by Glide, a name, a grade and a nature, and
 * opens the hospital's detail screen when a row is tapped. Callers add rows with addDatas, which
 * stores the group title and appends to the list kept by ListRecycleAdapter. onBindViewHolder
 * reads that list and, on a tap, passes the stored title to ItemOpener.openHospital.
 */
package com.sollevik.dxgooddoctor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.bean.ArticleItem;

import java.util.List;

/**
 * 医院列表适配器：图片、名称、等级、性质
 */
public class HospitalRecycleAdapter extends ListRecycleAdapter<ArticleItem, HospitalRecycleAdapter.Holder> {
    /**
     * Group title used by every row's detail screen; each addDatas call replaces it, so all rows
     * use the latest one.
     */
    private String gtitle;

    public HospitalRecycleAdapter(Context context) {
        super(context);
    }

    public void addDatas(List<ArticleItem> hospitallist, String gtitle) {
        this.gtitle = gtitle;
        append(hospitallist);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflate(parent, R.layout.hospital_recycle_item));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ArticleItem item = list.get(position);
        Glide.with(context).load(item.getHimgurl()).centerCrop().into(holder.image);
        holder.name.setText(item.getHname());
        holder.grade.setText(item.getHgrade());
        holder.nature.setText(item.getHnature());
        // The listener is set on every bind because holders are reused for other positions, and it
        // captures this position's item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemOpener.openHospital(context, item, gtitle);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        TextView grade;
        TextView nature;

        public Holder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.hospital_item_iv);
            name = (TextView) itemView.findViewById(R.id.hospital_item_name_tv);
            grade = (TextView) itemView.findViewById(R.id.hospital_item_grade_tv);
            nature = (TextView) itemView.findViewById(R.id.hospital_item_nature_tv);
        }
    }
}
