/*
 * Lets the user edit a trip plan of several days, where each day has a title and a list of items,
 * and each item has a title, a text and a picture. linesTripBeanList is the model: the outer
 * adapter shows one row per day, and each day row builds its own item adapter over that day's item
 * list. Each edit, add and remove changes the beans in place and then passes the whole list to the
 * host through FragmentListterner, which onAttach requires the host to implement. A picture tap
 * goes through a permission check, a cropping gallery pick, a token request and an upload before
 * the item's image URL is stored.
 */
package com.example.yjf.tata.wode.traveler.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.faxian.bean.TokenBean;
import com.example.yjf.tata.utils.GlideEngine;
import com.example.yjf.tata.utils.PhotoUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.traveler.activity.ReleaseLinesActivity;
import com.example.yjf.tata.wode.traveler.bean.ReleaseLinesTripBean;
import com.example.yjf.tata.wode.traveler.bean.ReleaseLinesTripContentBean;
import com.example.yjf.tata.wode.xiaodian.view.ImageCropEngine;
import com.example.yjf.tata.zijia.https.ZiJiaHttpsUtils;
import com.example.yjf.tata.zijia.utils.AndroidBug5497Workaround;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.ToastUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ReleaseLinesTripFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ReleaseLinesTripFragment extends BaseFragment {

    /**
     * Bundle keys used by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Request code passed with the storage permission request.
     */
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 4;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private FragmentListterner listterner;
    private ReleaseLinesTripAdapter releaseLinesTripAdapter;
    private Uri cropImageUri;
    /**
     * Starts at a fixed file under external storage, and each finished pick replaces it with that
     * pick's crop path.
     */
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    private Bitmap bitmap;
    /**
     * Created in setInitView, before any picture can be picked, because every upload goes through
     * it.
     */
    private UploadManager uploadManager;
    /**
     * Live model handed to the listener. Index i must match day position i in the outer adapter,
     * because watchers and click handlers look days up by layout position.
     */
    private List<ReleaseLinesTripBean> linesTripBeanList = new ArrayList<>();
    /**
     * Item list of the first day, seeded by initData.
     */
    private List<ReleaseLinesTripContentBean> linesTripContentBeans = new ArrayList<>();
    /**
     * Day position of the last picture tap. Text watchers in item rows take their day from their
     * parent day row.
     */
    private int allClick = 0;
    public ReleaseLinesTripFragment() {
        // Required empty public constructor

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ReleaseLinesTripFragment.
     */
    public static ReleaseLinesTripFragment newInstance(String param1, String param2) {
        ReleaseLinesTripFragment fragment = new ReleaseLinesTripFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Every listener call in this class depends on this check, so a host that doesn't implement
     * FragmentListterner fails at attach time and not on the first edit.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentListterner){
            listterner = (FragmentListterner) context;
        }else {
            throw new IllegalArgumentException("activity must implements FragmentListterner ");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared here, so the upload callback, which can finish after detach, checks for null
        // before pushing.
        listterner = null;
    }

    /**
     * Fetches an upload token for key. On code 200 it uploads the crop file current at call time under that
     * key. On success it stores the image URL in item clickcontentpostion of day clickpostion and
     * pushes the list. A token error or a failed upload leaves the item's image unchanged.
     */
    private void getTokenFromService(final String key, int clickpostion, int clickcontentpostion, String title, String content) {
        // Holding the file in a final local ties this upload to the current pick, even if a later
        // pick reassigns the field before the token arrives.
        final File uploadFile = fileCropUri;
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        ZiJiaHttpsUtils.token(map, new RequestCallBack<TokenBean>() {
            @Override
            public void requestSuccess(TokenBean json) {
                if (200 == json.getCode()) {
                    // The upload uses the same key that was sent for the token, so the URL stored
                    // below names the object that was uploaded.
                    uploadManager.put(uploadFile, key, ""+json.getContent().getToken(), new UpCompletionHandler() {
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            if(info.isOK()){
                                // The two positions were taken at tap time, so both must still be
                                // valid indexes when the upload finishes.
                                ReleaseLinesTripBean releaseLinesTripBean = linesTripBeanList.get(clickpostion);
                                List<ReleaseLinesTripContentBean> releaseLinesTripContentBean = releaseLinesTripBean.getReleaseLinesTripContentBean();
                                ReleaseLinesTripContentBean contentBean = releaseLinesTripContentBean.get(clickcontentpostion);
                                // The URL is a fixed prefix plus the key, so key
                                // lines_pic_123456.jpg is stored as that prefix followed by
                                // lines_pic_123456.jpg.
                                contentBean.setImg("http://images.example/"+key);
                                releaseLinesTripContentBean.set(clickcontentpostion,contentBean);
                                releaseLinesTripBean.setReleaseLinesTripContentBean(releaseLinesTripContentBean);
                                ReleaseLinesActivity activity = (ReleaseLinesActivity) getActivity();
                                // The completion can arrive after onDetach has cleared the
                                // listener, so the push is skipped in that case.
                                if (listterner != null) {
                                    listterner.process(linesTripBeanList);
                                }
                            }
                        }
                    }, null);
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }

    @Override
    protected View setInitView() {
        // The order matters: views are bound and the adapter is attached before initData adds the
        // first day, and the UploadManager exists before any pick can start an upload.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_release_lines_trip, null);
        ButterKnife.bind(this, view);
        uploadManager = new UploadManager();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        releaseLinesTripAdapter = new ReleaseLinesTripAdapter(R.layout.item_release_line_trip_layout);
        recyclerView.setAdapter(releaseLinesTripAdapter);
        AndroidBug5497Workaround.assistActivity(getActivity());
        initView();
        initData();
        return view;
    }

    /**
     * Seeds one day that holds one empty item, so the adapter and linesTripBeanList both start at
     * length one and their positions agree.
     */
    private void initData() {
        linesTripContentBeans.add(new ReleaseLinesTripContentBean("","",""));
        linesTripBeanList.add(new ReleaseLinesTripBean("",linesTripContentBeans));
        releaseLinesTripAdapter.addData(linesTripBeanList);
    }

    private void initView() {
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Appends one new day bean holding one empty item to both the adapter and the list, keeping
     * both the same length, then pushes the list.
     */
    @OnClick({R.id.btn_add_view})
    public void onClick() {
        ReleaseLinesTripBean dayBean = new ReleaseLinesTripBean("",new ArrayList<ReleaseLinesTripContentBean>());
        dayBean.getReleaseLinesTripContentBean().add(new ReleaseLinesTripContentBean("","",""));
        releaseLinesTripAdapter.addData(dayBean);
        linesTripBeanList.add(dayBean);
        listterner.process(linesTripBeanList);
    }

    /**
     * RecyclerView reuses row views, so an EditText can still carry the watcher from a bind for
     * another position. The watcher is stored in a tag keyed by the view id and removed here
     * before setText, so the old watcher does not write the new text into the previous bean.
     */
    private void removeTaggedWatcher(EditText editText, int key) {
        Object old = editText.getTag(key);
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
    }

    /**
     * process receives the whole list, not just the change, after each edit, add, remove or
     * finished upload.
     */
    public interface FragmentListterner {
        void process(List<ReleaseLinesTripBean> linesTrips);
    }

    /**
     * Binds one day row: its title field, its day label, its delete and add-item buttons, and a
     * nested item list.
     */
    private class ReleaseLinesTripAdapter extends BaseQuickAdapter<ReleaseLinesTripBean, BaseViewHolder> {

        public ReleaseLinesTripAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReleaseLinesTripBean item) {
            // Each bind builds a fresh item adapter filled from item's content list.
            ReleaseLinesTripContentAdapter releaseLinesTripContentAdapter = new ReleaseLinesTripContentAdapter(R.layout.item_release_line_trip_content_layout);
            // Set before any item is bound, so the item watchers can read this day's position at
            // edit time.
            releaseLinesTripContentAdapter.dayHelper = helper;
            ImageView ivDelete = helper.getView(R.id.ivDelete);
            TextView tvAddMore = helper.getView(R.id.tvAddMore);
            EditText tvTripName = helper.getView(R.id.tvTripName);
            // The stale watcher goes before setText, so setting the title here changes no bean.
            removeTaggedWatcher(tvTripName, R.id.tvTripName);
            tvTripName.setText(item.getTitle());
            RecyclerView recycler_view = helper.getView(R.id.recycler_view);
            recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            recycler_view.setAdapter(releaseLinesTripContentAdapter);
            // The label counts from one: position 0 shows 第1天 and position 2 shows 第3天.
            helper.setText(R.id.tvDays, "第" + (helper.getLayoutPosition() + 1) + "天");
            // The item adapter is filled from the day's own bean list, so the item positions match
            // that list's indexes.
            releaseLinesTripContentAdapter.addData(item.getReleaseLinesTripContentBean());
            TextWatcher tripNameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The position is read when the text changes, not when the row is bound, so
                    // the edit reaches the day's current index even after earlier days are
                    // removed.
                    ReleaseLinesTripBean releaseLinesTripBean = linesTripBeanList.get(helper.getLayoutPosition());
                    releaseLinesTripBean.setTitle(tvTripName.getText().toString());
                    listterner.process(linesTripBeanList);
                }
            };
            tvTripName.addTextChangedListener(tripNameWatcher);
            tvTripName.setTag(R.id.tvTripName, tripNameWatcher);
            ReleaseLinesActivity activity = (ReleaseLinesActivity) getActivity();
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The last remaining day can't be deleted; a toast is shown instead.
                    if (releaseLinesTripAdapter.getData().size() == 1) {
                        ToastUtils.showToast(mContext, "至少添加一天的行程！");
                    } else {
                        // The same index is removed from the adapter and from the model, so the
                        // two stay aligned.
                        releaseLinesTripAdapter.remove(helper.getLayoutPosition());
                        linesTripBeanList.remove(helper.getLayoutPosition());
                        listterner.process(linesTripBeanList);
                    }
                }
            });
            tvAddMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // One bean object goes into both the item adapter and the day's list, so the
                    // item watchers later edit the object the model holds.
                    ReleaseLinesTripContentBean contentBean = new ReleaseLinesTripContentBean("","","");
                    releaseLinesTripContentAdapter.addData(contentBean);
                    ReleaseLinesTripBean releaseLinesTripBean = linesTripBeanList.get(helper.getLayoutPosition());
                    List<ReleaseLinesTripContentBean> releaseLinesTripContentBean = releaseLinesTripBean.getReleaseLinesTripContentBean();
                    releaseLinesTripContentBean.add(contentBean);
                    listterner.process(linesTripBeanList);
                }
            });
            releaseLinesTripContentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.ivClose:
                            // The last item of a day is kept; a toast is shown instead of removing
                            // it.
                            if (releaseLinesTripContentAdapter.getData().size() == 1) {
                                ToastUtils.showToast(mContext, "至少添加一个项目！");
                            } else {
                                // position indexes both the item adapter and the day's item list,
                                // which are filled in the same order.
                                releaseLinesTripContentAdapter.remove(position);
                                ReleaseLinesTripBean releaseLinesTripBean1 = linesTripBeanList.get(helper.getLayoutPosition());
                                releaseLinesTripBean1.getReleaseLinesTripContentBean().remove(position);
                                listterner.process(linesTripBeanList);
                            }
                            break;
                        case R.id.ciPic:
                            // The tapped row's views are fetched from this day's nested
                            // RecyclerView. The picture view receives the picked bitmap, and the
                            // two texts are read at tap time.
                            CustomShapeImageView ciPic = (CustomShapeImageView) releaseLinesTripContentAdapter.getViewByPosition(recycler_view, position, R.id.ciPic);
                            EditText etTitle = (EditText) releaseLinesTripContentAdapter.getViewByPosition(recycler_view, position, R.id.etTitle);
                            EditText etContent = (EditText) releaseLinesTripContentAdapter.getViewByPosition(recycler_view, position, R.id.etContent);
                            autoObtainStoragePermission(ciPic, helper.getLayoutPosition(), position, etTitle.getText().toString(), etContent.getText().toString());
                            // Records the day of this picture tap.
                            allClick = helper.getLayoutPosition();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Without READ_EXTERNAL_STORAGE, this call only requests the permission and does not open the
     * picker. With it, a gallery opens for exactly one image, with a camera entry and cropping.
     * The cropped file is decoded, shown in ciPic and then uploaded for the given day and item
     * positions.
     */
    private void autoObtainStoragePermission(CustomShapeImageView ciPic, int clickpostion, int clickcontentpostion, String title, String content) {
        // 检查是否有该权限
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // 没有权限，向用户请求该权限
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PictureSelector.create(getActivity())
                    .openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(1)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMinSelectNum(1)
                    .isDisplayCamera(true)
                    .setCropEngine(new ImageCropEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // Min and max selection are both 1, so result holds exactly one entry,
                            // and getCutPath is the cropped file's path.
                            fileCropUri = new File(result.get(0).getCutPath());
                            cropImageUri = Uri.fromFile(fileCropUri);
                            bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, getActivity());
                            // The key is the current time in milliseconds: at 123456 ms it is
                            // lines_pic_123456.jpg.
                            String jpg = "lines_pic_"+Calendar.getInstance().getTimeInMillis()+".jpg";
                            // If the bitmap can't be decoded, nothing is shown and nothing is
                            // uploaded.
                            if (null != bitmap) {
                                ciPic.setImageBitmap(bitmap);//显示图片
                                getTokenFromService(jpg,clickpostion,clickcontentpostion,title,content);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }
    /**
     * Binds one item row of a day: its picture, its title and text fields, and the close and
     * picture click targets that the day adapter handles.
     */
    private class ReleaseLinesTripContentAdapter extends BaseQuickAdapter<ReleaseLinesTripContentBean, BaseViewHolder>{
        // Day row this item list belongs to.
        private BaseViewHolder dayHelper;

        public ReleaseLinesTripContentAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReleaseLinesTripContentBean item) {
            CustomShapeImageView ciPic = helper.getView(R.id.ciPic);
            EditText etTitle = helper.getView(R.id.etTitle);
            EditText etContent = helper.getView(R.id.etContent);
            // The empty case sets the default image explicitly, so a reused row does not keep the
            // previous item's picture.
            if(!TextUtils.isEmpty(item.getImg())){
                Picasso.with(mContext).load(item.getImg()).error(R.mipmap.tata).placeholder(R.mipmap.tata).into(ciPic);
            }else {
                ciPic.setImageResource(R.mipmap.tata);
            }
            // Both stale watchers are removed before the setText calls below, for the same reason
            // as in the day row.
            removeTaggedWatcher(etTitle, R.id.etTitle);
            removeTaggedWatcher(etContent, R.id.etContent);
            TextWatcher titleWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The day comes from this row's parent day row. The item is chosen by
                    // this row's layout position.
                    ReleaseLinesTripBean releaseLinesTripBean1 = linesTripBeanList.get(dayHelper.getLayoutPosition());
                    List<ReleaseLinesTripContentBean> releaseLinesTripContentBean1 = releaseLinesTripBean1.getReleaseLinesTripContentBean();
                    // The item index is read at edit time, so it follows removals of earlier items
                    // in this day.
                    ReleaseLinesTripContentBean releaseLinesTripContentBean = releaseLinesTripContentBean1.get(helper.getLayoutPosition());
                    releaseLinesTripContentBean.setProject_title(etTitle.getText().toString()+"");
                    releaseLinesTripBean1.setReleaseLinesTripContentBean(releaseLinesTripContentBean1);
                    listterner.process(linesTripBeanList);
                }
            };
            TextWatcher contentWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Same lookup as the title watcher: the parent day row, item at this row's position.
                    ReleaseLinesTripBean releaseLinesTripBean1 = linesTripBeanList.get(dayHelper.getLayoutPosition());
                    List<ReleaseLinesTripContentBean> releaseLinesTripContentBean1 = releaseLinesTripBean1.getReleaseLinesTripContentBean();
                    ReleaseLinesTripContentBean releaseLinesTripContentBean = releaseLinesTripContentBean1.get(helper.getLayoutPosition());
                    releaseLinesTripContentBean.setProject_info(etContent.getText().toString()+"");;
                    releaseLinesTripBean1.setReleaseLinesTripContentBean(releaseLinesTripContentBean1);
                    listterner.process(linesTripBeanList);
                }
            };
            // The item's text is set before this bind's watchers are added, so binding pushes
            // nothing.
            etTitle.setText(item.getProject_title());
            etContent.setText(item.getProject_info());
            etTitle.addTextChangedListener(titleWatcher);
            etTitle.setTag(R.id.etTitle, titleWatcher);
            etContent.addTextChangedListener(contentWatcher);
            etContent.setTag(R.id.etContent, contentWatcher);
            // Registering these ids routes taps to the day adapter's onItemChildClick, which
            // handles close and picture.
            helper.addOnClickListener(R.id.ivClose);
            helper.addOnClickListener(R.id.ciPic);
        }
    }
}
