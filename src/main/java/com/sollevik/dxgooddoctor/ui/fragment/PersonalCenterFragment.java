/*
 * Shows the logged-in user's profile page and routes its taps. onCreateView inflates the layout
 * and binds the views; onViewCreated then asks the presenter for push data and personal-center
 * data and fills in the name and avatar from the stored login info. Every presenter result comes
 * back through getDataSuccess, which tells the replies apart by which fields of the result value
 * are set, and then toasts a message, saves a renamed user or updates the push badge.
 * onViewClicked sends taps to other screens, or to a login dialog when the uid converts to 0. Name
 * edits go through addDialog and the dialog onClick callback, which share titlename and the edit
 * text fields.
 */
package com.sollevik.dxgooddoctor.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.application.MyApplication;
import com.sollevik.dxgooddoctor.bean.ActivityGoto;
import com.sollevik.dxgooddoctor.bean.User;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpFragment;
import com.sollevik.dxgooddoctor.ui.activity.FeedBackActivity;
import com.sollevik.dxgooddoctor.ui.activity.HeadPicGvActivity;
import com.sollevik.dxgooddoctor.ui.activity.LoginActivity;
import com.sollevik.dxgooddoctor.ui.activity.MainActivity;
import com.sollevik.dxgooddoctor.ui.activity.MycollectActivity;
import com.sollevik.dxgooddoctor.ui.activity.NoticeListActivity;
import com.sollevik.dxgooddoctor.ui.activity.SettingActivity;
import com.sollevik.dxgooddoctor.ui.view.LoginMyView;
import com.sollevik.dxgooddoctor.util.StringUtil;

/**
 * Acts both as the MVP view that receives presenter callbacks and as the button listener of the
 * edit dialogs it builds.
 */
public class PersonalCenterFragment extends MvpFragment<MainPresenter> implements MainView, DialogInterface.OnClickListener {

	/**
	 * Taken once when the class loads; all login info and stored properties are read and written
	 * through this shared instance.
	 */
	public static MyApplication appContext = (MyApplication) MyApplication.getContext();

	@Bind(R.id.user_head_img_presonal)
	ImageView userHeadImgPresonal;
	@Bind(R.id.user_name_tv_presonal)
	TextView userNameTvPresonal;
	@Bind(R.id.username_id)
	TextView usernameId;
	@Bind(R.id.user_pwd_id)
	TextView userPwdId;
	@Bind(R.id.user_collect_id)
	TextView userCollectId;
	@Bind(R.id.user_check_id)
	TextView userCheckId;
    @Bind(R.id.tcyy_tv)
    TextView tcyyTv;
    @Bind(R.id.user_help_center_tv)
	TextView userHelpCenterTv;
	@Bind(R.id.user_feedback_tv)
	TextView userFeedbackTv;
	/**
	 * Each addDialog call creates these anew, and onClick reads them when the positive button is
	 * pressed; editTextAdd1 is set only when the two-field layout was built.
	 */
	private EditText editTextAdd, editTextAdd1;
	private AlertDialog dialogAdd;
	/**
	 * username keeps the name typed into the dialog until the server replies, because
	 * getDataSuccess writes this value, not anything from the reply, into the saved login info.
	 */
	String upwd,username;
	@Bind(R.id.push_number_tv)
	TextView pushNumberTv;
	private long exitTime = 0L;

	private String titlename; //判断弹出框修改的是会员昵称还是密码

    public TextView getUserNameTvPresonal() {
        return userNameTvPresonal;
    }

    public void setUserNameTvPresonal(TextView userNameTvPresonal) {
        this.userNameTvPresonal = userNameTvPresonal;
    }

    @Override
	public void showLoading() {

	}

	public static PersonalCenterFragment newInstance() {
		return new PersonalCenterFragment();
	}

	@Override
	public void hideLoading() {

	}

	/**
	 * Handles every successful reply from the presenter, so the branch order decides which request
	 * a reply is taken to answer. Nothing happens unless the result code is "200". A reply
	 * carrying appointment, consult and phone numbers does nothing here. Replies with userpwd
	 * equal to "userpwd", a non-null reface, or username equal to "username" each toast the server
	 * message. Anything else is treated as the article list behind the push badge.
	 */
	@Override
	public void getDataSuccess(MainModel mainModel) {
		if ("200".equals(mainModel.getResultcode())) {
			if (mainModel.getResultvalue().getAppointmentnumber() != null && mainModel.getResultvalue().getConsultnumber() != null && mainModel.getResultvalue().getPhonenumber() != null) {

			} else {
				if ("userpwd".equals(mainModel.getResultvalue().getUserpwd())) {
					toastShow(mainModel.getResultmsg());
				} else {
					if (mainModel.getResultvalue().getReface() != null) {
						toastShow(mainModel.getResultmsg());
					} else {
						if ("username".equals(mainModel.getResultvalue().getUsername())) {
							toastShow(mainModel.getResultmsg());
							// Builds a fresh User from the saved login info with only the name
							// swapped for the one typed in the dialog, then saves it so later
							// calls to getUname return the new name.
							User info = new User();
							info.setUid(appContext.getLoginInfo().getUid());
							info.setUtelphone(appContext.getLoginInfo().getUtelphone());
							info.setUpwd(appContext.getLoginInfo().getUpwd());
							info.setUface(appContext.getLoginInfo().getUface());
							info.setUname(username);
							appContext.saveLoginInfo(info);
							userNameTvPresonal.setText(appContext.getLoginInfo().getUname());

							// 重置侧边栏显示值 uname
                            // The host is assumed to be MainActivity. The null checks cover a
                            // detached fragment and a missing sidebar label.
                            if (getActivity() != null && ((MainActivity) getActivity()).homeSidebarNameTv != null)
                                ((MainActivity) getActivity()).homeSidebarNameTv.setText(username);
						} else {
							try {
								// An empty or absent keytimepush means no earlier list has been
								// recorded, so the whole article count is shown as the badge.
								if (appContext.getProperty("keytimepush") == null || "".equals(appContext.getProperty("keytimepush"))) {
									pushNumberTv.setVisibility(View.VISIBLE);
									pushNumberTv.setText(mainModel.getResultvalue().getArticleItem().size() + "");
								} else {
									// The reply message is compared with the stored keytimepush;
									// when they match, the list is taken as already seen and the
									// badge is hidden.
									if (!appContext.getProperty("keytimepush").equals(mainModel.getResultmsg())) {
										// Shows only the growth since the last stored pushsize.
										// For example, 12 items against a stored "9" gives a badge
										// of 3, while 9 or fewer items hides the badge.
										if (mainModel.getResultvalue().getArticleItem().size() - Integer.parseInt(appContext.getProperty("pushsize")) > 0) {
											pushNumberTv.setText((mainModel.getResultvalue().getArticleItem().size() - Integer.parseInt(appContext.getProperty("pushsize"))) + "");
											pushNumberTv.setVisibility(View.VISIBLE);
										} else {
											pushNumberTv.setVisibility(View.GONE);
										}
									} else {
										pushNumberTv.setVisibility(View.GONE);
									}
								}
								// Stores the current marker and count so that the next reply is
								// measured against this one.
								appContext.setProperty("keytimepush", mainModel.getResultmsg());
								appContext.setProperty("pushsize", mainModel.getResultvalue().getArticleItem().size() + "");
							} catch (Exception ex) {
								appContext.setProperty("keytimepush", mainModel.getResultmsg());
								appContext.setProperty("pushsize", mainModel.getResultvalue().getArticleItem().size() + "");
								pushNumberTv.setText(mainModel.getResultvalue().getArticleItem().size() + "");
								pushNumberTv.setVisibility(View.VISIBLE);
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void getDataFail(String msg) {
		// The presenter's message is ignored; the user always sees the generic network error
		// string.
		toastShow(getString(R.string.error_network));
	}

	@Override
	protected MainPresenter createPresenter() {//创建Presenter
		return new MainPresenter(this);
	}

	private View rootView = null;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated with attachToRoot false because the fragment manager attaches the returned view
		// itself. Binding right after inflation makes the fields usable before onViewCreated runs.
		rootView = inflater.inflate(R.layout.activity_personalcenter, container, false);
		ButterKnife.bind(this, rootView);
		initBase();
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Both requests answer through getDataSuccess, which sorts the replies by their fields.
		mvpPresenter.pushsRetrofitRxjava();

		// 显示已登录用户的昵称和头像
		personcenterloginin();

		mvpPresenter.personalCenterRetrofitRxjava();
    }

	private void initBase() {
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	/**
	 * All bound clickable views share this handler; the ids listed here match the listeners set in
	 * bind.
	 */
	@OnClick({R.id.user_head_img_presonal, R.id.user_name_tv_presonal, R.id.username_id, R.id.user_pwd_id, R.id.user_collect_id, R.id.user_check_id, R.id.tcyy_tv, R.id.user_help_center_tv, R.id.user_feedback_tv, R.id.agreement_tv})
	public void onViewClicked(View view) {
		Intent intent;
		switch (view.getId()) {
			case R.id.user_head_img_presonal:
				// A uid that converts to 0 is treated as no login, so the avatar and name taps
				// fall back to the login dialog instead of editing.
				if (StringUtil.toInt(appContext.getLoginInfo().getUid()) != 0) {
					intent = new Intent(this.getActivity(), HeadPicGvActivity.class);
					// Request code 1 is shared with the login screen; onActivityResult reloads the
					// name and avatar when either screen returns RESULT_OK.
					startActivityForResult(intent, 1);
					getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				} else {
					personcentershowlogin();
				}
				break;
			case R.id.user_name_tv_presonal:
				if (StringUtil.toInt(appContext.getLoginInfo().getUid()) != 0) {
					addDialog(getString(R.string.nav_editname), userNameTvPresonal.getText().toString());
				} else {
					personcentershowlogin();
				}
				break;
			case R.id.username_id:
				ActivityGoto.style(getActivity(), "14", getString(R.string.free_online_consultation), "");
				break;
			case R.id.user_pwd_id:
				ActivityGoto.style(getActivity(), "15", getString(R.string.free_registered), "");
				break;
			case R.id.user_collect_id:
				intent = new Intent();
				intent.setClass(getActivity(), SettingActivity.class);
				intent.putExtra("aid", "随机");
				intent.putExtra("atitle", "设置中心");
				intent.putExtra("adesc", "");
				intent.putExtra("aphoto", "");
				intent.putExtra("alink", "");
				intent.putExtra("gstyle", "");
				intent.putExtra("categorygtitle", "设置中心");
				// Started from the host activity rather than the fragment, so the result with code
				// 34 goes to the activity's onActivityResult, not to this fragment's.
				getActivity().startActivityForResult(intent, MAINACTIVITY);
				break;
			case R.id.user_check_id:
				ActivityGoto.style(getActivity(), "23", "隐私政策须知", "");
				break;
			case R.id.tcyy_tv:
				intent = new Intent(getActivity(), MycollectActivity.class);
				intent.putExtra("categorygtitle", getString(R.string.my_collect));
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				break;
			case R.id.user_help_center_tv:
				intent = new Intent(getActivity(), NoticeListActivity.class);
				intent.putExtra("categorygtitle", "历史推送");
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				break;
			case R.id.user_feedback_tv:
				intent = new Intent(getActivity(), FeedBackActivity.class);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				break;
			case R.id.agreement_tv:
				ActivityGoto.style(getActivity(), "22", "用户协议须知", "");
				break;
		}
	}

	/**
	 * 个人中心界面登录
	 */
	public void personcentershowlogin() {
		// Outside taps are turned off, so the dialog closes through its buttons or back. The email
		// button opens the login screen with request code 1, while the other two only refresh the
		// header from stored info and close the dialog.
		final AlertDialog dialog = LoginMyView.myBuilder(getActivity()).show();
		dialog.setCanceledOnTouchOutside(false);
		((Button) LoginMyView.CustomView.findViewById(R.id.ortherbtnemil)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				startActivityForResult(intent, 1);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				dialog.dismiss();
			}
		});
		((Button) LoginMyView.CustomView.findViewById(R.id.ortherbtnweb)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				personcenterloginin();
				dialog.dismiss();
			}
		});
		((ImageView) LoginMyView.CustomView.findViewById(R.id.customviewtvimgCancel)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				personcenterloginin();
				dialog.dismiss();
			}
		});
	}

	/**
	 * 登陆相关操作
	 */
	public void personcenterloginin() {
		// Does nothing for a uid of 0, so a logged-out user keeps whatever name and image the
		// layout already shows.
		if (StringUtil.toInt(appContext.getLoginInfo().getUid()) != 0) {
			userNameTvPresonal.setText(appContext.getLoginInfo().getUname());
			// 加载头像
			Glide.with(getActivity())
					.load(appContext.getLoginInfo().getUface())// 获取图片的资源链接
					.diskCacheStrategy(DiskCacheStrategy.ALL) // 缓存到本地机
					.into(userHeadImgPresonal);
		}
	}

	/**
	 * 更新对话框
	 *
	 * @param title
	 * @param value
	 */
	private Dialog addDialog(String title, String value) {
		// Builds and shows an edit dialog with one or two fields. The title is kept in titlename
		// so that onClick can tell which action the positive button confirms.
		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setIcon(R.mipmap.ic_launcher);
		builder.setTitle(title);
		titlename = title;
		// The two-field layout is built only when the hint passed in equals the old-password
		// prompt string. The first field masks its text and the second holds the new value.
		if (value.equals(getString(R.string.personal_input_oldpwd))) {
			LinearLayout linearLayout = new LinearLayout(getActivity());
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
			editTextAdd = new EditText(getActivity());
			editTextAdd.setSingleLine(true);
			editTextAdd.setFocusable(true);
			editTextAdd.setSelectAllOnFocus(false);
			editTextAdd.setHint(value);
			editTextAdd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			linearLayout.addView(editTextAdd, params);
			editTextAdd1 = new EditText(getActivity());
			editTextAdd1.setSingleLine(true);
			editTextAdd1.setFocusable(true);
			editTextAdd1.setSelectAllOnFocus(false);
			editTextAdd1.setHint(getString(R.string.personal_input_newpwd));
			editTextAdd1.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			linearLayout.addView(editTextAdd1, params);
			builder.setView(linearLayout);
		} else {
			editTextAdd = new EditText(getActivity());
			editTextAdd.setSingleLine(true);
			editTextAdd.setFocusable(true);
			editTextAdd.setSelectAllOnFocus(false);
			editTextAdd.setHint(value);
			builder.setView(editTextAdd);
		}
		// The fragment itself handles both buttons, and only the positive one sends a request.
		builder.setPositiveButton(getString(R.string.modification), PersonalCenterFragment.this);
		builder.setNegativeButton(getString(R.string.search_cancle), PersonalCenterFragment.this);
		dialogAdd = builder.show();
		return dialogAdd;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// The branches compare titlename with resource strings. A rename reads editTextAdd alone,
		// while the nav_lock branch reads both fields.
		if (i == DialogInterface.BUTTON_POSITIVE) {    //确定按钮
			if (titlename.equals(getString(R.string.nav_editname))) {
				username = editTextAdd.getText().toString();
				mvpPresenter.updateunameRetrofitRxjava(appContext.getLoginInfo().getUid(), editTextAdd.getText().toString());
			}
			if (titlename.equals(getString(R.string.nav_lock))) {
				upwd = editTextAdd1.getText().toString();
				mvpPresenter.personalCenterCpwdRetrofitRxjava(editTextAdd.getText().toString(), appContext.getLoginInfo().getUid(), editTextAdd1.getText().toString());
			}
		}
	}

	/**
	 * Request code for the settings screen; its result reaches the host activity, since the screen
	 * is started from there.
	 */
	private static final int MAINACTIVITY = 34;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with RESULT_OK refreshes the header; a cancelled login or picker
		// leaves it unchanged.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1) {
				// 登录或修改头像后更新个人信息
				personcenterloginin();
			}
		}
	}

}
