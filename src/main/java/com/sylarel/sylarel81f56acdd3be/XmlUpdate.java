/*
 * Reads sylarel.xml whole from the app's private files folder and returns it in the returnedResult
 * extra, or cancels when the file cannot be opened. It shows no layout and finishes at once either
 * way.
 */
package com.sylarel.sylarel81f56acdd3be;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.util.Scanner;

/*
 * Started by XmlUpdatePlugin: hands back the text of the app's sylarel.xml.
 */
public class XmlUpdate extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			Scanner scanner = new Scanner(new File(getFilesDir(), "sylarel.xml"), "UTF-8");
			// The \A delimiter matches only at the start of input, so next() returns the whole
			// file as one token.
			String xml = scanner.useDelimiter("\\A").next();
			scanner.close();
			setResult(RESULT_OK, new Intent().putExtra("returnedResult", xml));
		} catch (IOException e) {
			System.out.println("XmlUpdate cannot read sylarel.xml: " + e);
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
