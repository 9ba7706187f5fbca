/*
 * Shows doctor rows, each with a round avatar loaded by Glide into a CircleImageView, a name, a
 * position and a hospital, and opens the doctor's detail screen on a tap. addDatas records the
 * group title and appends rows to the list of ListRecycleAdapter. onBindViewHolder fills each
 * holder from that list and routes taps to ItemOpener.openDoctor with the stored title.
 */
package com.sollevik.dxgooddoctor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.bean.ArticleItem;
import com.sollevik.dxgooddoctor.ui.widget.CircleImageView;

import java.util.List;

/**
 * 医生列表适配器：头像、姓名、职称、医院
 */
public class ProfessorRecycleAdapter extends ListRecycleAdapter<ArticleItem, ProfessorRecycleAdapter.Holder> {
    /**
     * Title for the detail screens of all rows; the last addDatas call sets it.
     */
    private String gtitle;

    public ProfessorRecycleAdapter(Context context) {
        super(context);
    }

    public void addDatas(List<ArticleItem> doctorlist, String gtitle) {
        this.gtitle = gtitle;
        append(doctorlist);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflate(parent, R.layout.professor_recycle_item));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ArticleItem item = list.get(position);
        Glide.with(context).load(item.getDimgurl()).centerCrop().into(holder.avatar);
        holder.name.setText(item.getDname());
        holder.position.setText(item.getDposition());
        holder.hospital.setText(item.getDhospital());
        // Set on each bind because a reused holder would otherwise keep the tap action of the item
        // it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemOpener.openDoctor(context, item, gtitle);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        TextView name;
        TextView position;
        TextView hospital;

        public Holder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding does not search the view tree again.
            avatar = (CircleImageView) itemView.findViewById(R.id.professor_item_civ);
            name = (TextView) itemView.findViewById(R.id.professor_item_name_tv);
            position = (TextView) itemView.findViewById(R.id.professor_item_position_tv);
            hospital = (TextView) itemView.findViewById(R.id.professor_item_hospital_tv);
        }
    }
}
