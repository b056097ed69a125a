/*
 * Spinner adapter for picking exactly one ClassItem, drawing each row with a label, a check icon,
 * a background colour and an optional tag label. The type string chosen at construction decides
 * when the tag shows: for "class" the item's text is looked up in mapClass, for "subject" the
 * item's own tag is tested, and a checked row hides the tag in either case. A tap marks only that
 * item checked in the shared list, redraws all rows, then reports the text, type and position to
 * the ClassSelected callback.
 */
package ai.homework.app.ncert.cbse.maths.science.login;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.model.ClassItem;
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
import java.util.Map;

public class DropDownForClassAdapter extends ArrayAdapter<ClassItem> {
    private Context mContext;
    private ArrayList<ClassItem> listState;
    private DropDownForClassAdapter myAdapter;
    private boolean isFromView = false;

    private ClassSelected itemClicked;

    private String type;

    private Map<String, String>mapClass;
    public DropDownForClassAdapter(Context context, int resource, List<ClassItem> objects, ClassSelected commonMethods , String type , Map<String, String>  mapNew) {
        super(context, resource, objects);
        mContext = context;
        // The list must be an ArrayList for this cast to succeed; the base ArrayAdapter holds the
        // same object, so checking items here changes the caller's data.
        listState = (ArrayList<ClassItem>) objects;
        this.myAdapter = this;

        itemClicked = commonMethods;

        this.type = type;
        this.mapClass = mapNew;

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

        String previse = "";

        // type is compared with equals, so a null type throws here. With mapClass holding "Class
        // 6" -> "New", the row "Class 6" shows its tag; a text with no key gives null and the tag
        // is hidden.
        if(type.equals("class")){
            previse = mapClass.get(listState.get(position).getText());

            if(previse != null && !previse.equals("")){
                holder.tvTag.setVisibility(View.VISIBLE);
            }else{
                holder.tvTag.setVisibility(View.GONE);
            }
        }


        if(type.equals("subject")){

            if(listState.get(position).getTag() != null && !listState.get(position).getTag().equals("")){
                holder.tvTag.setVisibility(View.VISIBLE);
            }else{
                holder.tvTag.setVisibility(View.GONE);
            }
        }

        holder.vCheckItem.setText(listState.get(position).getText());

        isFromView = true;

        // This block runs after the tag checks so that a checked row hides tvTag even when the map
        // or the item's tag would show it.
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

                // Single selection: with three items and a tap on position 1, the flags end as
                // false, true, false.
                for( int i = 0;i < listState.size() ;i ++){

                    if(i == position){
                        listState.get(i).setChecked(true);
                    }else{
                        listState.get(i).setChecked(false);
                    }
                }

                // Redrawing every row is what clears the check and highlight from the row that was
                // selected before.
                myAdapter.notifyDataSetChanged();

                // The callback runs after the list is updated, so it sees the new selection state.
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
