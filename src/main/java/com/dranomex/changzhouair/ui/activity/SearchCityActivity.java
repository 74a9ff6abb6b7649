/*
 * Lets the user find a city by typing part of its name and saves the chosen city's area id.
 * initView reads the city list once from the citiesdata.json asset into citycode. A text watcher
 * refills the shared data list with every city whose name contains the typed text. A tap on a
 * result appends that area id to the stored areaids string, sets result 102 and closes, so the
 * search screen that started this one can react.
 */
package com.dranomex.changzhouair.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.citiesdata_two.CitysTwoCitycode;
import com.dranomex.changzhouair.bean.citiesdata_two.CitysTwoResult;
import com.dranomex.changzhouair.ui.adapter.SearchCityAdapter;
import com.dranomex.changzhouair.utils.PreferencesUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SearchCityActivity extends BaseActivity implements View.OnClickListener
{

    /**
     * Full city list parsed from the asset; it is never changed after initView.
     */
    private List<CitysTwoCitycode> citycode;
    /**
     * Filtered results. The adapter is given this same list, so the watcher edits it in place
     * rather than replacing it.
     */
    private List<CitysTwoCitycode> data;
    private SearchCityAdapter searchCityAdapter;
    /**
     * Saved area ids joined with "/", read from preferences in initView and written back whenever
     * an id is added.
     */
    private String areaids;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_search_city);

        initView();
    }

    private void initView()
    {

        ImageView back = (ImageView) findViewById(R.id.search_city_back);
        final EditText search = (EditText) findViewById(R.id.search_city_search);
        final ListView list = (ListView) findViewById(R.id.search_city_list);
        back.setOnClickListener(this);
        data = new ArrayList<>();


        // builder stays null only if the asset cannot be opened. If reading fails partway, it
        // keeps the lines read so far and is still parsed below.
        StringBuilder builder = null;
        BufferedReader reader = null;
        try
        {
            InputStream inputStream = getAssets().open("citiesdata.json");
            reader = new BufferedReader(new InputStreamReader(inputStream));

            builder = new StringBuilder();

            String readLine = null;
            // readLine drops line breaks, so the lines are joined with no separator; JSON parsing
            // is not affected by this.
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
        if (builder != null)
        {
            CitysTwoResult result = new Gson().fromJson(builder.toString(), CitysTwoResult.class);
            citycode = result.getCitycode();
        }
        searchCityAdapter = new SearchCityAdapter(this);
        // The adapter starts with an empty list, so nothing shows until the user types.
        searchCityAdapter.setData(data);
        list.setAdapter(searchCityAdapter);

        search.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Clearing first makes each change rebuild the results from the full list.
                // Deleting all the text leaves the list empty.
                data.clear();
                if (!TextUtils.isEmpty(s))
                {
                    int len = citycode.size();
                    for (int i = 0; i < len; i++)
                    {
                        // Case-sensitive substring match on the city name. For example, typing one
                        // character lists every city whose name contains that character.
                        if (citycode.get(i).getCityname().contains(s))
                        {
                            data.add(citycode.get(i));
                        }
                    }
                }
                searchCityAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });


        areaids = PreferencesUtils.getString(this, "areaids");

        list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // position indexes data, the list the adapter is showing, so it names the row that
                // was tapped.
                String areaid = data.get(position).getAreaid();
                // The id is appended only if the stored string does not already contain it. For
                // example, with "101" stored, picking "102" stores "101/102".
                if (!areaids.contains(areaid)){
                    areaids = areaids+"/"+areaid;
                    PreferencesUtils.putString(SearchCityActivity.this,"areaids",areaids);
                }
                // 102 is the code SearchCityMainActivity checks in onActivityResult for request 2.
                setResult(102);
                finish();
            }
        });

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.search_city_back:
                finish();
                break;
        }
    }
}
