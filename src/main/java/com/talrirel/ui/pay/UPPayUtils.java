/*
 * Helpers around the payment plugin. They check whether a package is installed, copy a bundled
 * installer from assets into the app's files directory, open the system installer on it, and build
 * and launch an order. PayDemoInit builds the data objects, serializes them through CupMobileData
 * with an XML declaration in front, and hands the text to InitTask, which starts the plugin
 * activity.
 */
package com.talrirel.ui.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.talrirel.ui.recharge.DataUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class UPPayUtils {

	// 商户名称
	private static final String MERCHANT_NAME = "示例商户";

	public static boolean checkApkExist(Context context, String packageName) {
		// A null or empty name returns false without querying the package manager.
		if (packageName == null || "".equals(packageName))
			return false;
		try {
			context.getPackageManager().getApplicationInfo(packageName,
					PackageManager.GET_UNINSTALLED_PACKAGES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	// 把 assets 中的安装包复制到程序的 files 目录
	public static boolean retrieveApkFromAssets(Context context, String fileName, String path) {
		try {
			InputStream is = context.getAssets().open(fileName);
			// path is resolved inside the files directory, and an existing file there is
			// overwritten. Any exception, including a missing asset, makes the method return
			// false.
			File file = new File(context.getFilesDir(), path);
			FileOutputStream fos = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int i;
			while ((i = is.read(buffer)) != -1) {
				fos.write(buffer, 0, i);
			}
			fos.close();
			is.close();
			// Read access for all users lets a separate process, such as the system installer,
			// open the copied file.
			file.setReadable(true, false);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static void installApp(Context context, String filePath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The package-archive MIME type routes the file URI to the system installer.
		// FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an activity.
		intent.setDataAndType(Uri.fromFile(new File(filePath)),
				"application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	// 生成银联订单报文并启动支付控件
	public static void PayDemoInit(Activity activity, String orderId, String money,
			String submitTime, String signature, String merchantId) {
		Amount amount = new Amount();
		amount.setCurrency("156");
		// The money string goes through DataUtil.moneyFormatUser before it becomes the amount
		// text.
		amount.setAmount(DataUtil.moneyFormatUser(money));
		OrderData order = new OrderData();
		order.setId(orderId);
		order.setinfo("sjr");
		TerminalData terminalData = new TerminalData();
		terminalData.setId("00000001");

		MerchantData merchantData = new MerchantData();
		merchantData.setCountry("156");
		merchantData.setId(merchantId);
		merchantData.setName(MERCHANT_NAME);

		TransactionData transaction = new TransactionData();
		transaction.setType("PurchaseAdvice.MARsp");
		transaction.setSubmitTime(submitTime);
		transaction.setMerchant(merchantData);
		transaction.setOrder(order);
		transaction.setTerminal(terminalData);
		transaction.setTransAmount(amount);

		CupMobileData cupData = new CupMobileData();
		cupData.setSenderSignature(signature);
		cupData.setTransaction(transaction);

		// constructXML leaves out the declaration, so it is added here in front of the message.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + cupData.constructXML(cupData);
		InitTask task = new InitTask(activity);
		task.getUrlData(xml);
		task.execute();
	}
}
