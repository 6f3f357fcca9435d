/*
 * Takes all its behaviour from WXPayBaseActivity and adds nothing.
 */
package com.pelmelix.sg.wxapi;

import com.github.galnobex.pay.wx.WXPayBaseActivity;

public class WXPayEntryActivity extends WXPayBaseActivity {

}
