/*
 * Wraps a WebView's chrome client so it can inject a JavaScript SDK into loaded pages and track
 * page-to-page navigation, while forwarding the remaining WebChromeClient callbacks to the app's
 * own client. The constructor registers a JavaScript bridge and installs this object as the chrome
 * client. update() either re-arms a delayed run() that loads the script or asks the page for
 * impressions. onProgressChanged injects the script once per page load and, at 100%, calls
 * onPageChange, which reports a PageEvent and schedules initJsOption to pass app options into the
 * page. Static fields in Constants (lastUrl, webActPageHasSendLog) link this tracking with native
 * activity tracking.
 */
package com.prilania.cysdk.collection;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.prilania.cysdk.beans.PageBean;
import com.prilania.cysdk.bridge.TaskExecutor;
import com.prilania.cysdk.utils.ViewUtils;
import com.prilania.cysdk.callback.PageCallback;
import com.prilania.cysdk.circle.CircleManager;
import com.prilania.cysdk.constant.Constants;
import com.prilania.cysdk.event.PageEvent;
import com.prilania.cysdk.report.EventReporter;
import com.prilania.cysdk.utils.DeviceUtils;
import com.prilania.cysdk.utils.Log2;
import com.prilania.cysdk.utils.SdkFileUtils;
import com.prilania.cysdk.util.StringUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Runnable so the same instance can be posted to a view and cancelled with
 * removeCallbacks(this), which removes an earlier pending hook before a new one is posted.
 */
public class VdsJsHelper
  extends WebChromeClient
  implements Runnable
{
  private static boolean hasDownloadVdsJs;
  private String actName;
  private String curUrl;
  private long firstTime;
  /**
   * Set to true just before onPageChange runs, and cleared on every exit path of onPageChange.
   */
  private boolean h5HasChange;
  /**
   * Set when the script is injected at the first progress tick with a URL, and reset on a page
   * change so the next page is injected again.
   */
  private boolean hasDyncInjectJs;
  private boolean hasInitJsOption;
  private final int hookDelayMs = 1000;
  /**
   * Hash of the view from the last update() call, compared with the next view to detect a
   * different WebView.
   */
  private int hashCode;
  /**
   * Only the first initJsOption call sends the activity name and a timestamp; later calls send
   * empty strings.
   */
  private boolean isFirstInitJs;
  private boolean isLoadJsSDK = false;
  private Object pendingTag;
  private boolean returnedData = false;
  /**
   * Holds a tag object that WebViewHelper recognises as a chrome client but that is not a
   * WebChromeClient.
   */
  private Object webChromClient;
  /**
   * Delegate for every forwarded callback; updateWebClient fills it with a default client when
   * none was found, as long as the view is still alive.
   */
  private WebChromeClient webChrome;
  /**
   * Weak so this helper does not keep a destroyed view alive; run() and updateWebClient check it
   * for null.
   */
  private WeakReference<View> viewWeakRef;
  private ViewEvent viewNode;
  
  /**
   * Cache of the script read from the SDK file; an empty value means it has not been read yet.
   */
  private String cy_js_Content="";
  
  public VdsJsHelper(View view)
  {
    this.isFirstInitJs = true;
    this.hasDyncInjectJs = false;
    this.h5HasChange = false;
    // Must be set before init, because init calls updateWebClient, which reads this reference.
    this.viewWeakRef = new WeakReference(view);
    init(view);
  }
  
  public boolean isReturnedData()
  {
    return this.returnedData;
  }
  
  public WebChromeClient getWebChrome()
  {
    return this.webChrome;
  }
  
  public WeakReference<View> getWeakRef()
  {
    return this.viewWeakRef;
  }
  
  public ViewEvent getViewNode()
  {
    return this.viewNode;
  }
  
  /**
   * A null event clears the stored node but still re-registers the client. Otherwise, the first
   * event (viewNode still null) schedules run() 1000 ms later. A later event calls
   * impressAllElements only when returnedData is true and either force is set or the view hash
   * differs from the previous call's hash.
   */
  public void update(ViewEvent viewEvent, boolean force)
  {
    if (viewEvent == null)
    {
      this.viewNode = null;
      updateWebClient();
      return;

    }
    this.actName = AppContext.getInstance().getActivityName();
    if ((this.actName == null) || (viewEvent == null)) {
      // Without an activity name nothing is stored, so viewNode and the hash keep their previous
      // values.
      return;
    }
    boolean isFirstNode = false;
    if (this.viewNode == null) {
      isFirstNode = true;
    }

    this.viewNode = viewEvent.copy();
    int viewHash = viewEvent.view.hashCode();
    this.viewWeakRef = new WeakReference(viewEvent.view);
    if ((this.isLoadJsSDK) || (isFirstNode))
    {
      this.isLoadJsSDK = false;
      // Removing the pending run() first means repeated updates within the second restart the
      // delay instead of stacking several injections.
      viewEvent.view.removeCallbacks(this);
      viewEvent.view.postDelayed(this, 1000L);
      Log2.i(VdsJsHelper.class.getSimpleName(), "update: hook WebView after 1000ms");
    }
    else if ((this.returnedData) && ((force) || (viewHash != this.hashCode)))
    {
      Log2.i(VdsJsHelper.class.getSimpleName(), "update: get impression from WebView " + viewEvent.view);
      ViewUtils.callJs(viewEvent.view, "cycenter_bridge.impressAllElements", Boolean.valueOf(true));
    }
    // Stored after the comparison above so that the next call compares against this view.
    this.hashCode = viewHash;
    updateWebClient();
  }
  
  public void run()
  {
	  Log2.d("VdsJsHelper","====================run----------------------");
    View view = this.viewWeakRef.get();
    if (view != null) {
      try
      {
        boolean isapp = CircleManager.getInstance().isApp();
        String js = JsConfig.getInstance().getJs();
        Log2.d("VdsJsHelper","====================run---------------------js===="+js+"----------isapp = "+isapp);
        if ((view instanceof WebView))
        {
          WebView webview = (WebView)view;
          String jsUrl = js;
			// An empty configured value falls back to the SDK file or asset content, prefixed with
			// the javascript: scheme so loadUrl evaluates it in the current page.
			if (StringUtils.isEmpty(js))
			{
 			    jsUrl = "javascript:" + this.getJsContent(webview.getContext());
			}
			
			webview.loadUrl(jsUrl);
			
          Log2.d("VdsJsHelper","====================run------动态注入js---------------this.getJsContent(webview.getContext())="+jsUrl);
        }
        else
        {
          // Views that are not WebViews are handed to WebViewHelper instead of receiving a script.
          WebViewHelper.hookView(view);
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    } else {
      Log2.i(VdsJsHelper.class.getSimpleName(), "======================null WebView, hook cancelled");
    }
  }
  
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  private String getJsContent(Context context)
  {
	  
	  // Returns the cached text once a file read has succeeded; asset fallbacks are not cached, so
	  // they are read again on each call.
	  if(!TextUtils.isEmpty(cy_js_Content)){
		  
		  return cy_js_Content;
	  }
	  
	  FileInputStream inputStream=null;
	  try
	  {
		  String f_url=getJsSDKPath(context);
	     
	      inputStream = new FileInputStream(f_url);
	      StringBuilder builder=new StringBuilder(19200);
	      byte[] buffer = new byte[4096];
	      int i=-1;
	      // read returns -1 at the end of the file, which stops the loop.
	      while((i=inputStream.read(buffer))>0){
	    	  
	    	  builder.append(new String(buffer, 0,i));
	    	  
	      }
	      cy_js_Content=builder.toString();
	      
	      Log2.d("", "=================================从文件里面读取出来的js内容："+cy_js_Content);
	      return cy_js_Content;
	  }
	  catch (IOException e)
	  {
		  if(inputStream!=null){
			  
			  try {
				inputStream.close();
			} catch (IOException e1) {
			} 
			  
		  }
		  
		  String rd= SdkFileUtils.readAsset(context, "crawler.mobile.min.js");
		  
		  Log2.d("", "================================从Assets中读取的js = "+rd);
		
		  return rd;
    }finally{
    	
		  // Closes the stream on both the success path and the fallback path.
		  if(inputStream!=null){
			  
			  try {
				inputStream.close();
			} catch (IOException e1) {
			} 
			  
		  }
	      
    }
  }
  
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  private void downloadVdsJsSDK(Context context)
  {
    new JsSdkDownloader(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] { getJsSDKPath(context) });
  }
  
  private String getJsSDKPath(Context context)
  {
    return SdkFileUtils.getSdkDir(context) + "/" + "cycenter_bridge.min.js";
  }
  
  public void setClient(WebChromeClient client)
  {
    this.webChrome = client;
  }
  
  @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
  private void init(View view)
  {
    this.actName = AppContext.getInstance().getActivityName();
    updateWebClient();
    if ((view instanceof WebView))
    {
      WebView webView = (WebView)view;
      webView.getSettings().setJavaScriptEnabled(true);
      webView.getSettings().setDomStorageEnabled(true);
      webView.addJavascriptInterface(new JsBridge(this), "cycenter_bridge");
      return;
    }
    WebViewHelper.hookView(view);
  }

  /**
   * Builds a JSON object with single-letter keys from app, device, session and user data, and
   * passes it to webviewJSbridge.getAppOptions in the page.
   */
  public void initJsOption(View view)
  {
    JSONObject jsonObject = new JSONObject();
    try
    {
      jsonObject.put("a", AppContext.getInstance().getAppId());
      jsonObject.put("b", DeviceUtils.getDeviceId());
      jsonObject.put("c", SdkConfig.getInstance().getSessionId());
      jsonObject.put("d", EventCollector.getUid());
      jsonObject.put("e", AppContext.getInstance().getChannel());
      jsonObject.put("g", "Android");
      // s2 is taken from createPageValue or returnPageValue depending on Constants.isCreatePage at
      // the time of the call.
      if (Constants.isCreatePage) {
        jsonObject.put("s2", SdkConfig.createPageValue);
      } else {
        jsonObject.put("s2", SdkConfig.returnPageValue);
      }

      if (this.isFirstInitJs) {
        jsonObject.put("p", this.actName);
        jsonObject.put("t", System.currentTimeMillis());
        this.isFirstInitJs = false;
      } else {
        jsonObject.put("p", "");
        jsonObject.put("t", "");
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    Log2.d("", "================getAppOptions===========getAppOptions=" + jsonObject.toString());
    ViewUtils.callJs(view, "webviewJSbridge.getAppOptions", jsonObject);
    this.hasInitJsOption = true;
  }

  private void updateWebClient()
  {
    View view = this.viewWeakRef.get();
    if (view != null)
    {
      if ((view instanceof WebView)) {
        ((WebView)view).setWebChromeClient(this);
      } else {
        WebViewHelper.hookView(view);
      }
      Object object = view.getTag(84159239);
      if (object != null) {
        if ((object instanceof WebChromeClient)) {
          this.webChrome = ((WebChromeClient)object);
        } else if (WebViewHelper.isChromeClient(object)) {
          this.webChromClient = object;
        }
      }
      // Fallback, so forwarders have a target when the tag held no usable WebChromeClient.
      if (this.webChrome == null) {
        this.webChrome = new WebChromeClient();
      }
    }
  }
  
  public void onProgressChanged(WebView view, int newProgress)
  {
    // Cancels any run() still pending from update(), since injection for this load happens here
    // instead.
    view.removeCallbacks(this);
    String url = view.getUrl();
    // Injects once per page, at the first progress tick that has a URL; the flag blocks repeats
    // until a page change resets it.
    if ((newProgress >= 1) && (!this.hasDyncInjectJs) && (url != null))
    {
      this.hasDyncInjectJs = true;
      dynamicInject(view);
    }
    if (newProgress >= 80)
    {
      // isAct is true when lastUrl is empty, which marks the previous page as native rather than
      // H5.
      boolean isAct = StringUtils.isEmpty(Constants.lastUrl);
      
      Log2.d("onPageChange","=======================progress = "+newProgress+"-------url = "+url+"------curUrl = "+this.curUrl+"====ConstFile.lastUrl = "+Constants.lastUrl+"------isAct = "+isAct);
      // Fires at progress 100 either when coming from native, or when the URL is non-empty and
      // differs from curUrl. Example: curUrl "a", lastUrl "a", progress 100 with url "b" triggers
      // onPageChange; a second 100 for "b" is ignored because curUrl is now "b".
      if (((!isAct) && (newProgress == 100) && (!StringUtils.isEmpty(url)) && (!url.equals(this.curUrl)) && (!this.h5HasChange)) || ((isAct) && (newProgress == 100) && (!this.h5HasChange)))
      {
        this.hasDyncInjectJs = false;
        this.h5HasChange = true;

        onPageChange(view, url);
      }
      // Updated on every tick at 80 or above, so the next comparison uses the latest URL.
      this.curUrl = url;
    }
    // Always forwarded, whether or not a page change was handled.
    this.webChrome.onProgressChanged(view, newProgress);
  }
  
  private void onPageChange(final WebView webView, final String url)
  {
    if (StringUtils.isEmpty(url)) {
      this.h5HasChange = false;
      return;
    }
    final String referPage;
    final boolean isAct = StringUtils.isEmpty(Constants.lastUrl);
    if (isAct) {
      referPage = ActivityTracker.getInstance().getCurrentActivity().getClass().getName();
    } else {
      referPage = Constants.lastUrl;
    }

    // With no current activity and a native referrer, clears lastUrl, the page bean and the
    // tracker callback, and reports nothing.
    if ((Constants.currentActivity == null) && (isAct))
    {
      Log2.d("onPageChange", "=======================页面关闭的时候  重复打印h5页面日志   制空上一个页面地址");
      Constants.lastUrl = "";
      PageBean pageBean = SdkConfig.getInstance().getPageBean();
      pageBean.pageUrl = "";
      pageBean.pageName = "";
      ActivityTracker.getInstance().setCallback(null);
      this.h5HasChange = false;
      return;
    }
      
    Log2.d("onPageChange","=======================pagechange--- lasturl = "+referPage +" ---- to page == "+url+"=====ConstFile.lastUrl = "+Constants.lastUrl+"--------------isAct = "+isAct+"--------------ConstFile.webActPageHasSendLog ="+Constants.webActPageHasSendLog);
    if (isAct) {
      // If the native side has already logged, the native-to-H5 event is reported now and the flag
      // is cleared. Otherwise lastUrl is set now and reporting is deferred to a PageCallback that
      // ActivityTracker invokes later.
      if (Constants.webActPageHasSendLog)
      {
        Log2.d("","==================================原生页面先与H5加载 ， 直接打印原生到h5日志 ----ConstFile.lastUrl = "+Constants.lastUrl);

        PageEvent pageEvent = new PageEvent(referPage, url, isAct);
        EventReporter.report(pageEvent);
        Constants.lastUrl = url;
        Log2.d("","==================================H5日志打印完毕 ， 给ConstFile.lastUrl 赋值 = "+Constants.lastUrl);
        Constants.webActPageHasSendLog = false;
      }
      else
      {
        Constants.lastUrl = url;
        Log2.d("","==================================原生到原生日志打印完毕  ， 打印原生到H5 ， 给ConstFile.lastUrl 赋值 = "+Constants.lastUrl);
        ActivityTracker.getInstance().setCallback(new PageCallback()
        {
          public void onCallback()
          {
            Log2.d("","==================================H5加载先与原生，回调后打印原生到h5日志 ----ConstFile.lastUrl = "+Constants.lastUrl);

            PageEvent pageEvent = new PageEvent(referPage, url, isAct);
            EventReporter.report(pageEvent);
          }
        });
      }
    } else {
    	// H5-to-H5 events are reported after 50 ms, and lastUrl is only advanced inside that
    	// runnable.
    	webView.postDelayed(new Runnable()
        {
          public void run()
          {
          	Log2.d("","==================================h5 - h5 页面之间的日志打印 ----ConstFile.lastUrl = "+Constants.lastUrl);

            PageEvent pageEvent = new PageEvent(referPage, url, isAct);
            EventReporter.report(pageEvent);
            Constants.lastUrl = url;
            Log2.d("","==================================H5到H5 日志打印完毕 ， 给ConstFile.lastUrl 赋值 = "+Constants.lastUrl);
          }
        },50L);
    }
    // Passes the app options to the page one second after the change so that the injected script
    // can receive them.
    webView.postDelayed(new Runnable()
    {
      public void run()
      {
        VdsJsHelper.this.initJsOption(webView);
      }
    }, 1000L);
    this.h5HasChange = false;
  }
  
  /**
   * The whole string runs as a javascript: URL: the appEnv function pushes appId, env and platform
   * into window._ejs before the SDK content runs. SdkConfig.env is inserted without quotes, so it
   * becomes a JavaScript expression.
   */
  private void dynamicInject(WebView webView)
  {
	  
    String jsSDKContent = getJsContent(webView.getContext());
    String appEnv = "(function () {var _ejs = _ejs || [];window._ejs = _ejs;_ejs.push([\"appId\", \"" + AppContext.getInstance().getAppId() + "\"]); " + " _ejs.push([\"env\",  " + SdkConfig.env + "]); " + " _ejs.push([\"platform\",\"client\"]); " + "})(); ";
    String jsContent = "var script = document.createElement('script');script.type = 'text/javascript';script.text =  " + appEnv + jsSDKContent + "document.getElementsByTagName('head')[0].appendChild(script);";
    Log2.d("", "=====================动态注入js===" + jsContent);
    webView.loadUrl("javascript:" + jsContent);
  }
  
  /**
   * This and the following overrides pass their arguments to webChrome and return its result
   * unchanged.
   */
  public boolean onJsAlert(WebView view, String url, String message, JsResult result)
  {
    return this.webChrome.onJsAlert(view, url, message, result);
  }
  
  public boolean onJsTimeout()
  {
    return this.webChrome.onJsTimeout();
  }
  
  @TargetApi(Build.VERSION_CODES.FROYO)
  public boolean onConsoleMessage(ConsoleMessage consoleMessage)
  {
    return this.webChrome.onConsoleMessage(consoleMessage);
  }
  
  public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg)
  {
    return this.webChrome.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
  }
  
  public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result)
  {
    return this.webChrome.onJsBeforeUnload(view, url, message, result);
  }
  
  public boolean onJsConfirm(WebView view, String url, String message, JsResult result)
  {
    return this.webChrome.onJsConfirm(view, url, message, result);
  }
  
  public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result)
  {
    return this.webChrome.onJsPrompt(view, url, message, defaultValue, result);
  }
  
  public void onCloseWindow(WebView window)
  {
    this.webChrome.onCloseWindow(window);
  }
  
  public void onGeolocationPermissionsHidePrompt()
  {
    this.webChrome.onGeolocationPermissionsHidePrompt();
  }
  
  public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
  {
    this.webChrome.onGeolocationPermissionsShowPrompt(origin, callback);
  }
  
  public void onHideCustomView()
  {
    this.webChrome.onHideCustomView();
  }
  
  public void onReceivedIcon(WebView view, Bitmap icon)
  {
    this.webChrome.onReceivedIcon(view, icon);
  }
  
  public void onReceivedTitle(WebView view, String title)
  {
    this.webChrome.onReceivedTitle(view, title);
  }
  
  public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed)
  {
    this.webChrome.onReceivedTouchIconUrl(view, url, precomposed);
  }
  
  public void onRequestFocus(WebView view)
  {
    this.webChrome.onRequestFocus(view);
  }
  
  public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback)
  {
    this.webChrome.onShowCustomView(view, callback);
  }
  
  @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
  public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback)
  {
    this.webChrome.onShowCustomView(view, requestedOrientation, callback);
  }
  
  public void onConsoleMessage(String message, int lineNumber, String sourceID)
  {
    this.webChrome.onConsoleMessage(message, lineNumber, sourceID);
  }
  
  public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater)
  {
    this.webChrome.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
  }
  
  public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater)
  {
    this.webChrome.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
  }
  
  /**
   * openFileChooser is not a public WebChromeClient method, so it is looked up by reflection.
   * getDeclaredMethod only finds methods declared on the delegate's own class. On any failure the
   * callback receives null, so the page's upload request is completed rather than left waiting.
   */
  public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)
  {
    try
    {
      Method method = this.webChrome.getClass().getDeclaredMethod("openFileChooser", new Class[] { ValueCallback.class, String.class, String.class });
      
      method.invoke(this.webChrome, new Object[] { uploadMsg, acceptType, capture });
    }
    catch (Exception e)
    {
      e.printStackTrace();
      uploadMsg.onReceiveValue(null);
    }
  }
  
  /**
   * Same reflective forwarding as the three-argument form, using the two-argument signature.
   */
  public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType)
  {
    try
    {
      Method method = this.webChrome.getClass().getDeclaredMethod("openFileChooser", new Class[] { ValueCallback.class, String.class });
      
      method.invoke(this.webChrome, new Object[] { uploadMsg, acceptType });
    }
    catch (Exception e)
    {
      e.printStackTrace();
      uploadMsg.onReceiveValue(null);
    }
  }
  
  /**
   * Same reflective forwarding, using the single-callback signature.
   */
  public void openFileChooser(ValueCallback<Uri> uploadMsg)
  {
    try
    {
      Method method = this.webChrome.getClass().getDeclaredMethod("openFileChooser", new Class[] { ValueCallback.class });
      
      method.invoke(this.webChrome, new Object[] { uploadMsg });
    }
    catch (Exception e)
    {
      e.printStackTrace();
      uploadMsg.onReceiveValue(null);
    }
  }
  
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams)
  {
    return this.webChrome.onShowFileChooser(webView, filePathCallback, fileChooserParams);
  }
  
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public void onPermissionRequest(PermissionRequest request)
  {
    this.webChrome.onPermissionRequest(request);
  }
  
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public void onPermissionRequestCanceled(PermissionRequest request)
  {
    this.webChrome.onPermissionRequestCanceled(request);
  }
  
  class JsBridge
  {
    public VdsJsHelper host;
    
    private JsBridge(VdsJsHelper host)
    {
      this.host = host;
    }
    
    @JavascriptInterface
    public void saveEvent(String json)
    {
      Log2.d("", "==========================saveEvent=paramString = " + json);
      
      // The JSON payload and this bridge are passed to WidgetParseThread for parsing outside the
      // JavaScript call.
      TaskExecutor.execute(new WidgetParseThread(json, this));
    }
    
    @JavascriptInterface
    public void pageChange(String paramString)
    {
    }
    
    @JavascriptInterface
    public void hoverNodes(String json)
    {
      Log2.d("", "==========================hoverNodes=paramString = " + json);
      
      // The JSON payload is handed to HoverNodesTask on TaskExecutor.
      TaskExecutor.execute(new HoverNodesTask(json));
    }
    
    @JavascriptInterface
    public void openImage(int paramInt, String paramString)
    {
      Log2.d("openImage", "=====================openImageopenImageopenImageopenImage------"+paramString);
    }
  }
}
