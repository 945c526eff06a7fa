/*
 * Shows the live status of one ticket order (scenic spot, hotel or food) identified by the order
 * number passed in the Intent, and lets the user call the shop, navigate to it, open the item page
 * or ask for a refund. `getDataFromNet` posts the order number to the order-info endpoint and
 * redraws every section from the reply, keeping the content bean in `jsonContent` for the click
 * handlers. A `Timer` re-runs that request through a main-thread `Handler`, while a second `Timer`
 * periodically resets the `requestTimes` counter that caps how many requests run. Both timers and
 * pending messages are cancelled in `onDestroy`.
 */
package com.example.yjf.tata.wode.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;
import com.example.yjf.tata.base.MyEvent;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.dialog.BottomChooseRefundReasonDialog;
import com.example.yjf.tata.message.qunshou_tui.bean.BaseBean;
import com.example.yjf.tata.shouye.activity.NewHotelContentActivity;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.widget.loadinglayout.LoadingLayout;
import com.example.yjf.tata.wode.bean.ScenicOrderInfoBean;
import com.example.yjf.tata.zijia.activity.NewFoodContentActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.luck.picture.lib.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class TicketOrderDetailActivity extends BaseActivity {

	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.imageView7)
	ImageView imageView7;
	@BindView(R.id.rl_title)
	RelativeLayout  rlTitle;
	@BindView(R.id.title_view_heng)
	View  titleViewHeng;
	@BindView(R.id.tv_right_btn)
	TextView tvRightBtn;
	@BindView(R.id.civ_er_code)
	CustomShapeImageView civErCode;
	@BindView(R.id.rl_ercode)
	RelativeLayout rl_ercode;
	@BindView(R.id.iv_common_back)
	ImageView ivCommonBack;
	@BindView(R.id.ll_daohang)
	LinearLayout llDaohang;

	@BindView(R.id.ll_common_back)
	LinearLayout llCommonBack;
	@BindView(R.id.ll_chuli_zhong)
	LinearLayout llChuliZhong;
	@BindView(R.id.linearLayout13)
	LinearLayout linearLayout13;
	@BindView(R.id.iv_caidan)
	ImageView ivCaidan;
	@BindView(R.id.iv_state)
	ImageView iv_state;

	@BindView(R.id.scrollView)
	NestedScrollView scrollView;
	@BindView(R.id.tv_chupiaozhong)
	TextView tvChupiaozhong;
	@BindView(R.id.tv_finish_time)
	TextView tvFinishTime;
	@BindView(R.id.tv_hexiao_num)
	TextView tvHexiaoNum;
	@BindView(R.id.tv_shangjia_name)
	TextView tvShangjiaName;
	@BindView(R.id.tv_shangjia_location)
	TextView tvShangjiaLocation;
	@BindView(R.id.tv_ticket_name)
	TextView tvTicketName;
	@BindView(R.id.tv_ticket_neirong)   // 套餐名
			TextView tvTicketNeirong;
	@BindView(R.id.textView11)
	TextView textView11;
	@BindView(R.id.civ_jingdian)   //套餐图片
			CustomShapeImageView civJingdian;
	@BindView(R.id.cons_spot_info)
	ConstraintLayout consSpotInfo;
	@BindView(R.id.tv_ticket_num_total)   //共计数量
			TextView tvTicketNumTotal;
	@BindView(R.id.tv_ticket_price)  //价格
			TextView tvTicketPrice;
	@BindView(R.id.textView20)
			TextView textView20;
	@BindView(R.id.textView22)
			TextView textView22;
	@BindView(R.id.sl_tuikuan)   //退款
	ShadowLayout slTuikuan;
	@BindView(R.id.recycler_rules)
	RecyclerView recyclerRules;
	@BindView(R.id.textView23)
			TextView textView23;
	@BindView(R.id.imageView5)
			ImageView imageView5;
	@BindView(R.id.imageView6)
			ImageView imageView6;
	@BindView(R.id.linearLayout14)
	LinearLayout linearLayout14;
	@BindView(R.id.view4)
	View view4;
	@BindView(R.id.view5)
	View view5;
	@BindView(R.id.view6)
	View view6;
	@BindView(R.id.view7)
	View view7;
	@BindView(R.id.view8)
			View view8;

	@BindView(R.id.tvRemark)
	TextView tvRemark ;
	@BindView(R.id.tvRemark2)
	TextView tvRemark2;
	@BindView(R.id.tv_ticket_peice2)
			TextView tvTicketPeice2;
	@BindView(R.id.view9)
	View view9;
	@BindView(R.id.tv_order_num)   //订单编号
			TextView tvOrderNum;
	@BindView(R.id.tv_order_time)  // 订单创建时间
			TextView tvOrderTime;
	@BindView(R.id.tv_order_pay_way)   // 支付方式
			TextView tvOrderPayWay;
	@BindView(R.id.tv_order_buy_num)   // 购买份数
			TextView tvOrderBuyNum;
	@BindView(R.id.tv_order_price)     // 商品总价
			TextView tvOrderPrice;
	@BindView(R.id.tv_order_youhui)   // 商品优惠金额
			TextView tvOrderYouhui;
	@BindView(R.id.tv_order_pay_youhui)   // 实付优惠
			TextView tvOrderPayYouhui;
	@BindView(R.id.tv_order_shifu)   // 实付
			TextView tvOrderShifu;
	@BindView(R.id.ll_order_kuaizhao)  // 订单快照
	LinearLayout llOrderKuaizhao;

	@BindView(R.id.llWait)
	LinearLayout llWait;
	/**
	 * Order number read from the Intent extra written by `forward`; sent as `order_num` when
	 * loading and as `order_number` when refunding.
	 */
	private String order_num;
	private Timer timer;
	private Timer timer1;
	/**
	 * Timer tasks run on a background thread, so they only post a message with what == 1 here;
	 * this handler was created with the activity and runs `getDataFromNet` on the UI thread, where
	 * touching views is allowed.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				getDataFromNet();
			}
		}
	};

	/**
	 * Wraps the scroll view so the page can switch between loading, content and error states; a
	 * failed or non-200 reply shows the error state, whose retry button starts a new request.
	 */
	private LoadingLayout wrap;


	/*
	 * 打开当前页面的静态方法
	 * */
	public static void forward(Context context, String order_num) {
		// The key "order_num" must match the one read back in `initView`, or the order number is
		// null and the server lookup gets no number.
		Intent intent = new Intent(context, TicketOrderDetailActivity.class);
		intent.putExtra("order_num", order_num);
		context.startActivity(intent);
	}

	@Override
	protected void initView() {
		ButterKnife.bind(this);
		ImmersionBar.with(this).titleBar(rlTitle)  //以哪个view为标准
				.statusBarDarkFont(true)
				.init();
		order_num = getIntent().getStringExtra("order_num");
		// Replaces the scroll view with a loading state until the first successful reply calls
		// `showContent`.
		wrap = LoadingLayout.wrap(scrollView);     //相对于需要加载数据的页面
		wrap.showLoading();
		wrap.setRetryListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				wrap.showLoading();
				// Retry sets the counter back to 1 so a page that has already used up its polling
				// allowance can still load on demand.
				requestTimes = 1;
				getDataFromNet();
			}
		});
	}

	@Override
	protected void initListener() {
		// 页面打开后每 6 秒请求一次数据
		timer = new Timer();
		// Starts at once and repeats every 10*600 = 6000 ms; each tick only asks the handler to
		// load, and `getDataFromNet` decides whether a request is actually sent.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				Message message = new Message();
				message.what = 1;
				handler.sendMessage(message);
			}
		},0,10*600);
		// 每 35 秒恢复一次请求的次数
		timer1 = new Timer();
		// Every 35 s the counter returns to 1, which lets four more requests through; with 6 s
		// polling that is about four refreshes, for example at 0, 6, 12 and 18 s, and then the
		// polling stays silent until the next reset.
		timer1.schedule(new TimerTask() {
			@Override
			public void run() {
				requestTimes = 1 ;
			}
		},35000,35000);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling both timers and removing queued what == 1 messages stops any further network
		// loads and view updates once the activity is gone.
		if (timer != null) {
			this.timer.cancel();
			this.timer = null ;
		}

		if (timer1 != null) {
			this.timer1.cancel();
			this.timer1 = null ;
		}
		if (handler != null) {
			this.handler.removeMessages(1);
		}
	}

	@Override
	protected void initData() {
		// The success callback fills `rulesAdapter`, so the adapter is created and attached here
		// before the first request is made.
		rulesAdapter = new RulesAdapter(R.layout.item_rules);
		recyclerRules.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		recyclerRules.setAdapter(rulesAdapter);
		requestTimes = 1;
		getDataFromNet();

	}

	@Override
	protected int initContentView() {
		return R.layout.activity_ticket_order_detail;
	}


	@OnClick({R.id.iv_common_back, R.id.ll_common_back, R.id.ll_daohang,
			R.id.civ_er_code, R.id.cons_spot_info, R.id.sl_tuikuan,R.id.imageView7})
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
			case R.id.imageView7:
				// `jsonContent` is null until the first successful reply, so the contact button
				// does nothing before data arrives.
				if (jsonContent == null) {
					break;
				}
				if(!TextUtils.isEmpty(jsonContent.getPhone())){
					tiShi(jsonContent.getPhone());
				}else{
					ToastUtils.showToast(this,"该商家无联系电话");
				}
				break;
			case R.id.ll_common_back:
				finish();
				break;
			// Opens the map or location chooser only when both latitude and longitude are
			// non-empty, passing the shop name and address along.
			case R.id.ll_daohang:
				//导航
				if(!TextUtils.isEmpty(jsonContent.getLatitude())&&!TextUtils.isEmpty(jsonContent.getLongitude())){
					AppUtils.getDiaLocation(this, jsonContent.getLatitude(), jsonContent.getLongitude(),jsonContent.getShop_name(),jsonContent.getAddress());
				}
				break;
			// `scenic_type` chooses the detail page: "0" opens a scenic spot, "1" a hotel and "2"
			// food, each given `ticket_id` as "id"; any other value leaves `intent` null, so
			// nothing starts.
			case R.id.cons_spot_info:
				intent = null;
				if(!TextUtils.isEmpty(jsonContent.getScenic_type())){
					if (jsonContent.getScenic_type().equals("0")) {
						// 景点
						intent = new Intent(this, SightSpotContentActivity.class);
						intent.putExtra("id", jsonContent.getTicket_id());
					} else if (jsonContent.getScenic_type().equals("1")) {
						// 酒店
						intent = new Intent(this, NewHotelContentActivity.class);
						intent.putExtra("id", jsonContent.getTicket_id());
					} else if (jsonContent.getScenic_type().equals("2")) {
						// 美食
						intent = new Intent(this, NewFoodContentActivity.class);
						intent.putExtra("id", jsonContent.getTicket_id());
					}
				}

				if (intent != null) {
					startActivity(intent);
				}
				break;
			case R.id.civ_er_code:
				//二维码
				if (iv_state.getVisibility() == View.VISIBLE) {
				}
				break;
			case R.id.sl_tuikuan:
				//退款
				tuikuan();
				break;
			default:
				break;
		}
	}

	private void tiShi(String phone) {
		// Builds a dialog that lists each number from the shop's phone field; tapping a row opens
		// the dialer with that number.
		View view = LayoutInflater.from(App.context).inflate(R.layout.layout_choose_phone_dialog,null);
		PhoneListAdapter phoneListAdapter = new PhoneListAdapter(R.layout.item_phone_layout);
		RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
		AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.Dialog).setView(view);
		// The phone field may hold several numbers separated by commas, for example "123,456"
		// gives two rows; a value with no comma gives one row.
		List<String> stringList = Arrays.asList(phone.split(","));
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(phoneListAdapter);
		phoneListAdapter.setNewData(stringList);

		AlertDialog  dialog01 = builder.show();

		DisplayMetrics dm=new DisplayMetrics();//屏幕分辨率容器
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		WindowManager.LayoutParams attributes = dialog01.getWindow().getAttributes();
		// The dialog size is set after `show()`, because the window exists only then; on a
		// 1080x2340 screen it becomes 864 px wide and 1170 px high.
		attributes.width = 4*width/5;
		attributes.height = height/2;
		dialog01.getWindow().setAttributes(attributes);

		phoneListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
				// `ACTION_DIAL` with a tel: URI only fills in the dialer, so the call is placed by
				// the user and no call permission is needed.
				Uri uri = Uri.parse("tel:"+stringList.get(i));
				Intent intent = new Intent(Intent.ACTION_DIAL, uri);
				startActivity(intent);
				dialog01.dismiss();
			}
		});
		dialog01.setCancelable(true);
		dialog01.show();

	}

	private void tuikuan() {
		// Maps `scenic_type` to the code the refund dialog expects: "0" gives "0", "1" gives "2"
		// and "2" gives "1"; any other type keeps the default "0".
		String drawback = "0";
		if (jsonContent.getScenic_type().equals("0")) {
			drawback = "0";
		} else if (jsonContent.getScenic_type().equals("1")) {
			drawback = "2";
		} else if (jsonContent.getScenic_type().equals("2")) {
			drawback = "1";
		}

		// The dialog gets the order number, the type code and the displayed ticket name; the
		// request below is sent only after the user confirms in the dialog.
		BottomChooseRefundReasonDialog deleteDialog = new BottomChooseRefundReasonDialog(order_num, drawback,tvTicketName.getText().toString().trim());
		deleteDialog.setOnClickSureDismissListener(new BottomChooseRefundReasonDialog.onClickSureListener() {
			@Override
			public void clickSureDismiss() {
				showProgressDialog(true);
				Map<String, String> map = new HashMap<>();
				String user_id = PrefUtils.getParameter("user_id");
				String order_num = TicketOrderDetailActivity.this.order_num;
				map.put("user_id", user_id);
				map.put("order_number", order_num);
				// Orders whose reserve flag is "1" go to the review endpoint, and all others go to
				// the refund submission endpoint; both receive the same `user_id` and
				// `order_number` fields.
				String url = "1".equals(jsonContent.getReserve()) ? "https://api.orders.example:99/api/review/index" : "https://api.orders.example:99/api/Refund/submitRefund";
				HttpUtils.postHttpMessage(url, map, BaseBean.class, new RequestCallBack<BaseBean>() {
					@Override
					public void requestSuccess(BaseBean json) {
						stopProgressDialog();
						// With either reply code the counter is reset and the order is reloaded so
						// the new status shows; only code 1 also broadcasts an event asking the
						// order lists to refresh.
						if (json.getCode() == 1) {
							//刷新全部
							EventBus.getDefault().post(new MyEvent("刷新全部订单"));
							requestTimes = 1 ;
							getDataFromNet();
						} else {
							requestTimes = 1 ;
							getDataFromNet();
						}
						// The server message is shown in both success and rejection cases.
						showToastShort(json.getMsg());
					}

					@Override
					public void requestError(String errorMsg, int errorType) {
						stopProgressDialog();
						showToastShort("连接服务器失败");
					}
				});

			}
		});
		deleteDialog.show(getSupportFragmentManager(),"yuyue");
	}

	/**
	 * Latest order content from a 200 reply; the click handlers read phone, coordinates, type and
	 * reserve flag from it.
	 */
	private ScenicOrderInfoBean.ContentBean jsonContent;
	private TicketOrderDetailActivity.RulesAdapter rulesAdapter;
	/**
	 * Counts requests in the current window: a call proceeds while the value is 4 or less and then
	 * increments it, so starting from 1 exactly four calls go out, and the fifth returns at once.
	 */
	int requestTimes = 0 ;
	// 从网络获取数据
	public void getDataFromNet() {
		if (requestTimes > 4) {
			return ;
		}
		requestTimes ++ ;
		Map<String, String> map = new HashMap<>();
		map.put("order_num", order_num);
		HttpUtils.postHttpMessage("http://api.orders.example:99/api/shop/scenic_order_info", map, ScenicOrderInfoBean.class,new RequestCallBack<ScenicOrderInfoBean>() {
			@Override
			public void requestSuccess(ScenicOrderInfoBean json) {
				// Only code 200 counts as success here, while the refund reply above treats code 1
				// as success.
				if (json.getCode() == 200) {
					wrap.showContent();
					jsonContent = json.getContent();

					// 判断是否需要回显未使用副标题还是 已使用
					iv_state.setVisibility(View.GONE);
					// Both status extras are hidden first so that a status change between polls
					// does not leave the previous badge or "processing" panel visible; each branch
					// then turns on what its state needs.
					llChuliZhong.setVisibility(View.GONE);
					// 0：未使用，1：已使用，2：已退款，3待处理
					if (json.getContent().getT_status().equals("0")) {
						tvTitle.setText("未使用");
						slTuikuan.setVisibility(View.VISIBLE);
						iv_state.setVisibility(View.GONE);
					} else if (json.getContent().getT_status().equals("1")) {
						slTuikuan.setVisibility(View.GONE);
						tvTitle.setText("已使用");
						iv_state.setVisibility(View.VISIBLE);
						iv_state.setImageResource(R.mipmap.yishiyong);
					} else if (json.getContent().getT_status().equals("2")) {
						slTuikuan.setVisibility(View.GONE);
						tvTitle.setText("已退款");
						iv_state.setVisibility(View.VISIBLE);
						iv_state.setImageResource(R.mipmap.yituikuan);
					} else if (json.getContent().getT_status().equals("3")) {
						llChuliZhong.setVisibility(View.VISIBLE);
						tvTitle.setText("待处理");
						slTuikuan.setVisibility(View.GONE);
						iv_state.setVisibility(View.GONE);
						iv_state.setImageResource(R.mipmap.yituikuan);
					}

					// 判断是否需要回显二维码
					if (json.getContent().getConfirm_type().equals("0")) {
						// Within `confirm_type` "0", only status "2" shows the code area and
						// verification number; every other status shows the waiting panel. Any
						// other `confirm_type` always shows the code area.
						if(json.getContent().getT_status().equals("2")){
							llWait.setVisibility(View.GONE);
							rl_ercode.setVisibility(View.VISIBLE);
							tvHexiaoNum.setVisibility(View.VISIBLE);
						}else{
							llWait.setVisibility(View.VISIBLE);
							rl_ercode.setVisibility(View.GONE);
							tvHexiaoNum.setVisibility(View.GONE);
						}
					}else{
						llWait.setVisibility(View.GONE);
						tvHexiaoNum.setVisibility(View.VISIBLE);
						rl_ercode.setVisibility(View.VISIBLE);
					}

					// 景点图片
					Glide.with(TicketOrderDetailActivity.this).load(json.getContent().getScenery_img()).into(civJingdian);
					//套餐名
					tvTicketName.setText(json.getContent().getOrder_info());
					//共计数量
					tvTicketNumTotal.setText("共计" + json.getContent().getBuy_num());
					//价格
					tvTicketPrice.setText("￥" + json.getContent().getSf_price());
					// 判断二维码为空的情况
					if (TextUtils.isEmpty(json.getContent().getQrcodeUrl())) {
						// A server-hosted QR image URL takes precedence; if it is empty, the raw
						// ticket code is used instead, and if that is also empty the "issuing
						// ticket" text replaces the code image.
						if (TextUtils.isEmpty(json.getContent().getTicket_qrcode())) {
							// 二维码为空则显示出票中
							civErCode.setVisibility(View.GONE);
							tvChupiaozhong.setVisibility(View.VISIBLE);
						} else {
							// 二维码
							Bitmap bitmap = AppUtils.createQRCode(json.getContent().getTicket_qrcode(), 1500, 1500, null);
							// The bitmap is generated locally at 1500x1500 px from the ticket code
							// string and then scaled into the image view.
							civErCode.setImageBitmap(bitmap);
							tvChupiaozhong.setVisibility(View.GONE);
							civErCode.setVisibility(View.VISIBLE);
						}
					} else {
						Glide.with(TicketOrderDetailActivity.this).load(json.getContent().getQrcodeUrl()).into(civErCode);
						tvChupiaozhong.setVisibility(View.GONE);
						civErCode.setVisibility(View.VISIBLE);
					}

					//核销码
					tvHexiaoNum.setText("核销码：" + json.getContent().getTicket_hxm());
					//到期时间
					tvFinishTime.setText(json.getContent().getReserve_time() + "后到期");
					//商家名称
					tvShangjiaName.setText("商家名称：" + json.getContent().getShop_name());
					//商家地址
					tvShangjiaLocation.setText(json.getContent().getAddress());
					//套餐名
					tvTicketNeirong.setText(json.getContent().getOrder_info());
					tvTicketPeice2.setText("￥" + json.getContent().getSf_price());
					//退票规则
					rulesAdapter.setNewData(json.getContent().getGuize());
					// The rules list is replaced as a whole on each poll, so repeated refreshes do
					// not pile up duplicate rows.
					tvOrderNum.setText(json.getContent().getOrder_num());  //订单编号
					tvOrderTime.setText(json.getContent().getAdd_time()); //订单创建时间
					//支付方式转文字
					//0：余额支付，1：支付宝支付，2：微信支付，5：工行支付
					switch (json.getContent().getGatewayType()) {
						// Payment codes map to labels for balance, Alipay, WeChat and ICBC; any
						// other code leaves the field blank instead of showing the raw value.
						case "0":
							tvOrderPayWay.setText("余额支付");
							break;
						case "1":
							tvOrderPayWay.setText("支付宝支付");
							break;
						case "2":
							tvOrderPayWay.setText("微信支付");
							break;
						case "5":
							tvOrderPayWay.setText("工行支付");
							break;
						default:
							tvOrderPayWay.setText("");
							break;
					}
					tvOrderBuyNum.setText(json.getContent().getBuy_num() + "份");   //购买份数
					tvOrderPrice.setText("￥" + json.getContent().getTotal_price());//商品总价
					tvOrderYouhui.setText("￥" + json.getContent().getYh_price());//商品优惠金额
					tvOrderPayYouhui.setText("￥" + json.getContent().getZf_yh());//实付优惠
					tvOrderShifu.setText("￥" + json.getContent().getSf_price()); //实付
				} else {
					// A reply with any other code shows the error state, which offers retry, along
					// with the server's message.
					wrap.showError();
					showToastShort(json.getMsg());
				}
			}

			@Override
			public void requestError(String errorMsg, int errorType) {
				// Network failure shows only the error state; the counter is not reset here, so
				// polling keeps going only until the window's allowance is used up.
				wrap.showError();
			}
		});
	}

	/**
	 * Shows one refund-rule string per row in the `tv_rule` text view.
	 */
	class RulesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

		public RulesAdapter(int layoutResId) {
			super(layoutResId);
		}

		@Override
		protected void convert(BaseViewHolder helper, String item) {
			helper.setText(R.id.tv_rule, item);
		}
	}
	/**
	 * Shows one phone number per row for the contact dialog; click handling is attached by the
	 * caller.
	 */
	public class PhoneListAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
		public PhoneListAdapter(int layoutResId) {
			super(layoutResId);
		}

		@Override
		protected void convert(BaseViewHolder helper, String item) {
			helper.setText(R.id.tvPhone, item);
		}
	}
}
