/*
 * Builds and shows a full-width menu dialog in one static call. Each menu entry is wired to a
 * callback on the given listener, and the dialog closes after any tap. guanzhu_state both labels
 * the follow entry and decides which entries are visible.
 */
package com.example.yjf.tata.utils;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yjf.tata.R;

public class BottomMenuDialog {

	public interface OnDialogClickListener{
		void onClickBeiZhu();
		void onClickGuanzhu();
		void onClickUnlike();
		void onClickJubao();
		void onClickFenxiang();
	}

	/**
	 * listener is called without a null check, so it must be non-null whenever an entry that
	 * notifies it is tapped.
	 */
	public static void show(final String guanzhu_state, Activity mContext, final OnDialogClickListener listener) {
		View view = View.inflate(mContext, R.layout.layout_bottom_menu,null);
		final Dialog addDialog = new Dialog(mContext, R.style.dialog);
		Display d = mContext.getWindowManager().getDefaultDisplay();
		int width = d.getWidth();
		// The content takes the display's full width and matches its parent's height.
		addDialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
		TextView tv_guanzhu=view.findViewById(R.id.tv_guanzhu);
		tv_guanzhu.setText(guanzhu_state);
		view.findViewById(R.id.shear_tab1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClickBeiZhu();
				addDialog.dismiss();
			}
		});

		// Visibility depends on guanzhu_state. A null value hides both tab1 and tab2. An empty
		// string hides tab2 and shows tab1. Any other text hides tab1 and shows tab2 with that
		// label.
		if (TextUtils.isEmpty(guanzhu_state)) {
			view.findViewById(R.id.shear_tab2).setVisibility(View.GONE);
		};

		if ("".equals(guanzhu_state)){
			view.findViewById(R.id.shear_tab1).setVisibility(View.VISIBLE);
		}else {
			view.findViewById(R.id.shear_tab1).setVisibility(View.GONE);
		}

		view.findViewById(R.id.shear_tab2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClickGuanzhu();
				addDialog.dismiss();
			}
		});
		view.findViewById(R.id.shear_tab3).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClickUnlike();
				addDialog.dismiss();
			}
		});
		view.findViewById(R.id.shear_tab4).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClickJubao();
				addDialog.dismiss();
			}
		});
		// This entry and bookplay_finish only close the dialog without notifying the listener.
		view.findViewById(R.id.shear_tab5).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addDialog.dismiss();
			}
		});
		view.findViewById(R.id.shear_tab6).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClickFenxiang();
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
