/*
 * Spinner adapter that draws each SubjectsItem as a label with a check icon whose selected state
 * mirrors the item's checked flag. The closed spinner view and the drop-down rows both come from
 * getCustomView, which inflates a row once and reuses it through a ViewHolder stored in the view
 * tag. Tapping a row flips only that item's flag, updates its icon in place and reports the
 * position and text to the SubjectsClickeds callback, so any number of subjects can be checked at
 * once.
 */
package ai.homework.app.ncert.cbse.maths.science.login;

import ai.homework.app.ncert.cbse.maths.science.R;
import ai.homework.app.ncert.cbse.maths.science.model.SubjectsItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CustomDropDownAdapter extends ArrayAdapter<SubjectsItem> {
    private Context mContext;
    private ArrayList<SubjectsItem> listState;
    private CustomDropDownAdapter myAdapter;
    private boolean isFromView = false;

    private SubjectsClickeds itemClicked;
    public CustomDropDownAdapter(Context context, int resource, List<SubjectsItem> objects, SubjectsClickeds commonMethods) {
        super(context, resource, objects);
        mContext = context;
        // The caller must pass an ArrayList or this cast throws ClassCastException; the base
        // ArrayAdapter holds the same list object, so toggling a flag here changes the caller's
        // items.
        listState = (ArrayList<SubjectsItem>) objects;
        this.myAdapter = this;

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
        // A null convertView means a fresh row; a recycled one must have been built by this
        // method, since its tag is cast back to ViewHolder.
        if (convertView == null) {
            LayoutInflater layoutInflator = LayoutInflater.from(mContext);
            convertView = layoutInflator.inflate(R.layout.custom_spinner_item, null);
            holder = new ViewHolder();
            holder.llCheckSubject = (LinearLayout) convertView
                    .findViewById(R.id.llCheckSubject);
            holder.vCheckItem = (TextView) convertView
                    .findViewById(R.id.vCheckItem);
            holder.ivCheck = (ImageView) convertView
                    .findViewById(R.id.ivCheck);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.vCheckItem.setText(listState.get(position).getText());

        isFromView = true;

        holder.ivCheck.setSelected(listState.get(position).isChecked());

        isFromView = false;

        holder.vCheckItem.setTag(position);

        // A new listener is set on every bind so that it captures this call's position and holder,
        // replacing the one a recycled row carried for an earlier position.
        holder.llCheckSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listState.get(position).isChecked()) {
                    listState.get(position).setChecked(false);
                }else {
                    listState.get(position).setChecked(true);
                }

                // Only this row's icon is refreshed; no notifyDataSetChanged is needed because no
                // other item changed.
                holder.ivCheck.setSelected(listState.get(position).isChecked());

                itemClicked.onSubjectClicked(position , listState.get(position).getText());
            }
        });

        return convertView;
    }

    private static class ViewHolder {
        private TextView vCheckItem;
        private LinearLayout llCheckSubject;
        private ImageView ivCheck;
    }
}
