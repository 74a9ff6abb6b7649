/*
 * Shows every city grouped alphabetically, with a grid of featured cities above the groups, and
 * saves the city the user picks. initView parses the cityJson_A_Z.json asset into citysResult. It
 * feeds the featured list to a grid placed in the header of an ExpandableListView and the grouped
 * list to the list itself. Picking a city in either place appends its area id to the stored
 * areaids string, sets result 101 and closes. The search button opens SearchCityActivity with
 * request code 2, and a pick made there is passed on as 101 too, so the caller gets one code
 * whichever way the city was chosen.
 */
package com.dranomex.changzhouair.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.citiesdata.CitysResult;
import com.dranomex.changzhouair.ui.adapter.SearchCityGridAdapter;
import com.dranomex.changzhouair.ui.adapter.SearchCityListAdapter;
import com.dranomex.changzhouair.utils.PreferencesUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SearchCityMainActivity extends BaseActivity implements View.OnClickListener
{

    /**
     * Parsed asset data; both click listeners read from it to map a clicked position back to an
     * area id.
     */
    private CitysResult citysResult;
    private String areaids;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_city_main);
        initView();
    }

    private void initView()
    {

        ImageView back = (ImageView) findViewById(R.id.search_main_back);
        ExpandableListView list = (ExpandableListView) findViewById(R.id.search_main_list);
        TextView search = (TextView) findViewById(R.id.search_main_serach);


        LayoutInflater inflater = LayoutInflater.from(this);
        // The header is inflated without a parent. The grid inside it gets its adapter below,
        // before the header is attached to the list.
        View view = inflater.inflate(R.layout.header_search_city_list, null);
        GridView gridView = (GridView) view.findViewById(R.id.search_main_grid);
        back.setOnClickListener(this);
        search.setOnClickListener(this);


        StringBuilder builder = null;
        BufferedReader reader = null;
        try
        {
            InputStream inputStream = getAssets().open("cityJson_A_Z.json");
            reader = new BufferedReader(new InputStreamReader(inputStream));

            builder = new StringBuilder();

            String readLine = null;
            while ((readLine = reader.readLine()) != null)
            {
                builder.append(readLine);
            }

        } catch (IOException e)
        {
            e.printStackTrace();
        } finally
        {
            if (reader != null)
            {
                try
                {
                    reader.close();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        // Everything after the asset read depends on the parsed data. If the asset could not be
        // opened, the screen shows only the back and search controls.
        if (builder != null)
        {
            citysResult = new Gson().fromJson(builder.toString(), CitysResult.class);
            SearchCityGridAdapter searchCityGridAdapter = new SearchCityGridAdapter(this);
            searchCityGridAdapter.setData(citysResult.getPoicity());
            gridView.setAdapter(searchCityGridAdapter);

            // Added before setAdapter, because ListView and its subclasses on older Android
            // versions reject headers added after an adapter is set.
            list.addHeaderView(view);

            SearchCityListAdapter searchCityListAdapter = new SearchCityListAdapter(this);
            searchCityListAdapter.setData(citysResult.getCitycode());
            list.setAdapter(searchCityListAdapter);
            // Expands every group so that all cities show at once. Group clicks are consumed
            // below, so the groups cannot be collapsed again.
            for (int i = 0; i < citysResult.getCitycode().size(); i++)
            {
                if (!list.isGroupExpanded(i))
                {
                    list.expandGroup(i);//展开分组
                }
            }
            areaids = PreferencesUtils.getString(this, "areaids");

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    // The grid's positions match the order of getPoicity, the list it was given.
                    String areaid = citysResult.getPoicity().get(position).getAreaid();
                    if (!areaids.contains(areaid)){
                        areaids = areaids+"/"+areaid;
                        PreferencesUtils.putString(SearchCityMainActivity.this,"areaids",areaids);
                    }

                    setResult(101);
                    finish();
                }
            });
            list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
            {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
                {
                    return true;
                }
            });

            list.setOnChildClickListener(new ExpandableListView.OnChildClickListener()
            {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
                {
                    // The group and child positions pick the tapped city from the matching group's
                    // city list.
                    String areaid = citysResult.getCitycode().get(groupPosition).getCity().get(childPosition).getAreaid();
                    if (!areaids.contains(areaid)){
                        areaids = areaids+"/"+areaid;
                        PreferencesUtils.putString(SearchCityMainActivity.this,"areaids",areaids);
                    }

                    setResult(101);
                    finish();
                    // Returning false leaves the click unconsumed. The activity is already
                    // finishing.
                    return false;
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode)
        {
            // Request 2 is the search screen launched in onClick. Its result 102 means a city was
            // saved, so this screen forwards 101 and closes as well.
            case 2:
                if (resultCode ==102){
                    setResult(101);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.search_main_back:
                finish();
                break;
            case R.id.search_main_serach:
                Intent intent = new Intent(this, SearchCityActivity.class);
                // Started for a result, so the search screen's outcome comes back through
                // onActivityResult.
                startActivityForResult(intent, 2);

                break;
        }
    }
}
