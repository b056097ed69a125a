/*
 * Supplies the rows for a single-choice list of DateItem entries. Both the collapsed view and the
 * drop-down rows are drawn by getCustomView. Each row shows the item's value, and checked items
 * get an icon and a highlight colour. A tap sets the checked flag on the tapped item only and
 * clears it on all the others, redraws the list, and calls DateSelected with the position, value,
 * text and the adapter's flag. The flag string also picks which row layout is inflated.
 */
package ai.homework.app.ncert.cbse.maths.science.question_preview;

import ai.homework.app.ncert.cbse.maths.science.DateSelected;
import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.model.DateItem;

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

public class DropDownDateCheckAdapter extends ArrayAdapter<DateItem> {

    private Context mContext;

    private ArrayList<DateItem> listState;

    private DropDownDateCheckAdapter myAdapter;

    private DateSelected itemClicked;

    private boolean isFromView = false;

    private String flag;


    /**
     * Flag must not be null, because getCustomView calls equals on it whenever it inflates a row.
     */
    public DropDownDateCheckAdapter(Context context, int textViewResourceId, List<DateItem> objects, DateSelected itemClicked, String Flag) {

        super(context, textViewResourceId, objects);

        mContext = context;

        // The caller must pass an ArrayList, or this cast fails. The same list backs super, so
        // checked flags changed here are what the adapter redraws.
        this.listState = (ArrayList<DateItem>) objects;

        this.myAdapter = this;

        this.itemClicked = itemClicked;

        this.flag = Flag;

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

        // The layout is chosen only when a view is first inflated. A recycled view keeps the
        // layout it was built with, which holds because flag is fixed for the adapter's lifetime.
        if (convertView == null) {

            // Day pickers use their own row layout
            convertView = LayoutInflater.from(mContext).inflate(flag.equals("StartDay") || flag.equals("EndDay")?R.layout.single_check_spinner_item1:R.layout.single_check_spinner_item, null);



            holder = new ViewHolder();

            holder.llCheckSubject = (RelativeLayout) convertView.findViewById(R.id.llCheckSubject);

            holder.vCheckItem = (TextView) convertView.findViewById(R.id.vCheckItem);

            holder.ivCheck = (ImageView) convertView.findViewById(R.id.ivCheck);



            convertView.setTag(holder);



        } else {

            holder = (ViewHolder) convertView.getTag();

        }


        holder.vCheckItem.setText(listState.get(position).getValue());

        isFromView = true;

        // Both branches set the visibility and the colour so that a reused view does not keep the
        // previous row's highlight.
        if(listState.get(position).isChecked()){

            holder.ivCheck.setVisibility(View.VISIBLE);
            holder.llCheckSubject.setBackgroundColor(mContext.getResources().getColor(R.color.text_selected_colour));

        }

        else{
            holder.ivCheck.setVisibility(View.GONE);
            holder.llCheckSubject.setBackgroundColor(mContext.getResources().getColor(R.color.text_selected_colour2));
        }

        isFromView = false;

        holder.vCheckItem.setTag(position);



        // The listener is replaced on every bind so that it uses this bind's position rather than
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
                // The flags are updated before notifyDataSetChanged so that the redraw shows the
                // new selection. For example, tapping row 2 of 4 leaves only index 2 checked.
                notifyDataSetChanged();
                // Passing the flag lets one DateSelected listener tell which date picker the
                // choice came from.
                itemClicked.onDateSelected(position, listState.get(position).getValue(), listState.get(position).getText(), flag);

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
