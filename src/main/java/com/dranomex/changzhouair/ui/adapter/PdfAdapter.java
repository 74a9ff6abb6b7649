/*
 * Lists PDF entries, with each row showing the file name and its update date as plain text.
 * setData stores the list and triggers a redraw. getView reads both fields straight from that list
 * by position and recycles rows through a holder kept in the view tag.
 */
package com.dranomex.changzhouair.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.pdf.PdfData;

import java.util.List;

public class PdfAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Null until setData is called, and getCount reads its size, so the data must be set before
     * the list is shown.
     */
    private List<PdfData> list_info;
    private LayoutInflater layoutInflater;

    public PdfAdapter(Context context) {
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<PdfData> list) {
        this.list_info = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list_info.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, and the id below is 0, so row data is reachable only
        // through the list passed to setData.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        // Views are looked up once per inflated row; recycled rows reuse the holder from the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_pdf, parent, false);
            hodler = new ViewHodler();
            hodler.item_pdf_filename = (TextView) convertView.findViewById(R.id.item_pdf_filename);
            hodler.item_psd_time = (TextView) convertView.findViewById(R.id.item_psd_time);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        hodler.item_pdf_filename.setText(list_info.get(position).getPdfName());
        hodler.item_psd_time.setText(list_info.get(position).getUpdateDate());
        return convertView;
    }

    public class ViewHodler {
        TextView item_pdf_filename;
        TextView item_psd_time;
    }
}
