package com.zallalio.wcea.presentation.learning_path;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.wcea.R;
import com.zallalio.wcea.common.CollapibleCardForModule;
import com.zallalio.wcea.data.model.Course;
import com.zallalio.wcea.data.model.LessonsItem;
import com.zallalio.wcea.data.model.ModulesItem;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Shows one collapsible card per lesson, each filled with that lesson's modules looked up in the
 * map.
 */
public class LearningModuleAdapter extends RecyclerView.Adapter<LearningModuleAdapter.SimpleViewHolder> {
    public List<LessonsItem> stringList;
    private final LinkedHashMap<LessonsItem, List<ModulesItem>> mLinkedHashMap;
    private String trainingId;
    public List<String> codes;
    boolean showCategoryLabel=false;//if duration=0 then true otherwise false
    public LearningModuleAdapter(String trainingId,List<LessonsItem> list, LinkedHashMap<LessonsItem, List<ModulesItem>> lessonsItemListLinkedHashMap, Course course) {
        this.stringList = list;
        this.mLinkedHashMap = lessonsItemListLinkedHashMap;
        this.trainingId = trainingId;
        this.codes = course.getCodes();
        // course and getDuration() must be non-null. Only the exact string "0" shows the label, so
        // "0.0" or " 0" keeps it hidden.
        this.showCategoryLabel=course.getDuration().equals("0");
    }

    // Provide a reference to the type of views you're using
    class SimpleViewHolder extends RecyclerView.ViewHolder {
        public CollapibleCardForModule mItem;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            mItem = itemView.findViewById(R.id.collapsecard);
            // Set once per holder, because the flag is fixed for the adapter's lifetime.
            mItem.setCategoryLabelVisibility(showCategoryLabel);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.learning_module_item, parent, false);
        return new SimpleViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        LessonsItem lessonsItem=stringList.get(position);
        // The lookup relies on LessonsItem equality. A lesson with no map entry passes null
        // modules to the card.
        holder.mItem.setData(trainingId,lessonsItem, mLinkedHashMap.get(lessonsItem));
        holder.mItem.setCodes(codes);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return stringList.size();
    }
}
