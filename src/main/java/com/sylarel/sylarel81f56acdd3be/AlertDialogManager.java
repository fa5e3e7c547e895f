package com.sylarel.sylarel81f56acdd3be;

import android.app.AlertDialog;
import android.content.Context;

public class AlertDialogManager {

	/*
	 * status 1 shows the success icon, 0 the fail icon, any other value none.
	 */
	public void showAlertDialog(Context context, String title, String message, int status) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null);
		if (status == 1) {
			builder.setIcon(R.drawable.success);
		} else if (status == 0) {
			builder.setIcon(R.drawable.fail);
		}
		builder.show();
	}
}
