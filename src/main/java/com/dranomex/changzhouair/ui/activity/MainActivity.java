/*
 * The main screen. It sets up a sliding menu with a left and a right fragment, a ViewPager of
 * IndexFragment pages (one default page plus one for each id saved in the "obtid" preference) and
 * a row of dots, one per page. On create it shows a date line and toasts the network type. On
 * first launch it asks once about location permission, then posts a version check. If the reported
 * version string does not end with the hard-coded current version, a dialog can download an APK
 * over OkHttp; the APK is installed only when its package name and signatures match the installed
 * app. Permission requests go through getPermissions, which keeps one listener in a field for
 * onActivityResult to call under request code 100.
 */
package com.dranomex.changzhouair.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.JianCeEntity;
import com.dranomex.changzhouair.bean.ProgressResponseBody;
import com.dranomex.changzhouair.common.MyApplication;
import com.dranomex.changzhouair.override.MyRequsetQueue;
import com.dranomex.changzhouair.ui.fragment.BesaFargment;
import com.dranomex.changzhouair.ui.fragment.IndexFragment;
import com.dranomex.changzhouair.ui.fragment.MenuLeftFragment;
import com.dranomex.changzhouair.ui.fragment.MenuRightFragment;
import com.dranomex.changzhouair.ui.views.DownloadProgressDialog;
import com.dranomex.changzhouair.ui.views.PromptDialog;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.AppUtil;
import com.dranomex.changzhouair.utils.DataUtils;
import com.dranomex.changzhouair.utils.DateUtils;
import com.dranomex.changzhouair.utils.FileUtils;
import com.dranomex.changzhouair.utils.MD5Code;
import com.dranomex.changzhouair.utils.Okhttp3Util;
import com.dranomex.changzhouair.utils.PermissionsActivity;
import com.dranomex.changzhouair.utils.PermissionsUtil;
import com.dranomex.changzhouair.utils.PreferencesUtils;
import com.dranomex.changzhouair.utils.Util;
import com.pgyersdk.update.PgyUpdateManager;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Extends SlidingFragmentActivity, which supplies getSlidingMenu and setBehindContentView. time
 * and rlBg are package-private because MainActivity$$ViewInjector assigns and clears them
 * directly.
 */
public class MainActivity extends SlidingFragmentActivity {
	private ViewPager mViewPager;
	private ImageView left_img, right_img;
	/**
	 * Holds the same list object as mFragments, so clearing and refilling mFragments in
	 * initViewPager changes what the adapter serves once notifyDataSetChanged is called.
	 */
	private BaseAdapter mAdapter;
	private LinearLayout mLin;
	/**
	 * One dot per pager page, in the same order as mFragments; replaced by initViewPager on every
	 * rebuild.
	 */
	private List<ImageView> mImgList;
	private boolean flag = true;
	/**
	 * The "obtid" preference value read when the pager was last built; the menu close listener
	 * compares it with the current preference.
	 */
	private String cityIds;
	@InjectView(R.id.time)
	TextView time;
	private Animation animation;
	private int widthPixels, heightPixels;
	@InjectView(R.id.rl_bg)
	FrameLayout rlBg;
	private String bgCode1;
	private List<BesaFargment> mFragments = new ArrayList<>();
	BesaFargment rightMenuFragment;
	private RequestQueue queue;
	private PromptDialog mPromptDialog;
	/**
	 * Only one pending listener is kept; a later getPermissions call replaces it before an earlier
	 * result arrives.
	 */
	private PermissionsUtil.OnGetPermissionsListener mOnGetPermissionsListener;
	private boolean isFirst = true;
	/**
	 * Created in downloadApk; the download callbacks read this field on the UI thread to update
	 * and dismiss it.
	 */
	DownloadProgressDialog progressDialog;

	@Override
	protected void onRestart() {
		// Asks every IndexFragment page to refresh whenever the activity comes back from the
		// stopped state.
		for (int i = 0; i < mFragments.size(); i++) {
			if (mFragments.get(i) instanceof IndexFragment)
				((IndexFragment) mFragments.get(i)).onRefresh();
		}
		super.onRestart();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Must follow setContentView so that the injected views exist; time is written a few lines
		// below.
		ButterKnife.inject(this);
		// The returned code is ignored; the call is made only for its toast.
		isWifiNetwork();
		left_img = (ImageView) this.findViewById(R.id.id_iv_left);
		right_img = (ImageView) this.findViewById(R.id.id_iv_right);
		mLin = (LinearLayout) this.findViewById(R.id.dian);
		mViewPager = (ViewPager) this.findViewById(R.id.id_viewpager);
		// The adapter starts with the still-empty mFragments list, which initViewPager fills.
		mAdapter = new BaseAdapter(getSupportFragmentManager(), mFragments);
		mViewPager.setAdapter(mAdapter);
		DisplayMetrics metric = getResources().getDisplayMetrics();
		widthPixels = metric.widthPixels;
		heightPixels = metric.heightPixels;
		long millis = System.currentTimeMillis();
		String date = DateUtils.getDateToStringss(millis);
		String week = DataUtils.getWeekOfDate(millis);
		// The toString of this Util goes inside the parentheses between the date and the weekday.
		Util cal = new Util(Calendar.getInstance());
		String lunar = cal.toString();
		time.setText(date + "  (" + lunar + ")  " + week);
		initRightMenu();
		initViewPager();
		queue = MyRequsetQueue.getInstance(this);
		left_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getSlidingMenu().showMenu();// 显示左侧菜单
			}
		});
		right_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getSlidingMenu().showSecondaryMenu();// 显示右侧菜单
			}
		});
		// Rebuilds the pager only when the saved ids differ from cityIds. For example, cityIds
		// "a,b" and a preference of "a,b,c" rebuild; a preference of "a,b" does not; an empty
		// preference rebuilds only if cityIds was not empty.
		getSlidingMenu().setOnClosedListener(new SlidingMenu.OnClosedListener() {
			@Override
			public void onClosed() {
				String obtids = PreferencesUtils.getString(MainActivity.this, "obtid");
				if (!TextUtils.isEmpty(obtids)) {//不为null或空字符串
					if (!obtids.equals(cityIds)) {//不一致需要重新生成viewpager
						initViewPager();
					}
				} else {//为null
					if (TextUtils.isEmpty(obtids) && !TextUtils.isEmpty(cityIds)) {//以前添加的有,且有的城市全删除,需要重新生成viewpager
						initViewPager();
					}
				}
			}
		});
		// The location prompt comes first, then the version request is queued.
		showLocationService();
		CheckVersion();
	}

	/**
	 * 定位权限,优先弹出
	 */
	private void showLocationService() {
		if (!PreferencesUtils.getBoolean(this, "promptLocation")) {
			// The flag is stored before the dialog opens, so the dialog appears only once even if
			// it is dismissed without a choice.
			PreferencesUtils.putBooleanApply(this, "promptLocation", true);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("是否申请定位权限？");
			builder.setMessage("用于获取附近的天气实况和天气预报数据");
			builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					LocationClient.setAgreePrivacy(false);
				}
			});
			builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

					// On grant, privacy consent is set, the application re-initialises, and the
					// visible page reloads its data.
					getPermissions(MyApplication.getInstance().permissions, new PermissionsUtil.OnGetPermissionsListener() {
						@Override
						public void havePermissions() {
							LocationClient.setAgreePrivacy(true);
							MyApplication.getInstance().initAll();
							if (mViewPager != null) {
								// Math.max keeps the index at 0 or above; getItem returns null for
								// an out-of-range index, and the instanceof check then skips it.
								int currentItem = Math.max(0, mViewPager.getCurrentItem());
								if (mAdapter != null) {
									Fragment item = mAdapter.getItem(currentItem);
									if (item instanceof IndexFragment) {
										IndexFragment indexFragment = (IndexFragment) item;
										indexFragment.initData();
									}
								}
							}
						}

						@Override
						public void noPermissions() {
							LocationClient.setAgreePrivacy(false);
						}
					});
				}
			});
			builder.show();
		}
	}

	/**
	 * 权限弹出框展示
	 */
	private void showPromptDialog() {
		// The flag is set only when the user taps request, so a dismissed dialog is shown again on
		// the next call; one PromptDialog instance is reused.
		if (!PreferencesUtils.getBoolean(this, "promptDialog")) {//未申请过时弹出
			if (mPromptDialog == null) {
				mPromptDialog = new PromptDialog(this);
				mPromptDialog.setPermissionsActionListener(new PromptDialog.PermissionsActionListener() {
					@Override
					public void onRequest() {
						PreferencesUtils.putBooleanApply(MainActivity.this, "promptDialog", true);
						getPermissions(MyApplication.getInstance().permissions, new PermissionsUtil.OnGetPermissionsListener() {
							@Override
							public void havePermissions() {
								LocationClient.setAgreePrivacy(true);
								//重新尝试初始化
								MyApplication.getInstance().initAll();
								if (mViewPager != null) {
									int currentItem = Math.max(0, mViewPager.getCurrentItem());
									if (mAdapter != null) {
										Fragment item = mAdapter.getItem(currentItem);
										if (item instanceof IndexFragment) {
											IndexFragment indexFragment = (IndexFragment) item;
											indexFragment.initData();
										}
									}
								}
							}

							@Override
							public void noPermissions() {
								LocationClient.setAgreePrivacy(false);
							}
						});

					}

				});
			}
			mPromptDialog.show();
		}
	}

	/**
	 * 动态申请权限
	 *
	 * @param permissions               要申请的权限
	 * @param onGetPermissionsListener 返回的权限监听
	 */
	public void getPermissions(String[] permissions, PermissionsUtil.OnGetPermissionsListener onGetPermissionsListener) {

		// Stored before the branch so that both the immediate path and the deferred
		// onActivityResult path call the same listener.
		mOnGetPermissionsListener = onGetPermissionsListener;
		// When permissions are missing, PermissionsActivity is started with request code 100,
		// which onActivityResult matches.
		if (PermissionsUtil.lacksPermissions(this, permissions)) {

			// 缺少权限,去申请
			PermissionsUtil.startActivityForResult(this, 100, permissions);
		} else {

			// 已经获得权限
			mOnGetPermissionsListener.havePermissions();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Any result code other than PERMISSIONS_DENIED counts as granted.
		if (null != mOnGetPermissionsListener && requestCode == 100) {

			if (resultCode == PermissionsActivity.PERMISSIONS_DENIED) {

				mOnGetPermissionsListener.noPermissions();
			} else {

				// 已经获得权限
				mOnGetPermissionsListener.havePermissions();
			}
		}
		// The superclass and the Umeng share API receive every result, including request 100.
		super.onActivityResult(requestCode, resultCode, data);

		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Returns 0 with no active network, 2 for Wi-Fi, and 1 for any other active type, showing a
	 * matching toast each time.
	 */
	private int isWifiNetwork() {
		ConnectivityManager con = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = con.getActiveNetworkInfo();
		if (network != null) {
			int type = network.getType();
			if (ConnectivityManager.TYPE_WIFI != type) {
				MyApplication.getInstance().showToastMessage("当前为移动网络");
				return 1;
			} else {
				MyApplication.getInstance().showToastMessage("当前为wifi网络");
				return 2;
			}
		} else {
			MyApplication.getInstance().showToastMessage("当前网络不可用,请打开网络设备");
			return 0;
		}
	}


	//检查当前APP版本有没有更新
	private void CheckVersion() {
		// POSTs signed parameters to the version URL; error responses are ignored.
		StringRequest request = new StringRequest(Request.Method.POST, Contants.VERSION,
				new com.android.volley.Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						if (response != null) {
							Gson gson = new Gson();
							JianCeEntity jianCeEntity = gson.fromJson(response, JianCeEntity.class);
							if (jianCeEntity != null) {

								JianCeEntity.DataBean data = jianCeEntity.getData();
								if (data != null) {
									String newVersion = data.getVersion();
									String downurl = data.getDownurl();
									String body = data.getBugs();
									String currentVersion = "3.0";
									// Compares by suffix: a reported "3.0" shows no dialog, while
									// "3.1" opens the update dialog.
									if (!newVersion.endsWith(currentVersion)) {
										showUpdataDialog(downurl, body);
									}

								}
							}

						}
					}
				}, new com.android.volley.Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		}) {
			//设置请求参数
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {

				// sign is MD5 of the private key followed by this timestamp, and the same
				// timestamp value is also sent as its own field.
				long timestamp = System.currentTimeMillis();
				Map<String, String> map = new HashMap<>();
				map.put("key", Contants.KEY);
				map.put("sign", MD5Code.MD5(Contants.PRIVATE_KEY + timestamp));
				Log.e("sign", MD5Code.MD5(Contants.PRIVATE_KEY + timestamp));
				map.put("timestamp", String.valueOf(timestamp));
				Log.e("timestamp", String.valueOf(timestamp));
				return map;
			}
		};
		MyRequsetQueue.getInstance(this).add(request);

	}

	/**
	 * 显示版本更新的对话框
	 */
	private void showUpdataDialog(final String downUrl, String body) {

		// The bugs text from the response becomes the dialog body; only "立即更新" starts a download.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("发现新版本");
		builder.setMessage(body);
		builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				downloadApk(downUrl);

			}
		});
		builder.setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

			}
		});
		builder.create().show();
	}

	/**
	 * 下载sd卡
	 */
	public void downloadApk(String downurl) {
		final String mFileDir = Contants.FILE_DIR;
		// Removes any earlier APK first, so the file written below comes only from this download.
		FileUtils.delete(mFileDir, "changzhouair.apk");
		progressDialog = new DownloadProgressDialog(MainActivity.this, "正在下载新版本");
		progressDialog.show();
		Okhttp3Util.downloadFile(downurl, new ProgressResponseBody.ProgressListener() {
			@Override
			public void onProgress(final long bytesRead, final long contentLength, boolean done) {
					// Progress updates are posted to the UI thread before they touch the dialog.
					MainActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progressDialog.setProgress(contentLength, bytesRead);
						}
					});
			}
		}, new okhttp3.Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				MainActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						progressDialog.dismiss();
						Toast.makeText(MainActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
					}
				});

			}

			@Override
			public void onResponse(Call call, okhttp3.Response response) throws IOException {
				// Copies the body in 2048-byte chunks into changzhouair.apk under FILE_DIR,
				// creating the directory when needed.
				InputStream inputStream = null;
				FileOutputStream fileOutputStream = null;
				if (response != null) {
					byte[] buffer = new byte[2048];
					int length;
					try {
						inputStream = response.body().byteStream();
						File direcory = new File(mFileDir);
						if (!direcory.exists()) {
							direcory.mkdirs();
						}
						File apk = new File(direcory, "changzhouair.apk");
						if (!apk.exists()) {
							apk.createNewFile();
						}
						fileOutputStream = new FileOutputStream(apk);
						while ((length = inputStream.read(buffer)) != -1) {
							fileOutputStream.write(buffer, 0, length);
						}
						fileOutputStream.flush();
						// Runs after flush so the whole file is on disk; a mismatch throws into
						// the catch below, which deletes the file and shows the failure toast
						// instead of installing.
						if (!isSignedLikeThisApp(apk)) {
							throw new IOException("apk package or signature does not match");
						}
						AppUtil.installApk(MainActivity.this, apk);

					} catch (Exception e) {
						//下载失败,删除当前文件
						File file = new File(mFileDir, "changzhouair.apk");
						// Deletes the partial or rejected APK so a failed download leaves no file
						// behind.
						if (FileUtils.isExists(file))
							FileUtils.delete(file);

						MainActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(MainActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
							}
						});

					} finally {
						// The streams are closed and the progress dialog dismissed whether
						// installation started or the download failed.
						if (inputStream != null) {
							try {
								inputStream.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						if (fileOutputStream != null) {
							try {
								fileOutputStream.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						MainActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								progressDialog.dismiss();
							}
						});
					}
				}
			}
		});
	}

	/**
	 * 校验下载的安装包与当前应用的包名和签名一致
	 */
	private boolean isSignedLikeThisApp(File apk) {
		// Returns true only when the archive parses, names this app's package and has the same set
		// of signatures as the installed app. Sets ignore order, so signatures [A,B] match [B,A];
		// an archive with [A] against an installed [A,B] fails.
		PackageManager pm = getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null || archive.signatures.length == 0
				|| !getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			if (installed.signatures == null || installed.signatures.length == 0) {
				return false;
			}
			return new HashSet<Signature>(Arrays.asList(archive.signatures))
					.equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		PgyUpdateManager.unregister();
	}

	/**
	 * Rebuilds all pages and dots from the "obtid" preference. Page 0 is a default page with empty
	 * arguments; the ids fill the later pages in reverse order, so "a,b,c" gives pages [default,
	 * c, b, a].
	 */
	private void initViewPager() {
		mFragments.clear();
		mLin.removeAllViews();
		mImgList = new ArrayList<ImageView>();
		// Keeps up to five pages on each side of the current page alive instead of recreating them
		// while swiping.
		mViewPager.setOffscreenPageLimit(5);
		IndexFragment fragment0 = new IndexFragment();
		Bundle bundle0 = new Bundle();
		fragment0.setArguments(bundle0);
		mFragments.add(fragment0);
		// 添加点
		ImageView img0 = new ImageView(this);
		img0.setBackgroundResource(R.drawable.icon_black_dian);
		mLin.addView(img0);
		mImgList.add(img0);
		// Saved here so the close listener can tell later whether the preference has changed since
		// this build.
		cityIds = PreferencesUtils.getString(MainActivity.this, "obtid");
		if (!TextUtils.isEmpty(cityIds)) {
			String[] split = cityIds.split(",");
			for (int i = 0; i < split.length; i++) {
				// 向Vp添加Fragment
				IndexFragment fragment = new IndexFragment();
				mFragments.add(fragment);
				Bundle bundle = new Bundle();
				bundle.putString("id", split[split.length - 1 - i]);
				fragment.setArguments(bundle);
				// 添加点
				ImageView img = new ImageView(this);
				img.setBackgroundResource(R.drawable.icon_black_dian);
				mLin.addView(img);
				mImgList.add(img);
			}
		}
		// Together with getItemPosition returning POSITION_NONE, this makes the pager drop its old
		// fragments and show the new list.
		mAdapter.notifyDataSetChanged();
		mViewPager.setCurrentItem(0);
		setDian(0);
		// Keeps the white dot on the selected page.
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				setDian(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	/**
	 * position must be below mImgList.size(). Exactly one dot is white and all others are black.
	 */
	private void setDian(int position) {
		// Position 0 is always valid because the default page and its dot are always added.
		mImgList.get(position).setBackgroundResource(R.drawable.icon_white_dian);
		for (int i = 0; i < mImgList.size(); i++) {
			if (i != position) {
				mImgList.get(i).setBackgroundResource(R.drawable.icon_black_dian);
			}
		}
	}

	/**
	 * Sets up both menus: the left one through setBehindContentView and the right one as the
	 * secondary menu, each filled by a fragment transaction.
	 */
	private void initRightMenu() {

		MenuLeftFragment leftMenuFragment = new MenuLeftFragment();
		setBehindContentView(R.layout.left_menu_frame);// 设置左菜单，R.layout.left_menu_frame为左菜单的资源文件
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.id_left_menu_frame, leftMenuFragment).commit();

		SlidingMenu menu = getSlidingMenu();// 得到SlidingMenu对象
		menu.setMode(SlidingMenu.LEFT_RIGHT);// 设置是左菜单和右菜单
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);// 设置菜单的滑动方式，这里是禁止滑动打开
		menu.setShadowWidthRes(R.dimen.shadow_width);// 设置阴影宽度
		menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		menu.setFadeDegree(0.35f);
		menu.setSecondaryShadowDrawable(R.drawable.shadow);// 设置右菜单阴影图片
		menu.setSecondaryMenu(R.layout.right_menu_frame);///设置菜单初始layout
		// Typed as BesaFargment in the field, so only BesaFargment behaviour is available through
		// it.
		rightMenuFragment = new MenuRightFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.id_right_menu_frame, rightMenuFragment).commit();
	}

	/**
	 * Serves pages straight from the shared fragment list; getItem returns null for an index
	 * outside the list, and getCount returns 0 when the list is null.
	 */
	public class BaseAdapter extends FragmentStatePagerAdapter {
		private List<BesaFargment> myFragments;

		public BaseAdapter(FragmentManager fm, List<BesaFargment> fragments) {
			super(fm);
			this.myFragments = fragments;
		}

		@Override
		public android.support.v4.app.Fragment getItem(int i) {
			BesaFargment f = null;
			if (!(i < 0 || i >= myFragments.size())) {
				f = myFragments.get(i);
			}
			return f;
		}

		@Override
		public int getCount() {
			if (myFragments != null) {
				return myFragments.size();
			}
			return 0;
		}

		/**
		 * Makes every existing page count as removed on notifyDataSetChanged, so rebuilt fragments
		 * replace the old ones even at the same index.
		 */
		@Override
		public int getItemPosition(Object o) {
			return POSITION_NONE; // 使notifyDataSetChanged()刷新页面
		}
	}
}
