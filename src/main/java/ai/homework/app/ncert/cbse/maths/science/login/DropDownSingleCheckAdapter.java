/*
 * Single-choice spinner adapter over DateItem rows, showing each item's value with a check icon
 * and background colour that follow its checked flag. The closed and drop-down views both come
 * from getCustomView, which reuses rows through a ViewHolder kept in the view tag. A tap sets the
 * checked flag on that item alone, clears it on all others in the shared list, redraws every row
 * and then passes the position, value and text to the DateClicked callback.
 */
package ai.homework.app.ncert.cbse.maths.science.login;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.model.DateItem;
import ai.homework.app.ncert.cbse.maths.science.setup_class.DateClicked;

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

public class DropDownSingleCheckAdapter extends ArrayAdapter<DateItem> {
    private Context mContext;
    private ArrayList<DateItem> listState;
    private DropDownSingleCheckAdapter myAdapter;
    private boolean isFromView = false;

    private DateClicked itemClicked;
    public DropDownSingleCheckAdapter(Context context, int resource, List<DateItem> objects, DateClicked commonMethods) {
        super(context, resource, objects);
        mContext = context;
        // The caller must supply an ArrayList or this cast throws; the base ArrayAdapter holds the
        // same list, so flag changes here are visible to the caller.
        listState = (ArrayList<DateItem>) objects;
        myAdapter = this;
        itemClicked = commonMethods;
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
            convertView = layoutInflator.inflate(R.layout.single_check_spinner_item, null);
            holder = new ViewHolder();
            holder.llCheckSubject = (RelativeLayout) convertView
                    .findViewById(R.id.llCheckSubject);
            holder.vCheckItem = (TextView) convertView
                    .findViewById(R.id.vCheckItem);
            holder.ivCheck = (ImageView) convertView
                    .findViewById(R.id.ivCheck);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The label shows getValue(), while getText() is only passed to the callback on a click.
        holder.vCheckItem.setText(listState.get(position).getValue());

        isFromView = true;

        // Both branches set icon and colour, since a reused row may still carry the previous
        // item's look.
        if(listState.get(position).isChecked()){
            holder.ivCheck.setVisibility(View.VISIBLE);
            holder.llCheckSubject.setBackgroundColor(mContext.getResources().getColor(R.color.text_selected_colour));
        }else {
            holder.ivCheck.setVisibility(View.GONE);
            holder.llCheckSubject.setBackgroundColor(mContext.getResources().getColor(R.color.text_selected_colour2));
        }

        isFromView = false;

        holder.vCheckItem.setTag(position);

        holder.llCheckSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With three items and a tap on position 0, the flags end as true, false, false.
                for( int i = 0;i < listState.size() ;i ++){

                    if(i == position){
                        listState.get(i).setChecked(true);
                    }else{
                        listState.get(i).setChecked(false);
                    }
                }

                myAdapter.notifyDataSetChanged();

                // Runs after the loop and redraw, so the callback sees this item as the only
                // checked one.
                itemClicked.onDateClicked(position , listState.get(position).getValue() , listState.get(position).getText());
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
