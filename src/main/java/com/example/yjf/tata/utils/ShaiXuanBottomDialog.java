/*
 * Shows a bottom-sheet filter form and turns its controls into one MyShaiXuanEvent when the submit
 * view is clicked. The layout comes from setLayoutId and the listeners are wired in initData. The
 * radio group and the two range seek bars write into the sex, startAge and endAge fields as the
 * user changes them, while the switches and the constellation label are read only at submit time.
 * The finished event is handed to the callback set with setOnShaiXuanDismissListener, so that
 * callback must be registered before the user can press submit.
 */
package com.example.yjf.tata.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.MyShaiXuanEvent;
import com.example.yjf.tata.main.MainActivity;
import com.example.yjf.tata.widget.BottomPopTools;
import com.example.yjf.tata.widget.PickerScrollView;
import com.example.yjf.tata.widget.rangeseekbar.OnRangeChangedListener;
import com.example.yjf.tata.widget.rangeseekbar.RangeSeekBar;

import java.util.ArrayList;
import java.util.List;

public class ShaiXuanBottomDialog extends BaseBottomDialogFragment {
    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_nv)
    RadioButton rbNv;
    @BindView(R.id.rb_nan)
    RadioButton rbNan;
    @BindView(R.id.rg_all)
    RadioGroup rgAll;
    @BindView(R.id.age_range)
    TextView ageRange;
    @BindView(R.id.rsb)
    com.example.yjf.tata.shouye.view.RangeSeekBar rsb;
    @BindView(R.id.switch_online)
    Switch switchOnline;
    @BindView(R.id.switch_zhenren)
    Switch switchZhenren;
    @BindView(R.id.switch_same_city)
    Switch switchSameCity;
    @BindView(R.id.switch_vip)
    Switch switchVip;
    @BindView(R.id.tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.rl_constellation)
    RelativeLayout rlConstellation;
    @BindView(R.id.switch_daren)
    Switch switchDaren;
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;
    @BindView(R.id.range_seek_bar)
    com.example.yjf.tata.widget.rangeseekbar.RangeSeekBar rangeSeekBar;

    /**
     * Current gender choice, kept in step with the radio group; it starts as "全部", matching the
     * rb_all case.
     */
    String sex = "全部";
    /**
     * Age bounds sent on submit; 10000 is the value used for an open upper end, both here and
     * whenever a seek bar's right thumb sits at 100.
     */
    int startAge = 0, endAge = 10000;
    /**
     * Receives the built event; it stays null until setOnShaiXuanDismissListener is called, and
     * the submit click calls it directly, so it must be set first.
     */
    private onShaiXuanDismissListener listener;


    @Override
    protected int setLayoutId() {
        return R.layout.dialog_shaixuan;
    }

    @Override
    protected void initData() {
        rgAll.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the three listed leave sex unchanged, for example the -1 a
                // RadioGroup reports when its check is cleared.
                switch (checkedId) {
                    case R.id.rb_all:
                        sex = "全部";
                        break;

                    case R.id.rb_nan:
                        sex = "男";
                        break;

                    case R.id.rb_nv:
                        sex = "女";
                        break;
                }
            }
        });

        // Gives rsb a 0..100 range with its thumbs at both ends, so it starts at the widest span.
        rsb.setRules(0, 100, 1, 1);
        rsb.setValue(0, 100);
        rsb.setOnRangeChangedListener(new com.example.yjf.tata.shouye.view.RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(com.example.yjf.tata.shouye.view.RangeSeekBar view, float min, float max) {
                // The casts truncate toward zero: min 18.7 and max 35.9 give "18 ~ 35" with
                // startAge 18 and endAge 35, while max 100 gives "18 ~ 不限" and endAge 10000.
                int right = (int) max;
                if (right == 100) {
                    ageRange.setText((int) min + " ~ 不限");
                    startAge = (int) min;
                    endAge = 10000;
                } else {
                    ageRange.setText((int) min + " ~ " + right);
                    startAge = (int) min;
                    endAge = right;
                }
            }
        });

        // Each click builds a fresh 13-entry list, "不限" first and then the twelve signs, and opens
        // the BottomPopTools picker anchored to this row.
        rlConstellation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<PickerScrollView.PickerList> pickerLists = new ArrayList<>();
                pickerLists.add(new PickerScrollView.PickerList("不限"));
                pickerLists.add(new PickerScrollView.PickerList("白羊座"));
                pickerLists.add(new PickerScrollView.PickerList("金牛座"));
                pickerLists.add(new PickerScrollView.PickerList("双子座"));
                pickerLists.add(new PickerScrollView.PickerList("巨蟹座"));
                pickerLists.add(new PickerScrollView.PickerList("狮子座"));
                pickerLists.add(new PickerScrollView.PickerList("处女座"));
                pickerLists.add(new PickerScrollView.PickerList("天枰座"));
                pickerLists.add(new PickerScrollView.PickerList("天蝎座"));
                pickerLists.add(new PickerScrollView.PickerList("射手座"));
                pickerLists.add(new PickerScrollView.PickerList("摩羯座"));
                pickerLists.add(new PickerScrollView.PickerList("水瓶座"));
                pickerLists.add(new PickerScrollView.PickerList("双鱼座"));
                // getActivity() is cast to MainActivity, so the dialog must be hosted by that
                // activity or the cast throws ClassCastException.
                MainActivity mActivity = (MainActivity) getActivity();
                BottomPopTools.showPop(rlConstellation, mActivity, pickerLists, new BottomPopTools.onSelectPickerListener() {
                    @Override
                    public void onSelect(PickerScrollView.PickerList pickerList) {
                        // Only the label changes here; its text is read back when submitting.
                        tvConstellation.setText(pickerList.getName());
                    }
                });
            }
        });


        // This bar mirrors rsb and writes the same startAge and endAge fields, so whichever bar
        // moved last decides the submitted ages; the label text matches the full 0..100 range set
        // here.
        rangeSeekBar.setRange(0, 100);
        rangeSeekBar.setProgress(0, 100);
        ageRange.setText("0 ~ 不限");
        rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Same truncation and the same 100-to-10000 rule as the rsb listener; isFromUser
                // is not checked, so programmatic changes also update the fields.
                int right = (int) rightValue;
                if (right == 100) {
                    ageRange.setText((int) leftValue + " ~ 不限");
                    startAge = (int) leftValue;
                    endAge = 10000;
                } else {
                    ageRange.setText((int) leftValue + " ~ " + right);
                    startAge = (int) leftValue;
                    endAge = right;
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });


        // Reads every control at click time: each switch becomes "1" when checked and "0"
        // otherwise, ages are sent as decimal strings, and the constellation is the trimmed label
        // text. The dialog is not dismissed here; that is left to the callback.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyShaiXuanEvent myShaiXuanEvent = new MyShaiXuanEvent();
                myShaiXuanEvent.setSex(sex);
                myShaiXuanEvent.setStart_age(startAge + "");
                myShaiXuanEvent.setEnd_age(endAge + "");
                myShaiXuanEvent.setOnline(switchOnline.isChecked() ? "1" : "0");
                myShaiXuanEvent.setZhenren(switchZhenren.isChecked() ? "1" : "0");
                myShaiXuanEvent.setSameCity(switchSameCity.isChecked() ? "1" : "0");
                myShaiXuanEvent.setVip(switchVip.isChecked() ? "1" : "0");
                myShaiXuanEvent.setConstellation(tvConstellation.getText().toString().trim());
                myShaiXuanEvent.setDaRen(switchDaren.isChecked() ? "1" : "0");

                listener.dialogFragmentDismiss(myShaiXuanEvent);
            }
        });


        // Closes without calling the listener, so no event is produced.
        ivExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    public void setOnShaiXuanDismissListener (onShaiXuanDismissListener listener) {
        this.listener = listener;
    }

    /**
     * Callback that receives the filter event built on submit.
     */
    public interface onShaiXuanDismissListener {
        public void dialogFragmentDismiss(MyShaiXuanEvent myShaiXuanEvent);
    }

}
