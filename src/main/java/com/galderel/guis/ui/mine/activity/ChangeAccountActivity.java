/*
 * Edits either the member's account name (Intent "type" 1) or nickname (type 2), starting from the
 * MemberInfo passed in the "info" extra. initAccountForm fills the notice text, the prefilled
 * field and the title for the chosen type; onViewClicked rejects empty input and phone numbers
 * before asking the presenter to update the member. When the presenter returns the updated member,
 * showMemberInfo stores it on the application object, broadcasts it and closes the screen.
 */
package com.galderel.guis.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.galderel.guis.R;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.presenter.mine.MemberInfoPresenter;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.mine.MemberSettingContract;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.LocalBroadcastHelper;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.widget.ClearableEditText;

/**
 * @Description: 修改昵称或者账号
 */
@ParallaxBack
public class ChangeAccountActivity extends BaseActivity<MemberInfoPresenter> implements MemberSettingContract.MemberSettingView {

	@BindView(R.id.et_account) ClearableEditText etAccount;
	@BindView(R.id.tv_notice) TextView tvNotice;
	@BindView(R.id.tv_post) TextView tvPost;

	/**
	 * 1 selects the account name and 2 the nickname; it decides every branch in this class.
	 */
	private int accountType; //昵称或者账户
	/**
	 * Set by initAccountForm and reused for the hint and the title.
	 */
	private String typeLabel;

	@Override protected int getLayoutId() {
		return R.layout.ac_change_account;
	}

	@Override protected void initViews() {
		accountType = getIntent().getIntExtra("type", 0);
		getTopbar().showLeftImage();
		initAccountForm();

	}

	private void initAccountForm() {
		// Its getters are called unconditionally below, so the launching Intent must supply a
		// non-null "info".
		MemberInfo memberInfo = (MemberInfo) getIntent().getSerializableExtra("info");

		if (accountType == 1) {
			typeLabel = "账户";
			// A flag of 1 means the account can still be changed; otherwise the submit button is
			// hidden, so the account can be viewed but not sent.
			if (memberInfo.getAccountIsModify() == 1l) {//可以修改账户名称
				tvNotice.setText("1.账户名称可用于登录使用\n2.账户名称仅能修改一次请慎重修改\n3.账户名称不能修改为手机号");
				tvPost.setVisibility(View.VISIBLE);
			} else { //不能修改账户名称
				tvNotice.setText("1.账户名称可用于登录使用\n2.您的账户名称已经修改过了\n3.账户名称不能修改为手机号");
				tvPost.setVisibility(View.GONE);
			}
			etAccount.setText(memberInfo.getAccount());
			// Places the cursor after the prefilled text.
			etAccount.setSelection(memberInfo.getAccount().length());
		} else if (accountType == 2) {
			typeLabel = "昵称";
			tvNotice.setText("昵称不能修改成手机号或真实姓名");
			etAccount.setText(memberInfo.getNickName());
			etAccount.setSelection(memberInfo.getNickName().length());
		}
		etAccount.setHint("请填写" + typeLabel);
		setTopbarTitle(typeLabel);

	}

	@Override protected void injectPresenter() {
		getComponent().inject(this);
	}

	@OnClick(R.id.tv_post) public void onViewClicked() {
		String content = etAccount.getText().toString().trim();
		// The input is trimmed first, so a value of only spaces counts as empty.
		if (content == null || "".equals(content)) {
			if (accountType == 1) {
				ToastUtils.show("请填写账户");
				return;
			} else if (accountType == 2) {
				ToastUtils.show("请填写昵称");
				return;
			}
		}

		if (accountType == 1) {
			if (AppUtils.isPhoneNumber(content)) {
				ToastUtils.show("账户名不能修改成手机号");
				return;
			}
			// The account goes in the first argument and the nickname in the second; whichever
			// value is not being edited is passed as null.
			presenter.updateMemberInfo(activity, content, null);
		} else if (accountType == 2) {
			if (AppUtils.isPhoneNumber(content)) {
				ToastUtils.show("昵称不能修改成手机号");
				return;
			}
			presenter.updateMemberInfo(activity, null, content);
		}
	}

	@Override public void showMemberInfo(MemberInfo memberInfo) {
		ToastUtils.show("修改成功");
		// Replacing the shared member object lets screens that read it from the application see
		// the new values.
		MyApplication.getInstance().memberInfo = memberInfo;
		// Other screens receive the updated member through this local broadcast.
		LocalBroadcastHelper.getInstance(activity).sendBroadcastWithObject("user_member_info_changed", memberInfo);
		finish();
	}

}
