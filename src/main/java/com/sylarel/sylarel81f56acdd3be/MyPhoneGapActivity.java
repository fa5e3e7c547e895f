/*
 * Hosts a Cordova web view that shows the bundled www/index.html page, and adds back and volume
 * key handling, analytics, a banner ad and GCM push registration around it. On first launch it
 * copies the bundled sylarel.xml from assets into the app's private files directory. getAppId,
 * getAdId and getAnalyticsId then parse that copy, and getAppId also builds the SOAP endpoint
 * stored in MyApplicationName. updateApplicationXML sends the app ID and version to that endpoint
 * and, when the reply names a sylarel.xml URL, downloads a replacement in the background. onCreate
 * therefore calls copyAappypieXMl before getAppId, and getAppId before updateApplicationXML.
 */
package com.sylarel.sylarel81f56acdd3be;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.Window;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.doubleclick.DfpAdView;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gcm.GCMRegistrar;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.api.CordovaInterface;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.AndroidHttpTransport;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

@SuppressLint("NewApi")
@TargetApi(9)
public class MyPhoneGapActivity extends Activity implements CordovaInterface {

	/**
	 * Operation name of the SOAP request built in updateApplicationXML; the endpoint and action
	 * used there come from MyApplicationName.
	 */
	private static final String METHOD_NAME="appXml";
	private static final String SOAP_ACTION="http://schemas.xmlsoap.org/wsdl/";
	@SuppressLint("NewApi")
	private static final String URL = "http://apps.appmaker.example/services/soap/";
	private static final String NAMESPACE = "http://apps.appmaker.example/services/soap/";

	CordovaWebView cwv;
	AlertDialogManager alert = new AlertDialogManager();
	/**
	 * Version text read by getAppId; it stays null if that parse fails, and updateApplicationXML
	 * then sends no request.
	 */
	String AppVersion;
	private AudioManager audio;
	DatabaseHelper myDbHelper;
	String appName = null;
	private Tracker mGaTracker;
	private GoogleAnalytics mGaInstance;
	private DfpAdView adView;
	String adId;
	String uAId;
	ConnectionDetector cd;
	/**
	 * Counts load failures passed in through onMessage; nothing resets it.
	 */
	private int retryCount = 0;
	//For CordovaInterface Implementation
	private final ExecutorService threadPool = Executors.newCachedThreadPool();
	private Object keepRunning;
	private CordovaPlugin activityResultCallback;
	/**
	 * startActivityForResult copies keepRunning here before it clears keepRunning.
	 */
	private Object activityResultKeepRunning;
	/**
	 * Static, so it outlives a single activity instance; onCreate sets it from getAppId, and
	 * RegisterGCMServiceTask copies it into MyApplicationName.APP_ID.
	 */
	static String AppId;
	/**
	 * Text of the alert shown when the activity starts with the fromnotification extra; this class
	 * only reads it.
	 */
	static String lastNotification;
	/**
	 * Server-registration task started by RegisterGCMServiceTask; onDestroy cancels it if it is
	 * still set, and its onPostExecute clears it.
	 */
	AsyncTask<Void, Void, Void> mRegisterTask;
	static{
		// Lifts StrictMode checks for the thread that loads this class, normally the main thread,
		// so the blocking SOAP call reached from onCreate does not raise
		// NetworkOnMainThreadException.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
	}

	@Override
	public void onBackPressed(){
		// Back walks the web view's history first and finishes the activity only from the first
		// page.
		if(cwv.canGoBack()){
			System.out.println("Going Back...from ");
			cwv.goBack();
		}else{
			this.finish();
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and both volume keys are consumed; any other key returns false so the framework
		// handles it.
		boolean consumedKey = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            	if(cwv.canGoBack())
            		cwv.goBack();
            	else {
            		this.finish();
            		// Returning false after finish also lets the default back handling run.
            		consumedKey = false;
            	}
            	break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
             	// Both volume keys adjust the music stream and show the system volume bar.
             	audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
            	audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                break;
            default:
            	consumedKey = false;
                break;

        }
        return consumedKey;
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
	    // Must run before getAppId and the other readers, because they parse the copy in the files
	    // directory, not the asset.
	    copyAappypieXMl();

	    System.out.println("Call app splash");
	    Intent intent = new Intent();  
	    intent.setClass(MyPhoneGapActivity.this, SplashScreenActivity.class);  
	    // The splash activity is launched on top while this activity carries on setting itself up
	    // underneath.
	    startActivity(intent); 
	    
		cwv = (CordovaWebView) findViewById(R.id.tutorialView);
		audio = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
		MyApplicationName.APP_NAME = getResources().getString(R.string.app_name);
		// Besides returning the ID, getAppId sets AppVersion and the SOAP endpoint, which
		// updateApplicationXML needs next.
		AppId = getAppId();
		// Runs the SOAP call on this thread. The download it may start runs in the background, so
		// the ad and analytics IDs read below can still come from the old copy.
		updateApplicationXML();
		// Jelly Bean and newer also go through fixJellyBeanIssues; both branches then load the
		// same bundled page.
		if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			fixJellyBeanIssues();
			cwv.loadUrl("file:///android_asset/www/index.html");
		} else {
			cwv.loadUrl("file:///android_asset/www/index.html");
		}

		System.out.println(getApplicationContext().getString(R.string.app_name)+"     "+AppId);


		adId = getAdId();
		uAId = getAnalyticsId();
		// A length above 1 treats an empty or one-character ID as absent; getAnalyticsId returns
		// an empty string when the file or element is missing.
		if(uAId != null && uAId.trim().length() > 1){
			mGaInstance = GoogleAnalytics.getInstance(this);
			mGaTracker = mGaInstance.getTracker(uAId);
		}

		// Same rule as above for the ad unit ID returned by getAdId.
		if(adId != null && adId.trim().length() > 1){
			adView =new DfpAdView(this, AdSize.SMART_BANNER, adId);

			//Load the adView with an ad request
			AdView adView = (AdView)this.findViewById(R.id.adView);
			adView.loadAd(new AdRequest());
		}

		Pattern emailPattern = Patterns.EMAIL_ADDRESS;
		// Account names matching the email pattern are only logged; nothing is kept.
		Account[] accounts = AccountManager.get(getApplicationContext()).getAccounts();
		for (Account account : accounts) {
			if (emailPattern.matcher(account.name).matches()) {
				System.out.println("Account email found");
			}
		}
		String msg=getIntent().getStringExtra("message");

		// The message extra is only logged; the alert text comes from lastNotification.
		if(getIntent().getBooleanExtra("fromnotification", false)){
			System.out.println("come from notification .."+getIntent());
			System.out.println("value  "+msg);
			alert.showAlertDialog(MyPhoneGapActivity.this, MyApplicationName.APP_NAME+" Notification",lastNotification, 2);
		}
        
        // checkDevice and checkManifest throw when the device or manifest cannot support GCM, and
        // they sit outside the try, so such a failure ends onCreate here.
        GCMRegistrar.checkDevice(this);
        GCMRegistrar.checkManifest(this);
        
        try{
		       RegisterGCMServiceTask objRegisterGCMServiceTask = new RegisterGCMServiceTask();
		       objRegisterGCMServiceTask.execute("Registering GCM Service.....");  
        }catch(Exception e){
       	 e.printStackTrace();
        }
	}
	/*
	 * Update application xml
	 */

	public void updateApplicationXML(){
		// Stays empty when the SOAP call fails, so the file-name check below does not match and
		// nothing is downloaded.
		String xmlvalue = "";
		System.out.println("updateApplicationXML "+AppId+"  "+AppVersion);
		// Both values are set only when getAppId found every element it reads.
		if(AppId != null && AppVersion != null){
			try{

				// Namespace and endpoint are the same string, built by getAppId by placing the
				// reseller text between the apps. prefix and the /services/soap/ path.
				SoapObject request = new SoapObject(MyApplicationName.SOAP_NAMESPACE, METHOD_NAME);
				AndroidHttpTransport androidHttpTransport = new AndroidHttpTransport(MyApplicationName.SOAP_URL);

				request.addProperty("appId",AppId);
				System.out.println("SOAP Result="+AppId);
				// A non-numeric version throws NumberFormatException here; the catch below logs it
				// and xmlvalue stays empty.
				request.addProperty("prevVersion",Integer.parseInt(AppVersion));
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				System.out.println("SOAP pass from serializationt=");
				envelope.setOutputSoapObject(request);
				System.out.println("SOAP pass from envelope.setOutputSoapObject(request)");
				androidHttpTransport.call(MyApplicationName.SOAP_ACTION, envelope);
				System.out.println("SOAP pass from envelope");
				KvmSerializable ks = (KvmSerializable)envelope.bodyIn;
				System.out.println("SOAP Result=");
				SoapObject resultsRequestSOAP = (SoapObject)envelope.bodyIn;

				// The first property of the response body is taken as the URL of the new settings
				// file.
				xmlvalue=ks.getProperty(0).toString();
				System.out.println("SOAP Result="+resultsRequestSOAP.toString());
				System.out.println("SOAP Result="+ks.getProperty(0).toString());
			}catch(Exception e){
				System.out.println(e.toString()+"Exception SOAP-:"+e.getMessage());
			}
			if(xmlvalue.substring(xmlvalue.lastIndexOf("/")+1).equals("sylarel.xml") && xmlvalue != null ){
				// Downloads go to the same private directory the readers parse.
				String filePath = getFilesDir().toString();
					
					try{
		             DownloadFile downloadFile = new DownloadFile();
		             downloadFile.execute(xmlvalue,filePath);  
				  }catch(Exception e){
					  System.out.println("Exception in Downloading file..");
					  e.printStackTrace();
				  }
				System.out.println("read from asset..3..");
			}			
		}	
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	protected void fixJellyBeanIssues() {
	}
	
	/**
	 * retryCount only changes which message is logged; after the third failure it stops counting,
	 * and either way the bundled start page is loaded again.
	 */
	public void onReceivedError(int errorCode, String description, String failingUrl) {
	    //Reload the start page
	    if (retryCount < 3) {
	        retryCount++;
	        System.out.println("Connection failed, trying again. Retry Count: " + retryCount);
	        cwv.loadUrl("file:///android_asset/www/index.html");
	    } else {
	        System.out.println("Sorry, it failed three times so I give up.");
	        cwv.loadUrl("file:///android_asset/www/index.html");
	    }
	}
	@Override
	public void onDestroy() {
		// Stops a pending server registration so it does not outlive the activity.
		if (mRegisterTask != null) {
			mRegisterTask.cancel(true);
		}
		try {
			// unregisterReceiver throws if the receiver was never registered, for example when the
			// GCM task did not get that far. The catch lets super.onDestroy still run, but
			// GCMRegistrar.onDestroy is then skipped.
			unregisterReceiver(mHandleMessageReceiver);
			GCMRegistrar.onDestroy(this);
		} catch (Exception e) {
			Log.e("UnRegister Receiver Error", "> " + e.getMessage());
		}
		super.onDestroy();
	}
	/**
	 * Registered by RegisterGCMServiceTask for GCMIntentService.DISPLAY_MESSAGE_ACTION; it logs
	 * the message text while holding a wake lock.
	 */
	private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String newMessage = intent.getExtras().getString("message");
			WakeLocker.acquire(getApplicationContext());
			System.out.println("Msg = "+newMessage);
			System.out.println("New Message: " + newMessage);
			WakeLocker.release();
		}
	};
	/**
	 * Parses the file again on each call and takes the first appMobId element. Any failure,
	 * including a missing element, which makes item(0) null, is printed and gives an empty string.
	 */
	public String getAdId(){
		String value = null;
		try{
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			// The stream is closed in the finally even when parsing throws.
			InputStream inputStream = new FileInputStream(new File(getFilesDir(), "sylarel.xml"));
			Document doc;
			try{
				doc = db.parse(inputStream);
			}finally{
				inputStream.close();
			}
			doc.getDocumentElement ().normalize ();
			System.out.println("pageid=");
			NodeList appMobId = doc.getElementsByTagName("appMobId");
			Node nodeAppMobId = appMobId.item(0);
			System.out.println(nodeAppMobId.getTextContent());
			value = nodeAppMobId.getTextContent();
		}catch (DOMException  e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
		if(value == null)value="";
		return value;
	}
	/**
	 * Reads appId, reseller and version from the first element of each. If reseller is missing,
	 * the appId is still returned, but AppVersion stays null, so updateApplicationXML sends
	 * nothing.
	 */
	public String getAppId(){
		String value = null;
		try{
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			File checkFile = new File(getFilesDir(), "sylarel.xml");
			System.out.println("File Ki Size="+checkFile.getAbsolutePath()+" "+checkFile.length());
			InputStream inputStream = new FileInputStream(new File(getFilesDir(), "sylarel.xml"));
			Document doc;
			try{
				doc = db.parse(inputStream);
			}finally{
				inputStream.close();
			}
			doc.getDocumentElement ().normalize ();
			System.out.println("pageid=");
			NodeList appId = doc.getElementsByTagName("appId");
			NodeList domain = doc.getElementsByTagName("reseller");
			NodeList version = doc.getElementsByTagName("version");
			Node nodeAppId = appId.item(0);
			Node nodeDomain = domain.item(0);
			Node nodeAppVersion = version.item(0);
			System.out.println(nodeAppId.getTextContent());
			value = nodeAppId.getTextContent();
			String soapURL = "http://apps."+nodeDomain.getTextContent()+"/services/soap/";

			// Reached only when all three elements exist; a missing element throws above and
			// leaves the previous static values in place.
			AppId = value;
			AppVersion=nodeAppVersion.getTextContent();
			MyApplicationName.SOAP_URL = soapURL;		
			MyApplicationName.SOAP_NAMESPACE = soapURL;		
		}catch (DOMException  e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
		if(value == null)value="";
		return value;
	}	

	/**
	 * Same parse-and-default pattern as getAdId, reading the first uaId element.
	 */
	public String getAnalyticsId(){
		String value = null;
		try{
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			getApplicationContext().getAssets();

			InputStream inputStream = new FileInputStream(new File(getFilesDir(), "sylarel.xml"));
			Document doc;
			try{
				doc = db.parse(inputStream);
			}finally{
				inputStream.close();
			}
			doc.getDocumentElement ().normalize ();
			System.out.println("pageid=");
			NodeList uaId = doc.getElementsByTagName("uaId");
			Node nodeUaId = uaId.item(0);
			System.out.println(nodeUaId.getTextContent());
			value = nodeUaId.getTextContent();
		}catch (DOMException  e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
		if(value == null)value="";
		return value;
	}	
	@Override
	public void onStart() {
		super.onStart();
		// The tracker exists only under this same condition in onCreate, so views are sent only
		// when an analytics ID was found.
		if(uAId != null && uAId.trim().length() > 1)
		mGaTracker.sendView(getApplicationContext().getString(R.string.app_name));
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(cwv!=null){
			// Passes the pause to the Cordova web view and its plugins; the null check covers a
			// pause before onCreate has found the view.
			cwv.handlePause(true);
		}
	}

	/**
	 * Copies the asset named after the app, such as Demo.pdf for an app named Demo, from the asset
	 * root to the root of external storage, unless a file of that name is already there.
	 */
	private void copyAssets() {
		AssetManager assetManager = getAssets();
		try {
			appName = getApplicationContext().getString(R.string.app_name);
			System.out.println("NAme ******"+appName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String fileName = appName+".pdf" ;
		boolean fileExists = new File(Environment.getExternalStorageDirectory()+"/"+fileName).isFile();
		if(!fileExists ){
			try {
				InputStream in = assetManager.open(fileName);
				System.out.println("read from asset....");
				OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory()+"/"+fileName));
				System.out.println("read from asset..2..");
				copyFile(in, out);
				System.out.println("read from asset..3..");
				in.close();
				out.flush();
				out.close();
				System.out.println("File written....");
			} catch (IOException e) {
				Log.e("tag", "Failed to copy asset file: " + fileName, e);
			}
		}else{
			System.out.println(fileName +" File is already written....");
		}
	}

	/**
	 * Returns "done" when the file already exists or the copy succeeds. An existing copy is never
	 * overwritten, so a sylarel.xml fetched by DownloadFile stays in use on later launches.
	 */
	private String copyAappypieXMl() {

		AssetManager assetManager = getAssets();
		String fileName = "sylarel.xml";
		String status ="notdone";
		System.out.println("hello Copy XML");
		File xmlFile = new File(getFilesDir(), "sylarel.xml");
		System.out.println(xmlFile);

		if(!xmlFile.exists()){
			try {
				InputStream in = assetManager.open("www/resources/sylarel.xml");
				System.out.println("read from asset...." + "sylarel.xml"+getFilesDir());
				xmlFile.createNewFile();
				// The file was just created empty, so append mode writes the same bytes as a plain
				// write.
				OutputStream out = new FileOutputStream(xmlFile,true); 	
				System.out.println("read from asset..2.."+"sylarel.xml");
				copyFile(in, out);
				System.out.println("read from asset..3..");
				in.close();
				out.flush();
				out.close();
				status = "done";
				System.out.println("File written...."+"File Size= "+ new File(getFilesDir(), "sylarel.xml").length() );
			} catch (IOException e) {
				Log.e("tag", "Failed to copy asset file: " + fileName, e);
				// On failure the status is not "done", and the readers then find no file and
				// return empty IDs.
				status = "notedone";
			}
		}else{
			System.out.println(fileName +" File is already written....");
			status = "done";
		}
		return status;
	}
	/**
	 * Copies in 1 KB chunks until read returns -1, writing only the count read so the last partial
	 * chunk is not padded; the caller closes both streams.
	 */
	private void copyFile(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[1024];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}	
	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public ExecutorService getThreadPool() {
		return threadPool;
	}

	@Override
	public Object onMessage(String id, Object data) {
		// Only onReceivedError is handled; optInt gives 0 and optString gives an empty string for
		// missing keys, and every id returns null.
		if ("onReceivedError".equals(id)) {
			JSONObject error = (JSONObject) data;
			onReceivedError(error.optInt("errorCode"), error.optString("description"), error.optString("url"));
		}
		return null;
	}	
	@Override
	public void setActivityResultCallback(CordovaPlugin plugin) {
		this.activityResultCallback = plugin;
	}
	/**
	 * Launch an activity for which you would like a result when it finished. When this activity exits,
	 * your onActivityResult() method will be called.
	 *
	 */
	@Override
	public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {
		this.activityResultCallback = command;
		// The saved value is kept in activityResultKeepRunning; this class does not read it back.
		this.activityResultKeepRunning = this.keepRunning;

		// If multitasking turned on, then disable it for activities that return results
		if (command != null) {
			keepRunning = false;
		}

		// Start activity
		super.startActivityForResult(intent, requestCode);
	}
	/**
	 * Called when an activity you launched exits, giving you the requestCode you started it with,
	 * the resultCode it returned, and any additional data from it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// The result goes to the last plugin set here; the callback is not cleared, so later
		// results also reach it.
		super.onActivityResult(requestCode, resultCode, intent);
		CordovaPlugin callback = this.activityResultCallback;
		if (callback != null) {
			callback.onActivityResult(requestCode, resultCode, intent);
		}
	}

	/**
	 * Takes the URL as the first parameter and the target directory as the second.
	 */
	private class DownloadFile extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... sUrl) {
			InputStream is = null;
			OutputStream os = null;
			try{
				   URL url = new URL(sUrl[0]);

			       String androidPath = sUrl[1].trim();
			            /* Open a connection to that URL. */
			       URLConnection ucon = url.openConnection();
			       // An exception anywhere before the rename leaves the existing sylarel.xml
			       // untouched and is only printed.
			       ucon.connect();
			       ucon.getContentLength();
			       is = new BufferedInputStream(ucon.getInputStream());
			       // written aside and put in place of the settings only once whole
			       File download = new File(androidPath,"sylarel.xml.download");
		            os = new FileOutputStream(download);
		            byte data[] = new byte[1024];
		            int count;

		            while ((count = is.read(data)) != -1) {
		                os.write(data, 0, count);		               
		            }
		            os.flush();
		            os.close();
		            is.close();
		            download.renameTo(new File(androidPath,"sylarel.xml"));
			}
			catch(Exception e){
				e.printStackTrace();
			}
			finally{
				// Runs on the success path too, after the streams are already closed; a second
				// close of these stream types has no effect.
				try{
					if(os != null)os.close();
					if(is != null)is.close();
				}catch(IOException e){
					e.printStackTrace();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String feed) {
		}
	}	

	/**
	 * Registers the message receiver, stores the current GCM ID and app ID globally, then asks GCM
	 * for an ID if there is none. If an ID exists but the server does not yet hold it, it starts
	 * the nested server-registration task.
	 */
	private class RegisterGCMServiceTask extends AsyncTask<String, Void, String> {

		protected void onProgressUpdate(Integer... progress) {

		}

		protected void onPostExecute(Long result) {

		}

		@Override
		protected String doInBackground(String... params) {

			// Registered from the background thread, but onReceive still runs on the main thread
			// by default.
			registerReceiver(mHandleMessageReceiver, new IntentFilter(
					GCMIntentService.DISPLAY_MESSAGE_ACTION));

			// Get GCM registration id
			final String regId = GCMRegistrar.getRegistrationId(getApplicationContext());
			// Empty when the device has no ID yet; register below only sends the request, and the
			// ID arrives later through the GCM intent service.
			MyApplicationName.GCM_ID = regId;
			MyApplicationName.APP_ID = AppId;

			System.out.println("GCM regID="+regId);
			// Check if regid already presents
			if (regId.equals("")) {
				// Register with GCM
				System.out.println("GCM regID="+regId);
				GCMRegistrar.register(getApplicationContext(), "YOUR_GCM_SENDER_ID");
			} else {
				// Device is already registered on GCM Server
				if (GCMRegistrar.isRegisteredOnServer(getApplicationContext())) {
					// Skips registration.
					System.out.println("Already registered with GCM");
				} else {
					// Try to register again, but not in the UI thread.
					// It's also necessary to cancel the thread onDestroy(),
					// hence the use of AsyncTask instead of a raw thread.
					final Context context = getApplicationContext();
					mRegisterTask = new AsyncTask<Void, Void, Void>() {

						@Override
						protected Void doInBackground(Void... params) {
							// Register on our server
							ServerUtilities.register(context, AppId, regId);
							return null;
						}

						@Override
						protected void onPostExecute(Void result) {
							// Clearing the field stops onDestroy from cancelling a task that has
							// already finished.
							mRegisterTask = null;
						}

					};
					mRegisterTask.execute(null, null, null);
				}
			}

			return null;

		}
	}	
}
