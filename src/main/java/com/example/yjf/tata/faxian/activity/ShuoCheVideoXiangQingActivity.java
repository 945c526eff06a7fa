package com.example.yjf.tata.faxian.activity;

/**
 * 说车 video detail, as shared links and loop-share open it (extra type_id). It is the screen
 * ShiPinPingLuXiangQingActivity already holds (layout shuoche_xq_activity), under the name the
 * share code uses.
 */
public class ShuoCheVideoXiangQingActivity extends ShiPinPingLuXiangQingActivity {
}
