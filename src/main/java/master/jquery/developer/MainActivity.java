/*
 * Hosts a Cordova web app and pairs an interstitial ad with an exit-confirmation dialog on the
 * back key. onCreate loads the launch page, then creates the ad and starts loading it.
 * onBackPressed shows that ad, opens a Yes/No dialog, then replaces the ad with a freshly loading
 * one for the next press. The interstitial field is shared state that onCreate must set before any
 * back press.
 */
package master.jquery.developer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import belvenia.biologia.molecular.R;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity {

		private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
		private InterstitialAd interstitial;
		
		
		//add adsnya disini
		    @Override
		    public void onCreate(Bundle savedInstanceState) {
		        super.onCreate(savedInstanceState);
		        // launchUrl is inherited from CordovaActivity; the page starts loading before the
		        // ad request is made.
		        loadUrl(launchUrl);        	
		       
		        interstitial = new InterstitialAd(this);
		        interstitial.setAdUnitId(AD_UNIT_ID);	
		        AdRequest adRequest = new AdRequest.Builder().build();
		        interstitial.loadAd(adRequest);	
		 
		           
		    }
		    
		    @Override
		    public void onBackPressed() 
		    {
		        Log.d(TAG, "onBackPressed Called");
		        
		        // Shows the ad requested earlier; the dialog below is opened straight after,
		        // without waiting for the ad to close.
		        interstitial.show();
		        //AlertDialog di bawah ini fungsinya untuk memunculkan peringatan keluar
		        AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		        alertbox.setTitle(R.string.app_name);
		        alertbox.setIcon(R.drawable.iconexit);
		        alertbox.setMessage("Close Applications");
		        alertbox.setPositiveButton("Yes",
		        
		                new DialogInterface.OnClickListener() 
		                {
		    
		                    // Yes ends the activity through keluar.
		                    public void onClick(DialogInterface dialog, int which) {
		                        // Jika ingin menambahkan suatu fungsi, maka tambahkan di sini
		                    	keluar();	
		                    	

		                    }
		        });
		            
		        alertbox.setNegativeButton("No",
		                new DialogInterface.OnClickListener() 
		                {
		    
		              // No does nothing, so the dialog closes and the app stays open.
		              public void onClick(DialogInterface dialog, int which) 
		                  {
		    
		              }
		           });
		            
		        alertbox.show();
		        
		        // A new instance is built and loaded here so the next back press has an ad to
		        // show.
		        interstitial = new InterstitialAd(this);
		        interstitial.setAdUnitId(AD_UNIT_ID);
		        AdRequest adRequest = new AdRequest.Builder().build();
		        interstitial.loadAd(adRequest);
		        
		          
		    }
		    	
		    	public void keluar()
		    	{
		    		finish();
		    	}
}
