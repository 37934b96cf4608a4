// Stand-in for the real-name sign-in service: a plain dialog that asks for a name and an ID number.
package com.alsatra.gusdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

public class Shiming {
	public static boolean isToNext;

	public static void showCustomizeDialog(final Activity activity, Activity owner) {
		final EditText name = new EditText(activity);
		name.setHint("姓名");
		final EditText idNumber = new EditText(activity);
		idNumber.setHint("身份证号");
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(name);
		layout.addView(idNumber);
		final AlertDialog dialog = new AlertDialog.Builder(activity)
				.setTitle("实名认证")
				.setView(layout)
				.setPositiveButton(android.R.string.ok, null)
				.setCancelable(false)
				.show();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(name.getText()) || TextUtils.isEmpty(idNumber.getText())) {
					Toast.makeText(activity, "请输入姓名和身份证号", Toast.LENGTH_SHORT).show();
				} else {
					dialog.dismiss();
				}
			}
		});
	}
}
