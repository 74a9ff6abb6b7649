/*
 * Lists names as rows with a delete icon, where each name is paired by index with an id held in a
 * second list. Tapping the icon removes that index from both lists, refreshes the rows and writes
 * what is left to preferences as two comma-joined strings. The caller's lists are changed in
 * place, and updata can swap them, so adds and ids must keep the same length and order.
 */
package com.dranomex.changzhouair.ui.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class EditAirAdapter extends BaseAdapter {
    /**
     * The constructor replaces this initial list with its argument, which may be null; getCount
     * then reports zero rows.
     */
    private List<String> adds = new ArrayList<String>();
    private LayoutInflater inflater;
    private Context context;
    public class ViewHolder {

        TextView textView;
        ImageView imageView;
    }
    /**
     * Parallel to adds: ids.get(i) is the id for adds.get(i), and saveName reads both lists by the
     * same index.
     */
    private List<String> ids;


    public EditAirAdapter(List<String> adds,Context context,List<String> ids){
        this.adds = adds;
        this.context = context;
        this.ids = ids;

        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
       return adds!=null?adds.size():0;
    }

    @Override
    public Object getItem(int position) {
        return adds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated without a parent, so the row root's layout parameters from the XML are not
            // applied against the list.
            convertView = inflater.inflate(R.layout.item_bianji, null);
            viewHolder = new ViewHolder();
            viewHolder.textView = ((TextView) convertView.findViewById(R.id.item_expand_group_name));
            viewHolder.imageView = (ImageView)convertView.findViewById(R.id.item_expand_child_img);
            // The holder goes into the tag so recycled rows skip the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.textView.setText(adds.get(position));
        // A new listener is set on every bind, replacing the one the recycled row held for its
        // previous position.
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both lists lose the same index so the pairing stays aligned; for example,
                // removing row 1 from [A,B,C] and [1,2,3] leaves [A,C] and [1,3].
                adds.remove(position);
                ids.remove(position);

                notifyDataSetChanged();
                saveName();
            }
        });

        return convertView;


    }



    /**
     * Only the two lists are replaced; the context argument is not stored.
     */
    public void updata(List<String >list,FragmentActivity context,List<String> ids){
        this.adds = list;
        this.ids = ids;
        notifyDataSetChanged();
    }

    //保存名字到本地
    public void saveName(){
        // Joins every entry with commas, seeding with index 0 and appending the rest, so [A,C] and
        // [1,3] give "A,C" and "1,3"; ids must be at least as long as adds.
        String name = null;
        String id = null;
        if (adds != null){

            for (int i = 0;i < adds.size();i++){
                if (i == 0)
                {
                    name= adds.get(0);
                    id = ids.get(0);
                }else {
                    name = name + "," + adds.get(i);
                    id = id + "," + ids.get(i);
                }
            }
            // Both strings go under the keys huancun and obtid, and each call overwrites the
            // previous values.
            PreferencesUtils.putString(context,"huancun",name);
            PreferencesUtils.putString(context,"obtid",id);

        }

    }
}
