/*
 * Shows a full-width payment chooser dialog from one static call. The first three entries call
 * onClickWeChatPay, onClickALiPay or onClickGongHangPay on the listener, and every entry closes
 * the dialog afterward.
 */
package com.example.yjf.tata.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.example.yjf.tata.R;

public class BottomPayDialog {

	public interface OnDialogClickListener{
		void onClickWeChatPay();
		void onClickALiPay();
		void onClickGongHangPay();
	}

	/**
	 * The dialog is not stored anywhere, so each call creates and shows a new one, and listener
	 * must be non-null when a pay entry is tapped.
	 */
	public static void show(Activity mContext,final OnDialogClickListener listener) {

		View view = View.inflate(mContext, R.layout.layout_bottom_menu_pay,null);
		final Dialog addDialog = new Dialog(mContext, R.style.dialog);
		Display d = mContext.getWindowManager().getDefaultDisplay();
		int width = d.getWidth();
		addDialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
		view.findViewById(R.id.shear_tab1).setOnClickListener(new View.OnClickListener() {//微信
			@Override
			public void onClick(View v) {
				listener.onClickWeChatPay();
				addDialog.dismiss();
			}
		});
		view.findViewById(R.id.shear_tab2).setOnClickListener(new View.OnClickListener() {//支付宝
			@Override
			public void onClick(View v) {
				listener.onClickALiPay();
				addDialog.dismiss();
			}
		});
		view.findViewById(R.id.shear_tab3).setOnClickListener(new View.OnClickListener() {//工行
			@Override
			public void onClick(View v) {
				listener.onClickGongHangPay();
				addDialog.dismiss();
			}
		});
		// Entries 4 to 6 and bookplay_finish only close the dialog, and no listener method runs
		// for them.
		view.findViewById(R.id.shear_tab4).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addDialog.dismiss();
			}
		});
		view.findViewById(R.id.shear_tab5).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addDialog.dismiss();
			}
		});
		view.findViewById(R.id.shear_tab6).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addDialog.dismiss();
			}
		});
		view.findViewById(R.id.bookplay_finish).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addDialog.dismiss();
			}
		});

		addDialog.show();
	}
}
