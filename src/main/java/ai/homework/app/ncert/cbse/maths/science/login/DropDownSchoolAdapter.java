/*
 * Single-choice spinner adapter over ClassItem rows that reports picks to a SchoolAdd callback.
 * The closed and drop-down views share getCustomView, which reuses rows through a ViewHolder tag
 * and paints a checked row with the check icon and selected colour while hiding its tag label. A
 * tap checks only that item in the shared list, redraws every row and passes the item's text, the
 * stored type and the position to onClassSelected.
 */
package ai.homework.app.ncert.cbse.maths.science.login;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.model.ClassItem;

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

public class DropDownSchoolAdapter extends ArrayAdapter<ClassItem> {
    private Context mContext;
    private ArrayList<ClassItem> listState;
    private DropDownSchoolAdapter myAdapter;
    private boolean isFromView = false;

    private SchoolAdd itemClicked;

    /**
     * Not read while drawing rows; it is only forwarded to the callback with each selection.
     */
    private String type;

    public DropDownSchoolAdapter(Context context, int resource, List<ClassItem> objects, SchoolAdd commonMethods , String type) {
        super(context, resource, objects);
        mContext = context;
        // The list must be an ArrayList for this cast; it is the same object the base ArrayAdapter
        // holds, so check flags set here land in the caller's items.
        listState = (ArrayList<ClassItem>) objects;
        this.myAdapter = this;

        itemClicked = commonMethods;

        this.type = type;
    }

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            LayoutInflater layoutInflator = LayoutInflater.from(mContext);
            convertView = layoutInflator.inflate(R.layout.class_check_spinner_item, null);
            holder = new ViewHolder();
            holder.llCheckSubject = (RelativeLayout) convertView
                    .findViewById(R.id.llCheckSubject);
            holder.vCheckItem = (TextView) convertView
                    .findViewById(R.id.vCheckItem);
            holder.ivCheck = (ImageView) convertView
                    .findViewById(R.id.ivCheck);
            holder.tvTag = (TextView) convertView
                    .findViewById(R.id.tvTag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.vCheckItem.setText(listState.get(position).getText());

        isFromView = true;

        // Icon and colour are set in both branches because a recycled row may still show the look
        // of the item it displayed before.
        if(listState.get(position).isChecked()){
            holder.ivCheck.setVisibility(View.VISIBLE);
            holder.llCheckSubject.setBackgroundColor(mContext.getResources().getColor(R.color.text_selected_colour));
            holder.tvTag.setVisibility(View.GONE);
        }else {
            holder.ivCheck.setVisibility(View.GONE);
            holder.llCheckSubject.setBackgroundColor(mContext.getResources().getColor(R.color.text_selected_colour2));
        }

        isFromView = false;

        holder.vCheckItem.setTag(position);

        holder.llCheckSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With four items and a tap on position 2, the flags end as false, false, true,
                // false, so at most one item is ever checked after a tap.
                for( int i = 0;i < listState.size() ;i ++){

                    if(i == position){
                        listState.get(i).setChecked(true);
                    }else{
                        listState.get(i).setChecked(false);
                    }
                }

                // Redraws all rows so the previously checked row loses its icon and highlight.
                myAdapter.notifyDataSetChanged();

                itemClicked.onClassSelected(listState.get(position).getText() , type , position);
            }
        });

        return convertView;
    }

    private static class ViewHolder {
        private TextView vCheckItem;
        private RelativeLayout llCheckSubject;
        private ImageView ivCheck;
        private TextView tvTag;
    }
}
