package com.prilania.cysdk.collection;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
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

public class VdsJsHelper
  extends WebChromeClient
  implements Runnable
{
  private static boolean hasDownloadVdsJs;
  private String actName;
  private String curUrl;
  private long firstTime;
  private boolean h5HasChange;
  private boolean hasDyncInjectJs;
  private boolean hasInitJsOption;
  private final int hookDelayMs = 1000;
  private int hashCode;
  private boolean isFirstInitJs;
  private boolean isLoadJsSDK = false;
  private Object pendingTag;
  private boolean returnedData = false;
  private Object webChromClient;
  private WebChromeClient webChrome;
  private WeakReference<View> viewWeakRef;
  private ViewEvent viewNode;
  
  private String cy_js_Content="";
  
  public VdsJsHelper(View paramView)
  {
    this.isFirstInitJs = true;
    this.hasDyncInjectJs = false;
    this.h5HasChange = false;
    this.viewWeakRef = new WeakReference(paramView);
    init(paramView);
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
  
  public void update(ViewEvent paramViewEvent, boolean paramBoolean)
  {
    if (paramViewEvent == null)
    {
      this.viewNode = null;
      updateWebClient();
      return;

    }
    this.actName = AppContext.getInstance().getActivityName();
    if ((this.actName == null) || (paramViewEvent == null)) {
      return;
    }
    boolean bool = false;
    if (this.viewNode == null) {
      bool = true;
    }

    this.viewNode = paramViewEvent.copy();
    int i = paramViewEvent.view.hashCode();
    this.viewWeakRef = new WeakReference(paramViewEvent.view);
    if ((this.isLoadJsSDK) || (bool))
    {
      this.isLoadJsSDK = false;
      paramViewEvent.view.removeCallbacks(this);
      paramViewEvent.view.postDelayed(this, 1000L);
      Log2.i(VdsJsHelper.class.getSimpleName(), "update: hook WebView after 1000ms");
    }
    else if ((this.returnedData) && ((paramBoolean) || (i != this.hashCode)))
    {
      Log2.i(VdsJsHelper.class.getSimpleName(), "update: get impression from WebView " + paramViewEvent.view);
      ViewUtils.callJs(paramViewEvent.view, "cycenter_bridge.impressAllElements", Boolean.valueOf(true));
    }
    this.hashCode = i;
    updateWebClient();
  }
  
  public void run()
  {
	  Log2.d("VdsJsHelper","====================run----------------------");
    View localObject = (View)this.viewWeakRef.get();
    if (localObject != null) {
      try
      {
        boolean isapp = CircleManager.getInstance().isApp();
        String js = JsConfig.getInstance().getJs();
        Log2.d("VdsJsHelper","====================run---------------------js===="+js+"----------isapp = "+isapp);
        if ((localObject instanceof WebView))
        {
          WebView webview = (WebView)localObject;
          String tmP = js;
			if (StringUtils.isEmpty(js))
			{
 			    tmP = "javascript:" + this.getJsContent(webview.getContext());
			}
			
			webview.loadUrl(tmP);
			
          Log2.d("VdsJsHelper","====================run------动态注入js---------------this.getJsContent(webview.getContext())="+tmP);
        }
        else
        {
          WebViewHelper.hookView((View)localObject);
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
  
  @TargetApi(11)
  private String getJsContent(Context paramContext)
  {
	  
	  if(!TextUtils.isEmpty(cy_js_Content)){
		  
		  return cy_js_Content;
	  }
	  
	  FileInputStream localFileInputStream=null;
	  try
	  {
		  String f_url=getJsSDKPath(paramContext);
	     
	      localFileInputStream = new FileInputStream(f_url);
	      StringBuilder builder=new StringBuilder(19200);
	      byte[] arrayOfByte = new byte[4096];
	      int i=-1;
	      while((i=localFileInputStream.read(arrayOfByte))>0){
	    	  
	    	  String f_data=new String(arrayOfByte, 0,i);
	    	  builder.append(f_data);
	    	  
	      }
	      cy_js_Content=builder.toString();
	      
	      Log2.d("", "=================================从文件里面读取出来的js内容："+cy_js_Content);
	      return cy_js_Content;
	  }
	  catch (IOException e)
	  {
		  if(localFileInputStream!=null){
			  
			  try {
				localFileInputStream.close();
			} catch (IOException e1) {
			} 
			  
		  }
		  
		  String rd= SdkFileUtils.readAsset(paramContext, "crawler.mobile.min.js");
		  
		  Log2.d("", "================================从Assets中读取的js = "+rd);
		
		  return rd;
    }finally{
    	
		  if(localFileInputStream!=null){
			  
			  try {
				localFileInputStream.close();
			} catch (IOException e1) {
			} 
			  
		  }
	      
    }
  }
  
  @TargetApi(11)
  private void downloadVdsJsSDK(Context paramContext)
  {
    new JsSdkDownloader(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] { getJsSDKPath(paramContext) });
  }
  
  private String getJsSDKPath(Context paramContext)
  {
    return SdkFileUtils.getSdkDir(paramContext) + "/" + "cycenter_bridge.min.js";
  }
  
  public void setClient(WebChromeClient paramWebChromeClient)
  {
    this.webChrome = paramWebChromeClient;
  }
  
  @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
  private void init(View paramView)
  {
    this.actName = AppContext.getInstance().getActivityName();
    updateWebClient();
    if ((paramView instanceof WebView))
    {
      WebView localWebView = (WebView)paramView;
      localWebView.getSettings().setJavaScriptEnabled(true);
      localWebView.getSettings().setDomStorageEnabled(true);
      JsBridge localJsBridge = new JsBridge(this);
      localWebView.addJavascriptInterface(localJsBridge, "cycenter_bridge");
      return;
    }
    WebViewHelper.hookView(paramView);
  }

  public void initJsOption(View paramView)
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
    ViewUtils.callJs(paramView, "webviewJSbridge.getAppOptions", jsonObject);
    this.hasInitJsOption = true;
  }

  private void updateWebClient()
  {
    View view = (View)this.viewWeakRef.get();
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
      if (this.webChrome == null) {
        this.webChrome = new WebChromeClient();
      }
    }
  }
  
  public void onProgressChanged(WebView paramWebView, int paramInt)
  {
    paramWebView.removeCallbacks(this);
    String str = paramWebView.getUrl();
    if ((paramInt >= 1) && (!this.hasDyncInjectJs) && (str != null))
    {
      this.hasDyncInjectJs = true;
      dynamicInject(paramWebView);
    }
    if (paramInt >= 80)
    {
      boolean bool = StringUtils.isEmpty(Constants.lastUrl);
      
      Log2.d("onPageChange","=======================progress = "+paramInt+"-------url = "+str+"------curUrl = "+this.curUrl+"====ConstFile.lastUrl = "+Constants.lastUrl+"------isAct = "+bool);
      if (((!bool) && (paramInt == 100) && (!StringUtils.isEmpty(str)) && (!str.equals(this.curUrl)) && (!this.h5HasChange)) || ((bool) && (paramInt == 100) && (!this.h5HasChange)))
      {
        this.hasDyncInjectJs = false;
        this.h5HasChange = true;

        onPageChange(paramWebView, str);
      }
      this.curUrl = str;
    }
    this.webChrome.onProgressChanged(paramWebView, paramInt);
  }
  
  private void onPageChange(final WebView paramWebView, final String str)
  {
    if (StringUtils.isEmpty(str)) {
      this.h5HasChange = false;
      return;
    }
    final String localObject;
    final boolean isAct = StringUtils.isEmpty(Constants.lastUrl);
    if (isAct) {
      localObject = ActivityTracker.getInstance().getCurrentActivity().getClass().getName();
    } else {
      localObject = Constants.lastUrl;
    }

    if ((Constants.currentActivity == null) && (isAct))
    {
      Log2.d("onPageChange", "=======================页面关闭的时候  重复打印h5页面日志   制空上一个页面地址");
      Constants.lastUrl = "";
      PageBean localN = SdkConfig.getInstance().getPageBean();
      localN.pageUrl = "";
      localN.pageName = "";
      ActivityTracker.getInstance().setCallback((PageCallback) null);
      this.h5HasChange = false;
      return;
    }
      
    Log2.d("onPageChange","=======================pagechange--- lasturl = "+localObject +" ---- to page == "+str+"=====ConstFile.lastUrl = "+Constants.lastUrl+"--------------isAct = "+isAct+"--------------ConstFile.webActPageHasSendLog ="+Constants.webActPageHasSendLog);
    if (isAct) {
      if (Constants.webActPageHasSendLog)
      {
        Log2.d("","==================================原生页面先与H5加载 ， 直接打印原生到h5日志 ----ConstFile.lastUrl = "+Constants.lastUrl);

        PageEvent localObject2 = new PageEvent(localObject, str, isAct);
        EventReporter.report(localObject2);
        Constants.lastUrl = str;
        Log2.d("","==================================H5日志打印完毕 ， 给ConstFile.lastUrl 赋值 = "+Constants.lastUrl);
        Constants.webActPageHasSendLog = false;
      }
      else
      {
        Constants.lastUrl = str;
        Log2.d("","==================================原生到原生日志打印完毕  ， 打印原生到H5 ， 给ConstFile.lastUrl 赋值 = "+Constants.lastUrl);
        ActivityTracker.getInstance().setCallback(new PageCallback()
        {
          public void onCallback()
          {
            Log2.d("","==================================H5加载先与原生，回调后打印原生到h5日志 ----ConstFile.lastUrl = "+Constants.lastUrl);

            PageEvent pageEvent = new PageEvent(localObject, str, isAct);
            EventReporter.report(pageEvent);
          }
        });
      }
    } else {
    	paramWebView.postDelayed(new Runnable()
        {
          public void run()
          {
          	Log2.d("","==================================h5 - h5 页面之间的日志打印 ----ConstFile.lastUrl = "+Constants.lastUrl);

            PageEvent pageEvent = new PageEvent(localObject, str, isAct);
            EventReporter.report(pageEvent);
            Constants.lastUrl = str;
            Log2.d("","==================================H5到H5 日志打印完毕 ， 给ConstFile.lastUrl 赋值 = "+Constants.lastUrl);
          }
        },50L);
    }
    paramWebView.postDelayed(new Runnable()
    {
      public void run()
      {
        VdsJsHelper.this.initJsOption(paramWebView);
      }
    }, 1000L);
    this.h5HasChange = false;
  }
  
  private void dynamicInject(WebView paramWebView)
  {
	  
    String jsSDKContent = getJsContent(paramWebView.getContext());
    String appEnv = "(function () {var _ejs = _ejs || [];window._ejs = _ejs;_ejs.push([\"appId\", \"" + AppContext.getInstance().getAppId() + "\"]); " + " _ejs.push([\"env\",  " + SdkConfig.env + "]); " + " _ejs.push([\"platform\",\"client\"]); " + "})(); ";
    String jsContent = "var script = document.createElement('script');script.type = 'text/javascript';script.text =  " + appEnv + jsSDKContent + "document.getElementsByTagName('head')[0].appendChild(script);";
    Log2.d("", "=====================动态注入js===" + jsContent);
    paramWebView.loadUrl("javascript:" + jsContent);
  }
  
  public boolean onJsAlert(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult)
  {
    return this.webChrome.onJsAlert(paramWebView, paramString1, paramString2, paramJsResult);
  }
  
  public boolean onJsTimeout()
  {
    return this.webChrome.onJsTimeout();
  }
  
  @TargetApi(8)
  public boolean onConsoleMessage(ConsoleMessage paramConsoleMessage)
  {
    return this.webChrome.onConsoleMessage(paramConsoleMessage);
  }
  
  public boolean onCreateWindow(WebView paramWebView, boolean paramBoolean1, boolean paramBoolean2, Message paramMessage)
  {
    return this.webChrome.onCreateWindow(paramWebView, paramBoolean1, paramBoolean2, paramMessage);
  }
  
  public boolean onJsBeforeUnload(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult)
  {
    return this.webChrome.onJsBeforeUnload(paramWebView, paramString1, paramString2, paramJsResult);
  }
  
  public boolean onJsConfirm(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult)
  {
    return this.webChrome.onJsConfirm(paramWebView, paramString1, paramString2, paramJsResult);
  }
  
  public boolean onJsPrompt(WebView paramWebView, String paramString1, String paramString2, String paramString3, JsPromptResult paramJsPromptResult)
  {
    return this.webChrome.onJsPrompt(paramWebView, paramString1, paramString2, paramString3, paramJsPromptResult);
  }
  
  public void onCloseWindow(WebView paramWebView)
  {
    this.webChrome.onCloseWindow(paramWebView);
  }
  
  public void onGeolocationPermissionsHidePrompt()
  {
    this.webChrome.onGeolocationPermissionsHidePrompt();
  }
  
  public void onGeolocationPermissionsShowPrompt(String paramString, GeolocationPermissions.Callback paramCallback)
  {
    this.webChrome.onGeolocationPermissionsShowPrompt(paramString, paramCallback);
  }
  
  public void onHideCustomView()
  {
    this.webChrome.onHideCustomView();
  }
  
  public void onReceivedIcon(WebView paramWebView, Bitmap paramBitmap)
  {
    this.webChrome.onReceivedIcon(paramWebView, paramBitmap);
  }
  
  public void onReceivedTitle(WebView paramWebView, String paramString)
  {
    this.webChrome.onReceivedTitle(paramWebView, paramString);
  }
  
  public void onReceivedTouchIconUrl(WebView paramWebView, String paramString, boolean paramBoolean)
  {
    this.webChrome.onReceivedTouchIconUrl(paramWebView, paramString, paramBoolean);
  }
  
  public void onRequestFocus(WebView paramWebView)
  {
    this.webChrome.onRequestFocus(paramWebView);
  }
  
  public void onShowCustomView(View paramView, WebChromeClient.CustomViewCallback paramCustomViewCallback)
  {
    this.webChrome.onShowCustomView(paramView, paramCustomViewCallback);
  }
  
  @TargetApi(14)
  public void onShowCustomView(View paramView, int paramInt, WebChromeClient.CustomViewCallback paramCustomViewCallback)
  {
    this.webChrome.onShowCustomView(paramView, paramInt, paramCustomViewCallback);
  }
  
  public void onConsoleMessage(String paramString1, int paramInt, String paramString2)
  {
    this.webChrome.onConsoleMessage(paramString1, paramInt, paramString2);
  }
  
  public void onExceededDatabaseQuota(String paramString1, String paramString2, long paramLong1, long paramLong2, long paramLong3, WebStorage.QuotaUpdater paramQuotaUpdater)
  {
    this.webChrome.onExceededDatabaseQuota(paramString1, paramString2, paramLong1, paramLong2, paramLong3, paramQuotaUpdater);
  }
  
  public void onReachedMaxAppCacheSize(long paramLong1, long paramLong2, WebStorage.QuotaUpdater paramQuotaUpdater)
  {
    this.webChrome.onReachedMaxAppCacheSize(paramLong1, paramLong2, paramQuotaUpdater);
  }
  
  public void openFileChooser(ValueCallback<Uri> paramValueCallback, String paramString1, String paramString2)
  {
    try
    {
      Method localMethod = this.webChrome.getClass().getDeclaredMethod("openFileChooser", new Class[] { ValueCallback.class, String.class, String.class });
      
      localMethod.invoke(this.webChrome, new Object[] { paramValueCallback, paramString1, paramString2 });
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      paramValueCallback.onReceiveValue(null);
    }
  }
  
  public void openFileChooser(ValueCallback<Uri> paramValueCallback, String paramString)
  {
    try
    {
      Method localMethod = this.webChrome.getClass().getDeclaredMethod("openFileChooser", new Class[] { ValueCallback.class, String.class });
      
      localMethod.invoke(this.webChrome, new Object[] { paramValueCallback, paramString });
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      paramValueCallback.onReceiveValue(null);
    }
  }
  
  public void openFileChooser(ValueCallback<Uri> paramValueCallback)
  {
    try
    {
      Method localMethod = this.webChrome.getClass().getDeclaredMethod("openFileChooser", new Class[] { ValueCallback.class });
      
      localMethod.invoke(this.webChrome, new Object[] { paramValueCallback });
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      paramValueCallback.onReceiveValue(null);
    }
  }
  
  @TargetApi(21)
  public boolean onShowFileChooser(WebView paramWebView, ValueCallback<Uri[]> paramValueCallback, WebChromeClient.FileChooserParams paramFileChooserParams)
  {
    return this.webChrome.onShowFileChooser(paramWebView, paramValueCallback, paramFileChooserParams);
  }
  
  @TargetApi(21)
  public void onPermissionRequest(PermissionRequest paramPermissionRequest)
  {
    this.webChrome.onPermissionRequest(paramPermissionRequest);
  }
  
  @TargetApi(21)
  public void onPermissionRequestCanceled(PermissionRequest paramPermissionRequest)
  {
    this.webChrome.onPermissionRequestCanceled(paramPermissionRequest);
  }
  
  class JsBridge
  {
    public VdsJsHelper host;
    
    private JsBridge(VdsJsHelper paramVdsJsHelper)
    {
      this.host = paramVdsJsHelper;
    }
    
    @JavascriptInterface
    public void saveEvent(String paramString)
    {
      Log2.d("", "==========================saveEvent=paramString = " + paramString);
      
      TaskExecutor.execute(new WidgetParseThread(paramString, this));
    }
    
    @JavascriptInterface
    public void pageChange(String paramString)
    {
    }
    
    @JavascriptInterface
    public void hoverNodes(String paramString)
    {
      Log2.d("", "==========================hoverNodes=paramString = " + paramString);
      
      TaskExecutor.execute(new HoverNodesTask(paramString));
    }
    
    @JavascriptInterface
    public void openImage(int paramInt, String paramString)
    {
      Log2.d("openImage", "=====================openImageopenImageopenImageopenImage------"+paramString);
    }
  }
}
