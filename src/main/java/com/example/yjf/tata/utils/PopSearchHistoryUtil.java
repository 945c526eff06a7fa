/*
 * Shows a popup listing saved search-history tags for one type, backed by a RecordsDao built from
 * the type name. The constructor inflates the layout, starts an asynchronous load with initDB,
 * then builds the tag adapter and listeners in creatHistoryData before wrapping the view in a
 * SimplePopupWindow. The DAO's change callback re-runs initDB, so each add or delete through the
 * DAO reloads the tags. Tag clicks pass the tag text to the registered listener, long clicks ask
 * before deleting, and the arrow lifts the flow layout's limit.
 */
package com.example.yjf.tata.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.yjf.tata.R;
import com.example.yjf.tata.faxian.db.RecordsDao;
import com.example.yjf.tata.faxian.flowlayout.FlowLayout;
import com.example.yjf.tata.faxian.flowlayout.TagAdapter;
import com.example.yjf.tata.faxian.flowlayout.TagFlowLayout;
import com.example.yjf.tata.zijia.view.SimplePopupWindow;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PopSearchHistoryUtil {

    Activity activity;
    private List<String> recordList =  new ArrayList<>();
    private TagFlowLayout flSearchRecords;

    /**
     * Upper bound on how many records each load asks the DAO for.
     */
    private final int DEFAULT_RECORD_NUMBER = 10;
    private RecordsDao mRecordsDao;
    private TagAdapter mRecordsAdapter;
    private ImageView ivArrow;
    private ImageView btn_close;

    private SimplePopupWindow popupWindow;

    public PopSearchHistoryUtil(final Activity activity,String Typename) {
        this.activity = activity;
        mRecordsDao = new RecordsDao(activity,Typename);

        View view = LayoutInflater.from(activity).inflate(R.layout.view_search_history,null);
        flSearchRecords = (TagFlowLayout) view.findViewById(R.id.fl_search_records);
        ivArrow = (ImageView) view.findViewById(R.id.iv_arrow);
        btn_close = view.findViewById(R.id.btn_close);

        // initDB runs before the adapter exists, but its result is delivered later on the main
        // thread, and the null check inside it covers the case where the adapter is still missing.
        initDB();
        creatHistoryData();

        //构建PopWindow
        popupWindow =    SimplePopupWindow.Builder.build(activity,view)
                .setAlpha(0.5f)
                .setOutsideTouchDismiss(true)
                .createPopupWindow();


        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

    }


    public void showPopBelowView(View mView) {
        // Anchors the popup to the given view; the two numbers are passed straight to
        // showAtAnchorView.
        popupWindow.showAtAnchorView(mView,2,0);
    }

    /**
     * Only writes to the DAO; the tags refresh through the DAO's change callback set in
     * creatHistoryData, not here.
     */
    public void addHistory(String mContent) {
        mRecordsDao.addRecords(mContent);
    }

    private void initDB() {
        // Queries the DAO on an IO thread and hands the list to the main thread, where the view
        // may be touched.
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                //查询数据库并返回
                emitter.onNext(mRecordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    public void accept(List<String> s) throws Exception {
                        recordList.clear();
                        // The field now points at the new list, so the click handlers, which read
                        // recordList when fired, index the same list the adapter shows.
                        recordList = s;

                        if (mRecordsAdapter != null) {
                            // setData swaps the adapter onto the new list, because the adapter was
                            // built around the earlier list object.
                            mRecordsAdapter.setData(recordList);
                            mRecordsAdapter.notifyDataChanged();
                        }
                    }
                });
    }

    private void creatHistoryData() {
        mRecordsAdapter = new TagAdapter<String>(recordList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.tv_history, flSearchRecords, false);
                tv.setText(s);
                return tv;
            }
        };

        flSearchRecords.setAdapter(mRecordsAdapter);

        flSearchRecords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            public void onTagClick(View view, int position, FlowLayout parent) {
                // The tapped position indexes recordList, so it must match the adapter's data; a
                // listener must be set before the first tap.
                mLisstener.onTagClick(recordList.get(position));
            }
        });

        flSearchRecords.setOnLongClickListener(new TagFlowLayout.OnLongClickListener() {
            public void onLongClick(View view, final int position) {
                showDialog("确定要删除该条历史记录？",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion runs only on the positive button; the DAO's change callback
                        // then reloads the list.
                        mRecordsDao.deleteRecord(recordList.get(position));
                    }
                });
            }
        });

        flSearchRecords.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // After each layout, the arrow shows only while the layout is limited and its tags
                // overflow, and is gone in every other case.
                boolean overFlow = flSearchRecords.isOverFlow();
                if (flSearchRecords.isLimit() && overFlow) {
                    ivArrow.setVisibility(View.VISIBLE);
                } else {
                    ivArrow.setVisibility(View.GONE);
                }
            }
        });

        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the limit and redrawing lets every loaded tag show; the next layout
                // pass then hides the arrow.
                flSearchRecords.setLimit(false);
                mRecordsAdapter.notifyDataChanged();
            }
        });

        // Ties DAO changes back to initDB, which makes adds and deletes refresh the popup.
        mRecordsDao.setNotifyDataChanged(new RecordsDao.NotifyDataChanged() {
            @Override
            public void notifyDataChanged() {
                initDB();
            }
        });

    }


    private void showDialog(String dialogTitle, DialogInterface.OnClickListener onClickListener){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(dialogTitle);
        builder.setPositiveButton("确定",onClickListener);
        builder.setNegativeButton("取消",null);
        builder.create().show();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private onClickTagListener mLisstener;

    public void setOnClickTagListener(onClickTagListener listener) {
        mLisstener = listener;
    }

    public interface onClickTagListener{
        public void onTagClick(String record);
    }


}
