/*
 * Supplies the rows for a single-choice list of DropDown items. The collapsed view and the
 * drop-down rows are both drawn by getCustomView. Each row shows the item's number, or "no
 * selection" when that number is zero or less. Checked items get an icon and a highlight colour.
 * Tapping a row rewrites the checked flags of the shared list so that only that row stays set,
 * redraws the list, and then reports the item's text, chapter id, marks and chapter name to the
 * WorkSheetItemClicked callback.
 */
package ai.homework.app.ncert.cbse.maths.science.question_bank;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.WorkSheetItemClicked;
import ai.homework.app.ncert.cbse.maths.science.model.DropDown;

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

public class WorksheetDownAdapter extends ArrayAdapter<DropDown> {

    private Context mContext;

    private ArrayList<DropDown> listState;

    private WorksheetDownAdapter myAdapter;

    private WorkSheetItemClicked itemClicked;



    public WorksheetDownAdapter(Context context, int textViewResourceId, List<DropDown> objects, WorkSheetItemClicked itemClicked) {

        super(context, textViewResourceId, objects);

        mContext = context;

        // The caller must pass an ArrayList, or this cast throws ClassCastException. The same list
        // object is handed to super, so flag changes made here act on the data the adapter
        // displays.
        this.listState = (ArrayList<DropDown>) objects;

        this.myAdapter = this;

        this.itemClicked = itemClicked;

    }



    @Override

    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        return getCustomView(position, convertView, parent);

    }



    @Override

    public View getView(int position, View convertView, ViewGroup parent) {

        return getCustomView(position, convertView, parent);

    }



    public View getCustomView(final int position, View convertView,

                              final ViewGroup parent) {



        final ViewHolder holder;

        // Child views are inflated and looked up only for a new row. A recycled row carries its
        // ViewHolder in its tag, so findViewById is not repeated.
        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.custom_worksheet_item, null);



            holder = new ViewHolder();

            holder.llCheckSubject = (RelativeLayout) convertView.findViewById(R.id.llCheckSubject);

            holder.vCheckItem = (TextView) convertView.findViewById(R.id.vCheckItem);

            holder.ivCheck = (ImageView) convertView.findViewById(R.id.ivCheck);



            convertView.setTag(holder);



        } else {

            holder = (ViewHolder) convertView.getTag();

        }



        // For example, an item whose getText is 5 shows "5", while 0 or -1 shows the placeholder.
        if(listState.get(position).getText()>0) {
            holder.vCheckItem.setText(String.valueOf(listState.get(position).getText()));
        }
        else{
            holder.vCheckItem.setText("no selection");
        }

        // Both branches set the visibility and the colour because a recycled view may still hold
        // the previous row's look.
        if(listState.get(position).isChecked()){

            holder.ivCheck.setVisibility(View.VISIBLE);
            holder.llCheckSubject.setBackgroundColor(mContext.getResources().getColor(R.color.text_selected_colour));

        }

        else{
            holder.ivCheck.setVisibility(View.GONE);
            holder.llCheckSubject.setBackgroundColor(mContext.getResources().getColor(R.color.text_selected_colour2));
        }



        holder.vCheckItem.setTag(position);



        // A new listener is attached on every bind so that it captures this bind's position, not
        // the position the recycled view was first built for.
        holder.llCheckSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Single selection: only the tapped row stays checked
                for (int i = 0; i < listState.size(); i++) {
                    if (i == position) {
                        listState.get(i).setChecked(true);

                    }
                    else{
                        listState.get(i).setChecked(false);
                    }
                }
                // The flags are changed before the redraw so that every visible row picks up the
                // new checked state. The callback runs afterwards with the tapped item's values.
                notifyDataSetChanged();
                itemClicked.onWorkSheetItemClicked(position, listState.get(position).getText(), listState.get(position).getChapter_id() ,listState.get(position).getMarks(),listState.get(position).getChapter_name());

            }

        });



        return convertView;

    }



    private static class ViewHolder {

        private RelativeLayout llCheckSubject;

        private TextView vCheckItem;

        private ImageView ivCheck;

    }



}
