/*
 * Shows the push subscription screen, where each of four checkboxes is tied to one push tag. On
 * create it binds the views, asks the push agent's tag manager for the tags currently set and
 * ticks the matching boxes. It then installs a change listener on each box that adds its tag when
 * checked and deletes it when unchecked. The tag strings in the read loop and in the listeners
 * must match exactly, since a box is ticked only when a returned tag equals its string. The back
 * bar closes the screen and the share bar hands the activity to ShareUtils.
 */
package com.dranomex.changzhouair.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.utils.ShareUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

import java.util.List;

/**
 * Activity 推送设置界面
 */
public class TuiSongActivity extends BaseActivity {

    ImageView ivBack;
    AppCompatTextView tvTitle;
    ImageView ivShare;
    CheckBox jintanCheckbox;
    CheckBox liyangCheckbox;
    CheckBox changzhouCheckbox;
    CheckBox otherCheckbox;
    RelativeLayout rlBack;
    RelativeLayout rlShare;

    /**
     * Obtained in onCreate before any listener is installed; every checkbox listener reads it, so
     * it must be set before a box can change.
     */
    private PushAgent mPushAgent;
    /**
     * Written by the getTags callback with the tag being examined; after the loop it holds the
     * last tag in the list.
     */
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuisong);
        // Injection must happen after setContentView so the view ids exist, and before any view
        // field below is touched.
        ButterKnife.inject(this);
        tvTitle.setText("推送设置");
        rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.ShareImage(TuiSongActivity.this);
            }
        });
        mPushAgent = PushAgent.getInstance(this);
        // The tag query is asynchronous: the callback brings the full list of current tags, and
        // boxes whose tag is absent from it stay unchecked.
        mPushAgent.getTagManager().getTags(new TagManager.TagListCallBack() {
            @Override
            public void onMessage(final boolean isSuccess, List<String> list) {
                // A null list leaves every box as it is, and tags other than the four known
                // strings match none of the ifs and are skipped. Example: a list of 常州 and 其它
                // ticks changzhouCheckbox and otherCheckbox only.
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        name = list.get(i);
                        if (name.equals("金坛")) {
                            // setChecked is posted through runOnUiThread so the widget changes on
                            // the UI thread whichever thread delivers the callback; runOnUiThread
                            // runs it at once if already on that thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    jintanCheckbox.setChecked(true);
                                }
                            });
                        }
                        if (name.equals("溧阳")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    liyangCheckbox.setChecked(true);
                                }
                            });
                        }
                        if (name.equals("常州")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    changzhouCheckbox.setChecked(true);
                                }
                            });
                        }
                        if (name.equals("其它")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    otherCheckbox.setChecked(true);
                                }
                            });
                        }
                    }

                }
            }
        });
        // Each of the four listeners follows the same pattern with its own tag: addTags on check
        // and deleteTags on uncheck. Its callback only logs isSuccess, and nothing else reacts to
        // the result.
        jintanCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Reads jintanCheckbox.isChecked() rather than the parameter; both give the new state.
                if (jintanCheckbox.isChecked()) {
                    // The tag string follows the callback as the last argument.
                    mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                        @Override
                        public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                            Log.e("isSuccess", isSuccess + "---");
                        }
                    }, "金坛");
                } else {
                    // Unchecking removes this box's tag by the same string used when adding it.
                    mPushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {
                        @Override
                        public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                            Log.e("shanchu", isSuccess + "---");
                        }
                    }, "金坛");
                }
            }
        });
        // Same add-or-delete rule as jintanCheckbox, with the 其它 tag; it logs under isSuccess on
        // add and shanchu on delete.
        otherCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (otherCheckbox.isChecked()) {
                    mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                        @Override
                        public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                            Log.e("isSuccess", isSuccess + "---");
                        }
                    }, "其它");
                } else {
                    mPushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {
                        @Override
                        public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                            Log.e("shanchu", isSuccess + "---");
                        }
                    }, "其它");
                }
            }
        });
        // Same rule with the 溧阳 tag; its delete callback logs under the key delete.
        liyangCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (liyangCheckbox.isChecked()) {
                    mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                        @Override
                        public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                            Log.e("isSuccess", isSuccess + "---");
                        }
                    }, "溧阳");
                } else {
                    mPushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {
                        @Override
                        public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                            Log.e("delete", isSuccess + "---");
                        }
                    }, "溧阳");
                }
            }
        });
        // Same rule with the 常州 tag, the tag the read loop matches to changzhouCheckbox.
        changzhouCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (changzhouCheckbox.isChecked()) {
                    mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                        @Override
                        public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                            Log.e("isSuccess", isSuccess + "---");
                        }
                    }, "常州");
                } else {
                    mPushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {
                        @Override
                        public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                            Log.e("delete", isSuccess + "---");
                        }
                    }, "常州");
                }
            }
        });
    }

    /**
     * No-argument click handler wired by the view injector to rl_back; it only finishes the
     * activity, returning to the screen that started it.
     */
    public void onClick() {
        finish();
    }
}
