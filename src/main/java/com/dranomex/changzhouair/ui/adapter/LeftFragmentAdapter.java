/*
 * Feeds an expandable side menu where each MenuData is a header showing its name. Each of its
 * MenuChilds is a child row with a name and an icon chosen by exact name match. setData supplies
 * the data after construction; until then there are no groups, and the child methods index into
 * the groups list directly. Ids are plain positions and hasStableIds is false, so rows rebind by
 * position after each change.
 */
package com.dranomex.changzhouair.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.leftmenu.MenuChilds;
import com.dranomex.changzhouair.bean.leftmenu.MenuData;

import java.util.List;

public class LeftFragmentAdapter extends BaseExpandableListAdapter {
    /**
     * Null until setData runs; the caller's list is stored as is, not copied.
     */
    private List<MenuData> groups;
    private LayoutInflater layoutInflater;
    private Context context;

    /**
     * Only the inflater is prepared here, and no groups show until setData supplies a list.
     */
    public LeftFragmentAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the list and asks attached views to rebind; the list view reads this same list object
     * for later counts and rows.
     */
    public void setData(List<MenuData> list) {
        this.groups = list;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // Null groups give zero, so the list view has no group to ask for children before data
        // arrives.
        return groups != null ? groups.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Every group's getChilds must return a list; an empty one gives a header that expands to
        // nothing.
        return groups.get(groupPosition).getChilds().size();
    }

    @Override
    public MenuData getGroup(int groupPosition) {

        return groups.get(groupPosition);
    }

    @Override
    public MenuChilds getChild(int groupPosition, int childPosition) {
        // getChildView calls this many times per row, and each call walks from groups down to the
        // child again.
        return groups.get(groupPosition).getChilds().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups (child 0 of every group has id 0), which matches
        // hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated against the parent without attaching, so the header's XML layout parameters
            // are resolved for the list.
            convertView = layoutInflater.inflate(R.layout.item_rightmenu_expand_group, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.item_expand_group_name = ((TextView) convertView.findViewById(R.id.item_right_expand_group_name));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The text is rewritten on every bind, so a recycled header always shows its current
        // group.
        viewHolder.item_expand_group_name.setText(getGroup(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Child rows use the same holder class as headers but fill both the text and the image
            // field.
            convertView = layoutInflater.inflate(R.layout.fragment_left, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.item_expand_group_name = (TextView) convertView.findViewById(R.id.text_right_child);
            viewHolder.item_expand_child_img = (ImageView) convertView.findViewById(R.id.image_right_child);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The text is set before the icon lookup, on every bind.
        viewHolder.item_expand_group_name.setText(getChild(groupPosition, childPosition).getName());


        // Each branch compares the child's name with one fixed menu title and sets that title's
        // drawable. A name matching none leaves the image as it was. Because equals is called on
        // the name, a null name throws here.
        if (getChild(groupPosition, childPosition).getName().equals("天气实况")) {
            viewHolder.item_expand_child_img.setImageResource(R.drawable.shikuangjiance);

        } else if (getChild(groupPosition, childPosition).getName().equals("雷达图像")) {
            viewHolder.item_expand_child_img.setImageResource(R.drawable.leidatuxiang);
        } else if (getChild(groupPosition, childPosition).getName().equals("卫星云图")) {
            viewHolder.item_expand_child_img.setImageResource(R.drawable.weixingyuntu);
        } else if (getChild(groupPosition, childPosition).getName().equals("气象预警")) {
            viewHolder.item_expand_child_img.setImageResource(R.drawable.qixiangyujing);
        } else if (getChild(groupPosition, childPosition).getName().equals("空气质量")) {
            viewHolder.item_expand_child_img.setImageResource(R.drawable.kongqizhiliang);
        } else if (getChild(groupPosition, childPosition).getName().equals("气候评价")) {
            viewHolder.item_expand_child_img.setImageResource(R.drawable.qihoupingjia1);
        } else if (getChild(groupPosition, childPosition).getName().equals("重要天气")) {
            viewHolder.item_expand_child_img.setImageResource(R.drawable.zhongyaotianqi);
        } else if (getChild(groupPosition, childPosition).getName().equals("气象专报")) {
            viewHolder.item_expand_child_img.setImageResource(R.drawable.qixiangzhuanbao1);
        } else if (getChild(groupPosition, childPosition).getName().equals("台风路径")) {
            viewHolder.item_expand_child_img.setImageResource(R.drawable.taifenglujing);
        } else if (getChild(groupPosition, childPosition).getName().equals("天气预报")) {
            viewHolder.item_expand_child_img.setImageResource(R.drawable.tianqiyubao);
        } else if (getChild(groupPosition, childPosition).getName().equals("乡镇预报")) {
            viewHolder.item_expand_child_img.setImageResource(R.drawable.xiangzheng);
        } else if (getChild(groupPosition, childPosition).getName().equals("临近降水预报")) {
            viewHolder.item_expand_child_img.setImageResource(R.drawable.jingxihua);
        } else if (getChild(groupPosition, childPosition).getName().equals("其它城市")) {
            // Exact matching is needed here, because this title and the later one for 其它 share a
            // prefix but get different drawables.
            viewHolder.item_expand_child_img.setImageResource(R.drawable.qita);
        } else if (getChild(groupPosition, childPosition).getName().equals("生活指数")) {
            viewHolder.item_expand_child_img.setImageResource(R.drawable.shenghuozhishu);
        } else if (getChild(groupPosition, childPosition).getName().equals("农历节气")) {
            viewHolder.item_expand_child_img.setImageResource(R.drawable.nonglijieqi);
        } else if (getChild(groupPosition, childPosition).getName().equals("降水统计")) {
            viewHolder.item_expand_child_img.setImageResource(R.drawable.jiangshui);
        } else if (getChild(groupPosition, childPosition).getName().equals("气温统计")) {
            viewHolder.item_expand_child_img.setImageResource(R.drawable.qiwen);
        } else if (getChild(groupPosition, childPosition).getName().equals("大风统计")) {
            viewHolder.item_expand_child_img.setImageResource(R.drawable.dafeng);
        } else if (getChild(groupPosition, childPosition).getName().equals("梅雨统计")) {
            viewHolder.item_expand_child_img.setImageResource(R.drawable.meiyu);
        } else if (getChild(groupPosition, childPosition).getName().equals("其它")) {
            // Reached only for the exact title 其它; 其它城市 was already taken by its own branch above.
            viewHolder.item_expand_child_img.setImageResource(R.drawable.qitaa);
        } else if (getChild(groupPosition, childPosition).getName().equals("EC细网格")) {
            viewHolder.item_expand_child_img.setImageResource(R.drawable.ecc);
        } else if (getChild(groupPosition, childPosition).getName().equals("GRAPES")) {
            // Latin titles are compared case-sensitively, so GRAPES matches but grapes would get
            // no icon.
            viewHolder.item_expand_child_img.setImageResource(R.drawable.gr);
        } else if (getChild(groupPosition, childPosition).getName().equals("GFS")) {
            viewHolder.item_expand_child_img.setImageResource(R.drawable.gfs_new1);
        } else if (getChild(groupPosition, childPosition).getName().equals("推送设置")) {
            viewHolder.item_expand_child_img.setImageResource(R.drawable.tuisong);
        } else if (getChild(groupPosition, childPosition).getName().equals("关于我们")) {
            viewHolder.item_expand_child_img.setImageResource(R.drawable.guanyu);
        } else if (getChild(groupPosition, childPosition).getName().equals("版本信息")) {
            viewHolder.item_expand_child_img.setImageResource(R.drawable.banben);
        } else if (getChild(groupPosition, childPosition).getName().equals("联系我们")) {
            viewHolder.item_expand_child_img.setImageResource(R.drawable.lianxi);
        } else if (getChild(groupPosition, childPosition).getName().equals("帮助信息")) {
            viewHolder.item_expand_child_img.setImageResource(R.drawable.bangzhu);
        } else if (getChild(groupPosition, childPosition).getName().equals("好友推荐")) {
            viewHolder.item_expand_child_img.setImageResource(R.drawable.haoyou);
        }else if (getChild(groupPosition, childPosition).getName().equals("随手拍")) {
            viewHolder.item_expand_child_img.setImageResource(R.drawable.sui);
        }else if (getChild(groupPosition, childPosition).getName().equals("灾情直报")) {
            viewHolder.item_expand_child_img.setImageResource(R.drawable.zai);
        }else if (getChild(groupPosition, childPosition).getName().equals("随手拍审核")) {
            // Equality rather than a prefix test keeps 随手拍审核 from landing in the shorter 随手拍
            // branch above.
            viewHolder.item_expand_child_img.setImageResource(R.drawable.suishen);
        }else if (getChild(groupPosition, childPosition).getName().equals("灾情直报审核")) {
            viewHolder.item_expand_child_img.setImageResource(R.drawable.zaishen);
        }else if (getChild(groupPosition, childPosition).getName().equals("智能网格")) {
            // This is the last branch, so any new menu title needs its own branch and drawable
            // added here.
            viewHolder.item_expand_child_img.setImageResource(R.drawable.grid);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row is clickable; no position is filtered out.
        return true;
    }

    /**
     * Shared by headers and child rows: headers fill only the name field, while children fill both
     * the name and the image.
     */
    public class ViewHolder {
        TextView item_expand_group_name;
        ImageView item_expand_child_img;

    }

}
