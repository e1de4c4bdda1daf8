// STAND-IN for the UnionPay billing SDK's PayActivity: an empty activity.
package com.unionpay.uppay;

import android.app.Activity;

public class PayActivity extends Activity {
}
