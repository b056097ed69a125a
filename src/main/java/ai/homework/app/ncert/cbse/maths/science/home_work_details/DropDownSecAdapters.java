/*
 * Shows Classroom sections in a spinner dropdown, where a row gets a check icon and a highlight
 * colour when that Classroom's has_content flag is true. Tapping a row in the open dropdown makes
 * it the only flagged entry, asks the list to refresh and reports the section, the caller's type
 * string and the position to the ClassSelected callback. The adapter changes the flags inside the
 * list it was given, so the caller sees the same selection state.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.model.Classroom;
import ai.homework.app.ncert.cbse.maths.science.setup_class.ClassSelected;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DropDownSecAdapters extends ArrayAdapter<Classroom> {
    private Context mContext;
    private ArrayList<Classroom> listState;
    private DropDownSecAdapters myAdapter;
    private boolean isFromView = false;
     private ClassSelected itemClicked;

    private String type;
    public DropDownSecAdapters(Context context, int resource, List<Classroom> objects,ClassSelected itemClicked1,String type) {
        super(context, resource, objects);
        mContext = context;
        // The cast throws ClassCastException unless the caller passes an ArrayList, and the list
        // is kept by reference.
        listState = (ArrayList<Classroom>) objects;
        myAdapter = this;
        itemClicked = itemClicked1;
        this.type = type;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = getCustomView(position, convertView, parent);
        // The collapsed spinner view uses the same row layout, so its click listener is removed
        // here and only rows in the open dropdown can select a section.
        View row = view.findViewById(R.id.llCheckSubject);
        row.setOnClickListener(null);
        row.setClickable(false);
        return view;
    }

    public View getCustomView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            LayoutInflater layoutInflator = LayoutInflater.from(mContext);
            convertView = layoutInflator.inflate(R.layout.class_check_spinner_items, null);
            holder = new ViewHolder();
            holder.llCheckSubject = convertView.findViewById(R.id.llCheckSubject);
            holder.vCheckItem = convertView.findViewById(R.id.vCheckItem);
            holder.ivCheck = convertView.findViewById(R.id.ivCheck);
            convertView.setTag(holder);
        } else {
            holder  = (ViewHolder) convertView.getTag();
        }

        holder.vCheckItem.setText(listState.get(position).getSection());
        isFromView = true;
        // Example: with sections A, B and C and only B flagged, B gets the check and the first
        // colour, while A and C hide the check and get the second colour.
        if(listState.get(position).getHas_content()){
            holder.ivCheck.setVisibility(View.VISIBLE);
            holder.llCheckSubject.setBackgroundColor(mContext.getResources().getColor(R.color.text_selected_colour));

        }else{
            holder.ivCheck.setVisibility(View.GONE);
            holder.llCheckSubject.setBackgroundColor(mContext.getResources().getColor(R.color.text_selected_colour2));

        }
        isFromView =false;
        holder.vCheckItem.setTag(position);
        // A new listener is attached on every bind so that it captures the current position; a
        // recycled row would otherwise report the position it was first bound to.
        holder.llCheckSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tapped section stays selected
                for(int i=0;i<listState.size();i++){
                    // Example: tapping position 2 of four sections leaves only index 2 flagged,
                    // and the callback then receives that section's name, the type string and 2.
                    if(i==position){
                        listState.get(i).setHas_content(true);
                    }else{
                        listState.get(i).setHas_content(false);
                    }
                }
                notifyDataSetChanged();
                itemClicked.onClassSelected(listState.get(position).getSection(),type,position);
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        private TextView vCheckItem;
        private RelativeLayout llCheckSubject;
        private ImageView ivCheck;
    }
}
