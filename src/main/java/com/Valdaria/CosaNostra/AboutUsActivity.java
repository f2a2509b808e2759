/*
 * Shows the about page: a bundled HTML file from the app's drawable resources loads into a WebView
 * on a screen with no title bar, with default zoom set to the farthest-out level.
 */
package com.Valdaria.CosaNostra;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.ArrayList;

public class AboutUsActivity extends Activity{
	public static ArrayList<MenuActivity.OrderData> orders = null;
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {   	
        super.onCreate(savedInstanceState);
    	// Android requires this call before setContentView and throws if it comes after.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.aboutus);
        WebView page = (WebView) findViewById(R.id.webView1);
	    page.loadUrl("file:///android_res/drawable/aboutpage.html");
	    page.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
	    
    }
	
	
}
